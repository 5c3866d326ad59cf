package com.sdk.tysdk.interfaces;

/** Click on the float view. */
public interface OnFloatViewClickListener {
    /**
     * Called from the icon's click handler, so it runs on the main thread.
     */
    void onClick();
}
