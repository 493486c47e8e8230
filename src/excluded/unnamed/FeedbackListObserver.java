/*
 * Starts a feedback search whenever its observed pair changes and points liveData at the new
 * result. It clears the manager's loading flag under the manager's lock and submits one lookup
 * task per string of the pair's first element. It then runs a query task with those tasks'
 * completion service, a fresh result and the pair's second string, and moves liveData's
 * observation to that result.
 */
package unnamed;

import net.fenvaro.android.xmlparser.feedback.FeedbackManager;
import net.fenvaro.android.xmlparser.feedback.FeedbackQueryTask;

import java.util.List;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;

public final class FeedbackListObserver implements ValueObserver {
    public FeedbackResult previousResult;
    public final ServiceBinding viewModel;
    public final ObservableLiveData liveData;

    public FeedbackListObserver(ServiceBinding viewModel, ObservableLiveData liveData) {
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object pair) {
        ServiceBinding viewModel = this.viewModel;
        FeedbackManager manager = ((FeedbackViewModel) viewModel.target).feedbackManager;
        List<String> executors = (List<String>) ((ValuePair) pair).first;
        String string = (String) ((ValuePair) pair).second;
        FeedbackResult feedbackResult = new FeedbackResult();
        synchronized (manager) {
            if (manager.loading.get()) {
                manager.loading.set(false);
            }
        }
        // Each keyword's task is submitted before the query task is started with this same
        // service.
        ExecutorCompletionService completionService = new ExecutorCompletionService<>((ExecutorService) manager.executors.completion);
        for (String keyword : executors) {
            completionService.submit(new FeedbackLookupTask(manager, keyword, 0));
        }
        ((ExecutorService) manager.executors.executor).execute(new FeedbackQueryTask(manager, executors, completionService, feedbackResult, string));
        if (previousResult == feedbackResult) {
            return;
        }
        // The earlier result's subscription is removed and detached first, so liveData follows
        // only the newest result from this observer.
        if (previousResult != null) {
            Subscription owner = (Subscription) ((ObserverMap) liveData.map).removeEntry(previousResult);
            if (owner != null) {
                owner.owner.removeObserver(owner);
            }
        }
        previousResult = feedbackResult;
        liveData.observe(feedbackResult, new ObserverAdapter(new FeedbackCallback(2, liveData), 1));
    }
}
