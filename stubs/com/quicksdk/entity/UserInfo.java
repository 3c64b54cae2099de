// Stand-in for the channel SDK's signed-in user.
package com.quicksdk.entity;

public class UserInfo {
	private String uid;
	private String token;

	public UserInfo(String uid, String token) {
		this.uid = uid;
		this.token = token;
	}

	public String getUID() {
		return uid;
	}

	public String getToken() {
		return token;
	}
}
