/*
 * Click handler for the calendar's toggle: mode 2 switches the calendar to mode 1 and mode 1 to
 * mode 2, while any other mode leaves it untouched.
 */
package unnamed;

import android.view.View;

public final class ToggleButtonClickListener implements View.OnClickListener {
    public final DatePickerCalendar calendar;

    public ToggleButtonClickListener(DatePickerCalendar calendar) {
        this.calendar = calendar;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        DatePickerCalendar calendar = this.calendar;
        int mode = calendar.mode;
        if (mode == 2) {
            calendar.setMode(1);
            return;
        }
        if (mode == 1) {
            calendar.setMode(2);
        }
    }
}
