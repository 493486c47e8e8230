/*
 * Holds a theme as integer resource ids plus two raw ARGB colours; the views turn the ids into
 * colours and drawables when they apply the theme. Most fields are constructor parameters, and the
 * eleven fields in the body copy other parameters at construction, so within one instance they
 * always match their sources. In DEFAULT the colour fields hold R.color ids except
 * marqueeStartColor and marqueeEndColor, which are literal ARGB values and must not be resolved as
 * resources. tabIcons and tabSelectedIcons pair by index, and the arrays are stored as passed, not
 * copied.
 */
package unnamed

import music.bassbooster.equalizer.pay.R

/**
 * One colour theme of the screens, widgets and notification: resource ids of its colours
 * (R.color) and drawables, and whether it is dark. EqPresetStore.current is the theme in use.
 */
class BzTheme(
    @JvmField val isDark: Boolean,
    @JvmField val accentColor: Int,
    @JvmField val baseColor: Int,
    @JvmField val highlightColor: Int,
    @JvmField val iconColor: Int,
    @JvmField val topBarColor: Int,
    @JvmField val tabTextColor: Int,
    @JvmField val backgroundColor: Int,
    @JvmField val primaryTextColor: Int,
    @JvmField val secondaryTextColor: Int,
    @JvmField val textColor: Int,
    @JvmField val selectedTextColor: Int,
    @JvmField val currentTextColor: Int,
    @JvmField val barBackground: Int,
    @JvmField val barLabelColor: Int,
    @JvmField val fillOnColor: Int,
    @JvmField val fillOffColor: Int,
    @JvmField val dotOnColor: Int,
    @JvmField val dotOffColor: Int,
    @JvmField val marqueeStartColor: Int,
    @JvmField val marqueeEndColor: Int,
    @JvmField val background: Int,
    @JvmField val mainBackground: Int,
    @JvmField val widgetBackground: Int,
    @JvmField val rootBackground: Int,
    @JvmField val buttonBackground: Int,
    @JvmField val viewSaveBackground: Int,
    @JvmField val volumeBg: Int,
    @JvmField val volumeSelectedBg: Int,
    @JvmField val titleImage: Int,
    @JvmField val saveIcon: Int,
    @JvmField val playIcon: Int,
    @JvmField val pauseIcon: Int,
    @JvmField val previousIcon: Int,
    @JvmField val nextIcon: Int,
    @JvmField val switchOn: Int,
    @JvmField val switchOff: Int,
    @JvmField val tabIcons: IntArray,
    @JvmField val tabSelectedIcons: IntArray,
    @JvmField val seekBarBackgroundRes: Int,
    @JvmField val seekBarProgressRes: Int,
    @JvmField val thumbRes: Int,
    @JvmField val thumbReleasedRes: Int,
    @JvmField val thumbPressedRes: Int,
    @JvmField val volumeIcon: Int,
    @JvmField val muteIcon: Int,
    @JvmField val boostIcon: Int,
    @JvmField val colorPrimary: Int,
    @JvmField val backgroundRes: Int,
    @JvmField val drawables: IntArray,
    @JvmField val effectBackground: Int,
    @JvmField val effectArcOn: Int,
    @JvmField val effectArcOff: Int,
    @JvmField val effectThumbOn: Int,
    @JvmField val effectThumbOff: Int,
    @JvmField val effectThumbPressed: Int,
    @JvmField val volumeArcOn: Int,
    @JvmField val valueTextColor: Int,
    @JvmField val labelTextColor: Int,
) {
    // The Booster page's arc is drawn like the bass and virtualizer arcs except its colour when on.
    @JvmField val volumeBackground: Int = effectBackground
    // Only volumeArcOn is taken separately, so in DEFAULT the booster's lit arc is
    // theme_volume_arc_on while its off arc, thumbs and background are the same theme_arc and
    // theme_thumb drawables the effect arcs use.
    @JvmField val volumeArcOff: Int = effectArcOff
    @JvmField val volumeThumbOn: Int = effectThumbOn
    @JvmField val volumeThumbOff: Int = effectThumbOff
    // Like the other copies, this takes effectThumbPressed's value once at construction and does
    // not follow later changes.
    @JvmField val volumeThumbPressed: Int = effectThumbPressed

    // The switch images of the screens, the widget and the notification are the same drawables.
    @JvmField val eqOnIcon: Int = switchOn
    // eqOnIcon and eqOffIcon are the on and off switch drawables, btn_eq_switch01_on and
    // btn_eq_switch01_off in DEFAULT.
    @JvmField val eqOffIcon: Int = switchOff
    // Despite their names, onBitmap, offBitmap, switchOnBitmap and switchOffBitmap hold drawable
    // resource ids equal to switchOn and switchOff, not bitmaps.
    @JvmField val onBitmap: Int = switchOn
    @JvmField val offBitmap: Int = switchOff
    @JvmField val switchOnBitmap: Int = switchOn
    @JvmField val switchOffBitmap: Int = switchOff

    // DEFAULT is built once with the companion and shared by every user. Several fields share one
    // resource: tabTextColor, secondaryTextColor, textColor and barLabelColor all use
    // theme_secondary_text, and rootBackground, buttonBackground, viewSaveBackground, volumeBg and
    // backgroundRes all use theme_button_bg, so editing one such resource changes each of those
    // places. The drawables array is read by drawer row, so its order must follow the rows listed
    // beside it; entries 2 and 3 both hold theme_menu_pro.
    companion object {
        /** The app's one theme (the first commit holds no theme picker). */
        @JvmField
        val DEFAULT = BzTheme(
            isDark = true,
            accentColor = R.color.theme_accent,
            baseColor = R.color.theme_base,
            highlightColor = R.color.theme_highlight,
            iconColor = R.color.theme_icon,
            topBarColor = R.color.theme_top_bar,
            tabTextColor = R.color.theme_secondary_text,
            backgroundColor = R.color.theme_background,
            primaryTextColor = R.color.theme_primary_text,
            secondaryTextColor = R.color.theme_secondary_text,
            textColor = R.color.theme_secondary_text,
            selectedTextColor = R.color.theme_primary_text,
            currentTextColor = R.color.theme_accent,
            barBackground = R.color.theme_base,
            barLabelColor = R.color.theme_secondary_text,
            fillOnColor = R.color.theme_accent,
            fillOffColor = R.color.theme_off,
            dotOnColor = R.color.theme_primary_text,
            dotOffColor = R.color.theme_off,
            marqueeStartColor = 0xFF00C2FF.toInt(),
            marqueeEndColor = 0xFFFF3D9A.toInt(),
            background = DrawableIds.bg_eq_01_default,
            mainBackground = DrawableIds.bg_eq_01_default,
            widgetBackground = DrawableIds.bg_eq_01_default,
            rootBackground = R.drawable.theme_button_bg,
            buttonBackground = R.drawable.theme_button_bg,
            viewSaveBackground = R.drawable.theme_button_bg,
            volumeBg = R.drawable.theme_button_bg,
            volumeSelectedBg = R.drawable.theme_selected_bg,
            titleImage = R.drawable.theme_widget_title,
            saveIcon = R.drawable.theme_save,
            playIcon = R.drawable.theme_play,
            pauseIcon = R.drawable.theme_pause,
            previousIcon = R.drawable.theme_previous,
            nextIcon = R.drawable.theme_next,
            switchOn = DrawableIds.btn_eq_switch01_on,
            switchOff = DrawableIds.btn_eq_switch01_off,
            tabIcons = intArrayOf(R.drawable.theme_tab_eq, R.drawable.theme_tab_bass, R.drawable.theme_tab_booster),
            tabSelectedIcons = intArrayOf(
                R.drawable.theme_tab_eq_selected,
                R.drawable.theme_tab_bass_selected,
                R.drawable.theme_tab_booster_selected
            ),
            seekBarBackgroundRes = DrawableIds.bg_eq_01_schedule_off,
            seekBarProgressRes = DrawableIds.bg_eq_01_schedule,
            thumbRes = DrawableIds.btn_eq_01_default,
            thumbReleasedRes = DrawableIds.btn_eq_01_default,
            thumbPressedRes = DrawableIds.btn_eq_01_press,
            volumeIcon = R.drawable.theme_volume,
            muteIcon = R.drawable.theme_mute,
            boostIcon = DrawableIds.ic_volume_boost,
            colorPrimary = R.color.theme_top_bar,
            backgroundRes = R.drawable.theme_button_bg,
            // The drawer's icons by row: vibration, 5/10 bands, pro, (not shown), rate, privacy
            // policy, edge lighting, gift, update, feedback, privacy options.
            drawables = intArrayOf(
                R.drawable.theme_menu_vibration, R.drawable.theme_menu_ten_bands, R.drawable.theme_menu_pro,
                R.drawable.theme_menu_pro, R.drawable.theme_menu_rate, R.drawable.theme_menu_privacy,
                R.drawable.theme_menu_edge_lighting, R.drawable.theme_menu_gift, R.drawable.theme_menu_update,
                R.drawable.theme_menu_feedback, R.drawable.theme_menu_privacy_options
            ),
            effectBackground = R.drawable.theme_arc_background,
            effectArcOn = R.drawable.theme_arc_on,
            effectArcOff = R.drawable.theme_arc_off,
            effectThumbOn = R.drawable.theme_thumb_on,
            effectThumbOff = R.drawable.theme_thumb_off,
            effectThumbPressed = R.drawable.theme_thumb_pressed,
            volumeArcOn = R.drawable.theme_volume_arc_on,
            valueTextColor = R.color.theme_accent,
            labelTextColor = R.color.theme_primary_text,
        )
    }
}
