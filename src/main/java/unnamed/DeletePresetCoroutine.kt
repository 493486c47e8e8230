package unnamed

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.activity.MainActivity

/**
 * Deletes the preset at position from the database, then updates the list, UI, saved index and
 * widget; position must be a valid index into presets.
 */
suspend fun deletePresetCoroutine(
    position: Int,
    owner: EqualizerFragment,
    databaseManager: DatabaseHelper,
    presetName: String,
    presets: ArrayList<EqPreset>,
    activity: MainActivity
) {
    var deletedRows = -1
    val db = owner.helper?.database

    // Read the id before any removal so it matches the row being deleted.
    val presetId = presets[position].id
    db?.beginTransaction()
    try {
        EqSettings.ensureLoaded()
        if (db != null) {
         val tableName= if (EqSettings.bandCount() == 10) PresetColumns.tenBandTable else PresetColumns.fiveBandTable
            // DELETE
            deletedRows = db.delete(
                tableName,
                PresetColumns.idColumn + " = ?",
                arrayOf(presetId.toString())
            )
        }
        // Without this, endTransaction rolls the delete back.
        db?.setTransactionSuccessful()
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        db?.endTransaction()
    }

    // Xử lý sau khi transaction kết thúc
    if (deletedRows <= 0) {
        // A failed or zero-row delete, including an exception or null database, leaves presets
        // untouched and rebuilds the database instead.
        withContext(Dispatchers.Main) {
            resetPresetDatabase(owner)
        }
        return
    }
    // Xóa preset khỏi danh sách nếu xóa thành công
    presets.removeAt(position)
    withContext(Dispatchers.Main) {
        rewritePresets(position, owner,databaseManager, presetName, presets,activity)
    }
    EqPersistence.saveSelected(activity, EqPresetStore.selected)
    activity.sendBroadcast(
        Intent("music.bassbooster.equalizer.paynotify_widget_preset_update").setPackage(
            activity.packageName
        )
    )
}

/** A delete that failed: the preset list is read again from the database. */
fun resetPresetDatabase(owner: EqualizerFragment) {
    owner.mainActivity?.let { EqPresetStore.loadPresets(it) }
    owner.presetAdapter?.notifyDataSetChanged()
}

/**
 * Main-thread tail of a delete: the selection follows the removed row (a deleted selected preset
 * selects the first one), the page shows the selected preset and the popup list is refreshed.
 */
fun rewritePresets(
    position: Int,
    owner: EqualizerFragment,
    databaseManager: DatabaseHelper,
    presetName: String,
    presets: ArrayList<EqPreset>,
    activity: MainActivity
) {
    val selected = EqPresetStore.selected
    if (selected == position) {
        EqPresetStore.selected = 0
        owner.applyPreset(0)
    } else if (selected > position) {
        EqPresetStore.selected = selected - 1
    }
    if (EqPresetStore.selected >= 0) {
        val preset = presets[EqPresetStore.selected]
        owner.binding.presetName.text = preset.name
        owner.binding.saveBtn.setImageResource(EqPresetStore.iconFor(preset.kind))
    }
    owner.presetAdapter?.notifyDataSetChanged()
}
