package com.fentato.sdk.bean;

/** 交给渠道登录的参数 */
public class TYRLoginResult {
}
