package com.sdk.tysdk.bean;

/** The user's gifts. Parsed and handed on; nothing reads its fields. */
public class MyGiftListBean {
}
