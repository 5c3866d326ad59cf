package com.sdk.tysdk.event;

import java.util.ArrayList;
import java.util.Arrays;

/** Show pictures, from the one at position; imgs is their URLs joined by commas. */
public class OpenImagsEvent {
    public final String imgs;
    public final int position;

    public OpenImagsEvent(String imgs, int position) {
        this.imgs = imgs;
        this.position = position;
    }

    public ArrayList<String> getImags() {
        ArrayList<String> list = new ArrayList<String>();
        if (imgs != null && imgs.length() > 0) {
            // String.split drops trailing empties: "a,,b," gives [a, , b]. Null or "" gives an
            // empty list.
            list.addAll(Arrays.asList(imgs.split(",")));
        }
        return list;
    }
}
