// Stand-in for Google Mobile Ads: com.google.android.gms.ads.MediaContent (the media of a native ad; only the type is used).
package com.google.android.gms.ads;

public interface MediaContent {
}
