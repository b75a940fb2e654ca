package app.mapper

import android.database.Cursor

/**
 * ResultMapper's cursor branch: every row of [cursor], from the first, as a map of column name to its value
 * read as text (null for a null column). The cursor stays open; its owner closes it.
 */
fun mapResult(cursor: Cursor): List<Map<String, String?>> {
    val rows = ArrayList<Map<String, String?>>(cursor.count.coerceAtLeast(0))
    if (!cursor.moveToFirst()) return rows
    do {
        rows += cursor.columnNames.indices.associate { i ->
            cursor.getColumnName(i) to if (cursor.isNull(i)) null else cursor.getString(i)
        }
    } while (cursor.moveToNext())
    return rows
}
