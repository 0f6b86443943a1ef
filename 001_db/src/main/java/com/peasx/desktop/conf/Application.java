/*
 * Process-wide static settings that the database layer reads. The company, device and user numbers
 * and the access level come from peasx.* system properties when the class loads, defaulting to "1"
 * or "ADMIN". Company_Loader and Devices later overwrite some of these fields.
 */
package com.peasx.desktop.conf;

import com.peasx.desktop.company.localdb.Company;

import java.awt.Color;

// the running program's company, fiscal year, user and device
public class Application {

    public static String FISCAL_YEAR = "2026-27";
    public static long COMPANY_ID = Long.parseLong(System.getProperty("peasx.company.id", "1").trim());
    public static long DEVICE_ID = Long.parseLong(System.getProperty("peasx.device.id", "1").trim());
    public static long PEASX_USER_ID = Long.parseLong(System.getProperty("peasx.user.id", "1").trim());
    public static String ACCESS = System.getProperty("peasx.user.access", "ADMIN");

    public static String DATE_FORMAT = "dd-MM-yyyy";
    public static Color FRAME_TRANSPARENT = new Color(240, 240, 240, 100);
    public static String FILE_EMAIL_SETUP = "info/files/email_setup.json";

    /**
     * An empty default Company until Company_Loader replaces it.
     */
    public static Company COMPANY = new Company();

    public static Company getCompany() {
        return COMPANY;
    }
}
