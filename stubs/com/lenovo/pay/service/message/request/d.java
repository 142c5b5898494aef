// Stand-in for the Lenovo pay SDK's init request.
package com.lenovo.pay.service.message.request;

public class d {
	public String sdkVersion;
	public String cfgVersion;
	public String appCfgVersion;
	public String parameter;
	public String accountId;

	public void a(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public void b(String cfgVersion) {
		this.cfgVersion = cfgVersion;
	}

	public void c(String appCfgVersion) {
		this.appCfgVersion = appCfgVersion;
	}

	public void d(String parameter) {
		this.parameter = parameter;
	}

	public void e(String accountId) {
		this.accountId = accountId;
	}
}
