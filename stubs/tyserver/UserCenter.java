/*
 * Stand-in for the TY server's user-centre actions: the logged-in user's profile
 * (user.getuserinfo), a new avatar or nickname (usercenter.editprofile), picture upload as Base64
 * (publics.uploadfile; kept in memory and served under /upload/), logout (usercenter.loginout)
 * and the game's role data (sdk.uploadmemberinfo, kept per user for tests to read).
 */
package tyserver;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class UserCenter {
    /** Uploaded files by their path. */
    static final Map<String, byte[]> files = new HashMap<String, byte[]>();
    /** The role data last sent with setInfo, by mem_id. */
    public static final Map<String, Map<String, String>> roles = new HashMap<String, Map<String, String>>();

    static synchronized String answer(TYServer server, String action, Map<String, String> p) throws Exception {
        if (action.equals("usercenter.loginout")) {
            // 未登录也算退出成功
            Users.User u = Users.byToken(p.get("token"));
            if (u != null) {
                u.token = null;
            }
            return new JSONObject().put("status", 1).toString();
        }
        Users.User u = Users.byToken(p.get("token"));
        if (u == null && !empty(p.get("token")) && !"null".equals(p.get("token"))) {
            // a token no user holds any more (logged out, new password): the SDK's expired login
            throw new TYServer.Fail(99999, "登录过期");
        }
        if (u == null) {
            throw new TYServer.Fail(1002, "请先登录");
        }
        switch (action) {
            case "user.getuserinfo":
                return new JSONObject().put("mem_id", u.mem_id).put("username", u.username).put("nickname", u.nickname)
                        .put("avatar", u.avatar).put("name", u.name).put("identity", u.identity).toString();
            case "usercenter.editprofile":
                if (!empty(p.get("avatar"))) {
                    u.avatar = p.get("avatar");
                }
                if (!empty(p.get("nickname"))) {
                    u.nickname = p.get("nickname");
                }
                return new JSONObject().put("status", 1).toString();
            case "publics.uploadfile":
                byte[] data;
                try {
                    data = Base64.getDecoder().decode(p.get("file"));
                } catch (RuntimeException e) {
                    throw new TYServer.Fail(1010, "文件错误");
                }
                if (data.length == 0) {
                    throw new TYServer.Fail(1010, "文件错误");
                }
                String path = "/upload/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
                files.put(path, data);
                return new JSONObject().put("fileurl", server.url() + path).toString();
            default: // sdk.uploadmemberinfo
                Map<String, String> role = new HashMap<String, String>(p);
                role.remove("token");
                roles.put(u.mem_id, role);
                return new JSONObject().put("status", 1).toString();
        }
    }

    /** An uploaded file, or null. */
    static synchronized byte[] file(String path) {
        return files.get(path);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
