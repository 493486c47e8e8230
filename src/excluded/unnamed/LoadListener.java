/*
 * Callback reporting a load's outcome, with its model, source and index.
 */
package unnamed;

public interface LoadListener {

    void onSuccess(Holder model, Object resource, Keyframe dataSource, int index, Holder owner);

    void onFailure(Holder model, Exception e, Keyframe dataSource, int index);
}
