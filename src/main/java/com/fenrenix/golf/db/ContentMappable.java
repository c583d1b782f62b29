/*
 * Lets an entity map its own @Keys extension columns for TableMapper.
 */
package com.fenrenix.golf.db;

import android.content.ContentValues;
import android.database.Cursor;

public interface ContentMappable {

    ContentValues fillContentValues(ContentValues contentValues);

    void FetchContent(Cursor cursor);
}
