package unnamed

/** The Booster page's level list (kind 27) tells its page when its size changes. */
class RecyclerCallback(val kind: Int, @JvmField val owner: VolumeFragment)
