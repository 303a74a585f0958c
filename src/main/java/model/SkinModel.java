/*
 * Immutable holder for one skin: every field is final and set once by the constructor, and the
 * getters return the fields unchanged. Download, like and view counts stay strings, as the
 * backend's JSON gives them.
 */
package model;

import java.io.Serializable;

/**
 * One skin as the backend lists it (skin_id, skin_name, skin_thumbnail, skin_bundle,
 * skin_downloads, skin_likes, skin_views, skin_type). Passed between screens as an intent extra.
 */
public class SkinModel implements Serializable {
    private final int id;
    private final String name;
    private final String thumbnail;
    private final String bundle;
    private final String downloads;
    private final String likes;
    private final String views;
    private final String type;

    public SkinModel(int id, String name, String thumbnail, String bundle, String downloads, String likes, String views, String type) {
        this.id = id;
        this.name = name;
        this.thumbnail = thumbnail;
        this.bundle = bundle;
        this.downloads = downloads;
        this.likes = likes;
        this.views = views;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return name;
    }

    public String getImageUrl() {
        return thumbnail;
    }

    /**
     * The bundle field holds the download location.
     */
    public String getDownloadUrl() {
        return bundle;
    }

    /**
     * Returns the skin type field, not a number.
     */
    public String getPrice() {
        return type;
    }

    public String getViews() {
        return views;
    }

    public String getLikes() {
        return likes;
    }

    public String getDownloads() {
        return downloads;
    }
}
