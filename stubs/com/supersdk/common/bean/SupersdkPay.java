/* Stand-in for the channel SDK's SupersdkPay (com.supersdk, outside code): an order; toString gives it as JSON. */
package com.supersdk.common.bean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class SupersdkPay {
	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public void setCount(int v) { map.put("count", v); }
	public void setGame_order_sn(String v) { map.put("game_order_sn", v); }
	public void setGood_id(String v) { map.put("good_id", v); }
	public void setGood_name(String v) { map.put("good_name", v); }
	public void setMoney(float v) { map.put("money", v); }
	public void setPay_time(String v) { map.put("pay_time", v); }
	public void setRemark(String v) { map.put("remark", v); }
	public void setRole_id(String v) { map.put("role_id", v); }
	public void setRole_name(String v) { map.put("role_name", v); }
	public void setRole_level(String v) { map.put("role_level", v); }
	public void setService_id(String v) { map.put("service_id", v); }
	public void setService_name(String v) { map.put("service_name", v); }

	@Override
	public String toString() {
		return new JSONObject(map).toString();
	}
}
