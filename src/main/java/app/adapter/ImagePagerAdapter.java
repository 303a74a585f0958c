/*
 * Feeds a ViewPager with banner pages built from a list of AppBannerItem entries, inflating one
 * pager_item view per page. instantiateItem loads the banner image with Glide, adds the view to
 * the container and returns that same view as the page key. isViewFromObject matches that key by
 * equality, and destroyItem removes it again. Tapping a page hands its link to the platform
 * through onImageClicked, and no page state is saved or restored.
 */
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import model.AppBannerItem;

import com.rs.roblox.shirts.R;

public final class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Not copied and may be null; getCount then reports 0 pages.
     */
    private ArrayList images;
    private final LayoutInflater inflater;

    public ImagePagerAdapter(Context context, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.images = arrayList;
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflaterFrom, "from(...)");
        this.inflater = layoutInflaterFrom;
    }

    // Opens the link of the clicked page in a viewing app
    private static final void onImageClicked(ImagePagerAdapter imagePagerAdapter, int i, View view) {
        ArrayList arrayList = imagePagerAdapter.images;
        Intrinsics.checkNotNull(arrayList);
        Uri uri = Uri.parse(((AppBannerItem) arrayList.get(i)).getLinkUrl());
        // Uses the platform VIEW action, so whichever installed app handles the URI scheme opens
        // it; when none does (an empty link, say), the tap is only logged.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            imagePagerAdapter.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("ImagePagerAdapter", "openImage: " + e.getMessage());
        }
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "object");
        // The cast works because instantiateItem returns the page view itself as the key object.
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        ArrayList arrayList = this.images;
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        // attachToRoot is false because the view is added to the container explicitly below.
        View viewInflate = this.inflater.inflate(R.layout.pager_item, viewGroup, false);
        ImageView imageView = viewInflate.findViewById(R.id.pager_image);
        RequestManager requestManager = Glide.with(this.context);
        ArrayList arrayList = this.images;
        Intrinsics.checkNotNull(arrayList);
        requestManager.load(((AppBannerItem) arrayList.get(i)).getImageUrl()).into(imageView);
        // Inserted at index 0. The pager tells pages apart by the returned key, not by child
        // order.
        viewGroup.addView(viewInflate, 0);
        // Captures this page's position, so a tap opens that banner's link.
        viewInflate.setOnClickListener(view -> onImageClicked(this, i, view));
        Intrinsics.checkNotNull(viewInflate);
        return viewInflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "object");
        return Intrinsics.areEqual(view, obj);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
