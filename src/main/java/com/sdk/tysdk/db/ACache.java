/*
 * Keeps Serializable values in files under the ACache folder of the app's cache directory, one
 * file per key, each file starting with the time it expires. get returns one shared instance for
 * that folder, and every read and write is synchronized on it, so calls from several threads don't
 * interleave on a file.
 */
package com.sdk.tysdk.db;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A file cache of Serializable values, one file per key, each with its expiry time.
 */
public class ACache {
    private static ACache sInstance;
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        mDir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        // A new instance is made only on the first call, or when the cache directory differs from
        // the one in use.
        if (sInstance == null || !sInstance.mDir.equals(dir)) {
            sInstance = new ACache(dir);
        }
        return sInstance;
    }

    /** Keeps value for saveTime seconds. */
    public synchronized void put(String key, Serializable value, int saveTime) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file(key)));
            // saveTime * 1000L is computed as a long, so large second counts don't overflow int;
            // saveTime 60 stores now plus 60000 ms.
            out.writeLong(System.currentTimeMillis() + saveTime * 1000L);
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /** The value, or null when missing, expired (the file is removed) or unreadable. */
    public synchronized Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        boolean expired = false;
        try {
            in = new ObjectInputStream(new FileInputStream(f));
            // Reads in the order put wrote: the expiry long first, then the object.
            expired = System.currentTimeMillis() > in.readLong();
            return expired ? null : in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
            // The file is deleted only after its stream is closed above, and only when it has
            // expired; an unreadable file is left in place.
            if (expired) {
                f.delete();
            }
        }
    }

    public synchronized void remove(String key) {
        file(key).delete();
    }

    public synchronized void clear() {
        File[] files = mDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private File file(String key) {
        return new File(mDir, String.valueOf(key.hashCode()));
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
