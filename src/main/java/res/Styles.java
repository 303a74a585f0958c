package res;

import com.rs.roblox.shirts.R;

/**
 * Style ids.
 */
public final class Styles {
    public static final int dialogAnimation = R.style.dialogAnimation;
}
