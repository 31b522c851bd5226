/*
 * Turns the call and args properties into a library, an optional class and a method, and resolves
 * each name with find against the namespaces the libraries report. It then calls execute and
 * prints each returned value. Last, it prints the next started activity and the last text message
 * that Robolectric's shadows recorded.
 */
package com.solvavo.ffi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.telephony.SmsManager;

import com.solvavo.libintf.Library;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * Example, not a test: does the host runtime's part from a command line. It starts the app from
 * its launch intent, finds the library, class and method by name as the script VM does, calls it
 * and prints what it returned and what Android was asked to do. Run it with
 * {@code mvn -B test -Dtest=CallLibrary -Dcall=<library>.[<class>.]<method> -Dargs=<arguments separated by |>}.
 */
@RunWith(RobolectricTestRunner.class)
public class CallLibrary {
	@Test
	public void call() {
		Application app = N_openApplicationTest.startApp();

		// Two names address a method of a library, and three address a method of one of that
		// library's classes.
		String[] names = System.getProperty("call", "").split("\\.");
		String args = System.getProperty("args", "");
		// The limit of -1 keeps empty fields, so a|| gives three parameters; the ArrayList lets an
		// instance be put in front of them.
		List<Object> params = new ArrayList<>(args.isEmpty() ? List.of() : Arrays.asList(args.split("\\|", -1)));
		Library lib = find(new Library[] {new N_openApplication(), new N_sendsms()}, names[0]);
		if (names.length > 2) {
			lib = find(lib.getClasses(), names[1]);
			// A class method takes its instance, made with no arguments, as its first parameter.
			params.add(0, lib.createInstance(new Object[0]));
		}
		int index = Arrays.asList(lib.getMethods()).indexOf(names[names.length - 1]);
		for (Object value : lib.execute(index, params.toArray()))
			System.out.println("returned: " + value);

		// This is null when nothing was started, and each call removes the intent it returns.
		Intent started = shadowOf(app).getNextStartedActivity();
		if (started != null)
			System.out.println("started activity: action " + started.getAction() + ", data " + started.getData()
					+ ", package " + started.getPackage() + ", flags 0x" + Integer.toHexString(started.getFlags()));
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		if (sms != null)
			System.out.println("text message to " + sms.getDestinationAddress() + ": " + sms.getText());
	}

	private static Library find(Library[] libs, String name) {
		for (Library lib : libs)
			if (lib.getNameSpace().equals(name))
				return lib;
		throw new IllegalArgumentException("no library or class named " + name);
	}
}
