package com.sdk.tysdk.bean;

/** An uploaded file (publics.uploadfile): its URL. */
public class IMG {
    /**
     * The URL as the server returns it; nothing here checks or changes it.
     */
    public String fileurl;
}
