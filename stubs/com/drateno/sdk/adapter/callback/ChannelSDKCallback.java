// Stand-in for the drateno SDK's channel callback interface.
package com.drateno.sdk.adapter.callback;

public interface ChannelSDKCallback {
	void onResult(int result, int errorCode, String params);
}
