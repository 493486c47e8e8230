/*
 * Fragment page with two arc controls and two switches, one pair for bass and one for the
 * virtualizer. onAttach captures the activity, onCreateView builds the binding, onViewCreated
 * wires up the switches, and onStart restores both arc levels from the setting_preference
 * preferences, which onPause writes back. Switch changes redraw the page through updateUi and are
 * passed to the activity's bound equalizer service, and refreshState reads both states back from
 * that service. The methods that touch the binding throw if it has not been created yet.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import net.fenvaro.eq.bassbooster.service.MyIEqualizerService;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.view.ArcProgressView;
import net.fenvaro.eq.bassbooster.view.SwitchButton;

public final class BassFragment extends Fragment implements SwitchChangeListener {
    /**
     * Set in onAttach from the attach context; onStart reads preferences through it and onPause
     * hands it to EqPersistence.
     */
    public MainActivity activity;
    /**
     * This field and virtualizerLevel hold the levels read in onStart, each 500 when nothing is
     * stored.
     */
    public int bassLevel;
    /**
     * Created in onCreateView; each use checks it and throws UninitializedPropertyAccessException
     * when it is still absent.
     */
    public EqFragmentBinding binding;
    /**
     * Non-null only when the attach context implements EqualizerHost; the switch handlers and
     * refreshState skip the service entirely while it is null.
     */
    public EqualizerHost host;
    public int virtualizerLevel;

    /**
     * Inflates without attaching to the container and looks up each required child in turn. i
     * always holds the ID currently being looked up, so when a lookup fails, the exception at the
     * end names that view. The guidelines and gl_text_helper are only checked for presence and are
     * not kept in the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(R.layout.fragment_bass, viewGroup, false);
        int i = ViewIds.apv_volume;
        ArcProgressView arcProgressView = (ArcProgressView) ViewBindings.findChildViewById(viewInflate, i);
        if (arcProgressView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
            i = ViewIds.gl_text_helper;
            if (ViewBindings.findChildViewById(viewInflate, i) != null) {
                i = ViewIds.gl_vertical_01;
                if (((Guideline) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                    i = ViewIds.gl_vertical_02;
                    if (((Guideline) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                        i = ViewIds.gl_vertical_03;
                        if (((Guideline) ViewBindings.findChildViewById(viewInflate, i)) != null) {
                            i = ViewIds.sb_bass;
                            SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(viewInflate, i);
                            if (switchButton != null) {
                                i = ViewIds.sb_virtualizer;
                                SwitchButton virtualizerButton = (SwitchButton) ViewBindings.findChildViewById(viewInflate, i);
                                if (virtualizerButton != null) {
                                    i = ViewIds.tv_bass_label;
                                    TextView bassLabel = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                    if (bassLabel != null) {
                                        i = ViewIds.tv_bass_value;
                                        TextView bassValue = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                        if (bassValue != null) {
                                            i = ViewIds.tv_virtualizer_label;
                                            TextView virtualizerLabel = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                            if (virtualizerLabel != null) {
                                                i = ViewIds.tv_virtualizer_value;
                                                TextView virtualizerValue = (TextView) ViewBindings.findChildViewById(viewInflate, i);
                                                if (virtualizerValue != null) {
                                                    i = ViewIds.virtualizer;
                                                    ArcProgressView virtualizerArc = (ArcProgressView) ViewBindings.findChildViewById(viewInflate, i);
                                                    if (virtualizerArc != null) {
                                                        // The root ConstraintLayout fills both the first and
                                                        // the third constructor slots.
                                                        this.binding = new EqFragmentBinding(constraintLayout, arcProgressView, constraintLayout, switchButton, virtualizerButton, bassLabel, bassValue, virtualizerLabel, virtualizerValue, virtualizerArc);
                                                        return constraintLayout;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Both switch listeners are attached before isViewCreated is set, so by the time this method
     * calls onHostReady, the switches already report to this fragment. If isHostReady is still
     * false, nothing in this method triggers the refresh.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.bassSwitch.setOnchangeListener(this);
        this.binding.virtualizerSwitch.setOnchangeListener(this);
        isViewCreated = true;
        if (isHostReady) {
            onHostReady();
        }
    }

    /** Set by MainActivity once the service is bound; onHostReady then runs when the view exists. */
    public boolean isHostReady;
    /**
     * Set in onViewCreated, after the switch listeners are attached.
     */
    public boolean isViewCreated;

    /** The bound service's switches reach the page. */
    public final void onHostReady() {
        refreshState();
    }

    /** The theme was changed: the arcs and switches are drawn again in it. */
    public final void applyTheme(boolean bassEnabled, boolean virtualizerEnabled) {
        updateUi(bassEnabled, virtualizerEnabled);
    }

    /**
     * Redraws both sections using the theme that is current at call time. The arcs take the
     * enabled flags and rebuild, and colours are applied only while a context is available. Switch
     * bitmaps and visibility flags are set even without a context. Only views are touched here;
     * the service is not called.
     */
    public final void updateUi(boolean bassEnabled, boolean virtualizerEnabled) {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.bassArc.setEnable(bassEnabled);
        this.binding.virtualizerArc.setEnable(virtualizerEnabled);
        BzTheme theme = EqPresetStore.current;
        this.binding.bassArc.rebuild();
        this.binding.virtualizerArc.rebuild();
        // getContext is null while the fragment is detached, and every colour lookup needs it, so
        // all of them are skipped then.
        Context context = getContext();
        if (context != null) {
            View root = this.binding.root;
            if (root != null) {
                root.setBackgroundColor(ContextCompat.getColor(context, theme.backgroundColor));
            }
            this.binding.bassLabel.setTextColor(ContextCompat.getColor(context, theme.primaryTextColor));
            this.binding.virtualizerLabel.setTextColor(ContextCompat.getColor(context, theme.primaryTextColor));
            this.binding.bassValue.setTextColor(ContextCompat.getColor(context, theme.secondaryTextColor));
            this.binding.virtualizerValue.setTextColor(ContextCompat.getColor(context, theme.secondaryTextColor));
        }
        this.binding.bassSwitch.setOnBitmap(theme.switchOnBitmap);
        this.binding.bassSwitch.setOffBitmap(theme.switchOffBitmap);
        this.binding.virtualizerSwitch.setOnBitmap(theme.switchOnBitmap);
        this.binding.virtualizerSwitch.setOffBitmap(theme.switchOffBitmap);
        this.binding.bassSwitch.setIsShow(bassEnabled);
        this.binding.virtualizerSwitch.setIsShow(virtualizerEnabled);
    }

    /**
     * Dispatches on the switch's view ID and ignores any other ID. For each switch, the other
     * switch's current isOn is passed along so only the changed section flips. The UI is updated
     * before the service call, so it reflects the switch even when the host or service is missing
     * or the call throws a RuntimeException, which is printed and swallowed.
     */
    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean checked) {
        int id = switchButton.getId();
        if (id == ViewIds.sb_bass) {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            boolean virtualizerOn = this.binding.virtualizerSwitch.isOn;
            updateUi(checked, virtualizerOn);
            EqualizerHost equalizerHost = this.host;
            if (equalizerHost != null) {
                MainActivity mainActivity = (MainActivity) equalizerHost;
                try {
                    MyIEqualizerService equalizerService = mainActivity.service;
                    if (equalizerService != null) {
                        // The bass switch calls setAutoGain on the service with the new checked
                        // state.
                        equalizerService.setAutoGain(checked);
                        return;
                    }
                    return;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return;
                }
            }
            return;
        }
        if (id == ViewIds.sb_virtualizer) {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            boolean bassOn = this.binding.bassSwitch.isOn;
            updateUi(bassOn, checked);
            EqualizerHost equalizerHost = this.host;
            if (equalizerHost != null) {
                MainActivity mainActivity = (MainActivity) equalizerHost;
                try {
                    MyIEqualizerService equalizerService = mainActivity.service;
                    if (equalizerService != null) {
                        // The virtualizer switch calls setVisualizerEnabled on the service with
                        // the new checked state.
                        equalizerService.setVisualizerEnabled(checked);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The cast to MainActivity is unconditional, so attaching to any other context throws
     * ClassCastException. host is set only when that context also implements EqualizerHost.
     */
    @Override
    public final void onAttach(Context activityContext) {
        Intrinsics.checkNotNullParameter(activityContext, "context");
        super.onAttach(activityContext);
        if (activityContext instanceof EqualizerHost) {
            this.host = (EqualizerHost) activityContext;
        }
        this.activity = (MainActivity) activityContext;
    }

    /**
     * Saves both arcs' progress through EqPersistence, writing 0 for an arc that is null; a
     * missing binding throws instead of saving.
     */
    @Override
    public final void onPause() {
        super.onPause();
        MainActivity mainActivity = this.activity;
        EqFragmentBinding eqFragmentBinding = this.binding;
        if (eqFragmentBinding != null) {
            ArcVolumeView bassArc = eqFragmentBinding.bassArc;
            EqPersistence.saveBassLevel(mainActivity, bassArc != null ? bassArc.getProgress() : 0);
            ArcVolumeView virtualizerArc = this.binding.virtualizerArc;
            EqPersistence.saveVirtualizerLevel(this.activity, virtualizerArc != null ? virtualizerArc.getProgress() : 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Reads lib_bass_boost and lib_virtualizer from setting_preference, each defaulting to 500
     * when the key is missing or there is no activity; with no stored values, both arcs start at
     * progress 500. The percent labels are filled after setProgress, and the percent listeners are
     * attached last, after the restore. Each PercentChangeListener gets its own first argument (4
     * or 5) plus this fragment.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Context context = this.activity;
        int virtualizer = 500;
        int bassBoost;
        if (context != null) {
            bassBoost = context.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getInt("lib_bass_boost", 500);
        } else {
            bassBoost = 500;
        }
        this.bassLevel = bassBoost;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.bassArc.setProgress(bassBoost);
        Context activityContext = this.activity;
        if (activityContext != null) {
            virtualizer = activityContext.getSharedPreferences("setting_preference", Context.MODE_PRIVATE).getInt("lib_virtualizer", 500);
        }
        this.virtualizerLevel = virtualizer;
        this.binding.virtualizerArc.setProgress(virtualizer);
        this.binding.bassValue.setText(this.binding.bassArc.getPercent() + "%");
        this.binding.virtualizerValue.setText(this.binding.virtualizerArc.getPercent() + "%");
        this.binding.bassArc.setOnPercentChangeListener(new PercentChangeListener(4, this));
        this.binding.virtualizerArc.setOnPercentChangeListener(new PercentChangeListener(5, this));
    }

    /**
     * Asks the service for the loudness state and the virtualizer state in two separate try
     * blocks, so a failure in the first still lets the second run. A missing host, a null service
     * or a RuntimeException yields false for that switch, and both results go straight to
     * updateUi.
     */
    public final void refreshState() {
        boolean bassEnabled;
        boolean enabled;
        boolean virtualizerEnabled = false;
        EqualizerHost equalizerHost = this.host;
        if (equalizerHost != null) {
            try {
                MainActivity mainActivity = (MainActivity) equalizerHost;
                MyIEqualizerService equalizerService = mainActivity.service;
                if (equalizerService != null) {
                    enabled = equalizerService.isLoudnessEnabled();
                } else {
                    enabled = false;
                }
                bassEnabled = enabled;
            } catch (RuntimeException e) {
                e.printStackTrace();
                bassEnabled = false;
            }
        } else {
            bassEnabled = false;
        }
        EqualizerHost equalizerHost2 = this.host;
        if (equalizerHost2 != null) {
            try {
                MainActivity mainActivity = (MainActivity) equalizerHost2;
                MyIEqualizerService equalizerService = mainActivity.service;
                if (equalizerService != null) {
                    virtualizerEnabled = equalizerService.isVirtualizerEnabled();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        updateUi(bassEnabled, virtualizerEnabled);
    }
}
