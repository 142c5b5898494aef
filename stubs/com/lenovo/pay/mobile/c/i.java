// Stand-in for the Lenovo pay SDK's settings: the SDK's package name and the real-name rules.
package com.lenovo.pay.mobile.c;

public class i {
	private static final i settings = new i();
	public String packageName;
	public boolean forceRealAuth;
	public boolean realAuthChecked;

	public static i a() {
		return settings;
	}

	public String b() {
		return packageName;
	}

	public boolean c() {
		return forceRealAuth;
	}

	public boolean d() {
		return realAuthChecked;
	}
}
