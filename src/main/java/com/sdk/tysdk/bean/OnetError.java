/*
 * Holds the error part of a server reply, a numeric code and its message, read and written through
 * getters and setters and printed by toString.
 */
package com.sdk.tysdk.bean;

import java.io.Serializable;

/** The error part of a reply: code and message. */
public class OnetError implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "OnetError{code=" + code + ", msg='" + msg + "'}";
    }
}
