package com.fentato.sdk.bean;

import com.fentato.sdk.constan.UserUploadType;

/** 角色上报的信息 */
public class TYRUploadInfo {
	private UserUploadType type;
	private String roleid;
	private String rolename;
	private String rolelevel;
	private String zoneid;
	private String zonename;
	private String balance;
	private String vip;

	public TYRUploadInfo(UserUploadType type, String roleid, String rolename, String rolelevel,
			String zoneid, String zonename, String balance, String vip) {
		this.type = type;
		this.roleid = roleid;
		this.rolename = rolename;
		this.rolelevel = rolelevel;
		this.zoneid = zoneid;
		this.zonename = zonename;
		this.balance = balance;
		this.vip = vip;
	}

	public UserUploadType getType() {
		return type;
	}

	public String getRoleid() {
		return roleid;
	}

	public String getRolename() {
		return rolename;
	}

	public String getRolelevel() {
		return rolelevel;
	}

	public String getZoneid() {
		return zoneid;
	}

	public String getZonename() {
		return zonename;
	}

	public String getBalance() {
		return balance;
	}

	public String getVip() {
		return vip;
	}
}
