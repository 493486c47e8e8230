package unnamed

import net.fenvaro.eq.bassbooster.view.SwitchButton

/** Told when a SwitchButton is switched by touch. */
interface SwitchChangeListener {
    fun onCheckedChanged(button: SwitchButton, isChecked: Boolean)
}
