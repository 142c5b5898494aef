// Stand-in for the Lenovo pay server. It answers an init request from its own small table: the current config and
// app-config versions, the config entries and the charge channels. A client whose config version is current gets no
// config; one whose app-config version is current gets an empty channel list.
package com.lenovo.pay.service;

import android.content.Context;
import android.util.Log;

import com.lenovo.pay.service.message.request.d;
import com.lenovo.pay.service.message.response.InitResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class l {
	public interface ResponseCallback {
		void onResponse(InitResponse response);
	}

	static final String CONFIG_VERSION = "3";
	static final String APP_CONFIG_VERSION = "2";
	private static final Map<String, String> CONFIG = new LinkedHashMap<String, String>();
	private static final List<String> CHANNELS = Arrays.asList("alipay", "wechat", "unionpay");
	static {
		CONFIG.put("PayTimeout", "60");
		CONFIG.put("ServiceTel", "400-100-0000");
	}
	private static final l server = new l();

	public static l b() {
		return server;
	}

	public void a(Context context, d request, ResponseCallback callback) {
		Log.i("PayServer", "init account=" + request.accountId + " parameter=" + request.parameter + " cfg="
				+ request.cfgVersion + " appCfg=" + request.appCfgVersion + " sdk=" + request.sdkVersion);
		Map<String, String> config = CONFIG_VERSION.equals(request.cfgVersion) ? null
				: new LinkedHashMap<String, String>(CONFIG);
		List<String> channels = APP_CONFIG_VERSION.equals(request.appCfgVersion) ? new ArrayList<String>()
				: new ArrayList<String>(CHANNELS);
		callback.onResponse(new InitResponse(0, request.accountId, CONFIG_VERSION, config, APP_CONFIG_VERSION, channels));
	}
}
