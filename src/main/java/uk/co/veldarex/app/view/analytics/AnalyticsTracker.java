/*
 * Sends analytics events through the Facebook AppEventsLogger and attaches a common set of
 * parameters to each. The constructor creates the logger from the injected context. If
 * SplashPresenter reports a logged-in user, it also registers that user's ID with the logger.
 * Every public log method starts from getParameters, which adds the platform and, when available,
 * the current user ID read from the database. Each method then adds its own keys and sends the
 * bundle with logSdkEvent. The nested classes hold the string keys and names that the events use.
 */
package uk.co.veldarex.app.view.analytics;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.User;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;

public class AnalyticsTracker {

    private static final String OS_PLATFORM = "android";

    private AppEventsLogger logger;
    private PreferenceUtils preferenceUtils;
    private DatabaseManager databaseManager;

    /**
     * Within this class the logger's user ID is set only here, at construction. Events logged
     * later still carry the user ID current at that moment through getParameters.
     */
    public AnalyticsTracker(@ApplicationContext Context context, PreferenceUtils preferenceUtils, DatabaseManager databaseManager) {
        this.preferenceUtils = preferenceUtils;
        this.databaseManager = databaseManager;
        logger = AppEventsLogger.newLogger(context);
        String userId = getUserId();
        if (userId != null) {
            AppEventsLogger.setUserID(userId);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers methods
    // ---------------------------------------------------------------------------------------------

    private String getUserId() {
        // Returns null unless SplashPresenter says a user is logged in and the database holds a
        // User, in which case the first User found is used. The empty check makes the method
        // return null rather than an empty string.
        if (SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager)) {
            User user = databaseManager.findFirst(User.class);
            if (user != null) {
                String id = String.valueOf(user.getId());
                if (!TextUtils.isEmpty(id)) {
                    return id;
                }
            }
        }
        return null;
    }

    /**
     * Builds a fresh bundle on every call, so events never share keys, and reads the database
     * again each time. Example: with no user logged in, the bundle holds only platform=android.
     */
    private Bundle getParameters() {
        Bundle parameters = new Bundle();
        parameters.putString(ParameterKey.PLATFORM, OS_PLATFORM);
        String userId = getUserId();
        if (userId != null) {
            parameters.putString(ParameterKey.USER_ID, userId);
        }
        return parameters;
    }

    // ---------------------------------------------------------------------------------------------
    // Analytics events
    // ---------------------------------------------------------------------------------------------

    public void logApiEventSuccess(@NonNull String apiName, Long id) {
        // Passes null for isVideo, so the event gets no type key.
        logApiEventSuccess(apiName, id, null);
    }

    public void logApiEventSuccess(@NonNull String apiName, Long id, Boolean isVideo) {
        // A success never carries an error, so the throwable is null.
        logApiEvent(apiName, id, isVideo, true, null);
    }

    public void logApiEventFailure(@NonNull String apiName, Throwable throwable) {
        // Failure with no media type: isVideo is null, so the type key is left out.
        logApiEventFailure(apiName, null, throwable);
    }

    public void logApiEventFailure(@NonNull String apiName, Boolean isVideo, Throwable throwable) {
        // Failures carry no content ID.
        logApiEvent(apiName, null, isVideo, false, throwable);
    }

    /**
     * Example: logApiEventSuccess("API Login ", 42L, true) sends event "API Login" with platform,
     * user-id if logged in, type=Video, content ID "42" and success=true. A null id or isVideo
     * leaves its key out, while success is always written as a boolean.
     */
    private void logApiEvent(@NonNull String apiName, Long id, Boolean isVideo, boolean success, Throwable throwable) {
        Bundle parameters = getParameters();
        if (isVideo != null) {
            parameters.putString(ParameterKey.TYPE, isVideo ? "Video" : "Image");
        }
        if (id != null) {
            parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, String.valueOf(id));
        }
        parameters.putBoolean(ParameterKey.SUCCESS, success);
        // The error key is added only when the throwable's localised message is non-empty. A
        // throwable with a null message adds nothing.
        if (throwable != null && !TextUtils.isEmpty(throwable.getLocalizedMessage())) {
            parameters.putString(ParameterKey.LOCALISED_ERROR, throwable.getLocalizedMessage());
        }
        // The event name is trimmed by getSafeString, and a blank or null apiName becomes the
        // empty string.
        logger.logSdkEvent(getSafeString(apiName), null, parameters);
    }

    public void logPageViewed(@NonNull String pageName) {
        Bundle parameters = getParameters();
        // The page name is trimmed and stored under the page-viewed key, while the event itself
        // always uses the fixed name PAGE_VIEWED.
        parameters.putString(ParameterKey.PAGE_VIEWED, getSafeString(pageName));
        logger.logSdkEvent(EventName.PAGE_VIEWED, null, parameters);
    }

    public void logButtonPressed(@NonNull String pageName, @NonNull String buttonName) {
        Bundle parameters = getParameters();
        // Unlike logPageViewed, the page and button names are stored as passed, without
        // getSafeString.
        parameters.putString(ParameterKey.PAGE_VIEWED, pageName);
        parameters.putString(ParameterKey.BUTTON_IDENTIFIER, buttonName);
        logger.logSdkEvent(EventName.BUTTON_PRESSED, null, parameters);
    }

    public void logViewedContent(@NonNull String contentId, @NonNull String contentType) {
        Bundle parameters = getParameters();
        // Uses the SDK's standard content ID and content type parameters and its standard
        // viewed-content event name rather than this class's own keys.
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        logger.logSdkEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, null, parameters);
    }

    public void logShareEvent(@NonNull String platform, boolean isVideo, boolean success, String error) {
        Bundle parameters = getParameters();
        parameters.putString(ParameterKey.ACTIVITY_TYPE, platform);
        // Here isVideo is a primitive, so the type key is always written, unlike in logApiEvent.
        parameters.putString(ParameterKey.TYPE, isVideo ? "Video" : "Image");
        parameters.putBoolean(ParameterKey.SUCCESS, success);
        // TextUtils.isEmpty covers both null and empty, so the error argument is optional.
        if (!TextUtils.isEmpty(error)) {
            parameters.putString(ParameterKey.LOCALISED_ERROR, error);
        }
        logger.logSdkEvent(EventName.SHARE, null, parameters);
    }

    // ---------------------------------------------------------------------------------------------
    // Constants for events
    // ---------------------------------------------------------------------------------------------

    private static String getSafeString(String value) {
        // Trims the value, then maps anything empty to "". Example: null and "   " both return "",
        // and "  Home " returns "Home". The second check catches values that were null from the
        // start or became empty after trimming.
        if (!TextUtils.isEmpty(value)) {
            value = value.trim();
        }
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return value;
    }

    /**
     * Bundle keys this class writes; the content ID and content type keys come from
     * AppEventsConstants instead. The nested classes are inner, not static, but their constants
     * are compile-time values read as AnalyticsTracker.ParameterKey.X. Each private constructor
     * leaves its class a holder of constants only.
     */
    public class ParameterKey {
        public static final String ACTIVITY_TYPE = "activity-type";
        public static final String BUTTON_IDENTIFIER = "button-identifier";
        public static final String LOCALISED_ERROR = "localised-error";
        public static final String PAGE_VIEWED = "page-viewed";
        public static final String PLATFORM = "platform";
        public static final String SUCCESS = "success";
        public static final String TYPE = "type";
        public static final String USER_ID = "user-id";

        private ParameterKey() {
        }
    }

    /**
     * This class sends BUTTON_PRESSED, PAGE_VIEWED and SHARE itself. The API_ names are values
     * that callers can pass as apiName to the logApiEvent methods, which trim them before sending.
     */
    public class EventName {
        public static final String API_FACEBOOK_LOGIN = "API Facebook Login";
        public static final String API_LOGIN = "API Login";
        public static final String API_LOW6_ENTERED = "API Low 6 entered";
        public static final String API_MEDIA_VOTE_ADDED = "API Media vote added";
        public static final String API_MEDIA_VOTE_REMOVED = "API Media vote removed";
        public static final String API_PASSWORD_RECOVERY = "API Password Recovery";
        public static final String API_POST_TO_CLUB_FEED = "API Post to club feed";
        public static final String API_PRIZE_DRAW_ENTERED = "API Prize draw entered";
        public static final String API_REDEEM_OFFER = "API Redeem offer";
        public static final String API_REGISTER = "API Register";
        public static final String BUTTON_PRESSED = "Button Pressed";
        public static final String PAGE_VIEWED = "Page Viewed";
        public static final String SHARE = "Share";

        private EventName() {
        }
    }

    /**
     * Values for the pageName argument of logPageViewed and logButtonPressed. The strings vary in
     * case and separators, and changing one changes what is recorded for that page.
     */
    public class PageName {
        public static final String AUGMENTED_REALITY = "augmented reality";
        public static final String CAMERA_VIDEO = "Camera/Video";
        public static final String CAPTURED_IMAGE_PREVIEW = "Captured Image Preview";
        public static final String CAPTURED_VIDEO_PREVIEW = "Captured Video Preview";
        public static final String CLUB_FEED = "Club Feed";
        public static final String CLUB_FEED_PREVIEW = "Club Feed Preview";
        public static final String COMPETITION_LIST = "Competitions List";
        public static final String FACEBOOK_FEED = "Facebook Feed";
        public static final String FIXTURES_RESULTS = "fixtures_results";
        public static final String FIXTURES_UPCOMING = "fixtures_upcoming";
        public static final String HOME = "Home";
        public static final String INSTAGRAM_FEED = "Instagram Feed";
        public static final String LOGIN_REGISTER = "Login/Register";
        public static final String LOW6 = "Low 6";
        public static final String LOW6_LEADERBOARD = "Low 6 Leaderboard";
        public static final String MATCH_CENTER = "match_center";
        public static final String MATCH_CENTER_COMMENTARY = "match_center commentary";
        public static final String MATCH_CENTER_LINEUP = "match center line up";
        public static final String MATCH_CENTER_OVERVIEW = "match center overview";
        public static final String MATCH_CENTER_STATS = "match_center stats";
        public static final String MEDIA_VOTE_LIST = "Media Vote List";
        public static final String MEDIA_VOTE_PREVIEW = "Media Vote Preview";
        public static final String NEWS_FEED = "News Feed";
        public static final String NEWS_FEED_DETAIL = "News Feed Detail";
        public static final String PASSWORD_RECOVERY = "Password Recovery";
        public static final String PRIZE_DRAW = "Prize draw";
        public static final String PROFILE = "Profile";
        public static final String RACECARD = "racecard";
        public static final String TV = "TV";
        public static final String TWITTER_FEED = "Twitter Feed";
        public static final String WHATS_ON = "What's On";

        private PageName() {
        }
    }

    /**
     * Values for the buttonName argument of logButtonPressed, which sends them without trimming.
     */
    public class ButtonName {
        public static final String CAMERA = "Camera";
        public static final String CLUB_FEED = "Club Feed";
        public static final String COMPETITION = "Competition";
        public static final String DOWNLOAD = "Download";
        public static final String FACEBOOK = "Facebook";
        public static final String INFO = "Info";
        public static final String MORE = "More";
        public static final String OFFER = "Offer";
        public static final String OFFER_START = "Offer Start";
        public static final String SHARE = "Share";
        public static final String SKIP = "Skip";
        public static final String SOCIAL_FEEDS = "Social Feeds";
        public static final String TERMS = "T&Cs";
        public static final String TV = "TV";
        public static final String TWITTER = "Twitter";
        public static final String VIDEO = "Video";
        public static final String WHATS_ON = "What's On";

        private ButtonName() {
        }
    }

    /**
     * Values for the contentType argument of logViewedContent. Several repeat PageName strings.
     */
    public class ContentType {
        public static final String CLUB_FEED_PREVIEW = "Club Feed Preview";
        public static final String LOW6 = "Low 6";
        public static final String LOW6_LEADERBOARD = "Low 6 Leaderboard";
        public static final String MEDIA_VOTE_LIST = "Media Vote List";
        public static final String MEDIA_VOTE_PREVIEW = "Media Vote Preview";
        public static final String NEWS_FEED_DETAIL = "News Feed Detail";
        public static final String PRIZE_DRAW = "Prize draw";
        public static final String WHATS_ON_DETAIL = "What's On Detail";

        private ContentType() {
        }
    }
}
