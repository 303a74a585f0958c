/*
 * A single yes-or-no check through isAllowed, taking no arguments.
 */
package app.measurement.ipc;

public interface Gate {
    boolean isAllowed();
}
