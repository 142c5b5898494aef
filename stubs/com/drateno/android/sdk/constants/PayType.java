// Stand-in for the drateno SDK's pay types; getName() gives the names the pay-type dialog shows.
package com.drateno.android.sdk.constants;

public enum PayType {
	carriers("短信支付"), wechat("微信支付"), alipay("支付宝"), channel("渠道支付");

	private final String name;

	PayType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
