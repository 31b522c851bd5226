/*
 * Drives the first method of N_openApplication against Robolectric's package manager. The app's
 * own package starts OpenApplication, and an uninstalled package opens a market: store page, or an
 * http: page when only a browser can answer. Wrong argument counts or types give error codes.
 * startApp is shared with CallLibrary and N_sendsmsTest, so each of them runs after the launch
 * activity exists.
 */
package com.solvavo.ffi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.solvavo.vm.LuaNil;
import com.zendeto.kony.OpenApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class N_openApplicationTest {
	private static final String ABSENT = "com.example.absent";
	private final N_openApplication lib = new N_openApplication();
	private Application app;

	/** Starts the app from its launch intent, as Android does, and returns it. */
	static Application startApp() {
		Application app = RuntimeEnvironment.getApplication();
		// setup() takes the activity through create, start and resume before any library call is
		// made.
		Robolectric.buildActivity(OpenApplication.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
		return app;
	}

	@Before
	public void setUp() {
		app = startApp();
	}

	private Intent nextStarted() {
		Intent started = shadowOf(app).getNextStartedActivity();
		// Every start must carry FLAG_ACTIVITY_NEW_TASK; when no intent was started, this line
		// throws a NullPointerException instead.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		return started;
	}

	@Test
	public void invokeAndroidAppOpensTheAppOrItsStorePage() {
		// Success returns nil and the status 0.0.
		assertArrayEquals(new Object[] {LuaNil.nil, 0.0}, lib.execute(0, new Object[] {"com.zendeto.kony"}));
		assertEquals(new ComponentName(app, OpenApplication.class), nextStarted().getComponent());

		lib.execute(0, new Object[] {ABSENT});
		Intent store = nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + ABSENT, store.getDataString());

		// No app for market: links, but a browser for http: ones.
		shadowOf(app).checkActivities(true);
		ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
		IntentFilter http = new IntentFilter(Intent.ACTION_VIEW);
		// Implicit starts only resolve to filters that include CATEGORY_DEFAULT.
		http.addCategory(Intent.CATEGORY_DEFAULT);
		http.addDataScheme("http");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, http);
		lib.execute(0, new Object[] {ABSENT});
		assertEquals("http://play.google.com/store/apps/details?id=" + ABSENT, nextStarted().getDataString());
	}

	@Test
	public void invokeAndroidAppRejectsBadParams() {
		assertArrayEquals(new Object[] {100.0, "Invalid Params"}, lib.execute(0, new Object[] {"a", "b"}));
		assertNull(shadowOf(app).getNextStartedActivity());
		// A number where the package name belongs gives the status 101.
		assertEquals(101.0, lib.execute(0, new Object[] {42.0})[1]);
	}
}
