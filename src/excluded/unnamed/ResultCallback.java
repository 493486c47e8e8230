/*
 * Callback with one method, onResult, which is handed a RequestResult.
 */
package unnamed;

public interface ResultCallback {
    void onResult(RequestResult result);
}
