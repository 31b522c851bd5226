/*
 * Opens an installed app by package name or else its store listing; on an activity result,
 * relaunches this activity with its own intent and logs both codes.
 */
package com.zendeto.kony;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solvavo.android.KonyMain;
import com.solvavo.ffi.ActivityResultListener;

public class OpenApplication extends KonyMain implements ActivityResultListener {
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Intent i = getIntent();
		startActivity(i);
		System.out.println("Activity returned back to KonyMain with requestCode and resultCode:"
				+ requestCode + "&" + resultCode);
	}

	public static void OpenAnotherAndroidApplication(String packageName) {
		Context ctx = KonyMain.getAppContext();
		// Null when the package is not installed or has no launcher entry.
		Intent launchIntent = ctx.getPackageManager().getLaunchIntentForPackage(packageName);
		if (launchIntent != null) {
			// Needed because the start comes from the application context, not an activity.
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(launchIntent);
		} else {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW);
			marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				marketIntent.setData(Uri.parse("market://details?id=" + packageName));
				ctx.startActivity(marketIntent);
			} catch (ActivityNotFoundException anfe) {
				marketIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id="
						+ packageName));
				ctx.startActivity(marketIntent);
			}
		}
	}
}
