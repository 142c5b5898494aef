// Stand-in for the Lenovo pay SDK's app parameters: a, the app id; b, the parameter the init request carries.
package com.lenovo.pay.service.message.parameter;

public class c {
	private static final c parameters = new c();
	public String a;
	public String b;

	public static c a() {
		return parameters;
	}
}
