/* Stand-in for the minified Room invalidation tracker: constructed only. */
package a.q;

import java.util.Map;
import java.util.Set;

public class f {
    public f(h database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
    }
}
