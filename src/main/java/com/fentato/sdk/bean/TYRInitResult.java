package com.fentato.sdk.bean;

/** 交给渠道初始化的参数 */
public class TYRInitResult {
}
