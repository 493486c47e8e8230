/*
 * Rating dialog with five star buttons, a rate button, a close button, an optional gift promotion
 * and an optional feedback email. onCreate reads the gift name and email that show2 sets as
 * arguments, and onViewCreated uses them to decide whether the gift section is filled. onClick
 * routes every tap by view id. Picking a star enables the rate button and stores the star index in
 * its tag. The rate button reads that tag, thanks the user, opens the store page for the top
 * rating, records APP_RATE in the default preferences and dismisses the dialog.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.bumptech.glide.Glide;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.promotion.ads.widget.view.MarqueeButton;
import com.fenvaro.promotion.ads.widget.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class RateDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public Group mStarGroup;
    public AppCompatImageView mStarImageView;
    /**
     * Star buttons in rating order, so indexOf gives 0 for one star up to 4 for five stars.
     */
    public ArrayList<AppCompatImageView> mStarImageViews;
    public AppCompatButton mFeedbackButton;
    public ConstraintLayout mGiftContainerLayout;
    public ConstraintLayout mRateContentLayout;
    public LottieAnimationView mAnimationView;
    public FrameLayout mRateButtonLayout;
    public AppCompatTextView mRateTextView;
    public SharedPreferences mPreferences;
    /**
     * Package name of the gift to promote; null disables both the gift section and its reveal on
     * star taps.
     */
    public String mGiftName;
    /**
     * Feedback recipient; when null or empty, the feedback button does nothing.
     */
    public String mEmail;
    /**
     * Maps star index 0 to 4 to the drawable shown in mStarImageView for that rating.
     */
    public SparseIntArray mStarResIds;
    /**
     * The gift whose package name equals mGiftName, or else the first gift in the list.
     */
    public GiftItem mCurrGiftItem;

    /**
     * The tag is nn0, or nn0_ plus the gift name, so a gift name g gives nn0_g. A fragment already
     * found under that tag is reused with its existing arguments and added again. A new fragment
     * gets gift_name and email as its arguments.
     */
    public static void show2(FragmentManager fm, String email, String giftName) {
        String tag = "nn0";
        if (giftName != null) {
            tag += "_" + giftName;
        }
        RateDialogFragment fragment = (RateDialogFragment) fm.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new RateDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("gift_name", giftName);
            bundle.putString("email", email);
            fragment.setArguments(bundle);
        }
        // Any failure is printed and the dialog is simply not shown.
        try {
            fm.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after onCreate, so mGiftName has already been read from the arguments when the gift
     * section is decided here.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        mStarGroup = view.findViewById(ViewIds2.star_group);
        mStarImageView = view.findViewById(ViewIds2.star_image_view);
        AppCompatImageView mOneStarImageView = view.findViewById(ViewIds2.one_star_image_view);
        AppCompatImageView mTwoStarImageView = view.findViewById(ViewIds2.two_star_image_view);
        AppCompatImageView mThreeStarImageView = view.findViewById(ViewIds2.three_star_image_view);
        AppCompatImageView mFourStarImageView = view.findViewById(ViewIds2.four_star_image_view);
        AppCompatImageView mFiveStarImageView = view.findViewById(ViewIds2.five_star_image_view);
        View mCloseImageView = view.findViewById(ViewIds2.close_image_view);
        mAnimationView = view.findViewById(ViewIds2.animation_view);
        mFeedbackButton = view.findViewById(ViewIds2.feedback_button);
        mRateButtonLayout = view.findViewById(ViewIds2.rate_button_layout);
        mRateTextView = view.findViewById(ViewIds2.rate_text_view);
        mGiftContainerLayout = view.findViewById(ViewIds2.gift_container_layout);
        mRateContentLayout = view.findViewById(ViewIds2.rate_content_layout);

        mPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // Stays disabled until a star tap in onClick enables it.
        mRateButtonLayout.setEnabled(false);
        mStarImageViews = new ArrayList<>(Arrays.asList(mOneStarImageView, mTwoStarImageView, mThreeStarImageView, mFourStarImageView, mFiveStarImageView));
        mStarResIds = new SparseIntArray();
        mStarResIds.put(0, DrawableIds.ic_rating_1_star);
        mStarResIds.put(1, DrawableIds.ic_rating_2_star);
        mStarResIds.put(2, DrawableIds.ic_rating_3_star);
        mStarResIds.put(3, DrawableIds.ic_rating_4_star);
        mStarResIds.put(4, DrawableIds.ic_rating_5_star);

        mAnimationView.addAnimatorListener(mAnimatorListener);
        // Gift初始化
        List<GiftItem> giftItemList = BandCounter.giftItems;
        // The gift section is filled only when there is a non-empty gift list and a gift name.
        // Otherwise the gift container and the feedback button are both hidden.
        if (giftItemList != null && !giftItemList.isEmpty() && mGiftName != null) {
            AppCompatImageView mIconImageView = mGiftContainerLayout.findViewById(ViewIds2.gift_icon_image_view);
            MarqueeTextView mTitleTextView = mGiftContainerLayout.findViewById(ViewIds2.gift_title_text_view);
            MarqueeTextView mDescTextView = mGiftContainerLayout.findViewById(ViewIds2.gift_desc_text_view);
            MarqueeButton mInstallButton = mGiftContainerLayout.findViewById(ViewIds2.gift_install_button);
            for (GiftItem giftItem : giftItemList) {
                if (TextUtils.equals(giftItem.packageName, mGiftName)) {
                    mCurrGiftItem = giftItem;
                    break;
                }
            }
            if (mCurrGiftItem == null) {
                mCurrGiftItem = giftItemList.get(0);
            }
            HashMap<String, String> colorsMap = GiftTextHelper.getTitleMap(requireContext());
            // The title helper gets the gift title in both slots, while the description helper
            // gets the full and the short description.
            GiftTextHelper.setTitle(mTitleTextView, colorsMap, mCurrGiftItem.title, mCurrGiftItem.title);
            colorsMap = GiftTextHelper.getDescriptionMap(requireContext());
            GiftTextHelper.setDescription(mDescTextView, colorsMap, mCurrGiftItem.description, mCurrGiftItem.shortDescription);
            // Glide loads the icon URL asynchronously into the icon view.
            Glide.with(mIconImageView).load(mCurrGiftItem.iconUrl).into(mIconImageView);
            // Tapping the gift background or the install button both lead to the store branch of
            // onClick.
            mGiftContainerLayout.findViewById(ViewIds2.rate_gift_bg_view).setOnClickListener(this);
            mInstallButton.setOnClickListener(this);
        } else {
            mFeedbackButton.setVisibility(View.GONE);
            mGiftContainerLayout.setVisibility(View.GONE);
        }

        // 单击事件
        for (AppCompatImageView starImageView : mStarImageViews) {
            starImageView.setOnClickListener(this);
        }
        mCloseImageView.setOnClickListener(this);
        mRateButtonLayout.setOnClickListener(this);
        mFeedbackButton.setOnClickListener(this);
    }

    /**
     * An id that matches none of the branches is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds2.one_star_image_view || id == ViewIds2.two_star_image_view
                || id == ViewIds2.three_star_image_view || id == ViewIds2.four_star_image_view
                || id == ViewIds2.five_star_image_view) {
            mRateButtonLayout.setEnabled(true);
            mRateTextView.setEnabled(true);
            int currIndex = mStarImageViews.indexOf(v);
            // Tapping the third star gives index 2, so stars 0 to 2 become selected and stars 3
            // and 4 are cleared.
            for (int i = 0; i < mStarImageViews.size(); i++) {
                mStarImageViews.get(i).setSelected(i <= currIndex);
            }
            // A later tap on another star overwrites this index.
            mRateButtonLayout.setTag(currIndex);
            // A missing key returns 0, which leaves the large star image unchanged.
            int starResId = mStarResIds.get(currIndex, 0);
            if (starResId != 0) {
                mStarImageView.setImageResource(starResId);
            }
            // 显示Gift
            List<GiftItem> giftItemList = BandCounter.giftItems;
            // The gift section fades in over 300 ms only when all of these hold: gifts are not to
            // be hidden, a gift list and a gift name exist, the rating is below five stars, and
            // the section is not already visible.
            if (!BandCounter.shouldHideGifts(requireContext())
                    && giftItemList != null && !giftItemList.isEmpty() && mGiftName != null
                    && id != ViewIds2.five_star_image_view && mGiftContainerLayout.getVisibility() != View.VISIBLE) {
                TransitionSet transition = new TransitionSet();
                transition.setDuration(300L);
                transition.addTransition(new Fade(Fade.IN));
                TransitionManager.beginDelayedTransition(mRateContentLayout, transition);
                mGiftContainerLayout.setVisibility(View.VISIBLE);
                mFeedbackButton.setVisibility(View.VISIBLE);
            }

        } else if (id == ViewIds2.rate_button_layout) {
            // Without a tag no star was picked, so the dialog just closes and APP_RATE is not
            // recorded.
            if (mRateButtonLayout.getTag() != null) {
                int tag = (int) mRateButtonLayout.getTag();
                // With five entries, indexes 0 to 3 (one to four stars) only show a thank-you
                // toast. Index 4 also opens the app's store page to rate it there.
                if (tag < mStarResIds.size() - 1) {
                    Toast.makeText(requireContext(), StringResourceIds.rate_submitted, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(requireContext(), StringResIds.dialog_fivestar_sub, Toast.LENGTH_SHORT).show();
                    ObjectUtils.openStore(requireActivity(), requireActivity().getPackageName());
                }
                // APP_RATE is stored as true for every chosen rating, not only for five stars.
                mPreferences.edit().putBoolean("APP_RATE", true).apply();
            }
            dismissAllowingStateLoss();
        } else if (id == ViewIds2.feedback_button) {
            // Feedback needs a non-empty email, and the dialog stays open after the email chooser
            // is started.
            if (!TextUtils.isEmpty(mEmail)) {
                String subject = "Feedback";
                // The body opens with blank lines so the user can type above the app and device
                // details.
                StringBuilder body = new StringBuilder("\n\n\n\n\n");
                try {
                    // If the lookup fails, the subject stays plain Feedback and the app line is
                    // left out of the body.
                    PackageInfo info = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
                    String appName = getString(info.applicationInfo.labelRes);
                    subject += " to " + appName + " v" + info.versionName;
                    body.append(appName).append(" v").append(info.versionName).append("\n\n");
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                DisplayMetrics dm = getResources().getDisplayMetrics();
                ActivityManager am = (ActivityManager) requireContext().getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(info);
                // Memory is divided by 1024 twice to give megabytes, so 4294967296 bytes prints as
                // 4096M.
                body.append("Package Name: ")
                        .append(requireContext().getPackageName()).append("\n")
                        .append("Model: ").append(Build.MODEL).append("\n")
                        .append("OS: Android ").append(Build.VERSION.RELEASE).append("\n")
                        .append("CPU: ").append(Build.HARDWARE).append(", ").append(Arrays.toString(Build.SUPPORTED_ABIS)).append("\n")
                        .append("Screen Size: ").append(dm.widthPixels).append("×").append(dm.heightPixels).append("\n")
                        .append("Screen Density: ").append(dm.densityDpi).append("\n")
                        .append("Total Memory: ").append(info.totalMem / 1024 / 1024).append("M").append("\n")
                        .append("Free Memory: ").append(info.availMem / 1024 / 1024).append("M").append("\n")
                        .append(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));

                // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle email.
                // The recipient, subject and body travel as extras.
                Uri uri = Uri.parse("mailto:");
                String[] tos = {mEmail};
                Intent sendTo = new Intent(Intent.ACTION_SENDTO, uri);
                sendTo.putExtra(Intent.EXTRA_EMAIL, tos);
                sendTo.putExtra(Intent.EXTRA_SUBJECT, subject);
                sendTo.putExtra(Intent.EXTRA_TEXT, body.toString());

                Intent chooserIntent = Intent.createChooser(sendTo, "Choose Email Client...");
                startActivity(chooserIntent);
            }
        } else if (id == ViewIds2.close_image_view) {
            dismissAllowingStateLoss();
        } else if (id == ViewIds2.rate_gift_bg_view || id == ViewIds2.gift_install_button) {
            // Nothing opens when no gift item was chosen in onViewCreated.
            if (mCurrGiftItem != null) {
                // Package name followed by referrer query parameters, for the store page.
                String url = mCurrGiftItem.packageName + "&referrer=utm_source%3Dvendor_exit_rate_ad_photos%26utm_medium%3Dclick_download";
                ObjectUtils.openStore(requireActivity(), url);
            }
        }
    }

    /**
     * Reads the gift name and email that show2 stored, then applies the promotion dialog theme
     * with style 0, which is DialogFragment.STYLE_NORMAL.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mGiftName = args.getString("gift_name", null);
            this.mEmail = args.getString("email");
        }
        int mStyle = 0, mTheme = StyleIds.Promotion_Dialog_Rate;
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to " + mStyle + ", " + mTheme);
        }
        setStyle(mStyle, mTheme);
    }

    /**
     * getDialog returns null when there is no dialog, hence the check. When a dialog exists,
     * touches outside it do not cancel it.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        return inflater.inflate(music.bassbooster.equalizer.pay.R.layout.promotion_layout_dialog_rate, container, false);
    }

    /**
     * mAnimationView is null if the view was never bound, so the listener is removed only when it
     * exists.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (mAnimationView != null) {
            mAnimationView.removeAnimatorListener(mAnimatorListener);
        }
    }

    /**
     * One instance serves both the add in onViewCreated and the remove in onDestroyView, so the
     * removal finds the same object.
     */
    public final ListenerDispatcher mAnimatorListener = new ListenerDispatcher(4, this);

}
