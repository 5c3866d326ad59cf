package com.sdk.tysdk.interfaces;

import android.app.Activity;
import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** QQ sign-in listener: subclasses take the reply; an error or a cancel is logged. */
public abstract class BaseUiListener implements IUiListener {
    /**
     * The activity the QQ sign-in started from, kept for subclasses.
     */
    protected final Activity activity;

    public BaseUiListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Errors and cancels are only logged. Nothing else hears of them unless a subclass overrides
     * these.
     */
    @Override
    public void onError(UiError e) {
        Log.e("BaseUiListener", "qq login error " + e.errorCode + " " + e.errorMessage);
    }

    @Override
    public void onCancel() {
        Log.e("BaseUiListener", "qq login cancel");
    }
}
