package app.executor;

/**
 * Settings passed with each executor request; the default factory does not read them.
 */
public final class ExecutorSettings {
}
