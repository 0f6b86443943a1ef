/*
 * getMonths builds one FYDates per month, starting from 1 April of the fiscal year's first year.
 * Each entry runs from the month's first millisecond to one millisecond before the next month
 * starts, in the default time zone.
 */
package com.peasx.desktop.utils.xtra;

import com.peasx.desktop.conf.Application;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

// The twelve months (April to March) of the fiscal year in Application.FISCAL_YEAR
public class FYMonths {

    public List<FYDates> getMonths() {
        // The first four characters of FISCAL_YEAR give the starting year, e.g. "2026-27" gives
        // 2026.
        int year = Integer.parseInt(Application.FISCAL_YEAR.substring(0, 4));
        List<FYDates> months = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        // clear drops the current time of day, so each month starts at midnight.
        c.clear();
        c.set(year, Calendar.APRIL, 1);
        for (int i = 0; i < 12; i++) {
            long from = c.getTimeInMillis();
            // Adding a month rolls over into the next year, so the last three entries are January
            // to March of the following year.
            c.add(Calendar.MONTH, 1);
            // Each end is the next start minus 1 ms, so the ranges meet without overlapping.
            months.add(new FYDates(from, c.getTimeInMillis() - 1));
        }
        return months;
    }

    public static class FYDates {

        long datFrom;
        long datTo;

        FYDates(long datFrom, long datTo) {
            this.datFrom = datFrom;
            this.datTo = datTo;
        }

        // "MMM yyyy", e.g. "Apr 2026"
        public String getStrMonth() {
            return new SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(datFrom);
        }

        public long getDatFrom() {
            return datFrom;
        }

        public long getDatTo() {
            return datTo;
        }
    }
}
