package com.sdk.tysdk.interfaces;

/** An uploaded file: its URL. */
public interface OnUploadCallBack {
    /**
     * There is no failure method. A failed upload calls nothing here.
     */
    void onSucc(String url);
}
