/*
 * Empty interface extending IInterface; implementers still provide asBinder.
 */
package settings;

import android.os.IInterface;

public interface SettingsValue extends IInterface {
}
