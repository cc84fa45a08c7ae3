/* Stand-in for Room's InvalidationTracker: constructed only. */
package androidx.room;

import java.util.Map;
import java.util.Set;

public class InvalidationTracker {
    /**
     * Records nothing, so no table is tracked and no observer is told of changes, unlike the
     * library's tracker.
     */
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
                               Map<String, Set<String>> viewTables, String... tableNames) {
    }
}
