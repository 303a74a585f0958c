package res;

import com.rs.roblox.shirts.R;

/**
 * String ids (texts, default links, the download folder name, and the five categories of the
 * main screen: title and backend path each).
 */
public final class DefaultUrls {
    public static final int CONSENT = R.string.CONSENT;
    public static final int CONSENT_MSG = R.string.CONSENT_MSG;
    public static final int PRIVACY_URL = R.string.PRIVACY_URL;
    public static final int TERMS_URL = R.string.TERMS_URL;
    public static final int YES = R.string.YES;
    public static final int acknowledgeFailed = R.string.acknowledgeFailed;
    public static final int detailTitle = R.string.detailTitle;
    public static final int downloadComplete = R.string.downloadComplete;
    public static final int downloadFailed = R.string.downloadFailed;
    public static final int downloadLabel = R.string.downloadLabel;
    public static final int downloadSuccess = R.string.downloadSuccess;
    public static final int downloadTitle = R.string.downloadTitle;
    public static final int folderName = R.string.folderName;
    public static final int infoText = R.string.infoText;
    public static final int loadingText = R.string.loadingText;
    public static final int networkErrorMessage = R.string.networkErrorMessage;
    public static final int networkErrorTitle = R.string.networkErrorTitle;
    public static final int noPurchasesFound = R.string.noPurchasesFound;
    public static final int openLabel = R.string.openLabel;
    public static final int productDetailsError = R.string.productDetailsError;
    public static final int progressSuffix = R.string.progressSuffix;
    public static final int purchaseNotAcknowledged = R.string.purchaseNotAcknowledged;
    public static final int purchaseSuccess = R.string.purchaseSuccess;
    public static final int retryLabel = R.string.retryLabel;
    public static final int settingsTitle = R.string.settingsTitle;
    public static final int shareMessage = R.string.shareMessage;
    public static final int shareTitle = R.string.shareTitle;
    public static final int subscribeAltText = R.string.subscribeAltText;
    public static final int subscribeText = R.string.subscribeText;
    public static final int versionLabel = R.string.versionLabel;
    public static final int categoryOneTitle = R.string.categoryOneTitle;
    public static final int categoryOnePath = R.string.categoryOnePath;
    public static final int categoryTwoTitle = R.string.categoryTwoTitle;
    public static final int categoryTwoPath = R.string.categoryTwoPath;
    public static final int categoryThreeTitle = R.string.categoryThreeTitle;
    public static final int categoryThreePath = R.string.categoryThreePath;
    public static final int categoryFourTitle = R.string.categoryFourTitle;
    public static final int categoryFourPath = R.string.categoryFourPath;
    public static final int categoryFiveTitle = R.string.categoryFiveTitle;
    public static final int categoryFivePath = R.string.categoryFivePath;
    public static final int locked_title = R.string.locked_title;
    public static final int locked_message = R.string.locked_message;
    public static final int remove_ads = R.string.remove_ads;
    public static final int watch_ad_unlock = R.string.watch_ad_unlock;
    public static final int premium_note = R.string.premium_note;
}
