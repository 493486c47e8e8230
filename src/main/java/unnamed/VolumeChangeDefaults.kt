package unnamed

/** The four volume levels of the Booster page and the volume widget, in percent; the last is MAX. */
object VolumeChangeDefaults {
    /**
     * The order matters: adapter positions index this array, so position 3 is 200 %.
     */
    @JvmField
    val volumeLevels = intArrayOf(30, 60, 100, 200)

    @JvmStatic
    fun getPercents(): IntArray = volumeLevels
}
