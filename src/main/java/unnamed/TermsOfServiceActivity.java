/*
 * Serves as a launch screen that, when PromotionHelper.shouldShowTerms returns true, shows terms
 * text with a tappable privacy-policy span, a permission list, and start and exit buttons;
 * otherwise it calls onConsentReady at once and starts a TimeoutTimer. Tapping start stores a
 * preference, hides the terms, calls onConsentReady and hands a consent request task to the
 * consent manager's executor. On the skipped path initAds sends the same kind of request once, on
 * the first focus gain. The timerPaused flag ties onPause and onResume together so the timer is
 * cancelled and recreated across pauses.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ListIterator;

import net.fenvaro.eq.bassbooster.activity.GuideActivity;
import net.fenvaro.eq.bassbooster.activity.MainActivity;

public abstract class TermsOfServiceActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Only a RESULT_OK result carrying this request code moves on to the next screen.
     */
    private static final int REQUEST_CODE = 0x1111;
    public RelativeLayout containerLayout;
    public ScrollView termsScrollView;
    public TextView termsContentView;

    public Button startButton;

    public Button exitButton;

    /**
     * Current timer or null; onPause nulls it after cancelling so onResume can tell a new one is
     * needed.
     */
    public TimeoutTimer countDownTimer;
    /**
     * Set only on the path where the terms are skipped, so the pause and resume timer handling
     * applies only there.
     */
    public boolean timerPaused;

    /**
     * Duration for the first timer started in onCreate; it stays 0 unless set before that call.
     */
    public long timeoutMillis;

    /**
     * Duration used when onResume recreates a timer that onPause cancelled.
     */
    public long resumeMillis;

    /**
     * Holds the result of shouldShowTerms: true selects the terms layout, false the immediate
     * onConsentReady path and the one-time initAds call.
     */
    public boolean privacyAccepted;

    /**
     * Guards initAds so it runs on the first focus gain only, although onWindowFocusChanged fires
     * on every focus change.
     */
    public boolean termsShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears translucent navigation and has the window draw the system bar backgrounds, laying
        // content out under the navigation bar with stable insets.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Display cutout mode exists only from API 28, so it is set only there, letting content
        // extend into short-edge cutouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
        privacyAccepted = PromotionHelper.shouldShowTerms(this);
        if (privacyAccepted) {
            setContentView(R.layout.activity_launcher);
            containerLayout = findViewById(ViewIds.container_layout);
            termsScrollView = findViewById(ViewIds.term_of_service_scroll_view);
            termsContentView = findViewById(ViewIds.term_of_service_content_text_view);
            startButton = findViewById(ViewIds.start_button);
            exitButton = findViewById(ViewIds.exit_button);

            // The listener and span make only the privacy-policy title inside the terms text
            // tappable.
            PrivacyPolicyClickListener clickListener = new PrivacyPolicyClickListener(0, this);
            PrivacyPolicyClickSpan textSpan = new PrivacyPolicyClickSpan(clickListener, termsContentView);
            Context context = termsContentView.getContext();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String privacyPolicyString = context.getString(StringResIds.fenvaro_setting_privacypolicy_title);
            Object[] args1 = new Object[1];
            args1[0] = privacyPolicyString;
            String termsString = String.format(context.getString(StringResourceIds.promotion_term_of_service_privacy_policy), args1);
            // The span bounds rely on the formatted terms containing the title, since indexOf
            // yields -1 when it is absent.
            int start = termsString.indexOf(privacyPolicyString);
            int end = start + privacyPolicyString.length();
            builder.append(termsString);
            builder.setSpan(textSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int colorAccent = ContextCompat.getColor(context, ColorRes2.splashPrivacyTextColor);
            builder.setSpan(new ForegroundColorSpan(colorAccent), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Copied into an ArrayList from the resource array; an empty array leaves the text
            // without the permission heading.
            ArrayList<CharSequence> permissions = new ArrayList<>(Arrays.asList(context.getResources().getTextArray(R.array.promotion_terms_of_service_permissions)));
            if (!permissions.isEmpty()) {
                builder.append("\n\n");
                start = builder.length();
                builder.append(context.getString(StringResourceIds.promotion_term_of_service_permission));
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append("\n\n");
                // Items are separated by blank lines and numbered only when there are two or more:
                // three items read "1. a", "2. b", "3. c" with no trailing blank line, while a
                // single item appears unnumbered.
                for (int i = 0, size = permissions.size(); i < size; i++) {
                    if (permissions.size() > 1) {
                        builder.append(String.valueOf(i + 1)).append(". ");
                    }
                    builder.append(permissions.get(i));
                    if (i != size - 1) {
                        builder.append("\n\n");
                    }
                }
            }
            termsContentView.setText(builder);
            // LinkMovementMethod is what delivers taps to the clickable span.
            termsContentView.setMovementMethod(LinkMovementMethod.getInstance());

            // Posted so the scroll reset runs after layout, leaving the text at its top.
            termsScrollView.post(new Runnable() {
                @Override
                public void run() {
                    termsScrollView.scrollTo(0, 0);
                }
            });
            startButton.setOnClickListener(this);
            exitButton.setOnClickListener(this);

            // The slide-in animation runs only when the container was not already visible.
            if (containerLayout.getVisibility() != View.VISIBLE) {
                containerLayout.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(this, AnimationResIds.anim_translate);
                containerLayout.startAnimation(animation);
            }
        } else {
            // Skipped path: onConsentReady runs right away and the timer starts, and timerPaused
            // lets later pauses and resumes manage it.
            onConsentReady();
            startTimer(timeoutMillis);
            timerPaused = true;
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus gain, hiding the status and navigation bars in sticky immersive
        // mode.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        if (!privacyAccepted && !termsShown) {
            initAds();
            termsShown = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recreates the timer only after onPause cancelled it; the new timer runs for
        // resumeMillis, not for the time that was left.
        if (timerPaused && countDownTimer == null) {
            startTimer(resumeMillis);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancels and drops the timer so onResume sees null and creates a new one.
        if (timerPaused && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels any running timer so it cannot fire after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.start_button) {
            // Disabling the button keeps a second tap from storing the preference and sending the
            // consent request again.
            v.setClickable(false);
            Boolean showAgain = Boolean.FALSE;
            // The simple class name of Boolean.FALSE is Boolean, so of the branches below only
            // putBoolean runs, storing false under is_splash_show_again.
            String simpleName = showAgain.getClass().getSimpleName();
            SharedPreferences.Editor editor = getSharedPreferences("music_share_date", MODE_PRIVATE).edit();
            if ("String".equals(simpleName)) {
                editor.putString("is_splash_show_again", (String) (Object) showAgain);
            } else if ("Integer".equals(simpleName)) {
                editor.putInt("is_splash_show_again", (Integer) (Object) showAgain);
            } else if ("Boolean".equals(simpleName)) {
                editor.putBoolean("is_splash_show_again", false);
            } else if ("Float".equals(simpleName)) {
                editor.putFloat("is_splash_show_again", (Float) (Object) showAgain);
            } else if ("Long".equals(simpleName)) {
                editor.putLong("is_splash_show_again", (Long) (Object) showAgain);
            }
            editor.apply();
            // Hides the terms UI, then runs the subclass hook before the consent request is sent.
            containerLayout.setVisibility(View.GONE);
            onConsentReady();
            Application application = getApplication();
            AdsHelper adsHelper = PromotionHelper.getAdsHelper(application);
            LauncherAdsCallback adsCallback = new LauncherAdsCallback(1, this);
            BooleanHolder flag = new BooleanHolder();
            Application adsApplication = adsHelper.a;
            if (adsApplication instanceof AppConfigProvider) {
                flag.value = false;
            }
            // Request a consent info update on the consent manager's executor
            IndexedAction requestParams = new IndexedAction(12);
            ConsentUpdateCallback successCallback = new ConsentUpdateCallback(adsHelper, flag, this, adsCallback);
            ConsentErrorCallback errorCallback = new ConsentErrorCallback(0, adsCallback);
            ConsentInfo consentInfo = adsHelper.g;
            // The requested flag is written under the consent info's lock, while requestParams is
            // assigned outside it.
            synchronized (consentInfo.lock) {
                consentInfo.requested = true;
            }
            consentInfo.requestParams = requestParams;
            ConsentManager consentManager = consentInfo.consentManager;
            // The task carries this activity and both callbacks, so the request's outcome reaches
            // them from the executor rather than from this click handler.
            ConsentRequestTask task = new ConsentRequestTask(consentManager, this, requestParams, successCallback, errorCallback);
            ((ConsentExecutor) consentManager.executor).execute(task);
        } else if (v.getId() == ViewIds.exit_button) {
            finish();
            Application application = getApplication();
            PromotionHelper.getAdsHelper(application).f();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves this activity open.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            openNextScreen();
            finish();
        }
    }

    /**
     * Opens the guide while the "is_guide" preference is set, otherwise the main screen.
     */
    public final void openNextScreen() {
        // is_guide defaults to true, so with no stored value the guide screen opens.
        Class<?> activityClass = getSharedPreferences("data", MODE_PRIVATE).getBoolean("is_guide", true)
                ? GuideActivity.class
                : MainActivity.class;
        Intent guideIntent = new Intent(this, activityClass);
        startActivity(guideIntent);
        // Zero animation ids remove the transition animation between the two screens.
        overridePendingTransition(0, 0);
    }

    /**
     * Sends a consent information request with default callbacks, following the same
     * lock-then-execute steps as the start button, and is reached once from onWindowFocusChanged
     * on the skipped path.
     */
    public final void initAds() {
        Application application = getApplication();
        AdsHelper adsHelper = PromotionHelper.getAdsHelper(application);
        // Request a consent info update on the consent manager's executor
        IndexedAction requestParams = new IndexedAction(12);
        DefaultConsentCallback successCallback = new DefaultConsentCallback(0);
        DefaultConsentCallback errorCallback = new DefaultConsentCallback(1);
        ConsentInfo consentInfo = adsHelper.g;
        synchronized (consentInfo.lock) {
            consentInfo.requested = true;
        }
        consentInfo.requestParams = requestParams;
        ConsentManager consentManager = consentInfo.consentManager;
        ConsentRequestTask task = new ConsentRequestTask(consentManager, this, requestParams, successCallback, errorCallback);
        ((ConsentExecutor) consentManager.executor).execute(task);
        if (adsHelper.d()) {
            PromotionHelper.getAdsHelper(getApplication()).g();
            Iterator iterator = PromotionHelper.getAdsHelper(getApplication()).c.iterator();
            if (iterator.hasNext()) {
                throw IteratorErrors.castError(iterator);
            }
            Iterator secondIterator = PromotionHelper.getAdsHelper(getApplication()).c.iterator();
            if (secondIterator.hasNext()) {
                throw IteratorErrors.castError(secondIterator);
            }
            AdsHelper currentHelper = PromotionHelper.getAdsHelper(getApplication());
            ArrayList entries = currentHelper.c;
            if (!entries.isEmpty()) {
                ListIterator entryIterator = entries.listIterator();
                if (currentHelper.d()) {
                    if (entryIterator.hasNext()) {
                        entryIterator.nextIndex();
                        entryIterator.next();
                        throw new ClassCastException();
                    }
                }
            }
            AdsHelper.h(PromotionHelper.getAdsHelper(getApplication()));
        }
    }

    /**
     * Subclass hook run when the terms are skipped in onCreate or after the start button is
     * tapped, before any consent request is sent.
     */
    public abstract void onConsentReady();

    /**
     * Creates a TimeoutTimer for this activity with the given duration and starts it, replacing
     * the reference held in countDownTimer.
     */
    public final void startTimer(long millis) {
        countDownTimer = new TimeoutTimer(this, millis);
        countDownTimer.start();
    }
}
