// Stand-in for the drateno SDK's login types.
package com.drateno.android.sdk.constants;

public enum LoginType {
	Channel
}
