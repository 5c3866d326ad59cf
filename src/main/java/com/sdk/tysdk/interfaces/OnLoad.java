package com.sdk.tysdk.interfaces;

import java.util.List;

/** Uploaded pictures: their URLs. */
public interface OnLoad {
    /**
     * allSucc is false when not every picture uploaded.
     */
    void onLoaded(List<String> urls, boolean allSucc);
}
