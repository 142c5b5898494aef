// Stand-in for the drateno SDK's game entry: lifecycle (resume, pause and destroy reach the ads), more games and the exit dialog.
package com.drateno.android.sdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.drateno.advert.open.Yodo1Advert;
import com.drateno.sdk.adapter.callback.ChannelSDKCallback;
import com.drateno.sdk.adapter.callback.Yodo1ResultCallback.ResultCode;
import com.drateno.sdk.kit.YLog;

public class Yodo1Game {
	public static void onCreate(Activity activity) {
		YLog.d("Yodo1Game onCreate " + activity.getClass().getSimpleName());
	}

	public static void onRestart(Activity activity) {
	}

	public static void onStart(Activity activity) {
		Yodo1Advert.onStart(activity);
	}

	public static void onResume(Activity activity) {
		Yodo1Advert.onResume(activity);
	}

	public static void onPause(Activity activity) {
		Yodo1Advert.onPause(activity);
	}

	public static void onStop(Activity activity) {
		Yodo1Advert.onStop(activity);
	}

	public static void onDestroy(Activity activity) {
		Yodo1Advert.onDestroy(activity);
	}

	public static void onNewIntent(Activity activity, Intent intent) {
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
	}

	public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
			int[] grantResults) {
	}

	/**
	 * No game list can be had here: the request is only logged.
	 */
	public static void moreGame(Activity activity) {
		YLog.d("Yodo1Game moreGame: no game list");
	}

	public static void exit(Activity activity, final ChannelSDKCallback callback) {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏?")
				.setPositiveButton("退出", (dialog, which) -> callback.onResult(ResultCode.Success.value(), 0, ""))
				.setNegativeButton("取消", (dialog, which) -> callback.onResult(ResultCode.Cancel.value(), 0, ""))
				.show();
	}
}
