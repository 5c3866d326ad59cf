/*
 * Caches bitmaps as files under tyimgcache/pics on external storage, naming each file after its
 * URL. setBitmap2Local writes a PNG and getBitmapFromLocal decodes it back. Both use replaceURL,
 * so they agree on the file name. Each method first checks the matching storage permission through
 * PermissionUtil. Missing permission or an exception is only logged, never thrown.
 */
package com.sdk.tysdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class BitmapCache {
    /**
     * Computed once per instance, when it is constructed.
     */
    private final String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tyimgcache/pics";

    private String replaceURL(String url) {
        url = url.replace("http://", "");
        url = url.replace("/", "_");
        url = url.replace(".", "_");
        return url;
    }

    /**
     * Returns null for an empty URL, a missing file, no read permission, any exception, or data
     * that BitmapFactory cannot decode.
     */
    public Bitmap getBitmapFromLocal(String url, Context context) {
        Bitmap bp = null;
        if (!TextUtils.isEmpty(url)) {
            String filename = replaceURL(url);
            try {
                File file = new File(this.FILE_PATH, filename);
                if (file.exists())

                    if (PermissionUtil.canREAD_EXTERNAL(context))  {
                        try (FileInputStream in = new FileInputStream(file)) {
                            bp = BitmapFactory.decodeStream(in);
                        }
                    }else {
                        Log.e("tysdk","setBitmap2Local: 未获得读sd卡权限,请动态申请");
                    }


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return bp;
    }

    public void setBitmap2Local(String urlS, Bitmap bm, Context context) {
        if (!TextUtils.isEmpty(urlS)) {
            if (bm != null) {
                String urls = this.replaceURL(urlS);

                try {
                    File file = new File(this.FILE_PATH, urls);
                    File parentFile = file.getParentFile();
                    // The directory is created before the permission check, and the result of
                    // mkdirs is ignored.
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }

                    if (PermissionUtil.canWRITE_EXTERNAL(context))  {
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            // This overwrites any earlier file for the same URL. PNG is lossless,
                            // so the quality of 100 has no effect.
                            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                    }else {
                        Log.e("tysdk","setBitmap2Local: 未获得写sd卡权限,请动态申请");
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }


}
