package com.fentato.sdk.cb;

/** 游戏自己的返回键处理，随返回键交给渠道 */
public interface ITYRBackCallBack {
}
