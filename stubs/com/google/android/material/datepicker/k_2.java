// Stand-in for Material's MaterialCalendar (obfuscated datepicker.k_2): its day/year selector.
package com.google.android.material.datepicker;

public class k_2 {
    /** calendarSelector: 1 day, 2 year. */
    public int g0 = 1;

    /** setSelector. */
    public void T(int selector) {
        g0 = selector;
    }
}
