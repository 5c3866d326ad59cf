package com.fentato.sdk.bean;

/** 游戏注销时交给渠道的信息 */
public class TYRABean {
}
