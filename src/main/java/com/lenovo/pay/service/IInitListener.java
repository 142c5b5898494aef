/*
 * Called after PayAccountManager handles an init answer, with its error code and the user and app
 * ids.
 */
package com.lenovo.pay.service;

/**
 * Told the outcome of the pay server's init answer.
 */
public interface IInitListener
{
	void onAfterInit(int errorCode, String userId, String appId);
}
