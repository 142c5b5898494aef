/*
 * Shows a full-screen version screen for one second, then replaces itself with CTR2Activity.
 * onCreate builds the view and posts a delayed runnable on a Handler, and onDestroy removes that
 * same runnable, so mHandler and mRunnable are shared by the two callbacks.
 */
package com.zaldelix.sdk.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zaldelix.ctr2.CTR2Activity;
import com.zaldelix.zframework.billing.Yodo1SDKHelper;

public class versionActivity extends Activity
{
	private static final String TAG = versionActivity.class.getSimpleName();
	
	private Handler mHandler;
	private Runnable mRunnable;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

		String channel = Yodo1SDKHelper.getChannelName();
		
		Log.d("versionActivity", "channel:" + channel);
        
		 String packageName = getPackageName(); 
		 // The layout and the versionInfo view are looked up by name at run time, so resources
		 // named version_view and versionInfo must exist under this package.
		 int id = getResources().getIdentifier("version_view", "layout", packageName);  
		  View rootView = getLayoutInflater().inflate(id,null);
        
        // Only the exact channel string "CU" hides the version text; every other channel keeps it
        // visible.
        if (channel.equals("CU"))
		{
        	int versionInfoId = getResources().getIdentifier("versionInfo", "id", packageName);
        	rootView.findViewById(versionInfoId).setVisibility(View.GONE);
			
			Log.d("versionActivity", "=====versionInfoView=====gone=====");
		}
		
	    setContentView(rootView);
        
	    mHandler = new Handler();
        mRunnable = new Runnable() {
			
			public void run() {
				gotoGame();
			}
		};
		
        mHandler.postDelayed(mRunnable, 1000);

	    
	    Log.d(TAG, "============versionActivity========onCreate==========");
	  }
	
	@Override  
    protected void onStart() {  
        super.onStart();  

        Log.d(TAG, "============versionActivity========onStart==========");
    }  
	
	@Override  
    protected void onResume() {  
        super.onResume();  

        Log.d(TAG, "============versionActivity========onResume==========");
    }  
	
	@Override  
    protected void onDestroy() {  
        super.onDestroy();  
        
        // Removing the pending runnable stops gotoGame from starting the game after this screen is
        // destroyed within the one-second wait.
        mHandler.removeCallbacks(mRunnable);
    }  
	
	private void gotoGame()
	{
		Intent i = new Intent(this, CTR2Activity.class);
		startActivity(i);
		
		Log.d(TAG, "============versionActivity========gotoGame==========");
		
		// Finishing here takes the version screen off the back stack, so leaving the game does not
		// return to it.
		finish();
	}
}
