package com.sdk.tysdk.bean;

/** A server reply: {"result":{...}} or {"error":{...}}. */
public class OnetBean {
    /**
     * Only one of result and error is expected in a reply.
     */
    private OnetResult result;
    private OnetError error;

    public OnetResult getResult() {
        return result;
    }

    public OnetError getError() {
        return error;
    }
}
