// Stand-in for the host runtime's listener for results of activities started for a result.
package com.solvavo.ffi;

import android.content.Intent;

public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
