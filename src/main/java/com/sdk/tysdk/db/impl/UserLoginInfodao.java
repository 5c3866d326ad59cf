/*
 * Stores login accounts in an SQLite file at tysdk/tyuser.db under external storage, in one table
 * whose autoincrement _id records the order of saving. Each public method opens the database,
 * creates the table if needed, runs one query or change and closes it again, all synchronized on
 * the single instance. saveUserLoginInfo inserts a new row every time, even for a name already
 * stored; findUserLoginInfoByName tells whether a name is there.
 */
package com.sdk.tysdk.db.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.sdk.tysdk.db.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Saved accounts in an SQLite file on the SD card, so the SDK's games share them; the latest
 * saved comes first.
 */
public class UserLoginInfodao {
    private static UserLoginInfodao sInstance;
    private final File mFile;

    private UserLoginInfodao(File file) {
        mFile = file;
    }

    public static synchronized UserLoginInfodao getInstance(Context context) {
        File file = new File(Environment.getExternalStorageDirectory(), "tysdk/tyuser.db");
        if (sInstance == null || !sInstance.mFile.equals(file)) {
            sInstance = new UserLoginInfodao(file);
        }
        return sInstance;
    }

    private SQLiteDatabase open() {
        // The tysdk folder is made first so that openOrCreateDatabase has a directory to create
        // the file in.
        mFile.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mFile, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS userlogin (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " username TEXT, password TEXT)");
        return db;
    }

    public synchronized boolean findUserLoginInfoByName(String username) {
        SQLiteDatabase db = open();
        Cursor c = db.rawQuery("SELECT _id FROM userlogin WHERE username = ?", new String[]{username});
        boolean found = c.moveToFirst();
        c.close();
        db.close();
        return found;
    }

    public synchronized void saveUserLoginInfo(String username, String password) {
        SQLiteDatabase db = open();
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("password", password);
        db.insert("userlogin", null, values);
        db.close();
    }

    public synchronized void deleteUserLoginByName(String username) {
        SQLiteDatabase db = open();
        // Deletes every row with this name, duplicates included.
        db.delete("userlogin", "username = ?", new String[]{username});
        db.close();
    }

    public synchronized List<UserInfo> getUserLoginInfo() {
        List<UserInfo> list = new ArrayList<UserInfo>();
        SQLiteDatabase db = open();
        // Newest first: the highest _id was inserted last, so after saving "a" and then "b" the
        // list is b, a.
        Cursor c = db.rawQuery("SELECT username, password FROM userlogin ORDER BY _id DESC", null);
        while (c.moveToNext()) {
            list.add(new UserInfo(c.getString(0), c.getString(1)));
        }
        c.close();
        db.close();
        return list;
    }

    /** The account saved last, or null. */
    public synchronized UserInfo getUserInfoLast() {
        List<UserInfo> list = getUserLoginInfo();
        // An empty table gives null; otherwise the first row of the newest-first list.
        return list.isEmpty() ? null : list.get(0);
    }
}
