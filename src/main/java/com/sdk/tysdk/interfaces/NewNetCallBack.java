package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.OnetError;

/** Result of a server request, parsed to T. */
public interface NewNetCallBack<T> {
    /**
     * onFail's error may be null. InfoRun checks for that before reading it.
     */
    void onSuccess(T data);

    void onFail(OnetError error);
}
