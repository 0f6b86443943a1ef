package com.peasx.desktop.utils.xtra;

import com.peasx.desktop.conf.Application;

import java.text.SimpleDateFormat;

public class DateTimes {

    public String getStrDate(long millis) {
        return new SimpleDateFormat(Application.DATE_FORMAT).format(millis);
    }

    // month and year of an expiry date, "MM/yyyy"; "" when there is none
    public static String getStrMonth(long millis) {
        return millis > 0 ? new SimpleDateFormat("MM/yyyy").format(millis) : "";
    }
}
