// Stand-in for the drateno SDK's sign-in: a local player is signed in, and every call answers Success.
package com.drateno.android.sdk.open;

import android.app.Activity;

import com.drateno.android.sdk.callback.Yodo1AccountListener;
import com.drateno.android.sdk.constants.LoginType;
import com.drateno.sdk.adapter.callback.Yodo1ResultCallback.ResultCode;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.kit.YLog;

import java.util.UUID;

public class Yodo1UserCenter {
	private static Yodo1AccountListener listener;
	private static User user;

	public static void setListener(Yodo1AccountListener accountListener) {
		listener = accountListener;
	}

	public static void login(Activity activity) {
		user = new User("local-" + UUID.randomUUID());
		listener.onLogin(LoginType.Channel, ResultCode.Success, 0);
	}

	public static void logout(Activity activity) {
		user = null;
		listener.onLogout(ResultCode.Success, 0);
	}

	public static void changeAccount(Activity activity) {
		user = new User("local-" + UUID.randomUUID());
		listener.onSwitchAccount(LoginType.Channel, ResultCode.Success, 0);
	}

	public static void sumbitUser(Activity activity, User submitted) {
		YLog.d("Yodo1UserCenter sumbitUser playerId=" + submitted.getPlayerId());
	}

	public static boolean isLogin() {
		return user != null;
	}

	public static User getUser() {
		return user;
	}
}
