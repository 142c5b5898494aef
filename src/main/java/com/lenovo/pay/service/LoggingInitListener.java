/*
 * Default IInitListener that only writes the error code, user id and app id to the log under the
 * PayAccountManager tag, where the tests read them back.
 */
package com.lenovo.pay.service;

import android.util.Log;

/**
 * PayAccountManager's own init listener: records what the init answer said.
 */
class LoggingInitListener implements IInitListener
{
	LoggingInitListener(PayAccountManager manager)
	{
	}

	public void onAfterInit(int errorCode, String userId, String appId)
	{
		Log.i("PayAccountManager", "onAfterInit errorCode=" + errorCode + " userId=" + userId + " appId=" + appId);
	}
}
