// Stand-in for the drateno ads SDK's native ad callback: each event of a show, as a code (see Yodo1AdvertHelper).
package com.drateno.advert.callback;

public interface NativeCallback {
	void onEvent(int eventCode);
}
