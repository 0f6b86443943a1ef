/*
 * Declares an empty public class with no fields or methods.
 */
package px.peasx.ui.inv.stcokio.utils;

public class Utils__ItemIO_Monthly {
}
