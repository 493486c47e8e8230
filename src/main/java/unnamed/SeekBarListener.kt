package unnamed

/** A band slider's link to the equalizer page: which band it is and the page that owns it. */
class SeekBarListener(@JvmField val bandIndex: Int, @JvmField val owner: EqualizerFragment)
