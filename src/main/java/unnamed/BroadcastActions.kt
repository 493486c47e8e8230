package unnamed

import android.content.Context

/**
 * The in-app actions by which the older service passes the player's track and play state on to
 * its screens (EffectController sends them).
 */
class BroadcastActions {
    object ActionNames {
        /** Extras "track" and "artist". */
        @JvmStatic
        fun getMetaChangedAction(context: Context): String = context.packageName + ".kx.metachanged"

        /** Extra "isPlaying". */
        @JvmStatic
        fun getPlayStateAction(context: Context): String = context.packageName + ".kx.playstatechanged"

        @JvmStatic
        fun getClearInfoAction(context: Context): String = context.packageName + ".kx.clearinfo"
    }

    companion object {
        /** The play state, on which the service runs its widget animation. */
        fun getMusicStateAction(context: Context): String = ActionNames.getPlayStateAction(context)
    }
}
