/*
 * Stand-in for the TY server (a game's server is not rebuilt): an HTTP server inside this JVM on
 * 127.0.0.1 and a free port, answering the index.php actions of UrlManager that the SDK
 * uses. Replies use the envelope HttpRequest reads: {"result":{"data":"<AES>"}} or
 * {"error":{"code":n,"msg":"..."}}. The data is encrypted with the client key given to start,
 * the same key the game hands to initSDK.
 */
package tyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class TYServer implements HttpHandler {

    /** An error reply: {"error":{"code":code,"msg":msg}}. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final byte[] key;
    /** Each request received, as its action and its form fields, in order. */
    public final List<Map<String, String>> received = new ArrayList<Map<String, String>>();

    private TYServer(String clientKey) throws Exception {
        key = MessageDigest.getInstance("MD5").digest(clientKey.getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public static TYServer start(String clientKey) throws Exception {
        return new TYServer(clientKey);
    }

    /** The base URL to give Config.TYY_BASE_URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last request of this action, or null. */
    public synchronized Map<String, String> last(String action) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (action.equals(received.get(i).get("action"))) {
                return received.get(i);
            }
        }
        return null;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        byte[] file = UserCenter.file(ex.getRequestURI().getPath());
        if (file != null) {
            ex.sendResponseHeaders(200, file.length);
            ex.getResponseBody().write(file);
            ex.getResponseBody().close();
            return;
        }
        Map<String, String> p = new HashMap<String, String>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
        synchronized (this) {
            received.add(p);
        }
        String reply;
        try {
            reply = "{\"result\":{\"data\":" + JSONObject.quote(encrypt(answer(p.get("action"), p))) + "}}";
        } catch (Fail f) {
            reply = "{\"error\":{\"code\":" + f.code + ",\"msg\":" + JSONObject.quote(f.getMessage()) + "}}";
        } catch (Exception e) {
            reply = "{\"error\":{\"code\":500,\"msg\":" + JSONObject.quote(String.valueOf(e)) + "}}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The reply data of one action, as JSON text. */
    String answer(String action, Map<String, String> p) throws Exception {
        switch (String.valueOf(action)) {
            case "sdk.init":
                return Init.answer(this, p);
            case "usercenter.getgamerate":
            case "sdk.getpayaccount":
            case "usercenter.paygame":
            case "usercenter.paytianyugame":
            case "usercenter.paygameorder":
                return Billing.answer(action, p);
            case "user.login":
                return Users.login(p);
            case "user.userreg":
                return Users.register(p);
            case "publics.smssend":
                return Users.sendSms(p);
            case "user.changepassword":
                return Users.changePassword(p);
            case "user.getuserinfo":
            case "usercenter.editprofile":
            case "publics.uploadfile":
            case "usercenter.loginout":
            case "sdk.uploadmemberinfo":
                return UserCenter.answer(this, action, p);
            default:
                throw new Fail(404, "unknown action " + action);
        }
    }

    private String encrypt(String data) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] enc = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[iv.length + enc.length];
        System.arraycopy(iv, 0, all, 0, iv.length);
        System.arraycopy(enc, 0, all, iv.length, enc.length);
        return Base64.getEncoder().encodeToString(all);
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(k, URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                // a malformed escape is kept as sent
                into.put(k, v);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
