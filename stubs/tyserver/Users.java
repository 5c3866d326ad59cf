/*
 * Stand-in for the TY server's user actions: login (user.login), register by phone + SMS code,
 * by username or by password only (user.userreg), SMS codes (publics.smssend: a new code per
 * request, printed to stdout instead of sent) and a new password by SMS code
 * (user.changepassword). Users are kept in memory only.
 */
package tyserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class Users {
    /** Error code of a login that needs the real-name check first (the SDK reads 123123). */
    public static final int NEED_REAL_NAME = 123123;
    /** When set, users without a verified identity get NEED_REAL_NAME at login; a test sets it. */
    public static volatile boolean realNameRequired;

    public static class User {
        public String mem_id, username, password, mobile, nickname, avatar = "", name = "", identity = "", token;
    }

    private static final Map<String, User> byName = new HashMap<String, User>();
    private static final Map<String, String> codes = new HashMap<String, String>();
    private static final SecureRandom random = new SecureRandom();
    private static int lastId = 10000;

    /** The user logged in with this token, or null. */
    public static synchronized User byToken(String token) {
        for (User u : byName.values()) {
            if (token != null && token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    static synchronized String login(Map<String, String> p) throws Exception {
        User u = byName.get(p.get("username"));
        if (u == null || !u.password.equals(p.get("password"))) {
            throw new TYServer.Fail(1002, "账号或密码错误");
        }
        if (realNameRequired && u.identity.isEmpty()) {
            throw new TYServer.Fail(NEED_REAL_NAME, "请先完成实名认证");
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        return new JSONObject().put("mem_id", u.mem_id).put("username", u.username).put("nickname", u.nickname)
                .put("avatar", u.avatar).put("name", u.name).put("identity", u.identity).put("token", u.token)
                .toString();
    }

    static synchronized String register(Map<String, String> p) throws Exception {
        String password = p.get("password");
        String username = p.get("username");
        String mobile = p.get("mobile");
        if (empty(password)) {
            throw new TYServer.Fail(1003, "密码不能为空");
        }
        if (!empty(mobile)) {
            checkCode(mobile, p.get("smscode"));
            username = mobile;
        }
        if (byName.containsKey(username)) {
            throw new TYServer.Fail(1004, "账号已存在");
        }
        User u = new User();
        u.mem_id = String.valueOf(++lastId);
        u.username = empty(username) ? "tyyx" + u.mem_id : username;
        u.password = password;
        u.mobile = mobile;
        u.nickname = u.username;
        byName.put(u.username, u);
        return new JSONObject().put("mem_id", u.mem_id).put("username", u.username).toString();
    }

    static synchronized String sendSms(Map<String, String> p) throws Exception {
        String mobile = p.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new TYServer.Fail(1005, "手机号码格式错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[TYServer] SMS code for " + mobile + ": " + code);
        return new JSONObject().put("status", 1).toString();
    }

    static synchronized String changePassword(Map<String, String> p) throws Exception {
        String mobile = p.get("mobile");
        User u = null;
        for (User each : byName.values()) {
            if (mobile != null && mobile.equals(each.mobile)) {
                u = each;
            }
        }
        if (u == null) {
            throw new TYServer.Fail(1006, "该手机号未注册");
        }
        checkCode(mobile, p.get("smscode"));
        if (empty(p.get("password"))) {
            throw new TYServer.Fail(1003, "密码不能为空");
        }
        u.password = p.get("password");
        u.token = null;
        return new JSONObject().put("status", 1).toString();
    }

    /** The code last sent to the phone must match; a matching code is used up. */
    private static void checkCode(String mobile, String code) throws TYServer.Fail {
        String sent = codes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            throw new TYServer.Fail(1007, "验证码错误");
        }
        codes.remove(mobile);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
