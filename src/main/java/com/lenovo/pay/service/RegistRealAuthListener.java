/*
 * Receives the outcome of registering an account's real name and only logs, under the realauth
 * tag, whether it succeeded.
 */
package com.lenovo.pay.service;

import android.content.Context;
import android.util.Log;

import com.lenovo.lsf.lenovoid.OnAuthenListener;

/**
 * Told whether registering the account's real name went through.
 */
class RegistRealAuthListener implements OnAuthenListener
{
	RegistRealAuthListener(Context context)
	{
	}

	public void onFinished(boolean success, String data)
	{
		Log.i("realauth", "registRealAuth success:" + success);
	}
}
