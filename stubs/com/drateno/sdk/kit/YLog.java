// Stand-in for the drateno SDK's logger: writes to android.util.Log under the tag "yodo1" once switched on.
package com.drateno.sdk.kit;

import android.util.Log;

public class YLog {
	public static final String TAG = "yodo1";
	private static boolean onLog;

	public static void setOnLog(boolean on) {
		onLog = on;
	}

	public static void setDebugMode(boolean debug) {
		d("debug mode: " + debug);
	}

	public static void d(String msg) {
		if (onLog)
			Log.d(TAG, msg);
	}

	public static void i(String msg) {
		if (onLog)
			Log.i(TAG, msg);
	}
}
