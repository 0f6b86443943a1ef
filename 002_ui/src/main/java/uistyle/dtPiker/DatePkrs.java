/*
 * Turns a date picker's chosen day into millisecond bounds or a date string, each built from a
 * fresh Calendar copy that day() makes of the picked date.
 */
package uistyle.dtPiker;

import com.peasx.desktop.conf.Application;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.jdesktop.swingx.JXDatePicker;

public class DatePkrs {

    // 00:00:00.000 of the picked day
    public static long getFirstMillis(JXDatePicker picker) {
        // day() returns a new Calendar on every call, so setting its fields here never changes the
        // picker's own date.
        Calendar c = day(picker);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    // 23:59:59.999 of the picked day
    public static long getLastMillis(JXDatePicker picker) {
        Calendar c = day(picker);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c.getTimeInMillis();
    }

    public static String getStrDate(JXDatePicker picker) {
        return new SimpleDateFormat(Application.DATE_FORMAT).format(day(picker).getTime());
    }

    /**
     * Starts from the current moment and only overwrites it when the picker holds a date, so an
     * empty picker yields today's bounds and today's string.
     */
    private static Calendar day(JXDatePicker picker) {
        Calendar c = Calendar.getInstance();
        if (picker.getDate() != null) {
            c.setTime(picker.getDate());
        }
        return c;
    }
}
