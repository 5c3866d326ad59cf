package com.fentato.sdk.constan;

/**
 * Static values shared across the SDK.
 */
public class TYRCode {
	/** 当前折扣的场景，由 TY SDK 的折扣查询写入 */
	public static String scene;
}
