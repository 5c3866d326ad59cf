package com.sdk.tysdk.bean;

/** The trade home page. Parsed and handed on; nothing reads its fields. */
public class TradeShouyeBean {
}
