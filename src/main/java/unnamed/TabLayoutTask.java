/*
 * A Runnable that acts on MainActivity according to mode: mode 0 resizes the first child of every
 * tab's custom view, and every other mode calls resetEffects. Mode 0 reads the activity's binding
 * repeatedly and throws Kotlin's uninitialized-property exception whenever it is null.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.fenvaro.eq.bassbooster.activity.MainActivity;

public final class TabLayoutTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public TabLayoutTask(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Give every tab's custom view a 50dp x 50dp size and no bottom margin
                final MainActivity mainActivity = this.activity;
                final ActivityBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The loop runs n from 0 up to tabCount inclusive; getTabAt returns null past the
                // last tab, so that final pass finds no child and changes nothing.
                final int tabCount = binding.tabLayout.getTabCount();
                if (0 <= tabCount) {
                    int n = 0;
                    // The binding is re-read on every pass; if it turns null the loop exits into
                    // the exception below.
                    for (ActivityBinding binding2 = mainActivity.binding; binding2 != null; binding2 = mainActivity.binding) {
                        final TabLayout.Tab tab = binding2.tabLayout.getTabAt(n);
                        ViewGroup customView;
                        View child;
                        ViewGroup.LayoutParams layoutParams3;
                        if (tab != null && (customView = (ViewGroup) tab.getCustomView()) != null && (child = customView.getChildAt(0)) != null) {
                            layoutParams3 = child.getLayoutParams();
                        } else {
                            layoutParams3 = null;
                        }
                        // The cast assumes the child sits in a LinearLayout, and other params
                        // would throw ClassCastException. Null params are left alone.
                        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutParams3;
                        if (layoutParams != null) {
                            layoutParams.bottomMargin = 0;
                        }
                        if (layoutParams != null) {
                            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP: 50dp at a density of 3.0
                            // gives 150 px, truncated by the int cast.
                            layoutParams.width = (int)TypedValue.applyDimension(1, 50.0f, mainActivity.getResources().getDisplayMetrics());
                        }
                        if (layoutParams != null) {
                            layoutParams.height = (int)TypedValue.applyDimension(1, 50.0f, mainActivity.getResources().getDisplayMetrics());
                        }
                        final ActivityBinding binding3 = mainActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final TabLayout.Tab tab2 = binding3.tabLayout.getTabAt(n);
                        View child2;
                        if (tab2 != null) {
                            final ViewGroup customView2 = (ViewGroup) tab2.getCustomView();
                            if (customView2 != null) {
                                child2 = customView2.getChildAt(0);
                            }
                            else {
                                child2 = null;
                            }
                        }
                        else {
                            child2 = null;
                        }
                        if (child2 != null) {
                            // Reassigning the params makes the child lay out again with the new
                            // size; editing the object alone would not request that.
                            child2.setLayoutParams(layoutParams);
                        }
                        if (n == tabCount) {
                            return;
                        }
                        ++n;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            // Modes 1, 2 and any other value all only reset the activity's effects.
            case 1: {
                this.activity.resetEffects();
                return;
            }
            case 2: {
                this.activity.resetEffects();
                return;
            }
            default: {
                this.activity.resetEffects();
                return;
            }
        }
    }
}
