/*
 * Passes an authentication outcome straight on to the manager's callback. The field is read when
 * the outcome arrives, so the callback set last is the one told.
 */
package com.lenovo.pay.service;

import com.lenovo.lsf.lenovoid.OnAuthenListener;

/**
 * Hands the outcome of an authentication to the caller's account callback.
 */
class AuthenticationListener implements OnAuthenListener
{
	private final PayAccountManager manager;

	AuthenticationListener(PayAccountManager manager)
	{
		this.manager = manager;
	}

	public void onFinished(boolean success, String token)
	{
		// With no callback set, the outcome is dropped.
		if (manager.callback != null)
			manager.callback.onCallBack(success, token);
	}
}
