package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.rs.roblox.shirts.R;
import com.rs.roblox.shirts.slider.LoopingViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import res.LayoutIds;
import res.ViewIds;

/**
 * Resources: every layout the code names inflates under the app theme, every binding finds its
 * views, the Lottie files parse, the settings buttons are the settings rows, and the banner pager
 * moves on by itself from the last page back to the first.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesInflateTest {

    private AppCompatActivity activity;
    private LayoutInflater inflater;
    private FrameLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        inflater = activity.getLayoutInflater();
        parent = new FrameLayout(activity);
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        for (Field field : LayoutIds.class.getFields()) {
            View view = inflater.inflate(field.getInt(null), parent, false);
            assertNotNull(field.getName(), view);
        }
        assertTrue(inflater.inflate(LayoutIds.nativeAdLayout, parent, false) instanceof NativeAdView);
        assertTrue(inflater.inflate(LayoutIds.fullNativeAd, parent, false) instanceof NativeAdView);
    }

    @Test
    public void everyBindingFindsItsViews() {
        assertNotNull(CardListBinding.inflate(inflater, parent, false).includedBinding);
        assertNotNull(CardLottieBinding.inflate(inflater, parent, false).icon);
        assertNotNull(DetailScreenBinding.inflate(inflater, parent, false).label11);
        assertNotNull(InfoBinding.inflate(inflater, parent, false).labelThree);
        assertNotNull(ListItemBinding.inflate(inflater, parent, false).list);
        assertNotNull(LoadingBinding.inflate(inflater, parent, false).progressBar);
        assertNotNull(LottieCardBinding.inflate(inflater, parent, false).footerText);
        MainItemBinding settings = MainItemBinding.inflate(inflater, parent, false);
        assertNotNull(settings.rightItem);
        assertNotNull(MainScreenBinding.inflate(inflater, parent, false).toolbar);
        assertNotNull(MediaItemBinding.inflate(inflater, parent, false).webView);
        assertNotNull(ProfileBinding.inflate(inflater, parent, false).includedBinding);
        assertNotNull(RootLinearBinding.inflate(inflater, parent, false).content);
        assertNotNull(SearchScreenBinding.inflate(inflater, parent, false).searchInput);
        assertNotNull(SettingsBinding.inflate(inflater, parent, false).includedBinding);
        assertNotNull(SimpleItemBinding.inflate(inflater, parent, false).labelText);
        assertNotNull(SliderHeaderBinding.inflate(inflater, parent, false).dotsIndicator);
        assertNotNull(TextRowBinding.inflate(inflater, parent, false).adContainer);

        // The activities pad the root found by main / mainLayout.
        assertEquals(ViewIds.main, LoadingBinding.inflate(inflater, parent, false).getRoot().getId());
        assertEquals(ViewIds.mainLayout, settings.getRoot().getId());
        // The settings rows carry the button ids the click handler compares.
        assertEquals(ViewIds.languageButton, settings.rowOne.getId());
        assertEquals(ViewIds.feedbackButton, settings.rowSeven.getId());
        assertSame(settings.rowFour, settings.getRoot().findViewById(ViewIds.storeButton));
    }

    @Test
    public void lottieFilesParse() {
        LottieComposition loading = LottieCompositionFactory.fromRawResSync(activity, R.raw.loading).getValue();
        LottieComposition adLoading = LottieCompositionFactory.fromRawResSync(activity, R.raw.ad_loading).getValue();
        assertNotNull(loading);
        assertNotNull(adLoading);
    }

    @Test
    public void dialogLayoutsTakeTheDialogTheme() {
        Dialog dialog = new Dialog(activity, R.style.Theme_DialogTransparent);
        dialog.setContentView(R.layout.dialog_rate_app_on_google_play_store);
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_close_action).getVisibility());
        assertNotNull(dialog.findViewById(R.id.tv_btn_confirm_action_rate_app));
    }

    @Test
    public void bannerPagerWrapsFromLastPageToFirst() {
        MainScreenBinding binding = MainScreenBinding.inflate(inflater, null, false);
        activity.setContentView(binding.getRoot());
        LoopingViewPager pager = binding.pager;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(android.view.ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(android.view.ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, pager.getCurrentItem());
    }
}
