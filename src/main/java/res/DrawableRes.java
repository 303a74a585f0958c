package res;

import com.rs.roblox.shirts.R;

/**
 * Drawable ids (the flag_* ones are the language list's icons).
 */
public final class DrawableRes {
    public static final int ic_shirt = R.drawable.ic_shirt;
    public static final int ic_tick = R.drawable.ic_tick;
    public static final int liked = R.drawable.liked;
    public static final int shape_button_pink_3dp = R.drawable.shape_button_pink_3dp;
    public static final int shape_button_white_3dp = R.drawable.shape_button_white_3dp;
    public static final int unliked = R.drawable.unliked;
    public static final int flag_english = R.drawable.flag_english;
    public static final int flag_spanish = R.drawable.flag_spanish;
    public static final int flag_french = R.drawable.flag_french;
    public static final int flag_german = R.drawable.flag_german;
    public static final int flag_portuguese = R.drawable.flag_portuguese;
}
