/*
 * Date helpers for Swing date pickers, tied to the fiscal year in Application.FISCAL_YEAR. The
 * first and last millis of a picked day come from DatePkrs, and the fiscal dates are built from
 * the year parsed in fyStartYear.
 */
package globals;

import com.peasx.desktop.conf.Application;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jdesktop.swingx.JXDatePicker;

import uistyle.dtPiker.DatePkrs;

public class DateSetter {

    public String LongToStrDate(long millis) {
        // Formats with Application.DATE_FORMAT in the default time zone.
        return new SimpleDateFormat(Application.DATE_FORMAT).format(new Date(millis));
    }

    public long getFirstMillisOfDay(JXDatePicker picker) {
        return DatePkrs.getFirstMillis(picker);
    }

    public long getLastMillisOfDay(JXDatePicker picker) {
        return DatePkrs.getLastMillis(picker);
    }

    // 1 April 00:00 of the fiscal year in Application.FISCAL_YEAR ("2026-27")
    public long getFirstMillisOfFiscalYear() {
        Calendar c = Calendar.getInstance();
        // clear resets every time field, so the result is midnight, not the current time.
        c.clear();
        c.set(fyStartYear(), Calendar.APRIL, 1);
        return c.getTimeInMillis();
    }

    // the first day of this month, in the year the month has within the fiscal year
    public void setFirstDateOfMonth(JXDatePicker picker) {
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);
        // April to December belong to the starting year, January to March to the next one: with
        // "2026-27", February gives 2027.
        int year = month >= Calendar.APRIL ? fyStartYear() : fyStartYear() + 1;
        c.clear();
        c.set(year, month, 1);
        picker.setDate(c.getTime());
    }

    public void setDateToday(JXDatePicker picker) {
        picker.setDate(new Date());
    }

    private int fyStartYear() {
        // Throws NumberFormatException when the first four characters are not digits.
        return Integer.parseInt(Application.FISCAL_YEAR.substring(0, 4));
    }
}
