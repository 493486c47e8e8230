/*
 * A result node that completes once with an int result and then notifies each registered listener;
 * kind is 2 when wrapping a PrimaryTaskRun and 3 for any other task run.
 */
package unnamed;

import java.util.ArrayList;

public class CompletableTask extends ResultNode {
    public int storedValue;

    public CompletableTask(TaskRun otherJob) {
        super(otherJob);
        if (otherJob instanceof PrimaryTaskRun) {
            kind = 2;
        } else {
            kind = 3;
        }
    }

    @Override
    public final void complete(int result) {
        // Later calls are ignored, so value keeps the first result and listeners run only once.
        if (!completed) {
            completed = true;
            value = result;
            ArrayList listeners = this.listeners;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                Registrar registrar = (Registrar) listeners.get(i);
                registrar.register(registrar);
            }
        }
    }
}
