/* Stand-in for the channel SDK's GameInfor (com.supersdk, outside code): a role report; toString gives it as JSON. */
package com.supersdk.common.bean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class GameInfor {
	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public void setRole_type(String v) { map.put("role_type", v); }
	public void setService_name(String v) { map.put("service_name", v); }
	public void setService_id(String v) { map.put("service_id", v); }
	public void setRole_id(String v) { map.put("role_id", v); }
	public void setRole_name(String v) { map.put("role_name", v); }
	public void setRole_level(String v) { map.put("role_level", v); }
	public void setDescribe(String v) { map.put("describe", v); }
	public void setMoney(String v) { map.put("money", v); }
	public void setExperience(String v) { map.put("experience", v); }
	public void setVip(String v) { map.put("vip", v); }
	public void setPartyName(String v) { map.put("party_name", v); }
	public void setRole_time(String v) { map.put("role_time", v); }

	@Override
	public String toString() {
		return new JSONObject(map).toString();
	}
}
