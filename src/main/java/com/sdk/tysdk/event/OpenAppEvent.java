package com.sdk.tysdk.event;

import android.os.Bundle;

/** Start the TY app for a game and account; data holds them as the launch extras. */
public class OpenAppEvent {
    public final Bundle data;

    public OpenAppEvent(int gameid, String accountid) {
        // Keys "gameid" (an int) and "accountid" (a string); readers must use the same types.
        data = new Bundle();
        data.putInt("gameid", gameid);
        data.putString("accountid", accountid);
    }
}
