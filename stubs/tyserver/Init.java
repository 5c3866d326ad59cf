/*
 * Stand-in for the TY server's init action (sdk.init): the SDK config of the game — pages, the
 * user-centre items and the update flag. A test sets update/packageurl to see the update path.
 */
package tyserver;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Init {
    /** 1 = the server asks the game to update to packageurl. */
    public static volatile int update;
    public static volatile String packageurl = "";
    /** 1 = the game's pay goes to the paygame page instead of the native pay screen. */
    public static volatile int paycanweb;

    static String answer(TYServer server, Map<String, String> p) throws Exception {
        if (p.get("clientid") == null || p.get("clientid").isEmpty()) {
            throw new TYServer.Fail(1001, "clientid missing");
        }
        String base = server.url() + "/h5/";
        JSONObject c = new JSONObject();
        c.put("update", update);
        c.put("packageurl", packageurl);
        c.put("paygame", base + "pay");
        c.put("paycanweb", paycanweb);
        c.put("payurl", base + "wxpay");
        c.put("reginfo", base + "reginfo");
        c.put("getpaypassword", base + "paypassword");
        c.put("jifenjieshao", base + "jifen");
        c.put("vipjieshao", base + "vip");
        c.put("tyyappdownloadurl", base + "app");
        JSONArray items = new JSONArray();
        String[][] list = {{"礼包", "gift"}, {"社区", "bbs"}};
        for (String[] it : list) {
            items.put(new JSONObject().put("title", it[0]).put("httpurl", base + it[1]));
        }
        c.put("backconfig", items);
        c.put("backbanner", new JSONArray().put(new JSONObject().put("title", "活动").put("httpurl", base + "event")
                .put("imgurl", base + "banner.png")));
        JSONArray index = new JSONArray();
        String[][] pages = {{"公告", "notice"}, {"礼包", "gift"}, {"客服", "service"}};
        for (String[] it : pages) {
            index.put(new JSONObject().put("title", it[0]).put("httpurl", base + it[1]).put("notice", "notice".equals(it[1]) ? 1 : 0));
        }
        c.put("indexconfig", index);
        return c.toString();
    }
}
