// Stand-in for the Lenovo pay SDK's event tracker: logs each event.
package com.lenovo.pay.a;

import android.util.Log;

import java.util.Map;

public class b {
	public static void a(String category, String event, Map<String, String> extra) {
		Log.i("LenovoPayTrack", category + " " + event + (extra == null ? "" : " " + extra));
	}
}
