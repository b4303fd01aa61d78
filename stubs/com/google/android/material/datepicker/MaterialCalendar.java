// Stand-in for Material's MaterialCalendar: its day/year selector.
package com.google.android.material.datepicker;

public class MaterialCalendar {
    /** 1 day, 2 year (CalendarSelector's ordinal + 1). */
    public int calendarSelector = 1;

    public void setSelector(int selector) {
        calendarSelector = selector;
    }
}
