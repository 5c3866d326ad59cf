package com.sdk.tysdk.bean;

import java.io.Serializable;

/** The logged-in user, as the server sends it; cached. */
public class TYUserInfo implements Serializable {
    private String mem_id;
    private String nickname;
    private String avatar;
    /** Real name and identity number, empty until verified. */
    private String name;
    private String identity;
    /** Extra login data of the game, handed on to it. */
    public String pokergame;

    public String getMem_id() {
        return mem_id;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * nickname and avatar are the only fields with setters; the rest have none.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public String getIdentity() {
        return identity;
    }
}
