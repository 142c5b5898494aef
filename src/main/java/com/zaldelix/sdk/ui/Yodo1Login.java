/*
 * Bridges the account service to native code. init stores the activity and registers a single
 * listener. The public actions then post their SDK calls to that activity's UI thread, and the
 * listener reports only successful outcomes through the native methods of Yodo1GameSDK.
 */
package com.zaldelix.sdk.ui;

import android.app.Activity;

import com.drateno.android.sdk.callback.Yodo1AccountListener;
import com.drateno.android.sdk.constants.LoginType;
import com.drateno.android.sdk.open.Yodo1UserCenter;
import com.drateno.sdk.adapter.callback.Yodo1ResultCallback;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.kit.YLog;

public class Yodo1Login
{
	/**
	 * Null until init runs, and every action dereferences it, so init must come first.
	 */
	static Activity mainactivity = null;
	public static void init(final Activity activity) 
	{
		mainactivity = activity;
		Yodo1UserCenter.setListener(accountListener);
		
	}
	
	private static Yodo1AccountListener accountListener = new Yodo1AccountListener() {
		@Override
		public void onLogin(LoginType loginType, Yodo1ResultCallback.ResultCode resultCode, int errorCode) {
			// Non-success results and errorCode are dropped, so native code hears nothing of a
			// failed login; what it receives is the login type's toString text.
			if (resultCode == Yodo1ResultCallback.ResultCode.Success)
				Yodo1GameSDK.userLoginSuccess(loginType.toString());
			
		}

		@Override
		public void onLogout(Yodo1ResultCallback.ResultCode resultCode, int errorCode) {
			if (resultCode == Yodo1ResultCallback.ResultCode.Success)
				Yodo1GameSDK.userLogout();			
		}

		@Override
		public void onRegist(Yodo1ResultCallback.ResultCode resultCode, int errorCode) {
			if (resultCode == Yodo1ResultCallback.ResultCode.Success)
				Yodo1GameSDK.userRegist();
							
		}

		@Override
		public void onSwitchAccount(LoginType loginType, Yodo1ResultCallback.ResultCode resultCode, int errorCode) {
			if (resultCode == Yodo1ResultCallback.ResultCode.Success)
				Yodo1GameSDK.switchAccount(loginType.toString());
		}		
	};
	
	//登录
	public static void login() 
	{
		// The field is read again inside run, so the activity used is whichever one init stored
		// last at the time the runnable executes.
		mainactivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Yodo1UserCenter.login(mainactivity);
			}
		});
	}
	//登出
	public static void Logout() 
	{
		mainactivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Yodo1UserCenter.logout(mainactivity);
			}
		});
	}
	//切换账号
	public static void changeAccount() 
	{
		mainactivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Yodo1UserCenter.changeAccount(mainactivity);
			}
		});
	}
	//submit
	public static void submitUser(String userInfo)
	{
		YLog.d("userInfo=="+userInfo);
		// The string is parsed into a User on the caller's thread before posting; only the parsed
		// object crosses to the UI thread.
		final User user = User.getEntry(userInfo);
		mainactivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Yodo1UserCenter.sumbitUser(mainactivity, user);
				
			}
		});
		
	}
}
