/*
 * Supplies the three main tabs to a ViewPager2 and lets the activity reach each live page. Lookups
 * use the tags FragmentStateAdapter gives fragments: "f" followed by the item id, which by default
 * is the position.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import net.fenvaro.eq.bassbooster.activity.MainActivity;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public static final String[] TAB_TITLES = new String[]{"Equalizer", "Bass", "Booster"};
    public final MainActivity activity;

    /**
     * Only the second activity argument is used, both as the adapter's host and for later fragment
     * lookups.
     */
    public MainPagerAdapter(final MainActivity mainActivity, final MainActivity mainActivity2) {
        super(mainActivity2);
        this.activity = mainActivity2;
    }

    @Override
    public final int getItemCount() {
        return 3;
    }

    /** The pages in TAB_TITLES order: equalizer, bass and virtualizer, booster. */
    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            return new EqualizerFragment();
        }
        // Any position other than 0 or 1 yields a VolumeFragment, so the count of 3 must stay in
        // step with this mapping.
        return position == 1 ? new BassFragment() : new VolumeFragment();
    }

    public final BassFragment getBassFragment() {
        // Returns null until the pager has created the page at position 1.
        return (BassFragment)this.activity.getSupportFragmentManager().findFragmentByTag("f1");
    }

    public final EqualizerFragment getEqualizerFragment() {
        return (EqualizerFragment)this.activity.getSupportFragmentManager().findFragmentByTag("f0");
    }

    public final VolumeFragment getBoosterFragment() {
        return (VolumeFragment)this.activity.getSupportFragmentManager().findFragmentByTag("f2");
    }
}
