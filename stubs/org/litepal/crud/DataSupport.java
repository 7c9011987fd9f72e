/*
 * Maps each subclass to a table named by its simple class name in one shared SQLite database. Each
 * table has an id column plus one column per non-static String or primitive field, read and
 * written by reflection. Every call first runs CREATE TABLE IF NOT EXISTS, so a table appears on
 * first use and fields added later never alter it. Rows come back ordered by id.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal 1.x's DataSupport (LitePal is not served by the registries here). Each
 * subclass is a table of database "litepal.db" named after the class; its columns are the
 * subclass's own non-static String, int, long, double and boolean fields, plus the row id. Only the
 * calls the app makes: findAll, findFirst, count, deleteAll, delete, saveIfNotExist.
 */
public class DataSupport {
    private long baseObjId;

    private static SQLiteDatabase db;

    private static synchronized SQLiteDatabase database(Class<?> table) {
        if (db == null) {
            // The database name is fixed here, whereas LitePal takes it from the dbname in its
            // litepal.xml; the handle opened here is kept for every later call.
            db = LitePalApplication.getContext().openOrCreateDatabase("litepal.db", 0, null);
        }
        StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(table)) {
            columns.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT"
                    : field.getType() == double.class || field.getType() == float.class ? " REAL" : " INTEGER");
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table.getSimpleName() + " (" + columns + ")");
        return db;
    }

    private static List<Field> columns(Class<?> table) {
        List<Field> fields = new ArrayList<>();
        for (Field field : table.getDeclaredFields()) {
            Class<?> type = field.getType();
            if (!Modifier.isStatic(field.getModifiers()) && (type == String.class || type.isPrimitive())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static <T> List<T> query(Class<T> table, String limit) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = database(table).query(table.getSimpleName(), null, null, null, null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                T row = table.getDeclaredConstructor().newInstance();
                ((DataSupport) row).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                for (Field field : columns(table)) {
                    int i = cursor.getColumnIndex(field.getName());
                    Class<?> type = field.getType();
                    if (type == String.class) field.set(row, cursor.getString(i));
                    else if (type == int.class) field.setInt(row, cursor.getInt(i));
                    else if (type == long.class) field.setLong(row, cursor.getLong(i));
                    else if (type == double.class) field.setDouble(row, cursor.getDouble(i));
                    else if (type == float.class) field.setFloat(row, cursor.getFloat(i));
                    else if (type == boolean.class) field.setBoolean(row, cursor.getInt(i) != 0);
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> rows = query(modelClass, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static int count(Class<?> modelClass) {
        try (Cursor cursor = database(modelClass).rawQuery("SELECT COUNT(*) FROM " + modelClass.getSimpleName(), null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    public static int deleteAll(Class<?> modelClass) {
        return database(modelClass).delete(modelClass.getSimpleName(), null, null);
    }

    public int delete() {
        return database(getClass()).delete(getClass().getSimpleName(), "id = ?", new String[]{String.valueOf(baseObjId)});
    }

    /**
     * Saves this row unless a row matches the conditions: a where clause with ? placeholders,
     * then its values.
     */
    public boolean saveIfNotExist(String... conditions) {
        SQLiteDatabase database = database(getClass());
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        try (Cursor cursor = database.query(getClass().getSimpleName(), null, conditions[0], args, null, null, null)) {
            if (cursor.getCount() > 0) {
                return false;
            }
        }
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        baseObjId = database.insert(getClass().getSimpleName(), null, values);
        return true;
    }
}
