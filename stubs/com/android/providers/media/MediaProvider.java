// Stand-in for the host's media provider (authority "media"), which Robolectric lacks: answers MediaStore.scanFile's "scan_file" call with a content URI per file and lists scanned files; a run or test registers it, e.g. Robolectric.setupContentProvider(MediaProvider.class, "media").
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaProvider extends ContentProvider {
    /** Scanned files; a file's id is its index + 1. */
    public final List<File> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        if ("scan_file".equals(method) && arg != null && new File(arg).isFile()) {
            File file = new File(arg);
            int id = files.indexOf(file) + 1;
            if (id == 0) {
                files.add(file);
                id = files.size();
            }
            out.putParcelable(Intent.EXTRA_STREAM, uriOf(file, id));
        }
        return out;
    }

    static Uri uriOf(File file, int id) {
        String mime = mimeOf(file);
        String kind = mime.startsWith("video/") ? "video" : mime.startsWith("audio/") ? "audio" : mime.startsWith("image/") ? "images" : "file";
        return Uri.parse("content://media/external/" + kind + ("file".equals(kind) ? "/" : "/media/") + id);
    }

    static String mimeOf(File file) {
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        return type == null ? "application/octet-stream" : type;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection and sort order are ignored, and these four columns are always
        // returned; the platform provider honours them.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_display_name", "mime_type"});
        for (int i = 0; i < files.size(); i++) {
            if (uriOf(files.get(i), i + 1).equals(uri)) {
                cursor.addRow(new Object[]{i + 1, files.get(i).getAbsolutePath(), files.get(i).getName(), mimeOf(files.get(i))});
            }
        }
        return cursor;
    }

    @Override
    public synchronized String getType(Uri uri) {
        for (int i = 0; i < files.size(); i++) {
            if (uriOf(files.get(i), i + 1).equals(uri)) {
                return mimeOf(files.get(i));
            }
        }
        return null;
    }

    /**
     * Inserts nothing and returns null, and delete and update change no rows; the platform's media
     * provider writes these to its database.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
