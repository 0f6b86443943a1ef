/*
 * A date picker that shows dates in the application's shared format, in 14-point Tahoma, and
 * starts on the current moment.
 */
package uistyle.dtPiker;

import com.peasx.desktop.conf.Application;

import java.awt.Font;

import org.jdesktop.swingx.JXDatePicker;

public class DatePicker extends JXDatePicker {

    public DatePicker() {
        setFormats(Application.DATE_FORMAT);
        setFont(new Font("Tahoma", Font.PLAIN, 14));
        setDateInMillis(System.currentTimeMillis());
    }
}
