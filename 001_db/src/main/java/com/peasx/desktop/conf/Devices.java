package com.peasx.desktop.conf;

public class Devices {

    // this installation's device number, from the settings
    public void loadDeviceNo() {
        Application.DEVICE_ID = Long.parseLong(System.getProperty("peasx.device.id", "1").trim());
    }
}
