// Stand-in for the drateno SDK's result codes.
package com.drateno.sdk.adapter.callback;

public interface Yodo1ResultCallback {
	enum ResultCode {
		Failed(0), Success(1), Cancel(2);

		private final int value;

		ResultCode(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}
	}
}
