/*
 * A single contract: return the object resolved from a binding for a ResolveKey.
 */
package app.util;

import resolve.ResolveKey;

public interface Resolver {
    Object resolve(Object binding, ResolveKey key);
}
