package com.sdk.tysdk;

import com.sdk.tysdk.interfaces.ITYApi;

/**
 * Hands out the SDK's API.
 */
public final class TYFactory {

    private TYFactory() {
    }

    /**
     * Returns the manager itself as the ITYApi; the private constructor means this class is never
     * instantiated.
     */
    public static ITYApi getTYApi() {
        return TYSDKManager.getInstance();
    }
}
