package com.sdk.tysdk.bean;

/** An account made by user.userreg: its member id. */
public class PwdRegisterBean {
    /**
     * The only field kept from the registration reply.
     */
    private String mem_id;

    public String getMem_id() {
        return mem_id;
    }
}
