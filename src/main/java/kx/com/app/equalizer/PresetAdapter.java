package kx.com.app.equalizer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import music.bassbooster.equalizer.pay.R;
import unnamed.Preset;

/** The older screens' preset popup: one row with each preset's name. */
public class PresetAdapter extends ArrayAdapter<Preset> {
    public PresetAdapter(Context context, List<Preset> presets) {
        super(context, R.layout.reverb_item, R.id.preset_name, presets);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(R.id.preset_name)).setText(getItem(position).getName());
        return row;
    }
}
