package ads.client;

/**
 * Carries the response that ResultCallbackWrapper hands to ResultListener.onResponse.
 */
public final class AdResponseWrapper {
  private final Object response;

  /**
   * Keeps the given response as is, null included; getResponse returns it unchanged.
   */
  public AdResponseWrapper(Object response) {
    this.response = response;
  }

  public Object getResponse() {
    return response;
  }
}
