package unnamed

/**
 * A strength step of the notification's bass and virtualizer buttons (0-1000); for the older
 * screens, a named curve of dB levels, one per band of [EqBands].
 */
class Preset {
    @JvmField
    var level: Int = 0

    var name: String = ""

    val bandLevels: IntArray = IntArray(EqBands.getBandCount())

    fun getBandLevel(band: Int): Int = bandLevels[band]

    fun setBandLevel(band: Int, level: Int) {
        bandLevels[band] = level
    }
}
