package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

/**
 * Part of the LitePal replacement (see LitePal): save() inserts a new row, or updates the row this
 * object was read from or saved as.
 */
public class LitePalSupport {
    private long id;

    public void assignId(long id) {
        this.id = id;
    }

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value == null ? null : String.valueOf(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = LitePal.tableOf(getClass());
        if (id == 0) {
            id = LitePal.getDatabase().insert(table, null, values);
            return id > 0;
        }
        return LitePal.getDatabase().update(table, values, "id = ?", new String[]{String.valueOf(id)}) == 1;
    }
}
