/*
 * Holds a role report: the role fields from TYRCPUI plus the report timing, balance and VIP level.
 */
package com.fentato.sdk.bean;

import com.fentato.sdk.constan.UserUploadType;

/** 角色上报的信息：角色（同支付时的 TYRCPUI）加上报类型、游戏币与 VIP 等级 */
public class TYRUploadInfo extends TYRCPUI {
	private UserUploadType type;
	private String balance;
	private String vip;

	public TYRUploadInfo(UserUploadType type, String roleid, String rolename, String rolelevel,
			String zoneid, String zonename, String balance, String vip) {
		// The role fields go to TYRCPUI, so this object can be used wherever a TYRCPUI is
		// expected.
		super(roleid, rolename, rolelevel, zoneid, zonename);
		this.type = type;
		this.balance = balance;
		this.vip = vip;
	}

	public UserUploadType getType() {
		return type;
	}

	public String getBalance() {
		return balance;
	}

	public String getVip() {
		return vip;
	}
}
