// Stand-in for Lenovo ID's answer listener: told whether a call went through, with its data.
package com.lenovo.lsf.lenovoid;

public interface OnAuthenListener {
	default void onFinished(boolean success, String data) {
	}
}
