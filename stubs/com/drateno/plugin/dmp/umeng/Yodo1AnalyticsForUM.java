// Stand-in for the UMeng analytics plugin: logs events, and answers online config parameters from the app's local
// copy of them, the SharedPreferences file "umeng_online_config".
package com.drateno.plugin.dmp.umeng;

import android.content.Context;

import com.drateno.android.dmp.AdapterAnalyzeBase;
import com.drateno.android.dmp.Yodo1AnalyticsBuilder;
import com.drateno.sdk.kit.YLog;

public class Yodo1AnalyticsForUM extends AdapterAnalyzeBase {
	@Override
	public String getAnalyzeCode() {
		return Yodo1AnalyticsBuilder.DMPType.UMeng.toString();
	}

	@Override
	public void onEvent(String eventName, String eventData) {
		YLog.d("UMeng event " + eventName + ": " + eventData);
	}

	public String getConfigParam(Context context, String key) {
		return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).getString(key, "");
	}
}
