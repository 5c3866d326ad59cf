/*
 * Turns the Uri that a gallery pick returns in an Intent into a file path. Document Uris from the
 * media and downloads providers are mapped to a content query, other content Uris are queried
 * directly, and anything else falls back to the Uri's own path. The queries read the image's DATA
 * column from the first row.
 */
package com.sdk.tysdk.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 相册返回的Uri转成文件路径
 */
public class ImgUtil {

    /**
     * Returns null when the Intent carries no Uri or a query finds no row.
     */
    public static String handleImageOnKitKat(Activity activity, Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:number, for example image:42;
                // split(":")[1] gives "42", which is matched against the _ID column.
                return getImagePath(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{docId.split(":")[1]});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Here the document id is parsed as a long and appended to the public downloads
                // Uri.
                return getImagePath(activity, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                        Long.valueOf(docId)), null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getImagePath(activity, uri, null, null);
        }
        // Reached for a document from any other provider and for non-content Uris such as file
        // Uris, whose path is returned as given.
        return uri.getPath();
    }

    private static String getImagePath(Activity activity, Uri uri, String selection, String[] args) {
        String path = null;
        Cursor cursor = activity.getContentResolver().query(uri, null, selection, args, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Only the first row is read; without one, path stays null.
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
