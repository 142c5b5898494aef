// Stand-in for the Lenovo pay SDK's account callback: the outcome of an authentication.
package com.lenovo.pay.api;

public interface IAccountCallback {
	void onCallBack(boolean success, String token);
}
