/*
 * Drives the equalizer page of MainActivity under Robolectric with an EQService1 bound in-process.
 * It checks that the band curve is matched against the stored presets, and that the save and edit
 * dialogs enforce their name rules and keep their changes across a reload from storage. page()
 * builds the service, registers its binder, then sets up the activity and waits. curve() moves
 * each slider in turn. settle() runs after steps whose results arrive through posted work.
 */
package net.fenvaro.eq.bassbooster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import net.fenvaro.eq.bassbooster.service.EQService1;
import net.fenvaro.eq.bassbooster.view.EqualizerSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionDialog;
import unnamed.EqPresetStore;
import unnamed.EqualizerFragment;
import unnamed.SaveDialog;

/** The Equalizer page as MainActivity hosts it: the curve against the presets, and the preset dialogs. */
@RunWith(RobolectricTestRunner.class)
public class EqualizerPageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sleeps 25 ms forty times, about one second in all, and runs due main-looper tasks after each
     * sleep. Work finished on other threads then has time to post its results, and those posts run
     * before the next assertion reads them.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The binder is registered before the activity is set up, so the bind the activity makes
     * during setup receives this service.
     */
    private EqualizerFragment page() throws InterruptedException {
        EQService1 service = Robolectric.buildService(EQService1.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, EQService1.class), service.onBind(new Intent()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity.getPagerAdapter().getEqualizerFragment();
    }

    /** Moves each band to its level the way a drag does: the slider draws the value and reports it. */
    private static void curve(EqualizerFragment page, int[] bands) throws InterruptedException {
        // Bands are moved in index order, and each is settled before the next moves, so every
        // band's report is handled on its own; bands.length must not exceed the number of sliders.
        for (int i = 0; i < bands.length; i++) {
            EqualizerSeekBar bar = page.getSeekBars()[i];
            // The flags mark value2 as a user's change, so drawing the bar once on an off-screen
            // 64×300 bitmap reports the new level to the page.
            bar.userDriven = true;
            bar.valueChanged = true;
            bar.value2 = bands[i];
            bar.draw(new Canvas(Bitmap.createBitmap(64, 300, Bitmap.Config.ARGB_8888)));
            settle();
        }
    }

    private static void type(android.widget.EditText field, String text) {
        field.setText(text);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aCurveEqualToAPresetSelectsItElseItIsCustom() throws Exception {
        EqualizerFragment page = page();
        // Cloning keeps the shared preset's own array unchanged when band 0 is edited below.
        int[] rock = EqPresetStore.presets.get(9).bands.clone();
        curve(page, rock);
        assertEquals(EqPresetStore.presets.get(9).name, page.binding.presetName.getText().toString());
        assertEquals(9, EqPresetStore.selected);

        // Flips band 0 to a level the preset does not have: 0 becomes 3, anything else becomes 0,
        // so the curve differs from preset 9 in exactly one band.
        rock[0] = rock[0] == 0 ? 3 : 0;
        curve(page, rock);
        assertEquals("Custom", page.binding.presetName.getText().toString());
        // A curve matching no preset sets selected to -1, names it Custom and shows the save
        // group.
        assertEquals(-1, EqPresetStore.selected);
        assertEquals(View.VISIBLE, page.binding.groupSave.getVisibility());
    }

    @Test
    public void presetsAreSavedRenamedAndDeletedWithTheNameRules() throws Exception {
        EqualizerFragment page = page();
        int[] custom = {5, 0, -3, 2, 7};
        curve(page, custom);
        // The save adds one preset and the delete removes it, so at the end the count returns to
        // this value.
        int before = EqPresetStore.presets.size();

        page.onClick(page.binding.imgSave);
        SaveDialog save = page.getProgressDialog();
        // Blank, 80-character and already-used names are tried in that order, each refused with
        // its own toast while the dialog stays open, before a valid name is saved.
        type(save.binding.editText, "   ");
        save.binding.saveButton.performClick();
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());
        type(save.binding.editText, "x".repeat(80));
        save.binding.saveButton.performClick();
        assertEquals("The name is too long", ShadowToast.getTextOfLatestToast());
        // Preset 0's name is already in the store, so it must be refused as used; this check is
        // settled before its toast is read, unlike the two before it.
        type(save.binding.editText, EqPresetStore.presets.get(0).name);
        save.binding.saveButton.performClick();
        settle();
        assertEquals("This name is already used", ShadowToast.getTextOfLatestToast());
        type(save.binding.editText, "Mine");
        save.binding.saveButton.performClick();
        settle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertFalse(save.isShowing());
        assertEquals(before + 1, EqPresetStore.presets.size());
        // The new preset goes to index 0, and the page shows it as the current preset.
        assertEquals("Mine", EqPresetStore.presets.get(0).name);
        assertEquals("Mine", page.binding.presetName.getText().toString());

        // Reloading from storage before reading index 0 checks that the save was written, not only
        // added in memory.
        EqPresetStore.loadPresets(app);
        assertEquals("the preset is in the database", "Mine", EqPresetStore.presets.get(0).name);

        // Measuring and laying the list out at 300×2000 makes the RecyclerView bind its rows;
        // without a layout, findViewHolderForAdapterPosition would return null for position 0.
        page.onClick(page.binding.clList);
        ShadowLooper.idleMainLooper();
        page.getPresetList().measure(0, 0);
        page.getPresetList().layout(0, 0, 300, 2000);
        View row = page.getPresetList().findViewHolderForAdapterPosition(0).itemView;
        // A long press on the row of the new preset opens its edit dialog.
        row.performLongClick();
        ShadowLooper.idleMainLooper();
        ActionDialog edit = (ActionDialog) page.getDialog();
        // Renaming to its own current name is refused, so the preset being edited counts as
        // already using the name.
        type(edit.binding.renameEditText, "Mine");
        edit.binding.updateView.performClick();
        assertEquals("This name is already used", ShadowToast.getTextOfLatestToast());
        type(edit.binding.renameEditText, "Yours");
        edit.binding.updateView.performClick();
        settle();
        assertEquals("Yours", EqPresetStore.presets.get(0).name);
        EqPresetStore.loadPresets(app);
        assertEquals("Yours", EqPresetStore.presets.get(0).name);

        // Delete in the same dialog removes the renamed preset; both the in-memory list and the
        // reloaded list return to the starting size.
        edit.binding.deleteView.performClick();
        settle();
        assertEquals(before, EqPresetStore.presets.size());
        EqPresetStore.loadPresets(app);
        assertEquals(before, EqPresetStore.presets.size());
        assertTrue(EqPresetStore.presets.stream().noneMatch(p -> p.name.equals("Yours")));
    }
}
