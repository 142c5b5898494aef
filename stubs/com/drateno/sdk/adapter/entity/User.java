// Stand-in for the drateno SDK's user entity: a player parsed from the game's JSON.
package com.drateno.sdk.adapter.entity;

import org.json.JSONObject;

public class User {
	private final String playerId;

	public User(String playerId) {
		this.playerId = playerId;
	}

	/**
	 * The user the JSON describes by its "playerId", or null when it is not JSON.
	 */
	public static User getEntry(String json) {
		try {
			return new User(new JSONObject(json).optString("playerId"));
		} catch (Exception e) {
			return null;
		}
	}

	public String getPlayerId() {
		return playerId;
	}
}
