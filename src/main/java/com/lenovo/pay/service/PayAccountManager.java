/*
 * Drives a payment account session. start stores the caller's activity, token and callback, sends
 * an initialisation request, and starts authentication on a background thread. The init request
 * carries config versions cached in PreferencesHelper, and handleInitResponse refreshes that cache
 * from the reply before reporting to an IInitListener. Real-name authentication is checked or
 * registered through LenovoIDApi. Package-private static bridge methods expose the private
 * handlers to other classes in the package.
 */
package com.lenovo.pay.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.lsf.lenovoid.LOGIN_STATUS;
import com.lenovo.lsf.lenovoid.LenovoIDApi;
import com.lenovo.lsf.lenovoid.OnAuthenListener;
import com.lenovo.pay.api.IAccountCallback;
import com.lenovo.pay.mobile.c.i;
import com.lenovo.pay.mobile.utils.PreferencesHelper;
import com.lenovo.pay.service.message.parameter.c;
import com.lenovo.pay.service.message.request.d;
import com.lenovo.pay.service.message.response.InitResponse;

import java.util.Map;

/**
 * 管理登录组件的主要工作
 * 
 */
public class PayAccountManager implements OnAuthenListener
{
	IAccountCallback callback;
	private Activity activity;
	private PreferencesHelper prefs;
	Activity initActivity;
	static InitResponse initResponse = null;
	AuthenticationListener authListener;
	private String accountId;

	/**
	 * Static bridge that runs the private checkRealAuth on the given manager.
	 */
	static void callCheckRealAuth(PayAccountManager manager, Activity activity, String token) {
		manager.checkRealAuth(activity, token);
	}

	static void callHandleInitResponse(PayAccountManager manager, InitResponse response, IInitListener listener) {
		manager.handleInitResponse(response, listener);
	}

	public static InitResponse getInitResponse() {
		return initResponse;
	}

	/**
	 * prefs is created from the activity passed here. init and handleInitResponse both read and
	 * write through it.
	 */
	public PayAccountManager(Activity a)
	{
		if (initActivity == null) {
			initActivity = a;
			prefs = new PreferencesHelper(initActivity);
		}
	}

	public void requestInit() {
		init(new LoggingInitListener(this));
	}

	public void init(final IInitListener listener) {
		d request = new d();
		// accountId holds the token last stored by start, so calling requestInit before start
		// sends null.
		request.e(accountId);
	
		request.d(c.a().b);
		// 读取本机存储的cfg和app cfg版本信息
		String version = prefs.getString("CfgVersion", "");
		// Both versions default to empty strings until a reply has been cached by
		// handleInitResponse.
		String appversion = prefs.getString("AppCfgVersion", "");
		request.b(version);
		request.c(appversion);
		request.a("4.0");
		com.lenovo.pay.a.b.a("mobile_cache", "req", null);
		// InitResponseCallback is given this manager and the listener. init returns before the
		// reply arrives.
		l.b().a(initActivity, request, new InitResponseCallback(this, listener));
		
	}

	private void handleInitResponse(InitResponse initResponse, IInitListener listener)
	{

		// Config data is cached only when the reply has a config list. An empty map still updates
		// CfgVersion but writes no entries.
		if (initResponse.getConfigList() != null) {
			prefs.put("CfgVersion", initResponse.getConfigVer());
			Map configMap = initResponse.getConfigList();
			if (configMap != null && configMap.size() > 0) {
				prefs.putMap(configMap);
			}
		}
		// getChargeChannelList must be non-null. A non-empty list refreshes AppCfgVersion and the
		// cached ChannelList; an empty one loads the cached string back into the response, which
		// is empty if nothing was ever cached.
		if (initResponse.getChargeChannelList().size() > 0) {
			prefs.put("AppCfgVersion", initResponse.getAppConfigVer());
			String channelString = initResponse.getChannelListString();
			prefs.put("ChannelList", channelString);
		}
		else {
			initResponse.setChannelList(prefs.getString("ChannelList", ""));
				
		}

		if (listener != null) {
			// getUserInfo must be non-null whenever a listener is given.
			listener.onAfterInit(initResponse.getErrorCode(), initResponse.getUserInfo()
					.getUserID(), c.a().a);
		}
	}

	public void startAuthentication(boolean forceLogin) {
		LenovoIDApi.init(activity, "cashier.lenovomm.com", null);
		// An account that is not online is signed in anew, as a forced login.
		if (LenovoIDApi.getStatus(activity) != LOGIN_STATUS.ONLINE)
			forceLogin = true;
		// Each call replaces authListener and starts a new thread, so the runnable runs off the
		// caller's thread.
		authListener = new AuthenticationListener(this);
		AuthenticationRunnable authRunnable = new AuthenticationRunnable(this, forceLogin);
		Thread networkThread = new Thread(authRunnable);
		networkThread.start();
	}
	

	static void registRealAuth(final Context context,String token)
	{
		LenovoIDApi.doRegistRealAuth(context, token, "cashier.lenovomm.com", true,
				new RegistRealAuthListener(context));
	}

	private void checkRealAuth(final Activity activity,String token)
	{
		Log.i("realauth", "doCheckRealAuth IsChecked:" + i.a().d());
		Log.i("realauth", "doCheckRealAuth getForceRealAuth:" + i.a().c());
		// The listener is built even when the condition below skips the check.
		CheckRealAuthListener checkRealAuthListener = new CheckRealAuthListener(this,activity,token);

		// 强制实名认证且尚未检查时才发起检查
		if (i.a().c() && !i.a().d())
			LenovoIDApi.doCheckRealAuth(activity, token, "cashier.lenovomm.com",
					checkRealAuthListener);

	}

	
	/**
	 * 保存参数，请求初始化并开始认证
	 * @param activity
	 * @param isReLogin 是否强制登录
	 * @param callback
	 */
	public void start(Activity activity, String token, boolean isReLogin, IAccountCallback callback)
	{
		// startAuthentication reads the activity field, so these assignments must come before it.
		this.callback = callback;
		this.activity = activity;
		this.accountId = token;
		// Both steps are asynchronous: init waits on its callback, and authentication runs on a
		// new thread, so their results can arrive in either order.
		requestInit();
		startAuthentication(isReLogin);
	}

	/**
	 * 登录，包名非空且不是com.lenovo.lsf时强制登录
	 * @param activity
	 * @param callback
	 */
	public void login(Activity activity, String token, IAccountCallback callback)
	{
		String packageName = i.a().b();
		// For example, a package name of com.example.game forces login. An empty name or
		// com.lenovo.lsf does not force it here, though startAuthentication still forces it when
		// the account is not online.
		if(!TextUtils.isEmpty(packageName) && !"com.lenovo.lsf".equals(packageName)){
			start(activity,token, true, callback);
		}else{
			start(activity,token, false, callback);
		}
		
	}

}
