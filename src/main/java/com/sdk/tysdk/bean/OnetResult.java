package com.sdk.tysdk.bean;

/** The result part of a reply: its data, AES encrypted. */
public class OnetResult {
    private String data;

    /**
     * Still encrypted; decrypt it before parsing.
     */
    public String getStringData() {
        return data;
    }
}
