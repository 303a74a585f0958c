package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Creates the {@link ExecutorService} instances handed out by {@link ExecutorProvider}.
 */
public interface ExecutorFactory {
    /**
     * ExecutorSettings has no fields, so only the thread factory varies per request.
     */
    ExecutorService newExecutor(ThreadFactory threadFactory, ExecutorSettings settings);
}
