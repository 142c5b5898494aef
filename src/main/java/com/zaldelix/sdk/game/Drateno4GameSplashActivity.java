/*
 * Shows no UI of its own. On creation it makes the window title-less and full screen, starts an
 * activity by explicit package and class name in another application, and logs, without finishing
 * itself.
 */
package com.zaldelix.sdk.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

public class Drateno4GameSplashActivity extends Activity 
{
	private static final String TAG = Drateno4GameSplashActivity.class.getSimpleName();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Intent intent = new Intent();
	    intent.setClassName("com.drateno.ctr2.jj", "com.drateno.android.sdk.view.Yodo1SplashActivity");
	    startActivity(intent);
	    
	    Log.d(TAG, "========onCreate==========");
	}
}
