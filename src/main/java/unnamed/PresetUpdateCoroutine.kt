/*
 * Renames a stored preset. It rejects duplicate names and out-of-range indexes, then updates the
 * label column of the row with the preset's id inside a database transaction and reports the
 * outcome on the main dispatcher. The configured band count picks the table. A successful rename
 * also sends a widget broadcast limited to the app's own package.
 */
package unnamed

import android.content.ContentValues
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.activity.MainActivity

suspend fun presetUpdateCoroutine(
    presets: ArrayList<EqPreset>,
    presetName: String,
    index: Int,
    fragment: EqualizerFragment,
    activity: MainActivity,
    repository: TypeSwitchWrapper,
    context: String
) {
    // A name that another preset already uses is rejected.
    for (i in presets.indices) {
        if (presetName == presets[i].name) {
            withContext(Dispatchers.Main) {
                HidePanelAction(repository, null).invoke(this, null)
            }
            return
        }
    }
    // An index equal to or beyond the list size has no row to rename, so the option is disabled
    // instead.
    if (index >= presets.size) {
        withContext(Dispatchers.Main) {
            DisableOptionContinuation(repository, null).invoke(this, null)
        }
        return
    }
    val id = presets[index].id
    val database = fragment.helper?.database
    EqSettings.ensureLoaded()
    // Stays -1 when there is no database or the update throws, which leads to the failure path
    // below.
    var updatedRows = -1
    val key: String? = PresetColumns.labelColumn
    if (key != null) {
        EqSettings.ensureLoaded()
        database?.beginTransaction()
        val values = ContentValues()
        if (key == PresetColumns.labelColumn) {
            val keyName: String? = PresetColumns.labelColumn
            if (keyName != null) {
                values.put(keyName, presetName)
            }
        } else {
            throw IllegalArgumentException("This key cannot be found! please check !")
        }
        try {
            try {
                if (database != null) {
                    // A count of exactly ten bands selects the ten-band table; any other count
                    // uses the five-band table.
                    val usePrimary = EqSettings.bandCount() == 10
                    updatedRows = database.update(if (usePrimary) PresetColumns.tenBandTable else PresetColumns.fiveBandTable, values, "${PresetColumns.idColumn} = ?", arrayOf(id.toString()))
                }
                database?.setTransactionSuccessful()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            // endTransaction runs even after an exception, and without setTransactionSuccessful
            // the update is rolled back.
            database?.endTransaction()
        }
    }
    if (updatedRows > 0) {
        withContext(Dispatchers.Main) {
            UpdateItemContinuation(fragment, context, presetName, presets, index, repository, null).invoke(this, null)
        }
    } else {
        withContext(Dispatchers.Main) {
            DisableOptionContinuation(repository, null).invoke(this, null)
        }
        return
    }
    // Only a successful rename refreshes the widget.
    val intent = Intent("music.bassbooster.equalizer.paynotify_widget_preset_update").setPackage(activity.packageName)
    activity.sendBroadcast(intent.setPackage(activity.packageName))
}
