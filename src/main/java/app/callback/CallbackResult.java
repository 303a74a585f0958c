package app.callback;

/**
 * The outcome passed to {@link ImageCallback.Listener#onAdapterCreated}.
 */
public interface CallbackResult {
}
