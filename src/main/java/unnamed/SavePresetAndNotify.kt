package unnamed

import android.content.ContentValues
import android.content.Intent
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenvaro.eq.bassbooster.activity.MainActivity

/**
 * Runs off the main thread and switches to Dispatchers.Main for each UI step; a duplicate name,
 * missing band levels or a failed insert ends the save early without changing the preset list.
 */
suspend fun savePresetAndNotify(
    fragment: EqualizerFragment,
    presetName: String,
    activity: MainActivity,
    repository: TypeSwitchWrapper
) {
    val presets = EqPresetStore.presets

    // Names are compared exactly, so case matters; the first match hides the panel and returns
    // before anything is written.
    for (preset in presets.indices) {
        if (presetName == presets[preset].name) {
            withContext(Dispatchers.Main) {
                HidePanelAction(repository, null).invoke(this, null)
            }
            return
        }
    }

    val equalizerLevels = fragment.bandLevels
    if (equalizerLevels == null) {
        withContext(Dispatchers.Main) {
            HidePanelAction(repository, null).invoke(this, null)
        }
        return
    }

    var bandCount: Int
    EqSettings.ensureLoaded()
    bandCount = EqSettings.bandCount()
    val bandLevels = IntArray(bandCount)
    // Copies only the first bandCount levels, so fragment.bandLevels must hold at least that many,
    // e.g. ten entries when the settings report ten bands.
    System.arraycopy(equalizerLevels, 0, bandLevels, 0, bandCount)

    // Id -1 marks the preset as unsaved until the insert hands back a row id.
    val preset = EqPreset(-1, presetName, IntArray(bandCount), 0)
    preset.name = presetName
    System.arraycopy(bandLevels, 0, preset.bands, 0, bandCount)
    // Stays -1 when the insert fails or no database is open
    var newId = -1
    val database = fragment.helper?.database
    // With no open database every call on it is skipped, newId stays -1 and the failure branch
    // below runs.
    database?.beginTransaction()
    try {
        val values: ContentValues
        EqSettings.ensureLoaded()
        // Ten-band and five-band presets are kept in separate tables
        if (EqSettings.bandCount() == 10) {
            values = ContentValues()
            val label = PresetColumns.labelColumn
            if (label != null) {
                values.put(label, preset.name)
            }

            val columns = PresetColumns.tenBandColumns
            if (columns != null) {
                // Column i takes band i, so there must be no more columns than preset.bands
                // entries.
                for (i in columns.indices) {
                    values.put(columns[i], preset.bands[i])
                }
            }
            // SQLiteDatabase.insert returns the new row id, or -1 on error; the Long is narrowed
            // to Int here.
            newId = database?.insert(PresetColumns.tenBandTable, 0x30.toChar().toString(), values)
                ?.toInt() ?: -1
        } else {
            values = ContentValues()
            val label = PresetColumns.labelColumn
            if (label != null) {
                values.put(label, preset.name)
            }

            val columns = PresetColumns.fiveBandColumns
            if (columns != null) {
                for (i in columns.indices) {
                    values.put(columns[i], preset.bands[i])
                }
            }
            newId = database?.insert(PresetColumns.fiveBandTable, 0x30.toChar().toString(), values)
                ?.toInt() ?: -1
        }

        // Reached only if the insert did not throw; endTransaction in finally then commits,
        // otherwise it rolls back.
        database?.setTransactionSuccessful()
    } catch (e: Exception) {
        // The exception is swallowed, and newId keeps the value it had before the throw.
        e.printStackTrace()
    } finally {
        database?.endTransaction()
    }

    if (newId > 0) {
        preset.id = newId
        // The new preset goes to the front and becomes selected, which notifyPresetSaved relies on
        // when it reads presets[0].
        EqPresetStore.presets.add(0, preset)
        EqPresetStore.selected = 0
        withContext(Dispatchers.Main) {
            notifyPresetSaved(fragment, presetName, activity, repository)
        }
    } else {
        withContext(Dispatchers.Main) {
            DisableOptionContinuation(repository, null).invoke(this, null)
        }
        return
    }

    // Reached only after a successful insert, so the stored selection and the widget broadcast
    // always refer to the new preset.
    val selectedIndex = EqPresetStore.selected

    EqPersistence.saveSelected(activity, selectedIndex)
    val updateIntent = Intent("music.bassbooster.equalizer.paynotify_widget_preset_update")
        .setPackage(activity.packageName)
    activity.sendBroadcast(updateIntent.setPackage(activity.packageName))
}

/**
 * Main-thread tail of a save: the page shows the new preset as selected (first in the list, no
 * save button any more), the popup list is refreshed and the dialog reports success.
 */
fun notifyPresetSaved(fragment: EqualizerFragment, presetName: String, activity: MainActivity, repository: TypeSwitchWrapper) {
    fragment.binding.presetName.text = presetName
    // presets[0] is the preset just inserted by savePresetAndNotify, so the icon matches its kind.
    fragment.binding.saveBtn.setImageResource(EqPresetStore.iconFor(EqPresetStore.presets[0].kind))
    fragment.binding.groupSave.visibility = View.INVISIBLE
    fragment.updateCustomFlag()
    fragment.presetAdapter?.notifyDataSetChanged()
    repository.showResult(true)
}
