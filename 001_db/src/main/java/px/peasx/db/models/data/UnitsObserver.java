/*
 * Declares an empty class with no fields, methods or constructors.
 */
package px.peasx.db.models.data;

public class UnitsObserver {
}
