/* Stand-in for the architecture components' ArchTaskExecutor: its shared background executor. */
package androidx.arch.core.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ArchTaskExecutor {
    /**
     * A cached pool with no thread limit, where the library's default IO executor is a fixed-size
     * pool.
     */
    private static final Executor IO_THREAD_EXECUTOR = Executors.newCachedThreadPool();

    public static Executor getIOThreadExecutor() {
        return IO_THREAD_EXECUTOR;
    }
}
