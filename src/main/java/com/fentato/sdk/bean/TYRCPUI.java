/*
 * Holds the game role attached to an order; all five values are strings fixed at construction,
 * with no setters.
 */
package com.fentato.sdk.bean;

/** 支付时游戏角色的信息 */
public class TYRCPUI {
	private String roleid;
	private String rolename;
	private String rolelevel;
	private String zoneid;
	private String zonename;

	/**
	 * No value is checked, so null or empty strings are stored as given.
	 */
	public TYRCPUI(String roleid, String rolename, String rolelevel, String zoneid, String zonename) {
		this.roleid = roleid;
		this.rolename = rolename;
		this.rolelevel = rolelevel;
		this.zoneid = zoneid;
		this.zonename = zonename;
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
}
