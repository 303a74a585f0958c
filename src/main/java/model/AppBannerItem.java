package model;

/**
 * One banner of the app config (banner_id, banner_title, banner_image, banner_url,
 * banner_status). Stored with Gson by CounterPrefs, so the field names are kept stable.
 */
public class AppBannerItem {
    /**
     * Only image and url have getters. bannerId, title and status are kept in the stored JSON.
     */
    private int bannerId;
    private String title;
    private String image;
    private String url;
    private String status;

    public AppBannerItem(int bannerId, String title, String image, String url, String status) {
        this.bannerId = bannerId;
        this.title = title;
        this.image = image;
        this.url = url;
        this.status = status;
    }

    public String getImageUrl() {
        return image;
    }

    public String getLinkUrl() {
        return url;
    }
}
