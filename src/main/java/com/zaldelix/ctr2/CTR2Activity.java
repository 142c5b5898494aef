/*
 * Game screen that loads the native game library, builds the popup and billing services the engine
 * calls, and starts the SDK helper. It forwards every lifecycle, intent, result and permission
 * callback to the SDK helper, and resume, pause and destroy also to the billing manager. Each
 * override runs the framework's own step first.
 */
package com.zaldelix.ctr2;

import android.content.Intent;
import android.os.Bundle;

import com.zaldelix.zframework.ZActivities;
import com.zaldelix.zframework.ZActivity;
import com.zaldelix.zframework.billing.Yodo1SDKHelper;
import com.zaldelix.zframework.billing.ZYodo1BillingManager;

/**
 * The game screen: the native engine runs in it and reaches the UI and billing services it holds.
 */
public class CTR2Activity extends ZActivity {

	public ZActivities activities;
	public ZYodo1BillingManager billingManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run first: ZActivity's onCreate creates the GL view that the billing manager is
		// given below.
		super.onCreate(savedInstanceState);
		// Loaded before anything here can reach the engine's native code.
		System.loadLibrary("game");
		activities = new ZActivities(this);
		billingManager = new ZYodo1BillingManager(this, view);
		Yodo1SDKHelper.initSDK(this, true);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Yodo1SDKHelper.onRestart(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Yodo1SDKHelper.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Billing gets resume, pause and destroy before the SDK helper does.
		billingManager.zOnResume();
		Yodo1SDKHelper.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		billingManager.zOnPause();
		Yodo1SDKHelper.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Yodo1SDKHelper.onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		billingManager.zOnDestroy();
		Yodo1SDKHelper.onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Yodo1SDKHelper.onNewIntent(this, intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Yodo1SDKHelper.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Yodo1SDKHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}
}
