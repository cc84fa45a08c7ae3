/* Stand-in for the minified architecture task executor: its shared background executor. */
package a.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a_2 {
    public static final Executor d = Executors.newCachedThreadPool();
}
