/*
 * Checks whether the call log can be read by querying three columns of CallLog.Calls and passing
 * the cursor to PermissionTest.CursorTest.read.
 */
package com.yanzhenjie.permission.checker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

class CallLogReadTest implements PermissionTest {
    private ContentResolver mResolver;

    CallLogReadTest(Context context) {
        this.mResolver = context.getContentResolver();
    }

    @Override
    public boolean test() throws Throwable {
        String[] projection = new String[]{"_id", "number", "type"};
        // A null cursor gives false; exceptions from the query or from read reach the caller, and
        // true is returned only after read completes.
        Cursor cursor = this.mResolver.query(CallLog.Calls.CONTENT_URI, projection, null, null, null);
        boolean readable;
        if (cursor != null) {
            // The finally block closes the cursor even when read throws.
            try {
                PermissionTest.CursorTest.read(cursor);
            } finally {
                cursor.close();
            }
            readable = true;
        } else {
            readable = false;
        }

        return readable;
    }
}
