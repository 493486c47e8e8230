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
    val db = owner.databaseManager.database

    // Read the id before any removal so it matches the row being deleted.
    val presetId = presets[position].id
    db?.beginTransaction()
    try {
        EqSettings.ensureInitialized()
        val s2 = EqSettings.presetTable
        if (db != null) {
         val tableName= if (s2.useAlternate!!) s2.alternateTable else s2.defaultTable
            // DELETE
            deletedRows = db.delete(
                tableName,
                s2.keyColumn + " = ?",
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
            resetPresetDatabase(databaseManager)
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
