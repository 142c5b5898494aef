/*
 * Receives the real-name check result for one token. A verified account is only logged; an
 * unverified one goes on to registration with the activity and token kept when this listener was
 * built.
 */
package com.lenovo.pay.service;

import android.app.Activity;
import android.util.Log;

import com.lenovo.lsf.lenovoid.OnAuthenListener;

/**
 * Told whether the account's real name is verified; an unverified account goes on to register it.
 */
class CheckRealAuthListener implements OnAuthenListener
{
	private final Activity activity;
	private final String token;

	CheckRealAuthListener(PayAccountManager manager, Activity activity, String token)
	{
		this.activity = activity;
		this.token = token;
	}

	public void onFinished(boolean verified, String data)
	{
		Log.i("realauth", "doCheckRealAuth verified:" + verified);
		if (!verified)
			PayAccountManager.registRealAuth(activity, token);
	}
}
