/*
 * Maps entity classes to SQLite by reflection over their public fields that carry @Column. Field
 * names become snake_case column names, and each field's type picks both its declared SQL type and
 * how its value moves in and out. The table name comes from the class's @Table annotation. Classes
 * with @Keys get extra TEXT columns named in keys.fields(), whose values the entity writes and
 * reads itself through ContentMappable after the reflected fields.
 */
package com.fenrenix.golf.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.fenrenix.golf.annotation.Column;
import com.fenrenix.golf.annotation.Keys;
import com.fenrenix.golf.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TableMapper {

    /**
     * Log tag
     */
    private final static String logTag = TableMapper.class.getSimpleName();

    public static String getTableName(Class clazz) {

        Table table = (Table) clazz.getAnnotation(Table.class);
        if (table == null) {
            throw new IllegalStateException("Need Table Annotation!");
        }

        return table.name();
    }

    /**
     * Convert camel-char into underline-char
     * eg: isMale --> is_male
     */
    private static String toColumnName(String name) {

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < name.length(); i++) {

            char ch = name.charAt(i);

            // Every capital gets an underscore before it, including a first character or
            // consecutive capitals: "rPrice" gives "r_price" and "URL" gives "_u_r_l".
            if (Character.isUpperCase(ch)) {
                sb.append('_');
            }

            sb.append(Character.toLowerCase(ch));
        }

        return sb.toString();
    }

    /**
     * Util Method: Fill ContentValues for the object.
     */
    public static void toContentValues(Object item, ContentValues contentValues) {
        // getFields returns only public fields, inherited ones included, so a non-public @Column
        // field is neither written nor read.
        Field[] fields = item.getClass().getFields();
        for (Field field : fields) {

            Column column = (Column) field.getAnnotation(Column.class);
            String fieldName = field.getName();

            // skip fields without Column and the auto-increment identity
            if (column == null || fieldName.equals("identity")) {
                // Leaving identity out lets SQLite assign it through the AUTOINCREMENT key that
                // buildCreateTableSql declares.
                continue;
            }

            String columnName = toColumnName(fieldName);
            Class type = field.getType();
            try {
                // A field of any type not handled below is left out. A failure on one field is
                // logged, and the remaining fields are still mapped.
                if (type.equals(int.class)) {
                    contentValues.put(columnName, field.getInt(item));
                } else if (type.equals(long.class)) {
                    contentValues.put(columnName, field.getLong(item));
                } else if (type.equals(boolean.class)) {
                    contentValues.put(columnName, field.getBoolean(item));
                } else if (type.equals(float.class)) {
                    contentValues.put(columnName, field.getFloat(item));
                } else if (type.equals(String.class)) {
                    contentValues.put(columnName, (String) field.get(item));
                } else if (type.equals(Calendar.class)) {

                    Calendar calendarValue = (Calendar) field.get(item);
                    // A null Calendar or Date puts nothing, so that column is omitted rather than
                    // set to NULL; time values are stored as epoch milliseconds.
                    if (calendarValue != null) {
                        contentValues.put(columnName, calendarValue.getTimeInMillis());
                    }
                } else if (type.equals(Date.class)) {

                    Date dateValue = (Date) field.get(item);
                    if (dateValue != null) {
                        contentValues.put(columnName, dateValue.getTime());
                    }
                }
            } catch (Exception e) {
                Log.e(logTag, "OR-Mapping failed.", e);
            }
        }

        //设置扩展属性

        if(item instanceof ContentMappable){

            try {
                ContentMappable contentEntity = (ContentMappable)item;
                // fillContentValues runs after the reflected fields, so it can add the @Keys
                // columns or overwrite reflected ones. Without @Keys it is not called, even for a
                // ContentMappable.
                Keys keys = item.getClass().getAnnotation(Keys.class);
                if(keys != null){
                    contentEntity.fillContentValues(contentValues);
                }

            } catch (Exception e) {

                e.printStackTrace();
                Log.e(logTag, "mapping ContentValues failed : ", e);

            }
        }

    }

    /**
     * Util Method: Fetch an object from Cursor
     */
    public static void fromCursor(Object item, Cursor cursor) {

        // Unlike toContentValues, this fills every public @Column field, identity included.
        Field[] fields = item.getClass().getFields();

        for (Field field : fields) {

            Column column = (Column) field.getAnnotation(Column.class);
            if (column == null) {
                continue;
            }

            Class type = field.getType();
            int index = cursor.getColumnIndex(toColumnName(field.getName()));

            try {
                if (type.equals(Calendar.class)) {

                    // A NULL column reads as 0 through getLong, which gives a Calendar or Date at
                    // the epoch rather than null.
                    Calendar value = Calendar.getInstance();
                    value.setTimeInMillis(cursor.getLong(index));
                    field.set(item, value);

                } else if (type.equals(Date.class)) {

                    Date value = new Date(cursor.getLong(index));
                    field.set(item, value);

                } else if (type.equals(int.class)) {

                    field.setInt(item, cursor.getInt(index));
                } else if (type.equals(long.class)) {

                    field.setLong(item, cursor.getLong(index));
                } else if (type.equals(boolean.class)) {

                    // Only a stored 1 maps to true, matching the 1/0 that a Boolean put into
                    // ContentValues becomes in SQLite.
                    field.setBoolean(item, cursor.getInt(index) == 1);
                } else if (type.equals(float.class)) {

                    field.setFloat(item, cursor.getFloat(index));
                } else if (type.equals(String.class)) {

                    String value = cursor.getString(index);
                    // NULL text becomes an empty string, so a successfully read String field is
                    // never null.
                    field.set(item, value == null ? "" : value);
                }

            } catch (Exception e) {

                Log.e(logTag, "RO-Mapping failed.", e);

            }
        }


        /*设置扩展属性*/
        if (item instanceof ContentMappable) {
            try {
                ContentMappable contentEntiy = (ContentMappable) item;
                Keys keys = item.getClass().getAnnotation(Keys.class);
                if (keys != null) {
                    // Extension columns are read by the entity itself, and only when the class has
                    // @Keys.
                    contentEntiy.FetchContent(cursor);
                }


            } catch (Exception e) {

                e.printStackTrace();
                Log.e(logTag, "mapping ContentValues failed : ", e);

            }
        }
    }

    /**
     * Get all-field-name annotated by Column
     */
    public static String[] getColumnNames(Class clazz) {

        // Lists the reflected column names, identity included, followed by the @Keys names exactly
        // as written, with no snake_case conversion. This is the same order buildCreateTableSql
        // declares them in.
        List<String> fieldNames = new ArrayList<String>();

        Field[] fields = clazz.getFields();
        for (Field field : fields) {

            Column column = (Column) field.getAnnotation(Column.class);
            if (column == null) {
                continue;
            }

            fieldNames.add(toColumnName(field.getName()));
        }

        /*追加扩展属性列*/
        if ((clazz.isAnnotationPresent(Keys.class))) {
            Keys keys = (Keys) clazz.getAnnotation(Keys.class);
            String[] values = keys.fields();
            if (values.length > 0) {
                for (int i = 0; i < values.length; i++)
                    fieldNames.add(values[i]);
            }
        }

        return fieldNames.toArray(new String[fieldNames.size()]);
    }

    /**
     * Build SQL : Create Table
     */
    public static String buildCreateTableSql(Class clazz) {

        StringBuffer sb = new StringBuffer();
        // IF NOT EXISTS makes a repeated call leave an existing table and its rows untouched.
        sb.append(String.format("CREATE TABLE IF NOT EXISTS  %s (", getTableName(clazz)));

        boolean first = true;
        Field[] fields = clazz.getFields();
        for (Field field : fields) {

            Column column = (Column) field.getAnnotation(Column.class);
            if (column == null) {
                continue;
            }

            if (first) {
                first = false;
            } else {
                sb.append(",");
            }

            // A field named identity becomes the auto-increment primary key, whatever its Java
            // type.
            if (field.getName().equals("identity")) {
                sb.append("identity INTEGER PRIMARY KEY AUTOINCREMENT");
            } else {

                Class type = field.getType();
                sb.append(toColumnName(field.getName()));
                // int, long, boolean, Calendar and Date are all stored as INTEGER, String as TEXT
                // and float as REAL. For example, fields identity, siteId (String) and recommend
                // (int) give "identity INTEGER PRIMARY KEY AUTOINCREMENT,site_id TEXT,recommend
                // INTEGER".
                if (type.equals(int.class) || type.equals(long.class)) {
                    sb.append(" INTEGER");
                } else if (type.equals(boolean.class)) {
                    sb.append(" INTEGER");
                } else if (type.equals(Calendar.class)) {
                    sb.append(" INTEGER");
                } else if (type.equals(Date.class)) {
                    sb.append(" INTEGER");
                } else if (type.equals(String.class)) {
                    sb.append(" TEXT");
                } else if (type.equals(float.class)) {
                    sb.append(" REAL");
                } else {
                    assert false;
                }

            }
        }

        if ((clazz.isAnnotationPresent(Keys.class))) {
            Keys keys = (Keys) clazz.getAnnotation(Keys.class);
            String[] values = keys.fields();
            if (values.length > 0) {
                // Each @Keys name is appended verbatim as a TEXT column after the reflected ones,
                // so it must already be a valid column name.
                for (int i = 0; i < values.length; i++) {
                    sb.append(",");
                    sb.append(values[i]);
                    sb.append(" TEXT");
                }
            }
        }

        sb.append(");");
        // Logs the full statement at error level before returning it.
        Log.e("buffer == ",""+sb);
        return sb.toString();
    }

}
