/*
 * Fetches a sign-in token for the manager's init activity, starts the real-name check when a token
 * came back, and then reports the outcome to the manager's authentication listener.
 */
package com.lenovo.pay.service;

import com.lenovo.lsf.lenovoid.LenovoIDApi;

/**
 * Runs on the network thread: gets the account's token, checks its real name, then reports.
 */
class AuthenticationRunnable implements Runnable
{
	private final PayAccountManager manager;
	private final boolean forceLogin;

	AuthenticationRunnable(PayAccountManager manager, boolean forceLogin)
	{
		this.manager = manager;
		this.forceLogin = forceLogin;
	}

	public void run()
	{
		String token = LenovoIDApi.getStData(manager.initActivity, "cashier.lenovomm.com", forceLogin);
		// A null token counts as failure: no check is started, and the listener gets false with
		// null.
		if (token != null)
			PayAccountManager.callCheckRealAuth(manager, manager.initActivity, token);
		manager.authListener.onFinished(token != null, token);
	}
}
