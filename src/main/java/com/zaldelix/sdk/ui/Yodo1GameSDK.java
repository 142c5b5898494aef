/*
 * Static entry point that wires a host activity into the SDK. initSDK records the activity and
 * initialises the game, local, ad, login and pay layers in that order. The lifecycle methods
 * forward each Activity callback unchanged to Yodo1Game. The native methods are the callbacks
 * through which Yodo1Login and Yodo1Pay report results back to native code.
 */
package com.zaldelix.sdk.ui;

import android.app.Activity;
import android.content.Intent;

import com.drateno.android.sdk.local.Yodo1GameLocal;
import com.drateno.android.sdk.open.Yodo1Game;

public class Yodo1GameSDK
{
	public static Activity mainActivity;
	
	/**
	 * Call this once from the host activity before any login or pay call, because Yodo1Login.init
	 * and Yodo1Pay.init store the activity those calls later run on.
	 */
	public static void initSDK(Activity activity,String appkey,String regionCode)
	{
		mainActivity = activity;

		Yodo1Game.onCreate(activity);
		Yodo1GameLocal.initSDK(activity, appkey, regionCode);	
		
		Yodo1Ad.init(activity, appkey);
		Yodo1Login.init(activity);
		Yodo1Pay.init(activity);
	}
	
	/**
	 * Each forwarder adds no logic of its own, so the host must call it from the matching Activity
	 * callback for Yodo1Game to see that event.
	 */
	public static void onRestart(Activity activity)
    {
		Yodo1Game.onRestart(activity);
    }
	public static void onStart(Activity activity)
    {
		Yodo1Game.onStart(activity);
    }
    public static void onResume(Activity activity)
    {
    	Yodo1Game.onResume(activity);
    }
    public static void onPause(Activity activity)
    {
    	Yodo1Game.onPause(activity);
    }
    public static void onStop(Activity activity)
    {
    	Yodo1Game.onStop(activity);
    }
    public static void onDestroy(Activity activity)
    {
    	Yodo1Game.onDestroy(activity);
    }
    public static void onNewIntent(Activity activity,Intent intent)
    {
    	Yodo1Game.onNewIntent(activity, intent);
    }
    public static void onActivityResult(Activity activity,int requestCode, int resultCode, Intent intent)
	{
		Yodo1Game.onActivityResult(activity,requestCode, resultCode, intent);
	}
    public static void onRequestPermissionsResult(Activity activity,int requestCode, String[] permissions,
            int[] grantResults)
	{
		Yodo1Game.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
	}
    
    //Login callback
    public static native void userLoginSuccess(String result);
    /**
     * Implemented in native code; Yodo1Login's listener calls these only for successful results,
     * passing the login type's text where a string is taken.
     */
    public static native void userRegist();
	public static native void userLogout();
	public static native void switchAccount(String result);
    
    //Pay callback
	public static native void payCancel(String result);
	/**
	 * Pay results carry the product id, not the order id, and paySuccess is also called for orders
	 * recovered by the missed-order query.
	 */
	public static native void payFail(String result);
	public static native void paySuccess(String result);
	
	//ad callback
	public static native void showVideoEvent(int status);
	public static native void showInterstitialAdEvent(int status);
	public static native void showBanner(int status);
}
