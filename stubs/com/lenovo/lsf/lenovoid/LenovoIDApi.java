// Stand-in for Lenovo ID: one local account, kept in the app's SharedPreferences file "lenovoid". It is signed in
// (ONLINE) unless that file's "online" flag is false, a login signs it in, and its real name counts as verified once
// registered.
package com.lenovo.lsf.lenovoid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class LenovoIDApi {
	private static SharedPreferences account(Context context) {
		return context.getSharedPreferences("lenovoid", Context.MODE_PRIVATE);
	}

	public static void init(Context context, String realm, OnAuthenListener listener) {
		if (listener != null)
			listener.onFinished(true, realm);
	}

	public static LOGIN_STATUS getStatus(Context context) {
		return account(context).getBoolean("online", true) ? LOGIN_STATUS.ONLINE : LOGIN_STATUS.OFFLINE;
	}

	/**
	 * The account's token for the realm; a forced login signs in again and gets a new one.
	 */
	public static String getStData(Context context, String realm, boolean forceLogin) {
		String token = account(context).getString("token", null);
		if (token == null || forceLogin) {
			token = UUID.randomUUID().toString();
			account(context).edit().putString("token", token).putBoolean("online", true).commit();
		}
		return token;
	}

	public static void doCheckRealAuth(Context context, String token, String realm, OnAuthenListener listener) {
		listener.onFinished(account(context).getBoolean("realname", false), token);
	}

	public static void doRegistRealAuth(Context context, String token, String realm, boolean show,
			OnAuthenListener listener) {
		account(context).edit().putBoolean("realname", true).commit();
		listener.onFinished(true, token);
	}
}
