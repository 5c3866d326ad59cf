/*
 * Lists the moments a role report is sent for; MainActivity reports JOIN_SERVER.
 */
package com.fentato.sdk.constan;

/** 角色上报的时机 */
public enum UserUploadType {
	CREATE_ROLE, JOIN_SERVER, UPGRADE
}
