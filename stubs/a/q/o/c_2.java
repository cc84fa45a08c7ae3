/* Stand-in for the minified Room table description: a table's columns, foreign keys and indices, compared to check a schema. */
package a.q.o;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Indices are compared only when both sides know them (not null). */
public record c_2(String name, Map<String, c_2.a_2> columns, Set<c_2.b_2> foreignKeys, Set<c_2.d_2> indices) {

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 t && name.equals(t.name) && columns.equals(t.columns) && foreignKeys.equals(t.foreignKeys)
                && (indices == null || t.indices == null || indices.equals(t.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    /** The rows of PRAGMA foreign_key_list, ordered by key id and then by seq. */
    public static List<c_3> a(Cursor cursor) {
        int id = cursor.getColumnIndex("id");
        int seq = cursor.getColumnIndex("seq");
        int from = cursor.getColumnIndex("from");
        int to = cursor.getColumnIndex("to");
        List<c_3> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            rows.add(new c_3(cursor.getInt(id), cursor.getInt(seq), cursor.getString(from), cursor.getString(to)));
        }
        rows.sort(Comparator.comparingInt((c_3 r) -> r.b).thenComparingInt(r -> r.c));
        return rows;
    }

    /** The index of that name with its key columns in order, or null when there is none to read. */
    public static d_2 a(a.s.a.g.a_2 db, String name, boolean unique) {
        try (Cursor cursor = db.b.rawQuery("SELECT name FROM pragma_index_xinfo(?) WHERE key = 1 ORDER BY seqno", new String[]{name})) {
            if (cursor.getCount() == 0) {
                return null;
            }
            List<String> columns = new ArrayList<>();
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(0));
            }
            return new d_2(name, unique, columns);
        }
    }

    /** A column, compared by name, type affinity, not-null and primary key position. */
    public record a_2(String name, String affinity, boolean notNull, int primaryKeyPosition) {
        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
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
    public record b_2(String table, String onDelete, String onUpdate, List<String> columns, List<String> referenceColumns) {
    }

    /** A row of PRAGMA foreign_key_list: b key id, c seq, d from column, e to column. */
    public static class c_3 {
        public final int b;
        public final int c;
        public final String d;
        public final String e;

        public c_3(int b, int c, String d, String e) {
            this.b = b;
            this.c = c;
            this.d = d;
            this.e = e;
        }
    }

    /** An index. */
    public record d_2(String name, boolean unique, List<String> columns) {
    }
}
