/*
 * Serves two unrelated uses depending on which interface method the caller invokes. As a
 * DeferredAction, run reads the four captured objects as an AdsHelper, a BooleanHolder, an
 * activity and an ActivityHolder, then either starts the consent-form flow or initializes ads
 * right away. As a ValueCallback, accept forwards the same four objects, together with the update
 * task, to UpdateManager.handleUpdateResult. The fields are untyped, so the casts in each method
 * decide what the constructor must receive for that use, and a mismatch fails with
 * ClassCastException.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import net.fenvaro.android.xmlparser.update.UpdateManager;

public final class ConsentFlowTask implements DeferredAction, ValueCallback {


    public ConsentFlowTask(Object obj, Object obj2, Activity activity, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.activity = activity;
        this.extra = obj3;
    }

    @Override // unnamed.DeferredAction
    public final void run() {
        AdsHelperCompanion companion = AdsHelper.Companion;
        AdsHelper helper = (AdsHelper) this.first;
        boolean handled = ((BooleanHolder) this.second).value;
        ActivityHolder holder = (ActivityHolder) this.extra;
        // The consent flow is entered only when the flag is false and the application is not
        // ad-free; in every other case the code falls through to ad initialization below.
        if (!handled && !AdsUtils.isAdFree(helper.application)) {
            ConsentCompleteCallback callback = new ConsentCompleteCallback(helper, holder);
            AppCompatActivity host = (AppCompatActivity) this.activity;
            // If consent was already obtained, the callback completes at once with null and no
            // form is loaded.
            if (((ConsentInfo) ((CachedProvider) ConsentServices.get(host).consentInfoProvider).get()).isConsentObtained()) {
                callback.onComplete(null);
                return;
            }
            FormLoader loader = (FormLoader) ((CachedProvider) ConsentServices.get(host).formLoaderProvider).get();
            // Form loading is guarded by main-thread checks, so run must be called on the main
            // thread.
            ThreadChecker.ensureMainThread();
            PairTask successTask = new PairTask(host, callback, 14, false);
            ServiceBinding failureCallback = new ServiceBinding(29, callback);
            loader.getClass();
            ThreadChecker.ensureMainThread();
            FormSource form = (FormSource) loader.formRef.get();
            // When no form can be built, the failure callback receives a ConsentError with code 3
            // and no presenter is created.
            if (form == null) {
                failureCallback.onFailure(new ConsentError("No available form can be built.", 3).build());
                return;
            }
            FormComponent component = (FormComponent) loader.componentProvider.get();
            component.getClass();
            ConsentServices services = component.services;
            InstanceProvider app = (InstanceProvider) services.appProvider;
            CachedProvider appHolder = CachedProvider.of(new AppProvider(app));
            InstanceProvider formInstance = new InstanceProvider(form);
            DelegateProvider delegate = new DelegateProvider(5);
            InstanceProvider appInstance;
            CachedProvider threadProvider;
            // The delegate is passed into factory while it is still unbound. factory goes into
            // pair, pair goes into presenterProvider, and the delegate is then bound to
            // presenterProvider, so the graph refers back to itself through the delegate.
            MultiProvider factory = new MultiProvider(appInstance = (InstanceProvider) services.appProvider, appHolder, (CachedProvider) services.cacheProvider, (PairTask) services.factory, delegate, threadProvider = (CachedProvider) services.threadProvider, 4);
            PairTask pair = new PairTask(appHolder, factory, 15, false);
            CachedProvider presenterProvider = CachedProvider.of(new MultiProvider(appInstance, (CachedProvider) services.presenterProvider, appHolder, threadProvider, formInstance, pair, 3));
            // the delegate may be bound only once
            if ((CachedProvider) delegate.delegate != null) {
                throw new IllegalStateException();
            }
            delegate.delegate = presenterProvider;
            ((FormPresenter) delegate.get()).show(successTask, failureCallback);
            return;
        }
        // Reached when the flag is set or the app is ad-free: ads are initialized, and the held
        // activity is prepared, updated with its own state, and then marked ready.
        helper.initializeAds();
        AppCompatActivity target = (AppCompatActivity) holder.activity;
        target.prepare();
        target.update(target.state);
        target.ready = true;
    }

    @Override // unnamed.ValueCallback
    public final void accept(UpdateTask task) {
        // The fields are cast to UpdateManager, UpdateSession, Activity and UpdateListener, so
        // this use needs a constructor call with those types in that order.
        UpdateManager.handleUpdateResult((UpdateManager) this.first, (UpdateSession) this.second, (Activity) this.activity, (UpdateListener) this.extra, task);
    }

    public final Object first;
    public final Object second;
    public final Activity activity;
    public final Object extra;
}
