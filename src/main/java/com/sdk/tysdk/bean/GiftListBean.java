package com.sdk.tysdk.bean;

/** A list of gifts. Parsed and handed on; nothing reads its fields. */
public class GiftListBean {
}
