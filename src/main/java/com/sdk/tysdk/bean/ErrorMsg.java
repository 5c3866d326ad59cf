package com.sdk.tysdk.bean;

/** An error told to the game or a pay screen: code and message. */
public class ErrorMsg {
    /**
     * Both fields are public and can change after construction.
     */
    public int code;
    public String msg;

    public ErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
