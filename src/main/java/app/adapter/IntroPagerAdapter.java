/*
 * Supplies the four pages of an intro ViewPager and attaches a native ad to each page as that page
 * is inflated. instantiateItem picks a layout by position, stores that page's ad containers in
 * fields, then calls the matching load method, which reads those fields. Every load method first
 * creates the shared preferences on RSSR_WelcomeActivity if they are null. It loads an ad only
 * when the page's flag is on, the shared loader exists, app ads are enabled and purchasing is off,
 * and otherwise it hides the container. The third page chooses between a full-screen ad and a
 * regular one and records the outcome in noFullScreenAd. Skip and Get Started clicks are forwarded
 * to the listener.
 */
package app.adapter;

import com.rs.roblox.shirts.R;

import ads.NativeAdLoader;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.binding.SliderHeaderBinding;

import com.ads.config.view.LibFrameLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.rs.roblox.shirts.activity.RSSR_WelcomeActivity;

import java.util.Objects;

import app.prefs.AppPrefs;

public class IntroPagerAdapter extends PagerAdapter {
    /**
     * Each container field holds the view found on the most recently inflated page at its
     * position; instantiateItem must assign it before calling the matching load method, because
     * that method and its callbacks read the field.
     */
    LibFrameLayout firstAdLayout;
    LibFrameLayout fourthAdLayout;
    /**
     * Overwritten by every instantiateItem call, so it refers only to the last inflated page's
     * button.
     */
    CircularRevealRelativeLayout skipButton;
    LibFrameLayout introNativeLayout;
    /**
     * Defaults to false; setupThirdPage sets it true whenever the third page ends up with no
     * full-screen ad on show, and false while such an ad is loading or after it is shown.
     */
    boolean noFullScreenAd;
    OnIntroActionListener listener;
    SliderHeaderBinding pageNavigator;
    LibFrameLayout secondAdLayout;
    LibFrameLayout thirdFullAdLayout;
    private final Activity activity;

    public IntroPagerAdapter(Activity activity, SliderHeaderBinding sliderHeaderBinding, OnIntroActionListener onIntroActionListener) {
        this.activity = activity;
        this.pageNavigator = sliderHeaderBinding;
        this.listener = onIntroActionListener;
    }

    private void onSkipClicked(View view) {
        this.listener.onSkip();
    }

    /**
     * The listener is told first, then the flag is reset to false; this handler is attached only
     * when the third page is in full-screen mode.
     */
    private void onGetStartedClicked(View view) {
        this.listener.onGetStarted();
        this.setNoFullScreenAd(false);
    }

    @Override
    public int getCount() {
        // A fixed count of four; positions 0 to 3 are the only ones instantiateItem maps to
        // layouts.
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page view itself as its key object, so an identity check is
        // enough here.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // The nested ternary maps 0 to page one, 1 to page two, 3 to page four and any other value
        // to page three; with a count of four, that other value is only ever 2.
        View inflate = ((LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(i == 0 ? R.layout.intro_page_one : i == 1 ? R.layout.intro_page_two : i != 3 ? R.layout.intro_page_three : R.layout.intro_page_four, viewGroup, false);
        if (i == 0) {
            this.firstAdLayout = inflate.findViewById(R.id.nativeContainerOne);
            loadFirstNativeAd();
        } else if (i == 1) {
            this.secondAdLayout = inflate.findViewById(R.id.nativeContainerTwo);
            loadSecondNativeAd();
        } else if (i == 2) {
            this.introNativeLayout = inflate.findViewById(R.id.introNativeContainer);
            this.thirdFullAdLayout = inflate.findViewById(R.id.fullNativeContainer);
            setupThirdPage(inflate);
        } else if (i == 3) {
            this.fourthAdLayout = inflate.findViewById(R.id.nativeContainerFour);
            loadFourthNativeAd();
        }
        // Every page layout must contain a view with id skipButton, or the next line throws
        // because findViewById returns null.
        this.skipButton = inflate.findViewById(R.id.skipButton);
        this.skipButton.setOnClickListener(view -> onSkipClicked(view));
        // Follows the PagerAdapter contract: the view is added to the container and returned as
        // the key, and destroyItem later removes that same object.
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    public boolean getNoFullScreenAd() {
        return this.noFullScreenAd;
    }

    public void setNoFullScreenAd(boolean noFullScreenAd) {
        this.noFullScreenAd = noFullScreenAd;
    }

    public interface OnIntroActionListener {
        void onSkip();

        void onGetStarted();
    }

    public void loadFirstNativeAd() {
        // The preferences are created lazily on the activity's static field, so later readers of
        // that field get this instance.
        if (RSSR_WelcomeActivity.preferences == null) {
            RSSR_WelcomeActivity.preferences = new AppPrefs(this.activity);
        }
        // Boolean.TRUE.equals treats a null flag as false, so a missing setting hides the
        // container instead of throwing.
        if (Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getIntroNativeAdsOne()) && RSSR_WelcomeActivity.nativeAdLoader != null && RSSR_WelcomeActivity.preferences.getAppAds() && !RSSR_WelcomeActivity.preferences.getPurchasing()) {
            try {
                // If the ad id is null, requireNonNull throws before any load starts; the catch
                // below logs the error and hides the container.
                RSSR_WelcomeActivity.nativeAdLoader.loadAd(this.activity, Objects.requireNonNull(RSSR_WelcomeActivity.preferences.getNativeAdsOne()), this.firstAdLayout, R.layout.native_ad_loading, new NativeAdLoader.LoadCallback() {
                    @Override
                    public void onSuccess(String message) {
                        Log.e("ViewPagerAdapterWithNat", "onAdLoaded: " + message);
                        // The callbacks read firstAdLayout when they run, not when the load was
                        // started, so if position 0 is inflated again in the meantime they act on
                        // the newer container.
                        RSSR_WelcomeActivity.nativeAdLoader.showAd(activity, firstAdLayout, R.layout.native_ad_primary, R.layout.native_ad_secondary, new NativeAdLoader.ShowCallback() {
                            @Override
                            public void onShowFailed(String message) {
                                Log.e("ViewPagerAdapterWithNat", "onAdFailedToShow: " + message);
                                firstAdLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onShown(String message) {
                                Log.e("ViewPagerAdapterWithNat", "onAdShowed: " + message);
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        Log.e("ViewPagerAdapterWithNat", "onAdFailed: " + message);
                        firstAdLayout.setVisibility(View.GONE);
                    }
                });
                // Returning here skips the final hide, so the container stays visible while the
                // load is pending.
                return;
            } catch (Exception e) {
                Log.e("ViewPagerAdapterWithNat", "aiSetAds: " + e.getMessage());
                firstAdLayout.setVisibility(View.GONE);
                return;
            }
        }
        // Reached when the flag is off, the loader is null, ads are disabled or purchasing is on.
        firstAdLayout.setVisibility(View.GONE);
    }

    /**
     * Same flow as loadFirstNativeAd, but it uses the second flag, the second ad id and
     * secondAdLayout.
     */
    public void loadSecondNativeAd() {
        if (RSSR_WelcomeActivity.preferences == null) {
            RSSR_WelcomeActivity.preferences = new AppPrefs(this.activity);
        }
        if (Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getIntroNativeAdsTwo()) && RSSR_WelcomeActivity.nativeAdLoader != null && RSSR_WelcomeActivity.preferences.getAppAds() && !RSSR_WelcomeActivity.preferences.getPurchasing()) {
            try {
                RSSR_WelcomeActivity.nativeAdLoader.loadAd(this.activity, Objects.requireNonNull(RSSR_WelcomeActivity.preferences.getNativeAdsTwo()), this.secondAdLayout, R.layout.native_ad_loading, new NativeAdLoader.LoadCallback() {
                    @Override
                    public void onSuccess(String message) {
                        Log.e("ViewPagerAdapterWithNat", "onAdLoaded: " + message);
                        RSSR_WelcomeActivity.nativeAdLoader.showAd(activity, secondAdLayout, R.layout.native_ad_primary, R.layout.native_ad_secondary, new NativeAdLoader.ShowCallback() {
                            @Override
                            public void onShowFailed(String message) {
                                Log.e("ViewPagerAdapterWithNat", "onAdFailedToShow: " + message);
                                secondAdLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onShown(String message) {
                                Log.e("ViewPagerAdapterWithNat", "onAdShowed: " + message);
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        Log.e("ViewPagerAdapterWithNat", "onAdFailed: " + message);
                        secondAdLayout.setVisibility(View.GONE);
                    }
                });
                return;
            } catch (Exception e) {
                Log.e("ViewPagerAdapterWithNat", "aiSetAds: " + e.getMessage());
                secondAdLayout.setVisibility(View.GONE);
                return;
            }
        }
        secondAdLayout.setVisibility(View.GONE);
    }

    // The third page shows either a full-screen native ad or a regular intro native ad
    public void setupThirdPage(View pageView) {
        if (RSSR_WelcomeActivity.preferences == null) {
            RSSR_WelcomeActivity.preferences = new AppPrefs(this.activity);
        }
        // In full-screen mode, the regular slot is hidden at once and only the full slot can show
        // an ad.
        if (Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getIntroScreenFullNativeAds())) {
            this.introNativeLayout.setVisibility(View.GONE);
            this.thirdFullAdLayout.setVisibility(View.VISIBLE);
            // The Get Started handler is attached only in this branch; the regular branch never
            // wires the button.
            pageView.findViewById(R.id.getStartedButton).setOnClickListener(view -> onGetStartedClicked(view));
            if (RSSR_WelcomeActivity.nativeAdLoader != null && RSSR_WelcomeActivity.preferences.getAppAds() && !RSSR_WelcomeActivity.preferences.getPurchasing()) {
                try {
                    // Cleared before the load starts, so the flag is false while the load is
                    // pending and turns true only on a load, show or setup failure.
                    setNoFullScreenAd(false);
                    RSSR_WelcomeActivity.nativeAdLoader.loadAd(this.activity, Objects.requireNonNull(RSSR_WelcomeActivity.preferences.getNativeAdsThree()), this.thirdFullAdLayout, R.layout.full_native_ad_loading, new NativeAdLoader.LoadCallback() {
                        @Override
                        public void onSuccess(String message) {
                            Log.e("ViewPagerAdapterWithNat", "onAdLoaded: Three full " + message);
                            // The same full_native_ad layout is passed as both layout arguments.
                            RSSR_WelcomeActivity.nativeAdLoader.showAd(activity, thirdFullAdLayout, R.layout.full_native_ad, R.layout.full_native_ad, new NativeAdLoader.ShowCallback() {
                                @Override
                                public void onShowFailed(String message) {
                                    Log.e("ViewPagerAdapterWithNat", "onAdFailedToShow: Three full " + message);
                                    // Each failure in full-screen mode hides both slots and sets
                                    // noFullScreenAd true, marking that the third page has no ad to
                                    // show.
                                    setNoFullScreenAd(true);
                                    introNativeLayout.setVisibility(View.GONE);
                                    thirdFullAdLayout.setVisibility(View.GONE);
                                }

                                @Override
                                public void onShown(String message) {
                                    Log.e("ViewPagerAdapterWithNat", "onAdShowed: Three full " + message);
                                    // Once the ad is on screen, the flag is cleared and the Get
                                    // Started button is made visible.
                                    setNoFullScreenAd(false);
                                    pageView.findViewById(R.id.getStartedButton).setVisibility(View.VISIBLE);
                                }
                            });
                        }

                        @Override
                        public void onError(String message) {
                            // A load failure has the same effect as a show failure: the flag is
                            // set true and both slots are hidden.
                            Log.e("ViewPagerAdapterWithNat", "onAdFailed: Three full " + message);
                            setNoFullScreenAd(true);
                            introNativeLayout.setVisibility(View.GONE);
                            thirdFullAdLayout.setVisibility(View.GONE);
                        }
                    });
                    return;
                } catch (Exception e) {
                    Log.e("ViewPagerAdapterWithNat", "aiSetAds: Three full " + e.getMessage());
                    // A null ad id or any exception thrown while starting the load lands here with
                    // the same outcome as a load failure.
                    setNoFullScreenAd(true);
                    introNativeLayout.setVisibility(View.GONE);
                    thirdFullAdLayout.setVisibility(View.GONE);
                    return;
                }
            }
            // Reached when the loader is null, ads are disabled or purchasing is on; the full slot
            // is hidden and the flag marks that no full-screen ad will show.
            setNoFullScreenAd(true);
            introNativeLayout.setVisibility(View.GONE);
            thirdFullAdLayout.setVisibility(View.GONE);
        } else {
            // Outside full-screen mode the flag is always true, whether or not the regular ad
            // loads.
            setNoFullScreenAd(true);
            // A regular ad is attempted only when the third intro flag is on; otherwise both slots
            // are hidden at the end of the method.
            if (Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getIntroNativeAdsThree())) {
                this.thirdFullAdLayout.setVisibility(View.GONE);
                this.introNativeLayout.setVisibility(View.VISIBLE);
                if (RSSR_WelcomeActivity.nativeAdLoader != null && RSSR_WelcomeActivity.preferences.getAppAds() && !RSSR_WelcomeActivity.preferences.getPurchasing()) {
                    try {
                        // The ad id comes from getNativeAdsFour, the same getter that
                        // loadFourthNativeAd uses.
                        RSSR_WelcomeActivity.nativeAdLoader.loadAd(this.activity, Objects.requireNonNull(RSSR_WelcomeActivity.preferences.getNativeAdsFour()), this.introNativeLayout, R.layout.native_ad_loading, new NativeAdLoader.LoadCallback() {
                            @Override
                            public void onSuccess(String message) {
                                Log.e("ViewPagerAdapterWithNat", "onAdLoaded:Three IntroNative " + message);
                                RSSR_WelcomeActivity.nativeAdLoader.showAd(activity, introNativeLayout, R.layout.native_ad_primary, R.layout.native_ad_secondary, new NativeAdLoader.ShowCallback() {
                                    @Override
                                    public void onShowFailed(String message) {
                                        Log.e("ViewPagerAdapterWithNat", "onAdFailedToShow:Three IntroNative " + message);
                                        introNativeLayout.setVisibility(View.GONE);
                                        thirdFullAdLayout.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onShown(String message) {
                                        Log.e("ViewPagerAdapterWithNat", "onAdShowed:Three IntroNative " + message);
                                    }
                                });
                            }

                            @Override
                            public void onError(String message) {
                                Log.e("ViewPagerAdapterWithNat", "onAdFailed:Three IntroNative " + message);
                                // Every failure in regular mode hides both slots, leaving the page
                                // with no ad area.
                                introNativeLayout.setVisibility(View.GONE);
                                thirdFullAdLayout.setVisibility(View.GONE);
                            }
                        });
                        return;
                    } catch (Exception e2) {
                        Log.e("ViewPagerAdapterWithNat", "aiSetAds:Three IntroNative " + e2.getMessage());
                        introNativeLayout.setVisibility(View.GONE);
                        thirdFullAdLayout.setVisibility(View.GONE);
                        return;
                    }
                }
                // Reached when the loader is null, ads are disabled or purchasing is on.
                introNativeLayout.setVisibility(View.GONE);
                thirdFullAdLayout.setVisibility(View.GONE);
                return;
            }
            // Both flags are off, so neither slot is shown.
            this.thirdFullAdLayout.setVisibility(View.GONE);
            this.introNativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same checks as the first two pages, with the loader checks nested inside the
     * flag check; both fall-through paths hide fourthAdLayout.
     */
    public void loadFourthNativeAd() {
        if (RSSR_WelcomeActivity.preferences == null) {
            RSSR_WelcomeActivity.preferences = new AppPrefs(this.activity);
        }
        if (Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getIntroNativeAdsFour())) {
            if (RSSR_WelcomeActivity.nativeAdLoader != null && RSSR_WelcomeActivity.preferences.getAppAds() && !RSSR_WelcomeActivity.preferences.getPurchasing()) {
                try {
                    RSSR_WelcomeActivity.nativeAdLoader.loadAd(this.activity, Objects.requireNonNull(RSSR_WelcomeActivity.preferences.getNativeAdsFour()), this.fourthAdLayout, R.layout.native_ad_loading, new NativeAdLoader.LoadCallback() {
                        @Override
                        public void onSuccess(String message) {
                            Log.e("ViewPagerAdapterWithNat", "onAdLoaded: " + message);
                            RSSR_WelcomeActivity.nativeAdLoader.showAd(activity, fourthAdLayout, R.layout.native_ad_primary, R.layout.native_ad_secondary, new NativeAdLoader.ShowCallback() {
                                @Override
                                public void onShowFailed(String message) {
                                    Log.e("ViewPagerAdapterWithNat", "onAdFailedToShow: " + message);
                                    fourthAdLayout.setVisibility(View.GONE);
                                }

                                @Override
                                public void onShown(String message) {
                                    Log.e("ViewPagerAdapterWithNat", "onAdShowed: " + message);
                                }
                            });
                        }

                        @Override
                        public void onError(String message) {
                            Log.e("ViewPagerAdapterWithNat", "onAdFailed: " + message);
                            fourthAdLayout.setVisibility(View.GONE);
                        }
                    });
                    return;
                } catch (Exception e) {
                    Log.e("ViewPagerAdapterWithNat", "aiSetAds: " + e.getMessage());
                    this.fourthAdLayout.setVisibility(View.GONE);
                    return;
                }
            }
            // The flag is on, but the loader is null, ads are disabled or purchasing is on.
            this.fourthAdLayout.setVisibility(View.GONE);
            return;
        }
        // The fourth intro flag is off or null.
        this.fourthAdLayout.setVisibility(View.GONE);
    }
}
