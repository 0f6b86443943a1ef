package com.peasx.desktop.db2.query;

import com.peasx.desktop.conf.Application;

// new row ids: time based, unique within this device, device number in the last two digits
public class AutoIncrement {

    private static final AutoIncrement INSTANCE = new AutoIncrement();

    public static AutoIncrement get() {
        return INSTANCE;
    }

    public synchronized long getId() {
        last = Math.max(last + 1, System.currentTimeMillis() * 10);
        return last * 100 + Application.DEVICE_ID % 100;
    }

    private long last;
}
