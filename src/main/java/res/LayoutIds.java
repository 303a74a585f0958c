package res;

import com.rs.roblox.shirts.R;

/**
 * Layout ids. Layout file names are lower case, so a camel-case name maps to its snake-case
 * file.
 */
public final class LayoutIds {
    public static final int bannerAdLoading = R.layout.banner_ad_loading;
    public static final int card_list = R.layout.card_list;
    public static final int cardLottie = R.layout.card_lottie;
    public static final int detailScreen = R.layout.detail_screen;
    public static final int downloadDialog = R.layout.download_dialog;
    public static final int fullNativeAd = R.layout.full_native_ad;
    public static final int fullNativeAdLoading = R.layout.full_native_ad_loading;
    public static final int info = R.layout.info;
    public static final int introPageFour = R.layout.intro_page_four;
    public static final int introPageOne = R.layout.intro_page_one;
    public static final int introPageThree = R.layout.intro_page_three;
    public static final int introPageTwo = R.layout.intro_page_two;
    public static final int listItem = R.layout.list_item;
    public static final int loading = R.layout.loading;
    public static final int loadingLayout = R.layout.loading_layout;
    public static final int lottieCard = R.layout.lottie_card;
    public static final int mainItem = R.layout.main_item;
    public static final int mainScreen = R.layout.main_screen;
    public static final int media_item = R.layout.media_item;
    public static final int nativeAdAlternate = R.layout.native_ad_alternate;
    public static final int nativeAdContent = R.layout.native_ad_content;
    public static final int nativeAdLayout = R.layout.native_ad_layout;
    public static final int nativeAdLayoutLarge = R.layout.native_ad_layout_large;
    public static final int nativeAdLayoutSmall = R.layout.native_ad_layout_small;
    public static final int nativeAdLoading = R.layout.native_ad_loading;
    public static final int nativeAdPlaceholder = R.layout.native_ad_placeholder;
    public static final int nativeAdPrimary = R.layout.native_ad_primary;
    public static final int nativeAdSecondary = R.layout.native_ad_secondary;
    public static final int pager_item = R.layout.pager_item;
    public static final int profile = R.layout.profile;
    public static final int rootLinear = R.layout.root_linear;
    public static final int searchScreen = R.layout.search_screen;
    public static final int settings = R.layout.settings;
    public static final int simple_item = R.layout.simple_item;
    public static final int sliderHeader = R.layout.slider_header;
    public static final int splashNativeLayout = R.layout.splash_native_layout;
    public static final int textRow = R.layout.text_row;
}
