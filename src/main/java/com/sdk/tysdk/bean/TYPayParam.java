package com.sdk.tysdk.bean;

import java.io.Serializable;

/** The game's order for Pay; passed to the pay screen in its intent. */
public class TYPayParam implements Serializable {
    public String roleid;
    public String serverid;
    public String productname;
    public String productdesc;
    public String attach;
    public String remark;
    /**
     * Boxed, so it may be null; toString then prints money=null.
     */
    public Double money;

    @Override
    public String toString() {
        return "TYPayParam{roleid='" + roleid + "', serverid='" + serverid + "', productname='" + productname
                + "', productdesc='" + productdesc + "', attach='" + attach + "', remark='" + remark
                + "', money=" + money + "}";
    }
}
