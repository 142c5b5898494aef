// Stand-in for the drateno SDK's activation code callback.
package com.drateno.android.sdk.callback;

import com.drateno.sdk.adapter.callback.Yodo1ResultCallback;

import org.json.JSONObject;

public interface Yodo1VerifyCodeCallback {
	void onResult(Yodo1ResultCallback.ResultCode resultCode, int errorCode, String errorMsg, JSONObject reward,
			String rewardDes);
}
