/*
 * Reads a channel id stored inside the app's own APK. It opens the APK as a zip and looks at
 * entries whose names start with the given prefix. Each matching entry is read as UTF-8 JSON, and
 * the value of "agentgame" is returned. The scan stops at the first entry that yields the value.
 * The method returns "" when no entry yields it.
 */
package com.sdk.tysdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

public final class ChannelUtil {
    public static final String AGENT_FILE = "META-INF/gamechannel";

    /**
     * An entry that fails to parse, or lacks "agentgame", is skipped and the scan continues. An
     * IOException while opening or reading ends the whole scan with "".
     */
    public static String getChannel(Context context, String fileName) {
        String agent = "";
        ZipFile zipfile = null;

        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            String sourceDir = appInfo.sourceDir;
            zipfile = new ZipFile(sourceDir);
            Enumeration entries = zipfile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                // This is a prefix test, so "META-INF/gamechannel" also matches
                // "META-INF/gamechannel_v2".
                if (entry.getName().startsWith(fileName)) {
                    // Each entry is read into a buffer of its own.
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    InputStream inputStream = zipfile.getInputStream(entry);
                    try {
                        byte[] buf = new byte[1024];

                        int len;
                        // Copies in 1024-byte chunks until read returns -1, the end of the entry.
                        while ((len = inputStream.read(buf)) != -1) {
                            os.write(buf, 0, len);
                            os.flush();
                        }

                        String apkInfo = os.toString("utf-8");
                        os.close();
                        inputStream.close();
                        JSONObject object = new JSONObject(apkInfo);
                        // getString throws a JSONException when the key is absent, which sends
                        // control to the inner catch.
                        agent = object.getString("agentgame");
                        LG.e_(fileName + " 渠道信息1 " + agent);
                        return agent;
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        os.close();
                        // If closing throws here, the IOException reaches the outer catch and the
                        // loop ends.
                        inputStream.close();
                    }
                }
            }
        } catch (IOException e2) {
            LG.e_(fileName + " 获得渠道信息异常1 " + e2.toString());
            e2.printStackTrace();
        } finally {
            // This runs after the return inside the loop too, so the zip is closed on every path.
            try {
                if(zipfile != null) {
                    zipfile.close();
                }
            } catch (IOException closeException) {
                LG.e_(fileName + " 获得渠道信息异常2 " + closeException.toString());
                closeException.printStackTrace();
            }

        }

        // Reached only when no entry gave a value, so agent is still "".
        LG.e_(fileName + " 渠道信息2 " + agent);
        return agent;
    }
}
