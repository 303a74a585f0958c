/*
 * Adapts a ResultListener to BaseCallback, forwarding the stored value on completion and the
 * unwrapped response when response info arrives.
 */
package ads.client;

import callbacks.ResultListener;

public final class ResultCallbackWrapper extends BaseCallback {
  private final ResultListener callback;
  private final Object value;


  public ResultCallbackWrapper(ResultListener callback, Object value) {
    this.callback = callback;
    this.value = value;
  }

  @Override
  public final void onComplete() {
    // A completion is dropped unless both a listener and a value exist.
    if (callback != null && value != null) {
      callback.onResult(this.value);
    }
  }

  @Override
  public final void onResponseInfo(AdResponseWrapper responseInfo) {
    if (callback != null) {
      callback.onResponse(responseInfo.getResponse());
    }
  }
}
