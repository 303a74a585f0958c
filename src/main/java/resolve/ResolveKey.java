/*
 * Declares an empty interface; implementing it requires no methods.
 */
package resolve;

public interface ResolveKey {
}
