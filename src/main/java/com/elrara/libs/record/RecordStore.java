/*
 * Answers whether an id is marked in the private preferences file, reading the boolean kept under
 * the id's decimal text.
 */
package com.elrara.libs.record;

import android.content.Context;

/**
 * Records kept by id in the SharedPreferences "record_store".
 */
public class RecordStore {

    /**
     * True when the record with this id has been stored.
     */
    public static boolean has(Context context, int id) {
        // An id never written reads as false; id 7, for example, looks up the key "7".
        return context.getSharedPreferences("record_store", Context.MODE_PRIVATE)
                .getBoolean(String.valueOf(id), false);
    }
}
