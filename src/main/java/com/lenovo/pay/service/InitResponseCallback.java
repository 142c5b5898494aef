/*
 * Stores each init answer in PayAccountManager's static initResponse, which every manager instance
 * shares, and then hands it with the caller's listener to the manager's handling step.
 */
package com.lenovo.pay.service;

import com.lenovo.pay.service.message.response.InitResponse;

/**
 * Receives the pay server's init answer, keeps it and lets the manager handle it.
 */
class InitResponseCallback implements l.ResponseCallback
{
	private final PayAccountManager manager;
	private final IInitListener listener;

	InitResponseCallback(PayAccountManager manager, IInitListener listener)
	{
		this.manager = manager;
		this.listener = listener;
	}

	public void onResponse(InitResponse response)
	{
		// Stored before handling, so the answer is already in place while it is being handled.
		PayAccountManager.initResponse = response;
		PayAccountManager.callHandleInitResponse(manager, response, listener);
	}
}
