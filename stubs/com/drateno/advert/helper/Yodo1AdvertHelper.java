// Stand-in for the drateno ads SDK: no ad can be had here, so none is shown, and each show reports NO_AD to its callback.
package com.drateno.advert.helper;

import android.app.Activity;
import android.app.Application;

import com.drateno.advert.callback.BannerCallback;
import com.drateno.advert.callback.InterstitialCallback;
import com.drateno.advert.callback.NativeCallback;
import com.drateno.advert.callback.SplashCallback;
import com.drateno.advert.callback.VideoCallback;
import com.drateno.sdk.kit.YLog;

public class Yodo1AdvertHelper {
	/** The event code of a show that found no ad. */
	public static final int NO_AD = 2;
	private static final Yodo1AdvertHelper instance = new Yodo1AdvertHelper();

	public static Yodo1AdvertHelper getInstance() {
		return instance;
	}

	public void onCreateApplication(Application app) {
	}

	public void init(Activity activity, String appKey) {
		YLog.d("Yodo1AdvertHelper init " + appKey);
	}

	public boolean showInterstitialAd(Activity activity, InterstitialCallback callback) {
		callback.onEvent(NO_AD);
		return false;
	}

	public boolean interstitialAdIsLoaded(Activity activity) {
		return false;
	}

	public boolean showVideoAd(Activity activity, VideoCallback callback) {
		callback.onEvent(NO_AD);
		return false;
	}

	public boolean videoAdIsLoaded(Activity activity) {
		return false;
	}

	public boolean showNativeAd(Activity activity, float x, float y, float width, float height,
			NativeCallback callback) {
		callback.onEvent(NO_AD);
		return false;
	}

	public boolean nativeAdIsLoaded(Activity activity) {
		return false;
	}

	public void removeNativeAd(Activity activity) {
	}

	public boolean showSplashAd(Activity activity, SplashCallback callback) {
		callback.onEvent(NO_AD);
		return false;
	}

	public void SetBannerAlign(Activity activity, int align) {
	}

	public void ShowBanner(Activity activity, BannerCallback callback) {
		callback.onEvent(NO_AD);
	}

	public void HideBanner1(Activity activity) {
	}

	public void RemoveBanner1(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}
}
