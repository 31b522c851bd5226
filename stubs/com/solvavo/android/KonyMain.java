// Stand-in for the host runtime's main activity, which no registry serves: it keeps the
// application context when the activity is created, so getAppContext() answers once the app's
// main activity has started. Only the members that this project calls.
package com.solvavo.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class KonyMain extends Activity {
	private static Context appContext;

	public static Context getAppContext() {
		return appContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = getApplicationContext();
	}
}
