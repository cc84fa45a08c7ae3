/* Stand-in for Room's TableInfo: a table's columns, foreign keys and indices, compared to check a schema. */
package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Indices are compared only when both sides know them (not null). */
public record TableInfo(String name, Map<String, TableInfo.Column> columns, Set<TableInfo.ForeignKey> foreignKeys, Set<TableInfo.Index> indices) {

    @Override
    public boolean equals(Object o) {
        return o instanceof TableInfo t && name.equals(t.name) && columns.equals(t.columns) && foreignKeys.equals(t.foreignKeys)
                && (indices == null || t.indices == null || indices.equals(t.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    /** The rows of PRAGMA foreign_key_list, ordered by key id and then by seq. */
    public static List<ForeignKeyWithSequence> readForeignKeyFieldMappings(Cursor cursor) {
        int id = cursor.getColumnIndex("id");
        int seq = cursor.getColumnIndex("seq");
        int from = cursor.getColumnIndex("from");
        int to = cursor.getColumnIndex("to");
        List<ForeignKeyWithSequence> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            rows.add(new ForeignKeyWithSequence(cursor.getInt(id), cursor.getInt(seq), cursor.getString(from), cursor.getString(to)));
        }
        rows.sort(Comparator.comparingInt((ForeignKeyWithSequence r) -> r.mId).thenComparingInt(r -> r.mSequence));
        return rows;
    }

    /** The index of that name with its key columns in order, or null when there is none to read. */
    public static Index readIndex(SupportSQLiteDatabase db, String name, boolean unique) {
        try (Cursor cursor = db.query("SELECT name FROM pragma_index_xinfo(?) WHERE key = 1 ORDER BY seqno", new Object[]{name})) {
            if (cursor.getCount() == 0) {
                return null;
            }
            List<String> columns = new ArrayList<>();
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(0));
            }
            return new Index(name, unique, columns);
        }
    }

    /** A column, compared by name, type affinity, not-null and primary key position. */
    public record Column(String name, String affinity, boolean notNull, int primaryKeyPosition) {
        /**
         * The default value and createdFrom are dropped, so defaults are never compared, while the
         * library's Column also compares default values.
         */
        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this(name, affinityOf(type), notNull, primaryKeyPosition);
        }

        // SQLite's rules for the affinity of a declared type.
        static String affinityOf(String type) {
            String t = type == null ? "" : type.toUpperCase(Locale.US);
            if (t.contains("INT")) return "INTEGER";
            if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) return "TEXT";
            if (t.isEmpty() || t.contains("BLOB")) return "BLOB";
            if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) return "REAL";
            return "NUMERIC";
        }
    }

    /** A foreign key. */
    public record ForeignKey(String table, String onDelete, String onUpdate, List<String> columns, List<String> referenceColumns) {
    }

    /** A row of PRAGMA foreign_key_list: key id, seq, from column, to column. */
    public static class ForeignKeyWithSequence {
        public final int mId;
        public final int mSequence;
        public final String mFrom;
        public final String mTo;

        public ForeignKeyWithSequence(int id, int sequence, String from, String to) {
            mId = id;
            mSequence = sequence;
            mFrom = from;
            mTo = to;
        }
    }

    /** An index. */
    public record Index(String name, boolean unique, List<String> columns) {
    }
}
