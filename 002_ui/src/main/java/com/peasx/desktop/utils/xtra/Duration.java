package com.peasx.desktop.utils.xtra;

import com.peasx.desktop.conf.Application;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Duration {

    // {first, last millis} of this month, in the year the month has within the fiscal year
    public long[] getThisMonth() {
        int fyYear = Integer.parseInt(Application.FISCAL_YEAR.substring(0, 4));
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);
        c.clear();
        c.set(month >= Calendar.APRIL ? fyYear : fyYear + 1, month, 1);
        return month(c);
    }

    // {first, last millis} of a month given as "MMM yyyy" (FYMonths.FYDates.getStrMonth)
    public long[] getMonthDuration(String monthYear) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("MMM yyyy", Locale.ENGLISH).parse(monthYear));
        } catch (ParseException ex) {
            System.out.println("Not a month: " + monthYear);
            return getThisMonth();
        }
        return month(c);
    }

    private long[] month(Calendar c) {
        long from = c.getTimeInMillis();
        c.add(Calendar.MONTH, 1);
        return new long[]{from, c.getTimeInMillis() - 1};
    }
}
