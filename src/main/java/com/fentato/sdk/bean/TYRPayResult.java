/*
 * Holds one game order, created whole and read-only afterwards.
 */
package com.fentato.sdk.bean;

/** 游戏下的订单 */
public class TYRPayResult {
	private String release_order_no;
	private String product_name;
	/**
	 * The amount is kept as text: MainActivity passes the money field's contents unchanged, so it
	 * may be empty or not a number.
	 */
	private String amount;
	/**
	 * The role placing the order.
	 */
	private TYRCPUI cp_userinfo;

	public TYRPayResult(String release_order_no, String product_name, String amount, TYRCPUI cp_userinfo) {
		this.release_order_no = release_order_no;
		this.product_name = product_name;
		this.amount = amount;
		this.cp_userinfo = cp_userinfo;
	}

	public String getRelease_order_no() {
		return release_order_no;
	}

	public String getProduct_name() {
		return product_name;
	}

	public String getAmount() {
		return amount;
	}

	public TYRCPUI getCp_userinfo() {
		return cp_userinfo;
	}
}
