/*
 * Installs itself through toWork as the process-wide default handler for uncaught exceptions,
 * remembering the handler it replaces. On a crash it writes the thread name and stack trace to a
 * new file named from the local time under files/crash. A failure to write is only logged. It then
 * passes the same thread and exception to the remembered handler, if there was one.
 */
package com.sdk.tysdk.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception to crash/ in the app's files, then hands it on to the handler that
 * was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context mContext;
    private final Thread.UncaughtExceptionHandler mDefault;

    private CrashHandler(Context context, Thread.UncaughtExceptionHandler old) {
        mContext = context;
        mDefault = old;
    }

    public static void toWork(Context context) {
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // A second toWork call returns here; otherwise the new handler would wrap the old one and
        // every crash would be written twice.
        if (old instanceof CrashHandler) {
            return;
        }
        // The application context is stored, so the handler, which lives as long as the process,
        // does not keep an Activity reachable.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context.getApplicationContext(), old));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            File dir = new File(mContext.getFilesDir(), "crash");
            dir.mkdirs();
            // One file name per second of local time, for example a name of the form
            // yyyyMMdd-HHmmss.log.
            String name = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".log";
            PrintWriter out = new PrintWriter(new FileWriter(new File(dir, name)));
            out.println(thread.getName());
            ex.printStackTrace(out);
            out.close();
        } catch (Exception e) {
            Log.e("CrashHandler", "write crash log", e);
        }
        // Handing on lets the earlier handler do its usual work after the log is written. When no
        // earlier handler existed, nothing follows the write.
        if (mDefault != null) {
            mDefault.uncaughtException(thread, ex);
        }
    }
}
