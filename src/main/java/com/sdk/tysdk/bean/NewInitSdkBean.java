package com.sdk.tysdk.bean;

import java.io.Serializable;
import java.util.List;

/** The init config of sdk.init: pages, texts and the package of a newer version. */
public class NewInitSdkBean implements Serializable {

    /** A page of the config: its title and URL. */
    public static class IndexconfigBean implements Serializable {
        public String title;
        public String httpurl;
        /** The banner image of a page shown in the logout dialog. */
        public String imgurl;
        /** 1: the notice page, marked with a red dot while there are new notices. */
        public int notice;
    }

    /** 1: the game must be updated from packageurl. */
    public int update;
    /** Download URL of the newer game package. */
    public String packageurl;
    /** Pages of the logout dialog (gift, community). */
    public List<IndexconfigBean> backconfig;
    /** Banners of the logout dialog: image, page and title. */
    public List<IndexconfigBean> backbanner;
    /** Pages of the user centre. */
    public List<IndexconfigBean> indexconfig;
    /** The game pay page, used instead of the native pay screen when paycanweb is 1. */
    public String paygame;
    /**
     * Only exactly 1 turns on the web pay page; any other value keeps the native screen.
     */
    public int paycanweb;
    /** The official WeChat pay page. */
    public String payurl;
    public String getpaypassword;
    public String reginfo;
    public String jifenjieshao;
    public String vipjieshao;
    public String tyyappdownloadurl;
    /** Package of the TY app, to tell whether it is installed. */
    public String tyyapppackage;

    public boolean payCanWeb() {
        return paycanweb == 1;
    }

    /** The official WeChat pay page for an order. */
    public String getPayUrl(String order_no, String payamount, String config) {
        // Adds "&" when payurl already has a query, else "?". For example, "p?a=1" with order 9
        // and amount 6 gives "p?a=1&order_no=9&payamount=6&officialweixinconfig=...". payurl must
        // not be null.
        return payurl + (payurl.contains("?") ? "&" : "?") + "order_no=" + order_no + "&payamount=" + payamount
                + "&officialweixinconfig=" + config;
    }
}
