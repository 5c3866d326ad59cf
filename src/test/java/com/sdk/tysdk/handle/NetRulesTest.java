/*
 * Checks the network layer without any UI. UrlManager builds URLs from Config's base and appid.
 * TYHttp.Post sends a form to the local server, and the test checks that it arrives intact and
 * that the reply is passed on. PostRequest's reply handler is fed canned JSON to show which
 * onNetListener hook each error code or shape reaches. The last test does the same for the
 * listeners that turn replies into success or failure callbacks.
 */
package com.sdk.tysdk.handle;

import static org.junit.Assert.assertEquals;

import com.sdk.tysdk.PayTest;
import com.sdk.tysdk.TYTestBase;
import com.sdk.tysdk.bean.OnetBean;
import com.sdk.tysdk.bean.OnetError;
import com.sdk.tysdk.example.TYExampleActivity;
import com.sdk.tysdk.interfaces.NetCallBack;
import com.sdk.tysdk.interfaces.NewNetCallBack;
import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.net.PostRequest;
import com.sdk.tysdk.net.TYHttp;
import com.sdk.tysdk.ui.TYAppService;
import com.sdk.tysdk.utils.Config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The rules requests rest on: UrlManager's URLs, TYHttp's form, HttpRequest's reply branches. */
public class NetRulesTest extends TYTestBase {

    /** Records each hook as "name:detail". */
    static class Rec implements onNetListener {
        /**
         * Calls are kept in order, so each test can check both which hooks ran and their sequence.
         */
        final List<String> calls = new ArrayList<String>();

        public void getSuccess(String r) { calls.add("success:" + r); }
        public void afterParse(OnetBean b) { calls.add("after:" + (b != null)); }
        public void getError(OnetError e) { calls.add("error:" + e.getCode() + " " + e.getMsg()); }
        public void needLoginOverdue(OnetError e) { calls.add("overdue:" + e.getCode()); }
        public void needBindPhone(OnetError e) { calls.add("bind:" + e.getCode()); }
        public void interfaceOverdue(OnetError e) { calls.add("interface:" + e.getCode()); }
        public void parseError() { calls.add("parse"); }
        public void getNull() { calls.add("null"); }
    }

    /**
     * Calls the response handler directly with status 200, so nothing is sent; the URL on port 1
     * is never contacted.
     */
    private static String reply(String json) {
        Rec rec = new Rec();
        new PostRequest("http://127.0.0.1:1/", "", rec).mHttpResponseHandler.onSuccess(200, json);
        return String.join(",", rec.calls);
    }

    @Test
    public void urlsCarryActionAndAppid() {
        Config.TYY_BASE_URL = "http://127.0.0.1:9";
        Config.TYY_BASE_APPID = "55";
        // Both URLs have the form base + "/index.php?action=" + action + "&appid=" +
        // Config.TYY_BASE_APPID.
        assertEquals("http://127.0.0.1:9/index.php?action=user.login&appid=55", UrlManager.getAppLogin());
        assertEquals("http://127.0.0.1:9/index.php?action=sdk.init&appid=55", UrlManager.SdkInit());
    }

    @Test
    public void formReachesServerAndResultIsDecrypted() throws Exception {
        // Replies are read with the client key, so it must match the key the server was started
        // with.
        TYAppService.clientKey = TYExampleActivity.CLIENTKEY;
        Map<String, String> form = new LinkedHashMap<String, String>();
        form.put("clientid", "c+1");
        form.put("name", "a b");
        // Values with +, space, &, = and % arrive unchanged, which shows the form is encoded, not
        // sent raw.
        form.put("password", "a&b=c%d");
        final Rec rec = new Rec();
        TYHttp.Post(server.url() + "/index.php?action=sdk.init&appid=9", form, rec);
        waitFor(() -> !rec.calls.isEmpty(), 10000);
        Map<String, String> got = server.last("sdk.init");
        assertEquals("c+1", got.get("clientid"));
        assertEquals("a b", got.get("name"));
        assertEquals("a&b=c%d", got.get("password"));
        // appid reaches the server from the URL's query, not from the form.
        assertEquals("9", got.get("appid"));
        assertEquals(2, rec.calls.size());
        // getSuccess receives plain JSON starting with update 0, and afterParse then gets a parsed
        // bean.
        assertEquals(true, rec.calls.get(0).startsWith("success:{\"update\":0"));
        assertEquals("after:true", rec.calls.get(1));
    }

    @Test
    public void replyBranches() {
        TYAppService.clientKey = TYExampleActivity.CLIENTKEY;
        // Error code 99999 goes to needLoginOverdue, 99998 to needBindPhone and 88888 to
        // interfaceOverdue; any other code goes to getError with its code and msg.
        assertEquals("overdue:99999,after:true", reply("{\"error\":{\"code\":99999,\"msg\":\"x\"}}"));
        assertEquals("bind:99998,after:true", reply("{\"error\":{\"code\":99998,\"msg\":\"x\"}}"));
        assertEquals("interface:88888,after:true", reply("{\"error\":{\"code\":88888,\"msg\":\"x\"}}"));
        assertEquals("error:5 bad,after:true", reply("{\"error\":{\"code\":5,\"msg\":\"bad\"}}"));
        // An empty object goes to getNull; text that is not JSON also goes to getNull, but
        // afterParse then gets no bean.
        assertEquals("null,after:true", reply("{}"));
        assertEquals("null,after:false", reply("not json"));
        // A result whose data cannot be parsed goes to parseError.
        assertEquals("parse,after:true", reply("{\"result\":{\"data\":\"bm90IGFlcw==\"}}"));
        Rec rec = new Rec();
        new PostRequest("http://127.0.0.1:1/", "", rec).mHttpResponseHandler.onFailure(500, "down");
        // A failed request calls only getError, with the HTTP status and message, and no
        // afterParse.
        assertEquals("[error:500 down]", rec.calls.toString());
    }

    /** Every reply reaches the callback: a refused status, a missing part, an unreadable order. */
    @Test
    public void listenersAnswerEveryReply() {
        final List<String> got = new ArrayList<String>();
        NewNetCallBack<Object> call = new NewNetCallBack<Object>() {
            public void onSuccess(Object o) { got.add("ok"); }
            public void onFail(OnetError e) { got.add("fail"); }
        };
        NetCallBack order = new NetCallBack() {
            public <T> void onInitSuccess(T t) { got.add("ok"); }
            public <T> void onInitFail(T t) { got.add("fail"); }
        };
        // Put in place before the PayCallBackListener and WftOrderListener calls below.
        PayTest.installWeChat(activity);
        new StatusOkListener(call).getSuccess("{\"status\":1}");
        new StatusOkListener(call).getSuccess("{\"status\":0}");
        new StatusOkListener(call).getSuccess("{}");
        new DiscountListener(call).getSuccess("{}");
        new PayCallBackListener(order, "spay", activity, false).getSuccess("{\"payamount\":\"\"}");
        new PayCallBackListener(order, "spay", activity, false).getSuccess("{\"payamount\":\"30\"}");
        new PayCallBackListener(order, "spay", activity, false).getSuccess("[]");
        new WftOrderListener(activity, order, "30", "TY1").getSuccess("[]");
        // One entry per call in order: only status 1 succeeds; status 0, a missing status, an
        // empty discount, an empty or 30 payamount and the array replies all fail.
        assertEquals("[ok, fail, fail, fail, fail, fail, fail, fail]", got.toString());
    }
}
