/*
 * Thin wrapper that writes info messages to the Android log.
 */
package com.zaldelix.zframework.utils;

import android.util.Log;

public class ZLog {
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
