/*
 * Holds a login result filled in through setters.
 */
package com.fentato.sdk.bean;

/** 登录结果：渠道用户 id、token 和原始 JSON */
public class TYRLoginBean {
	private String sID;
	private String token;
	/**
	 * Any field never set reads back as null.
	 */
	private String rawJson;

	public String getsID() {
		return sID;
	}

	public void setsID(String sID) {
		this.sID = sID;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getRawJson() {
		return rawJson;
	}

	public void setRawJson(String rawJson) {
		this.rawJson = rawJson;
	}
}
