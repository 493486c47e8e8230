package kx.com.app.equalizer;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

import music.bassbooster.equalizer.pay.R;

/**
 * The older screens' settings, kept in the default preferences that they read. Its edge-lighting
 * row answers the windowed screen with result 61, on which that screen opens its border editor;
 * the full screens (extra isMarqueeActivity) have no border editor of their own, so for them the
 * row opens the edge-lighting settings.
 */
public class Settings2Activity extends AppCompatActivity {
    public static final int RESULT_MARQUEE = 61;

    public static class SettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.kx_settings);
            Preference marquee = findPreference("marquee_settings");
            if (getActivity().getIntent().getBooleanExtra("isMarqueeActivity", false)) {
                marquee.setIntent(new Intent(getActivity(), MarqueeSettings3Activity.class));
                return;
            }
            marquee.setOnPreferenceClickListener(preference -> {
                getActivity().setResult(RESULT_MARQUEE);
                getActivity().finish();
                return true;
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }
}
