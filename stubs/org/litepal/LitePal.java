package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for LitePal, which no registry here serves: initialize(context) opens the database
 * that assets/litepal.xml names and makes a table for each mapped class; rows live in Android's
 * SQLite, one column per field.
 */
public class LitePal {
    private static SQLiteDatabase database;

    /**
     * Unlike LitePal, whose initialize only keeps the context and opens the database on first use,
     * this stub parses litepal.xml and creates every mapped table at once, throwing
     * IllegalStateException on any failure.
     */
    public static void initialize(Context context) {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            List<String> tables = new ArrayList<>();
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(parser.getName())) {
                    database = context.openOrCreateDatabase(parser.getAttributeValue(null, "value") + ".db", Context.MODE_PRIVATE, null);
                } else if ("mapping".equals(parser.getName())) {
                    tables.add(parser.getAttributeValue(null, "class"));
                }
            }
            for (String table : tables) {
                Class<?> type = Class.forName(table);
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableOf(type) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field field : columns(type)) {
                    // Every non-String field becomes INTEGER, and findAll reads it back with
                    // setInt or setBoolean, so long, float and double fields, which LitePal
                    // supports, are not handled.
                    sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
                }
                database.execSQL(sql.append(")").toString());
            }
        } catch (Exception e) {
            throw new IllegalStateException("litepal.xml", e);
        }
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }

    public static String tableOf(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static <T> List<T> findAll(Class<T> type) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = database.query(tableOf(type), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                ((LitePalSupport) row).assignId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field field : columns(type)) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    if (field.getType() == String.class) {
                        field.set(row, cursor.getString(column));
                    } else if (field.getType() == boolean.class) {
                        field.setBoolean(row, cursor.getInt(column) != 0);
                    } else {
                        field.setInt(row, cursor.getInt(column));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
