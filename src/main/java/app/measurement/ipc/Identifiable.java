package app.measurement.ipc;

/**
 * An item with an int id, as collected by ParcelableIntList.fromItems.
 */
public interface Identifiable {
    /**
     * ParcelableIntList.fromItems collects this value from each item.
     */
    int getId();
}
