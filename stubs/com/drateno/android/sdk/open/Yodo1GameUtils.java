// Stand-in for the drateno SDK's utilities: the publishing channel comes from the system property yodo1.channel.
package com.drateno.android.sdk.open;

public class Yodo1GameUtils {
	public static String getChannelCodePublish() {
		return System.getProperty("yodo1.channel", "");
	}
}
