// Stand-in for the drateno SDK's splash screen: goes on to the game's versionActivity.
package com.drateno.android.sdk.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zaldelix.sdk.game.versionActivity;

public class Yodo1SplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, versionActivity.class));
		finish();
	}
}
