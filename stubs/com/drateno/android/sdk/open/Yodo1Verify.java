// Stand-in for the drateno SDK's activation code check: no code can be verified here, so every code is refused.
package com.drateno.android.sdk.open;

import com.drateno.android.sdk.callback.Yodo1VerifyCodeCallback;
import com.drateno.sdk.adapter.callback.Yodo1ResultCallback.ResultCode;

public class Yodo1Verify {
	public static void verifyActivationcode(String code, Yodo1VerifyCodeCallback callback) {
		callback.onResult(ResultCode.Failed, 1, "activation code refused", null, "");
	}
}
