// Stand-in for the Lenovo pay SDK's init answer.
package com.lenovo.pay.service.message.response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class InitResponse {
	public static class UserInfo {
		private final String userID;

		UserInfo(String userID) {
			this.userID = userID;
		}

		public String getUserID() {
			return userID;
		}
	}

	private final int errorCode;
	private final UserInfo userInfo;
	private final String configVer;
	private final Map<String, String> configList;
	private final String appConfigVer;
	private List<String> chargeChannelList;

	public InitResponse(int errorCode, String userId, String configVer, Map<String, String> configList,
			String appConfigVer, List<String> chargeChannelList) {
		this.errorCode = errorCode;
		this.userInfo = new UserInfo(userId);
		this.configVer = configVer;
		this.configList = configList;
		this.appConfigVer = appConfigVer;
		this.chargeChannelList = chargeChannelList;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public String getConfigVer() {
		return configVer;
	}

	/** null when the server sent no config. */
	public Map<String, String> getConfigList() {
		return configList;
	}

	public String getAppConfigVer() {
		return appConfigVer;
	}

	public List<String> getChargeChannelList() {
		return chargeChannelList;
	}

	public String getChannelListString() {
		return String.join(",", chargeChannelList);
	}

	public void setChannelList(String channels) {
		chargeChannelList = channels.isEmpty() ? new ArrayList<String>()
				: new ArrayList<String>(Arrays.asList(channels.split(",")));
	}
}
