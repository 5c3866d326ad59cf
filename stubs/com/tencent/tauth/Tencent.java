/*
 * Stand-in for the QQ connect SDK's Tencent (the real one signs in through the QQ app). Here a
 * sign-in makes a session for the app id at once and answers with its openid and access token.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

import org.json.JSONObject;

public class Tencent {
    private final String appId;
    private String accessToken;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return accessToken != null;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        try {
            accessToken = UUID.randomUUID().toString();
            listener.onComplete(new JSONObject().put("ret", 0).put("openid", UUID.nameUUIDFromBytes(appId.getBytes()))
                    .put("access_token", accessToken).put("scope", scope));
        } catch (Exception e) {
            listener.onError(new UiError(-1, e.toString()));
        }
        return 0;
    }
}
