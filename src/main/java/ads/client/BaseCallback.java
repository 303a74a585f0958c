/*
 * Abstract callback with a completion hook and a hook that receives response info.
 */
package ads.client;

public abstract class BaseCallback {
  public abstract void onComplete();

  public abstract void onResponseInfo(AdResponseWrapper responseInfo);
}
