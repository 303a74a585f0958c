/*
 * Lets a caller register a Listener that receives a CallbackResult once an adapter is created.
 */
package app.callback;

public interface ImageCallback {
    void setListener(Listener listener);

    interface Listener {
        void onAdapterCreated(CallbackResult result);
    }
}
