package com.sdk.tysdk.bean;

/** A list of news. Parsed and handed on; nothing reads its fields. */
public class NewsListBean {
}
