// Stand-in for the drateno SDK's local start: keeps the app key and region and loads the analytics adapters.
package com.drateno.android.sdk.local;

import android.app.Activity;

import com.drateno.android.dmp.Yodo1AnalyticsAdapterFactory;
import com.drateno.sdk.kit.YLog;

public class Yodo1GameLocal {
	static String appKey;
	static String regionCode;

	public static void initSDK(Activity activity, String key, String region) {
		appKey = key;
		regionCode = region;
		YLog.d("Yodo1GameLocal initSDK appKey=" + key + " region=" + region);
		Yodo1AnalyticsAdapterFactory.getInstance().initAnalyticsAdapter(activity);
	}
}
