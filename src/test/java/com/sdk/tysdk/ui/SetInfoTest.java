/*
 * Checks that setInfo sends role data to the server, both as a map and as JSON. After logging in,
 * each call is checked by waiting until the server's UserCenter.roles entry for the member shows
 * the expected role name, then reading the other fields.
 */
package com.sdk.tysdk.ui;

import static org.junit.Assert.assertEquals;

import com.sdk.tysdk.TYSDKManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;

import tyserver.UserCenter;

/** setInfo with a map and with JSON sends the role data to sdk.uploadmemberinfo. */
public class SetInfoTest extends UserTestBase {

    private Map<String, String> sent(final String rolename) throws Exception {
        // The server keeps roles by member id, so the id is read from the logged-in user.
        final String mem = TYAppService.tyuserinfo.getMem_id();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Map<String, String> role = UserCenter.roles.get(mem);
                // Waits for this call's own role name, since the entry from the previous setInfo
                // is already there.
                return role != null && rolename.equals(role.get("rolename"));
            }
        }, 10000);
        return UserCenter.roles.get(mem);
    }

    @Test
    public void mapAndJsonReachTheServer() throws Exception {
        login();
        HashMap<String, Object> m = new HashMap<String, Object>();
        m.put("roleid", "r1");
        m.put("rolename", "剑客");
        m.put("level", 12);
        TYSDKManager.getInstance().setInfo(activity, m);
        Map<String, String> role = sent("剑客");
        assertEquals("r1", role.get("roleid"));
        // The integer level 12 arrives as the string "12".
        assertEquals("12", role.get("level"));

        TYSDKManager.getInstance().setInfo(activity, new JSONObject().put("roleid", "r2").put("rolename", "法师")
                .put("serverid", "s9"));
        role = sent("法师");
        assertEquals("r2", role.get("roleid"));
        assertEquals("s9", role.get("serverid"));
    }
}
