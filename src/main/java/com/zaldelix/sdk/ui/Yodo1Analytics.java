/*
 * Static helpers over the adapter registry that Yodo1AnalyticsAdapterFactory holds.
 */
package com.zaldelix.sdk.ui;

import android.content.Context;

import com.drateno.android.dmp.AdapterAnalyzeBase;
import com.drateno.android.dmp.Yodo1AnalyticsAdapterFactory;
import com.drateno.android.dmp.Yodo1AnalyticsBuilder;
import com.drateno.sdk.kit.YLog;

public class Yodo1Analytics
{
	//统计事件,交给每个统计插件
	public static void eventAnalytics(String eventName, String eventData)
	{
		// Every registered adapter gets the same name and data. With none registered, nothing
		// happens.
		for (AdapterAnalyzeBase adapter : Yodo1AnalyticsAdapterFactory.getInstance().getAdapters().values()) {
			adapter.onEvent(eventName, eventData);
		}
	}

	//友盟在线参数,插件未集成时为null
	public static String getYodo1OnlineConfigParams(String key)
	{
		AdapterAnalyzeBase umeng = Yodo1AnalyticsAdapterFactory.getInstance().getAdapters()
				.get(Yodo1AnalyticsBuilder.DMPType.UMeng.toString());
		if (umeng == null)
			return null;
		try {
			// Called by reflection because the method is not part of AdapterAnalyzeBase. getMethod
			// finds only public methods on the adapter's runtime class, and the context passed is
			// Yodo1GameSDK.mainActivity.
			return (String) umeng.getClass()
					.getMethod(Yodo1AnalyticsBuilder.METHOD_UM_GETCONFIGPARAM, Context.class, String.class)
					.invoke(umeng, Yodo1GameSDK.mainActivity, key);
		} catch (Exception e) {
			// Any failure, including a missing method or a result that is not a String, is logged
			// and yields null.
			YLog.d("getYodo1OnlineConfigParams failed: " + e);
			return null;
		}
	}
}
