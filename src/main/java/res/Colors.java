package res;

import com.rs.roblox.shirts.R;

/**
 * Colour ids.
 */
public final class Colors {
    public static final int backDisabled = R.color.backDisabled;
    public static final int backEnabled = R.color.backEnabled;
    public static final int statusBar = R.color.statusBar;
}
