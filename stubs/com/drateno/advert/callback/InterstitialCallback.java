// Stand-in for the drateno ads SDK's interstitial ad callback: each event of a show, as a code (see Yodo1AdvertHelper).
package com.drateno.advert.callback;

public interface InterstitialCallback {
	void onEvent(int eventCode);
}
