/*
 * Reports whether a connected network is active, and puts remote images into ImageViews through
 * three levels: a static in-memory map keyed by url, BitmapCache's local copy, and an HTTP
 * download. A memory hit is shown at once on the calling thread. Otherwise a new thread tries the
 * local copy, then the network, passes a downloaded bitmap to BitmapCache, records it in memory
 * and posts it to the main thread. clearImages empties only the memory map.
 */
package com.sdk.tysdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Network check and image loading: memory, then the BitmapCache file, then the network.
 */
public class HttpUtils {
    /**
     * Read on the caller's thread and written by loader threads, so every access is inside
     * synchronized (sMemory).
     */
    private static final Map<String, Bitmap> sMemory = new HashMap<String, Bitmap>();
    private static final BitmapCache sBitmapCache = new BitmapCache();

    /**
     * Returns false when the service is missing, no network is active, or the active one is not
     * connected.
     */
    public static boolean isNetWorkConneted(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Shows the image at url in view. */
    public static void onNetAcition(final ImageView view, final String url) {
        // A memory hit returns before any thread is started; the image is set on the calling
        // thread, which must be the view's thread.
        synchronized (sMemory) {
            if (sMemory.containsKey(url)) {
                view.setImageBitmap(sMemory.get(url));
                return;
            }
        }
        // Only the application context goes to the worker thread, so the lookup does not keep an
        // Activity alive.
        final Context context = view.getContext().getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The local copy is tried first on the worker thread, since reading a file must
                // not block the main thread.
                Bitmap bm = sBitmapCache.getBitmapFromLocal(url, context);
                if (bm == null) {
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                        // Each of connecting and reading may take up to 15000 ms before the
                        // attempt fails into the catch.
                        conn.setConnectTimeout(15000);
                        conn.setReadTimeout(15000);
                        InputStream in = conn.getInputStream();
                        bm = BitmapFactory.decodeStream(in);
                        in.close();
                        // The decoded bitmap is handed to the local cache right after download, so
                        // the next miss in memory can skip the network.
                        sBitmapCache.setBitmap2Local(url, bm, context);
                    } catch (Exception e) {
                        LG.e("HttpUtils", "load " + url + ": " + e);
                    }
                }
                // When both the local copy and the download give nothing, the view keeps whatever
                // image it already had.
                if (bm == null) {
                    return;
                }
                final Bitmap shown = bm;
                synchronized (sMemory) {
                    sMemory.put(url, bm);
                }
                // Views may only be changed on the main thread, so the result is posted there.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(shown);
                    }
                });
            }
        }).start();
    }

    /** Drops the images held in memory. */
    static void clearImages() {
        synchronized (sMemory) {
            sMemory.clear();
        }
    }
}
