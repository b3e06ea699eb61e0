/*
 * Turns UI requests into Activity launches: each method builds an Intent with the target
 * Activity's static getCallingIntent factory, starts it, then calls ActivityTransitions to set the
 * enter and exit animations. The camera route first asks for camera, audio and storage permissions
 * through RxPermissions. If they are refused, it shows an explanation dialog whose OK button runs
 * the same request again, so the user can retry until the permissions are granted or they cancel.
 * Web pages open in a FinestWebView styled with the app's fonts and colours, and the main-screen
 * and competition routes pick their Activity by comparing the literal "stratford" with AppFlavor
 * values. Navigator keeps no state beyond its fixed permission list, so its methods can be called
 * in any order.
 */
package uk.co.veldarex.app.view.navigation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.thefinestartist.finestwebview.FinestWebView;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.modules.bctv.BctvListActivity;
import uk.co.veldarex.app.view.modules.bctv.VideoActivity;
import uk.co.veldarex.app.view.modules.camera.CameraActivity;
import uk.co.veldarex.app.view.modules.competition.CompetitionListActivity;
import uk.co.veldarex.app.view.modules.competition.low_6.Low6Activity;
import uk.co.veldarex.app.view.modules.competition.low_6.Low6LeaderBoardActivity;
import uk.co.veldarex.app.view.modules.competition.low_6.Low6RacingActivity;
import uk.co.veldarex.app.view.modules.competition.media_contest.MediaContestActivity;
import uk.co.veldarex.app.view.modules.competition.media_contest.MediaContestPreviewActivity;
import uk.co.veldarex.app.view.modules.competition.prize_draw.PrizeDrawActivity;
import uk.co.veldarex.app.view.modules.competition.race_card.RaceCardActivity;
import uk.co.veldarex.app.view.modules.competition.race_card.RaceCardListActivity;
import uk.co.veldarex.app.view.modules.feed.FeedActivity;
import uk.co.veldarex.app.view.modules.feed.club_feed.PreviewActivity;
import uk.co.veldarex.app.view.modules.feed.news.NewsActivity;
import uk.co.veldarex.app.view.modules.fixtures.FixturesActivity;
import uk.co.veldarex.app.view.modules.forgotten_password.ForgottenPasswordActivity;
import uk.co.veldarex.app.view.modules.main.BlackburnMainActivity;
import uk.co.veldarex.app.view.modules.main.BristolMainActivity;
import uk.co.veldarex.app.view.modules.main.MainActivity;
import uk.co.veldarex.app.view.modules.man_of_match.ManOfMatchActivity;
import uk.co.veldarex.app.view.modules.match_center.MatchCenterActivity;
import uk.co.veldarex.app.view.modules.match_center.MomResultActivity;
import uk.co.veldarex.app.view.modules.profile.ProfileActivity;
import uk.co.veldarex.app.view.modules.share.ShareActivity;
import uk.co.veldarex.app.view.modules.sign.SignActivity;
import uk.co.veldarex.app.view.modules.splash.SplashAdvertActivity;
import uk.co.veldarex.app.view.modules.tv.TvFullViewActivity;
import uk.co.veldarex.app.view.modules.whats_on.WhatsOnActivity;
import uk.co.veldarex.app.view.modules.whats_on.WhatsOnFullViewActivity;
import uk.co.veldarex.app.view.ui.dialog.AppDialog;

/**
 * Transitions only take effect when the passed context is a BaseActivity; with any other Context,
 * such as an application context, the launch uses whatever animation the system applies by
 * default.
 */
public class Navigator {
    /**
     * All three are requested as one batch; when the batch is refused, they are checked one at a
     * time in this order to choose which explanation dialog to show.
     */
    private static final String[] CAMERA_PERMISSIONS = { Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };

    public void navigateToSignInView(@NonNull Context context) {
        context.startActivity(SignActivity.getCallingIntent(context));
        // overridePendingTransition only affects the launch that was just requested, so each start
        // here is followed directly by its transition call.
        ActivityTransitions.setFadeInOutAnimation(context);
    }

    public void navigateToMomFullResult(@NonNull Context context, int total) {
        context.startActivity(MomResultActivity.getCallingIntent(context, total));
        ActivityTransitions.setFadeInOutAnimation(context);
    }

    public void navigateToMomActivity(@NonNull Context context, String title, String summary, String description, String matchID) {
        context.startActivity(ManOfMatchActivity.getCallingIntent(context, title, summary, description, matchID));
        ActivityTransitions.setFadeInOutAnimation(context);
    }

    /**
     * The home Activity is chosen by comparing the literal "stratford" with AppFlavor values: a
     * BRISTOL match is tested first, then a match with any of four other flavors, and MainActivity
     * is the fallback. Only the Bristol home screen receives hasUserJustSignedUp; the other two
     * ignore it.
     */
    public void navigateToMainView(@NonNull Context context, boolean hasUserJustSignedUp) {
        if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue())) {
            context.startActivity(BristolMainActivity.getCallingIntent(context, hasUserJustSignedUp));
        } else if ("stratford".equalsIgnoreCase(AppFlavor.BLACKBURN.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.BARNSLEY.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.BRISTOLBEARS.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.OWLERTON.getValue())) {
            context.startActivity(BlackburnMainActivity.getCallingIntent(context));
        } else {
            // Only this branch sets the fade, both before and after the launch; the first two
            // branches start their Activity without overriding the transition.
            ActivityTransitions.setFadeInOutAnimation(context);
            context.startActivity(MainActivity.getCallingIntent(context));
            ActivityTransitions.setFadeInOutAnimation(context);
        }
    }

    /**
     * Uses the same flavor selection as the overload above, but BristolMainActivity is started
     * without the signed-up flag.
     */
    public void navigateToMainView(@NonNull Context context) {
        if ("stratford".equalsIgnoreCase(AppFlavor.BRISTOL.getValue())) {
            context.startActivity(BristolMainActivity.getCallingIntent(context));
        } else if ("stratford".equalsIgnoreCase(AppFlavor.BLACKBURN.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.BARNSLEY.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.BRISTOLBEARS.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.OWLERTON.getValue())) {
            context.startActivity(BlackburnMainActivity.getCallingIntent(context));
        } else {
            ActivityTransitions.setFadeInOutAnimation(context);
            context.startActivity(MainActivity.getCallingIntent(context));
            ActivityTransitions.setFadeInOutAnimation(context);
        }
    }

    /**
     * Requests the camera permission set, then opens the camera for the given shootType once every
     * permission is held. On refusal it shows a dialog for the first missing permission, and that
     * dialog can start this method again.
     */
    public void navigateToShootView(@NonNull Activity activity, @NonNull CameraActivity.ShootType shootType) {
        String[] permissions = CAMERA_PERMISSIONS;
        RxPermissions rxPermissions = new RxPermissions(activity);
        // request emits a single Boolean for the whole set, and it is true only when every
        // permission in the array is granted.
        rxPermissions.request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        // The system permission prompt can outlive the Activity, so no launch is
                        // attempted from an Activity that is already finishing.
                        if (!activity.isFinishing()) {
                            // runOnUiThread runs the block at once when already on the main thread
                            // and otherwise posts it there, so the launch and transition happen on
                            // the UI thread either way.
                            activity.runOnUiThread(() -> {
                                activity.startActivity(CameraActivity.getCallingIntent(activity, shootType));
                                ActivityTransitions.setFadeInOutAnimation(activity);
                            });
                        }
                    } else {
                        // Only the first missing permission, in camera, audio, storage order, gets
                        // a dialog. For example, with camera granted and audio refused, the audio
                        // rationale appears; a storage refusal is explained only on a later
                        // attempt, once audio has been granted.
                        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                            showCameraMissingPermissionError(activity, shootType);
                        } else if (!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                            showRecordAudioMissingPermissionError(activity, shootType);
                        } else if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            showStorageMissingPermissionError(activity, shootType);
                        }
                    }
                });
    }

    public void navigateToWhatsOnView(@NonNull Context context) {
        context.startActivity(WhatsOnActivity.getCallingIntent(context));
        ActivityTransitions.setFadeInOutAnimation(context);
    }

    public void navigateToWhatsOnFullView(@NonNull Context context, long itemId, String title, String titleDate, String description, String imageUrl, String url) {
        context.startActivity(WhatsOnFullViewActivity.getCallingIntent(context, itemId, title, titleDate, description, imageUrl, url));
        ActivityTransitions.setFadeInOutAnimation(context);
    }

    /**
     * The three permission dialogs differ only in their message. OK calls navigateToShootView
     * again, which requests the whole set anew, so the user can retry any number of times; Cancel
     * only dismisses, and no camera screen is launched.
     */
    private void showStorageMissingPermissionError(@NonNull Activity activity, @NonNull CameraActivity.ShootType shootType) {
        new AppDialog.Builder(activity)
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_rationale_storage_images)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // When the Activity is finishing, the tap does nothing, not even dismiss, so
                    // no new permission request is made against a closing screen.
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                        navigateToShootView(activity, shootType);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Follows the same retry flow as the storage dialog, with the audio rationale text.
     */
    private void showRecordAudioMissingPermissionError(@NonNull Activity activity, @NonNull CameraActivity.ShootType shootType) {
        new AppDialog.Builder(activity)
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_rationale_audio)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                        navigateToShootView(activity, shootType);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Follows the same retry flow as the storage dialog, with the camera rationale text.
     */
    private void showCameraMissingPermissionError(@NonNull Activity activity, @NonNull CameraActivity.ShootType shootType) {
        new AppDialog.Builder(activity)
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_rationale_camera)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                        navigateToShootView(activity, shootType);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void navigateToProfileView(@NonNull Context context) {
        context.startActivity(ProfileActivity.getCallingIntent(context));
        ActivityTransitions.setFadeInOutAnimation(context);
    }

    public void navigateToBctvList(@NonNull Context context, String title) {
        context.startActivity(BctvListActivity.getCallingIntent(context, title));
        ActivityTransitions.setFadeInOutAnimation(context);
    }

    public void navigateToCompetitionListView(@NonNull Context context) {
        context.startActivity(CompetitionListActivity.getCallingIntent(context));
        ActivityTransitions.setFadeInOutAnimation(context);
    }

    /**
     * Maps competitionId to a screen: 0 goes to the racing or standard Low6 screen depending on
     * flavor, 1 to the prize draw, 3 to the leaderboard and 4 to a race card. Any other value, for
     * example 2 or -1, falls to the media contest.
     */
    public void navigateToCompetitionView(@NonNull Context context, int competitionId, String section, String title, String description, String type) {
        Intent intent;
        switch (competitionId) {
            case 0:
                // type is forwarded only when "stratford" matches one of these five flavor values;
                // the standard Low6 screen receives section, title and description only.
                if("stratford".equalsIgnoreCase(AppFlavor.BGCRACING.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.CHELMSFORD.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.OWLERTON.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.STRATFORD.getValue()) || "stratford".equalsIgnoreCase(AppFlavor.TOWCESTER.getValue())){
                    intent = Low6RacingActivity.getCallingIntent(context, section, title, description, type);
                } else {
                    intent = Low6Activity.getCallingIntent(context, section, title, description);
                }
                break;
            case 3:
                // The leaderboard receives no competition data at all.
                intent = Low6LeaderBoardActivity.getCallingIntent(context);
                break;
            case 4:
                // Only title reaches the race card; section, description and type are dropped.
                intent = RaceCardActivity.getCallingIntent(context, title);
                break;
            case 1:
                intent = PrizeDrawActivity.getCallingIntent(context, section, title, description);
                break;
            default:
                intent = MediaContestActivity.getCallingIntent(context, section, title, description);
                break;
        }
        context.startActivity(intent);
        ActivityTransitions.setFadeInOutAnimation(context);
    }

    public void navigateToFeedView(@NonNull Context context, FeedActivity.FeedTab feedTab) {
        context.startActivity(FeedActivity.getCallingIntent(context, feedTab));
        ActivityTransitions.setFadeInOutAnimation(context);
    }

    public void navigateToPreviewView(@NonNull Context context, String user, String caption, String dateFormatted, String thumbnailUrl, String videoUrl, String imageUrl) {
        context.startActivity(PreviewActivity.getCallingIntent(context, user, caption, dateFormatted, thumbnailUrl, videoUrl, imageUrl));
        // Detail and media screens use the slide-up pairing: the new screen slides up while the
        // current one stays still.
        ActivityTransitions.setSlideUpAnimation(context);
    }

    public void navigateToVideoView(@NonNull Context context, String videoUrl) {
        context.startActivity(VideoActivity.getCallingIntent(context, videoUrl));
        ActivityTransitions.setSlideUpAnimation(context);
    }

    public void navigateToMatchCenter(@NonNull Context context) {
        context.startActivity(MatchCenterActivity.getCallingIntent(context));
        ActivityTransitions.setSlideUpAnimation(context);
    }

    public void navigateToFixtures(@NonNull Context context) {
        context.startActivity(FixturesActivity.getCallingIntent(context));
        ActivityTransitions.setSlideUpAnimation(context);
    }

    /**
     * Started for a result, so the outcome returns to this activity's onActivityResult tagged with
     * requestCode; the caller picks the code and must check for the same value there.
     */
    public void navigateToBestDressedPreviewView(@NonNull Activity activity, int requestCode, long id, String user, String caption, String dateFormatted, String thumbnailUrl, String videoUrl, String imageUrl) {
        activity.startActivityForResult(MediaContestPreviewActivity.getCallingIntent(activity, id, user, caption, dateFormatted, thumbnailUrl, videoUrl, imageUrl), requestCode);
        ActivityTransitions.setSlideUpAnimation(activity);
    }

    public void navigateToNewsView(@NonNull Context context, long id, String title, String description, String dateFormatted, String thumbnailUrl, String imageUrl, String videoUrl) {
        context.startActivity(NewsActivity.getCallingIntent(context, id, title, description, dateFormatted, thumbnailUrl, imageUrl, videoUrl));
        ActivityTransitions.setSlideUpAnimation(context);
    }

    public void navigateToInfoView(Activity activity) {
        navigateToWebView(activity, R.string.url_info);
    }

    public void navigateToTAndCsView(Activity activity) {
        navigateToWebView(activity, R.string.url_tandcs);
    }

    /**
     * Resolves the string resource and delegates to the String overload. The guard here stops
     * getString from being called on a null or finishing Activity.
     */
    public void navigateToWebView(Activity activity, @StringRes int urlResId) {
        if (activity != null && !activity.isFinishing()) {
            navigateToWebView(activity, activity.getString(urlResId));
        }
    }

    public void navigateToWebView(Activity activity, String url) {
        if (activity != null && !activity.isFinishing()) {
            // FinestWebView opens its own screen for url. Fonts are passed as resource name
            // strings, and colours are resolved from resources through ContextCompat.getColor.
            new FinestWebView.Builder(activity)
                    .rtl(false)
                    .titleFont(activity.getString(R.string.font_app_bold_name))
                    .menuTextFont(activity.getString(R.string.font_app_light_name))
                    .urlFont(activity.getString(R.string.font_app_light_name))
                    .showSwipeRefreshLayout(true)
                    .swipeRefreshColor(ContextCompat.getColor(activity, R.color.colorButton))
                    .statusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
                    .gradientDivider(false)
                    .show(url);
        }
    }

    /**
     * Applies the same styling as navigateToWebView but has no null or finishing check, so the
     * caller must pass a live Activity.
     */
    public void navigateToSplashAdvertWebView(Activity activity, @StringRes int urlResId) {
        new FinestWebView.Builder(activity)
                .rtl(false)
                .titleFont(activity.getString(R.string.font_app_bold_name))
                .menuTextFont(activity.getString(R.string.font_app_light_name))
                .urlFont(activity.getString(R.string.font_app_light_name))
                .showSwipeRefreshLayout(true)
                .swipeRefreshColor(ContextCompat.getColor(activity, R.color.colorButton))
                .statusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark))
                .gradientDivider(false)
                .show(activity.getString(urlResId));
    }

    public void navigateToForgottenPasswordView(@NonNull Context context) {
        context.startActivity(ForgottenPasswordActivity.getCallingIntent(context));
        ActivityTransitions.setFadeInOutAnimation(context);
    }

    /**
     * shootType is passed on to the share screen, which receives the same capture type the camera
     * was opened with.
     */
    public void navigateToShareView(@NonNull Context context, CameraActivity.ShootType shootType) {
        context.startActivity(ShareActivity.getCallingIntent(context, shootType));
        ActivityTransitions.setSlideUpAnimation(context);
    }

    public void navigateToTvFullView(@NonNull Context context) {
        context.startActivity(TvFullViewActivity.getCallingIntent(context));
        ActivityTransitions.setFadeInOutAnimation(context);
    }

    public void navigateToSplashScreenAdvert(@NonNull Context context) {
        context.startActivity(SplashAdvertActivity.getCallingIntent(context));
        ActivityTransitions.setFadeInOutAnimation(context);
    }

    /**
     * title, type and position are forwarded unchanged; this method does no range check on
     * position.
     */
    public void navigateToRaceCardList(@NonNull Context context, String title, String type, int position) {
        context.startActivity(RaceCardListActivity.getCallingIntent(context, title, type, position));
        ActivityTransitions.setFadeInOutAnimation(context);
    }

    /**
     * Wraps overridePendingTransition. Each method casts to BaseActivity, so for any other Context
     * the call does nothing and no animation is set.
     */
    static class ActivityTransitions {

        /**
         * Cross-fade: the new screen fades in as the current one fades out.
         */
        public static void setFadeInOutAnimation(@NonNull Context context) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            }
        }

        public static void setSlideUpAnimation(@NonNull Context context) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).overridePendingTransition(R.anim.anim_slide_up, R.anim.anim_no_change);
            }
        }

        /**
         * The incoming screen enters from the right while the current one stays still.
         */
        public static void setSlideRightAnimation(@NonNull Context context) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).overridePendingTransition(R.anim.anim_slide_enter_from_right, R.anim.anim_no_change);
            }
        }

        /**
         * Here the enter animation is the still one and the exit slides out to the right, the
         * pairing for a screen being closed rather than opened.
         */
        public static void setSlideExitToRightAnimation(@NonNull Context context) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).overridePendingTransition(R.anim.anim_no_change, R.anim.anim_slide_exit_to_right);
            }
        }
    }
}
