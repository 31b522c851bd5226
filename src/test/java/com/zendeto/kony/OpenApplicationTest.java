/*
 * Checks that OpenApplication starts the app's launch component again with ACTION_MAIN once a
 * result comes back from an activity it started for a result.
 */
package com.zendeto.kony;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OpenApplicationTest {
	@Test
	public void returningFromAnotherActivityStartsTheAppAgain() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		OpenApplication activity = Robolectric.buildActivity(OpenApplication.class, launch).setup().get();
		Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.other"));
		activity.startActivityForResult(other, 7);
		ShadowActivity shadow = shadowOf(activity);
		// The shadow records the outgoing intent instead of resolving it, so no market app is
		// needed.
		assertEquals(other, shadow.getNextStartedActivity());

		// receiveResult matches the intent to its request and calls the activity's
		// onActivityResult with RESULT_OK and no data.
		shadow.receiveResult(other, Activity.RESULT_OK, null);
		Intent again = shadow.getNextStartedActivity();
		assertEquals(launch.getComponent(), again.getComponent());
		assertEquals(Intent.ACTION_MAIN, again.getAction());
	}
}
