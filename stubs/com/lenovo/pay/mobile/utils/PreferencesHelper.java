// Stand-in for the Lenovo pay SDK's preferences: the SharedPreferences file "lenovo_pay".
package com.lenovo.pay.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PreferencesHelper {
	private final SharedPreferences prefs;

	public PreferencesHelper(Context context) {
		prefs = context.getSharedPreferences("lenovo_pay", Context.MODE_PRIVATE);
	}

	public String getString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	public void put(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public void putMap(Map<?, ?> map) {
		SharedPreferences.Editor editor = prefs.edit();
		for (Map.Entry<?, ?> entry : map.entrySet())
			editor.putString(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
		editor.commit();
	}
}
