package unnamed

/** A strength step of the notification's bass and virtualizer buttons (0-1000). */
class Preset {
    @JvmField
    var level: Int = 0
}
