package com.sdk.tysdk.net.request;

/**
 * Receives the reply of one request on the main thread.
 */
public interface HTTPRequestHandler {
    void onSuccess(int rspCode, String jsonObject);

    void onFailure(int statusCode, String error_msg);
}
