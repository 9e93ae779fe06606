// Stand-in for LitePal (org.litepal), written for this project: the registry does not serve that
// library. Only the members the project calls are here, on Android's own SQLite.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The store behind LitePal and LitePalSupport (not part of the library's API): one table per
 * record class, named after the class, with an "id" row key and one column per field (field
 * name in lower case), found by reflection and added to the table when missing.
 */
public final class TableStore {

    /**
     * The file name is fixed here, while LitePal takes the database name and version from its
     * assets/litepal.xml configuration.
     */
    private static final String DB_NAME = "litepal.db";
    private static Helper helper;

    private TableStore() {
    }

    public static synchronized void open(Context context) {
        if (helper != null) {
            helper.close();
        }
        helper = new Helper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static <T> List<T> find(Class<T> modelClass, String[] conditions) {
        Helper h = helper();
        String table = h.ensureTable(modelClass);
        List<Field> fields = columns(modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = h.getReadableDatabase().query(table, null, where(conditions), args(conditions),
                null, null, "id");
        try {
            while (cursor.moveToNext()) {
                result.add(read(cursor, modelClass, fields));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public static int delete(Class<?> modelClass, String[] conditions) {
        Helper h = helper();
        String table = h.ensureTable(modelClass);
        return h.getWritableDatabase().delete(table, where(conditions), args(conditions));
    }

    static boolean save(LitePalSupport record) {
        try {
            Helper h = helper();
            String table = h.ensureTable(record.getClass());
            ContentValues values = new ContentValues();
            for (Field field : columns(record.getClass())) {
                put(values, column(field), field.get(record));
            }
            SQLiteDatabase db = h.getWritableDatabase();
            if (record.baseObjId > 0
                    && db.update(table, values, "id = ?", new String[]{String.valueOf(record.baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table, null, values);
            if (id == -1) {
                return false;
            }
            record.baseObjId = id;
            return true;
        } catch (IllegalAccessException | SQLException e) {
            return false;
        }
    }

    private static synchronized Helper helper() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        return helper;
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2
                ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String column(Field field) {
        return field.getName().toLowerCase(Locale.ROOT);
    }

    /** The stored fields: those of the class and its parents below LitePalSupport, except "id". */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
             c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // A field named id is skipped, so it is neither written nor filled in on read,
                // whereas LitePal fills such an id field with the row id.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null || "id".equals(column(field))) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "text";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "integer";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        }
        // Any other field type gives null and the field is left out of the table entirely, so,
        // unlike LitePal, java.util.Date fields are not stored.
        return null;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static <T> T read(Cursor cursor, Class<T> modelClass, List<Field> fields) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T record = constructor.newInstance();
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            if (record instanceof LitePalSupport) {
                ((LitePalSupport) record).baseObjId = id;
            }
            for (Field field : fields) {
                int index = cursor.getColumnIndex(column(field));
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(record, cursor.getString(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(record, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(record, cursor.getLong(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(record, cursor.getShort(index));
                } else if (type == byte.class || type == Byte.class) {
                    field.set(record, (byte) cursor.getInt(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(record, cursor.getInt(index) != 0);
                } else if (type == float.class || type == Float.class) {
                    field.set(record, cursor.getFloat(index));
                } else {
                    field.set(record, cursor.getDouble(index));
                }
            }
            return record;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read a " + modelClass.getName() + " record", e);
        }
    }

    private static final class Helper extends SQLiteOpenHelper {

        private final Set<Class<?>> ready = new HashSet<>();

        Helper(Context context) {
            // The version is always 1 and onUpgrade does nothing: tables only gain columns through
            // ensureTable. LitePal instead creates and upgrades the tables of the classes listed
            // in litepal.xml when the version there rises.
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Tables are made on first use, one per record class.
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /** Creates the class's table, or adds the columns it lacks; returns the table name. */
        synchronized String ensureTable(Class<?> modelClass) {
            String table = table(modelClass);
            if (ready.contains(modelClass)) {
                return table;
            }
            SQLiteDatabase db = getWritableDatabase();
            List<Field> fields = columns(modelClass);
            StringBuilder create = new StringBuilder("create table if not exists \"").append(table)
                    .append("\" (id integer primary key autoincrement");
            for (Field field : fields) {
                create.append(", \"").append(column(field)).append("\" ").append(sqlType(field.getType()));
            }
            db.execSQL(create.append(')').toString());
            Set<String> existing = new HashSet<>();
            Cursor info = db.rawQuery("pragma table_info(\"" + table + "\")", null);
            try {
                int nameIndex = info.getColumnIndexOrThrow("name");
                while (info.moveToNext()) {
                    existing.add(info.getString(nameIndex).toLowerCase(Locale.ROOT));
                }
            } finally {
                info.close();
            }
            for (Field field : fields) {
                if (!existing.contains(column(field))) {
                    db.execSQL("alter table \"" + table + "\" add column \"" + column(field) + "\" "
                            + sqlType(field.getType()));
                }
            }
            ready.add(modelClass);
            return table;
        }
    }
}
