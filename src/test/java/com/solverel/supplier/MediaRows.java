/*
 * A content provider for tests whose answers come from static fields that a test sets beforehand.
 * Every query returns the one row under the set columns, whatever the uri, projection or
 * selection, and getType returns the set type. Insert, delete and update write nothing.
 */
package com.solverel.supplier;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** The device's media store as a test sets it: every query answers its one row under its columns. */
public class MediaRows extends ContentProvider {
    public static String[] columns;
    public static Object[] row;
    public static String type;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // columns and row must be set before a query; MatrixCursor rejects a row whose length
        // differs from the number of columns.
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Null here and 0 from delete and update report that nothing was written.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
