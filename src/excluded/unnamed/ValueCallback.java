/*
 * Callback that receives a Frame.
 */
package unnamed;

public interface ValueCallback {
    void accept(Frame frame);
}
