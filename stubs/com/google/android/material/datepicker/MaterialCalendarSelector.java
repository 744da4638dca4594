// Stand-in for material's MaterialCalendar selector state (calendarSelector and setSelector are not public there); 1 is DAY, 2 is YEAR.
package com.google.android.material.datepicker;

public class MaterialCalendarSelector {
    public int calendarSelector;

    public void setSelector(int selector) {
        calendarSelector = selector;
    }
}
