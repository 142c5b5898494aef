// Stand-in for the drateno ads SDK's splash ad callback: each event of a show, as a code (see Yodo1AdvertHelper).
package com.drateno.advert.callback;

public interface SplashCallback {
	void onEvent(int eventCode);
}
