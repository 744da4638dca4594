// Stand-in for material's MaterialCalendar selector (calendarSelector and setSelector are not public there).
package com.google.android.material.datepicker;

public class j_2 {
    public int g0;

    public void H(int selector) {
        g0 = selector;
    }
}
