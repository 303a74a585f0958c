/*
 * Holds the two buyer-type labels, new and returning, as strings.
 */
package app.measurement.ipc;

public abstract class BuyerType {
    public static String newBuyer = "new_buyer";
    public static String returningBuyer = "returning_buyer";
}
