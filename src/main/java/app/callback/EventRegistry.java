/*
 * Lets callers attach a callback to a class, optionally dispatched through an executor.
 */
package app.callback;

import java.util.concurrent.Executor;

public interface EventRegistry {
    void register(Class<?> clazz, Callback callback);

    void registerWithExecutor(Class<?> clazz, Executor executor, Callback callback);
}
