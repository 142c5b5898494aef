package com.drateno.advert.open;

import android.app.Activity;
import android.app.Application;

import com.drateno.advert.callback.BannerCallback;
import com.drateno.advert.callback.InterstitialCallback;
import com.drateno.advert.callback.NativeCallback;
import com.drateno.advert.callback.SplashCallback;
import com.drateno.advert.callback.VideoCallback;
import com.drateno.advert.helper.Yodo1AdvertHelper;
import com.drateno.sdk.kit.YLog;

/**
 * 
 * Drateno Ads sdk open API
 *
 */
public class Yodo1Advert {

	/**
	 * Public and mutable. Assigning this field directly does not reach YLog, so use setOnLog to
	 * keep both in step.
	 */
	public static boolean 	openLog			= false;	//default not open log
	/**
	 * Only setLoadAdForMobile writes this flag, and nothing in this class reads it.
	 */
	public static boolean 	loadAdForTypeMobile	= true;	//default load Ads for Non-WIFI
	
	/**
	 * Fetched once when the class loads; every call below delegates to this one helper.
	 */
	private static Yodo1AdvertHelper helper = Yodo1AdvertHelper.getInstance();

	/**
	 * Whether open SDK side log.[default not open]
	 * 
	 * @param onAndroidLog YES: open SDK log for GM; NO: not open SDK log
	 */
	public static void setOnLog(boolean onAndroidLog) {
		openLog = onAndroidLog;
		YLog.setOnLog(openLog);
		if( openLog ) {
			YLog.d("Yodo1Advert 您当前处于测试模式");	
		}
	}
	/**
	 * 非Wifi状态下是否加载广告
	 */
	public static void setLoadAdForMobile(boolean _loadAdForTypeMobile) {
		loadAdForTypeMobile = _loadAdForTypeMobile;
		YLog.d("Yodo1Advert 非Wifi状态是否加载广告： "+loadAdForTypeMobile);
	}
	
	/**
	 * 是否展示插屏广告
	 * 
	 * @param activity Activity对象
	 * @return true:展示广告；false:广告不会展示
	 */
	public static boolean showInterstitial(final Activity activity, InterstitialCallback listener){
		// Returns the helper's answer unchanged; false means the ad will not be shown.
		YLog.d("call Yodo1Advert showInterstitialAd ...");
        return helper.showInterstitialAd(activity,listener);
	}
	

	
	/**
	 * 插屏广告是否加载完成
	 * @param activity Activity对象
	 * @return true: 准备好了, false 没准备好
	 */
	public static boolean interstitialIsReady(final Activity activity){
		YLog.d("call Yodo1Advert interstitialAdReady ...");
        return helper.interstitialAdIsLoaded(activity);
	}
	/**
	 * Returns the helper's result unchanged, like the other show calls.
	 */
	public static boolean showVideo(final Activity activity, VideoCallback videoCallback){
        YLog.d("call Yodo1Advert showVideoAd ...");
        return helper.showVideoAd(activity,videoCallback);
	}
	
	/**
	 * 是否展示Native广告
	 * @param activity Activity对象
	 * @param x 绝对位置x的值
	 * @param y 绝对位置y的值
	 * @param width native广告的宽度，单位像素
	 * @param height native广告的高度，单位像素
	 * @param nativeCallback 回调接口对象
	 * @return true:展示广告；false:广告不会展示
	 */
	public static boolean showNative(final Activity activity,float x,float y,float width,float height,NativeCallback nativeCallback){
		YLog.d("call Yodo1Advert showNative ...");
        return helper.showNativeAd(activity,x,y,width,height,nativeCallback);
	}
	
	/**
	 * native广告是否加载完成
	 * @param activity
	 * @return true 准备好了, false 没准备好
	 */
	public static boolean nativeIsReady(final Activity activity){
		// Unlike most calls here, this one writes no log line.
		return helper.nativeAdIsLoaded(activity);
	}
	
	/**
	 * 隐藏和移除Native广告
	 * @param activity
	 */
	public static void removeNative(final Activity activity){
		helper.removeNativeAd(activity);
	}
	
	/**
	 * 是否展示开屏广告
	 * @param activity
	 * @return
	 */
	public static boolean showSplash(final Activity activity, SplashCallback splashCallback){
		YLog.d("call Yodo1Advert showVideoAd ...");
        return helper.showSplashAd(activity,splashCallback);
	}
	
	public static boolean videoIsReady(final Activity activity){
		YLog.d("call Yodo1Advert videoAdIsLoaded ...");
        return helper.videoAdIsLoaded(activity);
	}

	/**
	 *  Banner广告对齐方式
	 *  @param activity
	 *  @param align
 	*/
	public static void SetBannerAlign(final Activity activity, int align){
		YLog.d("call Yodo1Advert setBannerAlign ...");
        // align is passed through as an int; no range check is done here.
        helper.SetBannerAlign(activity,align);
	}
	/**
	 * 展示banner广告
	 * @param activity
	 * @param bannerCallback
	 */
	public static void ShowBanner(final Activity activity, BannerCallback bannerCallback){
		YLog.d("call Yodo1Advert showBanner ...");
		helper.ShowBanner(activity,bannerCallback);
	}
	/**
	 * 隐藏banner
	 * @param activity
	 */
	public static void HideBanner(final Activity activity){
		YLog.d("call Yodo1Advert hideBanner ...");
		helper.HideBanner1(activity);
	}
	public static void RemoveBanner(final Activity activity){
		YLog.d("call Yodo1Advert removeBanner ...");
		helper.RemoveBanner1(activity);
	}

	
	/**
	 * app cycle , fit for android
	 * @param app
	 */
	public static void createApp(final Application app){
		// Takes the Application rather than an Activity, so it does not depend on any Activity
		// being open.
		YLog.d("call Yodo1Advert life cycle createApp ...");
		helper.onCreateApplication(app);
	}

	/**
	 * init sdk
	 * @param activity
	 * @param appKey
	 */
	public static void initSDK(final Activity activity, final String appKey){
		YLog.d("call Yodo1Advert life cycle initSDK ...");
        // appKey goes to the helper as given, with no null or empty check here.
        helper.init(activity, appKey);
	}


	/**
	 * app cycle , fit for android
	 * @param activity
	 */
	public static void onStart(final Activity activity){
	}

	/**
	 * app cycle , fit for android
	 * @param activity
	 */
	public static void onResume(final Activity activity){
		YLog.d("call Yodo1Advert life cycle onResume ...");
		// Forwarded unchanged. Call it from the Activity's own onResume so the helper sees
		// matching resume and pause calls.
		helper.onResume(activity);
	}

	/**
	 * app cycle , fit for android
	 * @param activity
	 */
	public static void onStop(final Activity activity){
	}

	/**
	 * app cycle , fit for android
	 * @param activity
	 */
	public static void onPause(final Activity activity){
		YLog.d("call Yodo1Advert life cycle onPause ...");
		helper.onPause(activity);
	}

	/**
	 * app cycle , fit for android
	 * @param activity
	 */
	public static void onDestroy(final Activity activity){
		YLog.d("call Yodo1Advert life cycle onDestroy ...");
		// The helper receives the same Activity passed in here.
		helper.onDestroy(activity);
	}
	
}
