/*
 * Static front over Yodo1Advert. init keeps the activity in mainactivity, and each show call uses
 * that activity and sends every ad event code it receives to the matching Yodo1GameSDK method.
 */
package com.zaldelix.sdk.ui;

import android.app.Activity;

import com.drateno.advert.callback.BannerCallback;
import com.drateno.advert.callback.InterstitialCallback;
import com.drateno.advert.callback.VideoCallback;
import com.drateno.advert.open.Yodo1Advert;

public class Yodo1Ad
{
	/**
	 * Null until init runs, so init must come before any show call.
	 */
	static Activity mainactivity = null;

	public static void init(Activity activity, String appKey)
	{
		mainactivity = activity;
		Yodo1Advert.initSDK(activity, appKey);
	}

	//插屏广告
	public static void showInterstitial()
	{
		Yodo1Advert.showInterstitial(mainactivity, new InterstitialCallback() {
			@Override
			public void onEvent(int eventCode) {
				Yodo1GameSDK.showInterstitialAdEvent(eventCode);
			}
		});
	}

	//视频广告
	public static void showVideo()
	{
		Yodo1Advert.showVideo(mainactivity, new VideoCallback() {
			@Override
			public void onEvent(int eventCode) {
				Yodo1GameSDK.showVideoEvent(eventCode);
			}
		});
	}

	//banner广告
	public static void showBanner()
	{
		Yodo1Advert.ShowBanner(mainactivity, new BannerCallback() {
			@Override
			public void onEvent(int eventCode) {
				Yodo1GameSDK.showBanner(eventCode);
			}
		});
	}
}
