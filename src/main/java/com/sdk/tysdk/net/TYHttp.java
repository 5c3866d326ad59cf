/*
 * Sends a POST by turning a string map into a form-encoded body. The body, URL and listener are
 * passed as a PostRequest to the shared HTTPServer instance. The caller receives the reply only
 * through the listener.
 */
package com.sdk.tysdk.net;

import com.sdk.tysdk.interfaces.onNetListener;
import com.sdk.tysdk.net.request.HTTPServer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @help tyysdk http请求封装
 */
public class TYHttp {
    /**
     * @param url           URL
     * @param parms         参数
     * @param onet_listener 监听器
     */
    public static void Post(String url, Map<String, String> parms, onNetListener onet_listener) {
        String url_param = handParam(parms);
        HTTPServer.getInstance().doRequest(new PostRequest(url, url_param, onet_listener));
    }

    /**
     * Returns an empty string for a null or empty map. Otherwise it joins key=value pairs with "&"
     * in the map's iteration order, so {name: "a b"} becomes "name=a%20b".
     */
    private static String handParam(Map<String, String> params) {
        String url_param = "";
        if (params != null && params.size() > 0) {
            Iterator<String> it = params.keySet().iterator();
            List<String> parmsList = new ArrayList<String>();
            while (it.hasNext()) {
                String key = it.next();
                String value = params.get(key);
                try {
                    // Only the value is encoded; keys go in as given. A null value becomes the
                    // text "null" through String.valueOf.
                    value = URLEncoder.encode(String.valueOf(value), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always there
                }
                parmsList.add(key + "=" + value);
            }
            int size = parmsList.size();
            for (String param : parmsList) {
                // The "&" is left off only the pair whose position equals the last index, so the
                // string has no trailing separator.
                if (parmsList.indexOf(param) == (size - 1))
                    url_param += param;
                else
                    url_param += param + "&";
            }
        }
        // Values are URL-encoded; the encoder's "+" for a space is sent as "%20".
        url_param = url_param.replace("+", "%20");
        return url_param;
    }
}
