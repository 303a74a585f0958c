/*
 * Shares one ExecutorFactory across threads. The default factory builds fixed-size pools behind an
 * unconfigurable wrapper, and newExecutor asks for a pool of size one.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds the {@link ExecutorFactory} used to create {@link ExecutorService} instances.
 */
public abstract class ExecutorProvider {
    private static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory();
    /**
     * Volatile so every thread reads the current factory without locking.
     */
    private static volatile ExecutorFactory factory = DEFAULT_FACTORY;

    public static ExecutorFactory getFactory() {
        return factory;
    }

    private static class DefaultExecutorFactory implements ExecutorFactory {
        @Override
        public ExecutorService newExecutor(ThreadFactory threadFactory, ExecutorSettings settings) {
            return createPool(1, threadFactory, settings);
        }

        public ExecutorService createPool(int corePoolSize, ThreadFactory threadFactory, ExecutorSettings settings) {
            // Core and maximum sizes are equal and the queue is unbounded, so with one thread a
            // second task waits in the queue instead of being rejected or starting another thread.
            ThreadPoolExecutor threadPool = new ThreadPoolExecutor(corePoolSize, corePoolSize,
                    60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
            // Lets even the core thread exit after 60 idle seconds; the next submitted task starts
            // a fresh thread.
            threadPool.allowCoreThreadTimeOut(true);
            return Executors.unconfigurableExecutorService(threadPool);
        }

    }
}
