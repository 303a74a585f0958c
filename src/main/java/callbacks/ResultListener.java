/*
 * Listener for two outcomes: a result value and a response object.
 */
package callbacks;

public interface ResultListener {
  void onResult(Object value);

  void onResponse(Object response);
}
