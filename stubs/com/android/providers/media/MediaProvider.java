/*
 * Answers queries by walking external storage for files whose name maps to a video type, unlike
 * Android's provider, which reads its media database; the uri and selection text are ignored.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for Android's media provider, the host's: it answers a query for videos from the video
 * files under external storage, with the asked columns, a "like" filter on their path (the first
 * argument) and the asked sort column.
 */
public class MediaProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Map<String, Object>> rows = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), rows);
        if (selectionArgs != null && selectionArgs.length > 0) {
            StringBuilder pattern = new StringBuilder();
            for (char c : selectionArgs[0].toCharArray()) {
                // Only the first argument is matched, against the path and with case counted,
                // while SQLite's LIKE ignores ASCII case.
                pattern.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
            }
            rows.removeIf(row -> !String.valueOf(row.get(MediaStore.Video.Media.DATA)).matches(pattern.toString()));
        }
        if (sortOrder != null) {
            String column = sortOrder.trim();
            rows.sort(Comparator.comparing(row -> String.valueOf(row.get(column))));
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : rows) {
            MatrixCursor.RowBuilder builder = cursor.newRow();
            for (String column : projection) {
                builder.add(row.get(column));
            }
        }
        return cursor;
    }

    private static void collect(File folder, List<Map<String, Object>> rows) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (file.isDirectory()) {
                collect(file, rows);
            } else if (type != null && type.startsWith("video/")) {
                String name = file.getName();
                Map<String, Object> row = new HashMap<>();
                row.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
                row.put(MediaStore.Video.Media.DISPLAY_NAME, name);
                row.put(MediaStore.Video.Media.TITLE, name.substring(0, name.lastIndexOf('.')));
                row.put(MediaStore.Video.Media.MIME_TYPE, type);
                row.put(MediaStore.Video.Media.SIZE, file.length());
                rows.add(row);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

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
