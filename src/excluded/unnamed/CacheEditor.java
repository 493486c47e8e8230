/*
 * Serves two unrelated jobs through three untyped fields, and which constructor ran decides how
 * each field is read. Built from an Owner and a Slot, it is an edit handle: getFile returns the
 * slot's first file and abort ends the edit through Owner.finishEdit. Built from a TabLayout, a
 * ViewPager2 and a TabMediator, populateTabs rebuilds the tabs and syncs the selection with the
 * pager. Calling a method of the other role fails on a cast.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;

public final class CacheEditor {
    public Object entry;
    public final Object owner;
    public boolean committed;
    public final Object written;

    public CacheEditor(TabLayout tabLayout, ViewPager2 viewPager2, TabMediator tabMediator) {
        this.entry = tabMediator;
        this.owner = tabLayout;
        this.written = viewPager2;
    }

    public CacheEditor(Owner owner, Slot slot) {
        this.entry = owner;
        this.owner = slot;
        // Write flags exist only for a slot that is not yet readable; for a readable slot, written
        // stays null.
        written = slot.readable ? null : new boolean[owner.valueCount];
    }

    /** Returns the file to write the first value of the edited entry to. */
    public File getFile() {
        synchronized (((Owner) entry)) {
            Slot slot = (Slot) owner;
            if (slot.editor != this) {
                throw new IllegalStateException();
            }
            if (!slot.readable) {
                ((boolean[]) written)[0] = true;
            }

            File dirtyFile = slot.files[0];
            ((Owner) entry).directory.mkdirs();
            return dirtyFile;
        }
    }

    public void abort() throws IOException {
        Owner.finishEdit((Owner) entry, this, false);
    }

    public void populateTabs() {
        TabLayout tabLayout = (TabLayout) owner;
        tabLayout.removeAllTabs();

        TabSource tabSource = (TabSource) entry;
        if (tabSource == null) return;

        int tabCount = tabSource.getCount();
        for (int i = 0; i < tabCount; i++) {
            TabItem tab = tabLayout.newTab();
            tab.setText(TabConfig.TAB_TITLES[i]);
            tabLayout.addTab(tab, false);
        }

        // 确保选中状态同步
        if (tabCount > 0) {
            ViewPager2 viewPager2 = (ViewPager2) written;
            int lastTab = tabLayout.getTabCount() - 1;
            int current = viewPager2.getCurrentItem();
            // The pager position is clamped to the last tab: with 3 tabs and the pager on item 5,
            // tab 2 is selected.
            if (current > lastTab) current = lastTab;

            if (current != tabLayout.getSelectedTabPosition()) {
                TabItem tabItem = tabLayout.getTabAt(current);
                tabLayout.selectTab(tabItem, true);
            }
        }
    }
}
