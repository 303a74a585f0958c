// Stand-in for Play In-App Review: com.google.android.play.core.review.ReviewInfo (the token handed to launchReviewFlow).
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
