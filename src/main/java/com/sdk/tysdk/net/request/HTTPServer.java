/*
 * Runs each HttpRequest as a POST on a pool of three daemon threads. The result is posted back to
 * the main looper: HTTP 200 goes to the request's handler onSuccess, and any other code goes to
 * onFailure. One lazily created instance shares the pool and the main-thread handler.
 */
package com.sdk.tysdk.net.request;

import android.os.Handler;
import android.os.Looper;

import com.sdk.tysdk.utils.LG;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Posts each request's form on a worker thread; the reply goes to the request's handler on the
 * main thread.
 */
public class HTTPServer {
    private static HTTPServer sInstance;
    /**
     * At most three requests run at once; the fixed pool queues any others without limit. Daemon
     * threads never keep the process alive.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "tysdk-http");
            t.setDaemon(true);
            return t;
        }
    });
    /**
     * Bound to the main looper, so handler callbacks may touch views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized HTTPServer getInstance() {
        if (sInstance == null) {
            sInstance = new HTTPServer();
        }
        return sInstance;
    }

    public void doRequest(final HttpRequest request) {
        // The URL is read now: HttpRequest keeps its domain in a static field that the next
        // request overwrites.
        final String url = request.getUrl();
        // A request with null data sends an empty body instead of failing in write.
        final byte[] body = request.data == null ? new byte[0] : request.data;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Stays -1 when opening, writing or reading the status throws, so such failures
                // reach onFailure(-1, exception text).
                int code = -1;
                String reply;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = conn.getOutputStream();
                    out.write(body);
                    out.close();
                    code = conn.getResponseCode();
                    // For codes 400 and above the body is on the error stream, and getInputStream
                    // would throw. For example, a 404 page is read here and then delivered as
                    // onFailure(404, page).
                    reply = read(code < 400 ? conn.getInputStream() : conn.getErrorStream());
                    conn.disconnect();
                } catch (IOException e) {
                    reply = e.toString();
                }
                // Logs the URL, the code and the whole reply of every request, including failures.
                LG.e("tysdk_http", url + " -> " + code + " " + reply);
                final int rspCode = code;
                final String text = reply;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only exactly 200 counts as success, so a 204 or any other 2xx goes to
                        // onFailure.
                        if (rspCode == HttpURLConnection.HTTP_OK) {
                            request.mHttpResponseHandler.onSuccess(rspCode, text);
                        } else {
                            request.mHttpResponseHandler.onFailure(rspCode, text);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns "" for a null stream, since getErrorStream can return null when there is no body.
     * Otherwise it reads in 4 KB chunks until end of stream, closes the stream, and decodes the
     * bytes as UTF-8.
     */
    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
