/*
 * Declares a Dagger subcomponent, obtained from AppComponent.plus with an ActivityModule, that
 * fills the @Inject fields of each listed activity. Because it is a subcomponent, those fields can
 * use the parent's singleton bindings as well as the ActivityModule's.
 */
package uk.co.veldarex.app.commons.di.component;

import dagger.Subcomponent;

import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.commons.di.scope.PerActivity;
import uk.co.veldarex.app.view.AugmentedReality;
import uk.co.veldarex.app.view.modules.bctv.BctvListActivity;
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
import uk.co.veldarex.app.view.modules.splash.SplashActivity;
import uk.co.veldarex.app.view.modules.splash.SplashAdvertActivity;
import uk.co.veldarex.app.view.modules.tv.TvFullViewActivity;
import uk.co.veldarex.app.view.modules.whats_on.WhatsOnActivity;
import uk.co.veldarex.app.view.modules.whats_on.WhatsOnFullViewActivity;

/**
 * Bindings marked PerActivity are shared only within one ActivityComponent instance, so each plus
 * call gives a fresh set of such objects.
 */
@PerActivity
@Subcomponent(
        modules = ActivityModule.class
)
public interface ActivityComponent {

    /**
     * Dagger picks the fields to fill by the declared parameter type, so each activity class needs
     * its own method taking that exact type. Passing a subclass through a parent-typed method
     * fills only the parent's fields. The method returns nothing and sets fields on the given
     * object in place.
     */
    void inject(AugmentedReality augmentedReality);

    void inject(BctvListActivity bctvListActivity);

    void inject(CameraActivity cameraActivity);

    void inject(CompetitionListActivity competitionListActivity);

    void inject(Low6Activity low6Activity);

    void inject(Low6LeaderBoardActivity low6LeaderBoardActivity);

    void inject(Low6RacingActivity low6RacingActivity);

    void inject(MediaContestActivity mediaContestActivity);

    void inject(MediaContestPreviewActivity mediaContestPreviewActivity);

    void inject(PrizeDrawActivity prizeDrawActivity);

    void inject(RaceCardActivity raceCardActivity);

    void inject(RaceCardListActivity raceCardListActivity);

    void inject(FeedActivity feedActivity);

    void inject(PreviewActivity previewActivity);

    void inject(NewsActivity newsActivity);

    void inject(FixturesActivity fixturesActivity);

    void inject(ForgottenPasswordActivity forgottenPasswordActivity);

    /**
     * The three main activity classes each have their own method, because injection follows the
     * exact declared type and does not cover other classes.
     */
    void inject(BlackburnMainActivity blackburnMainActivity);

    void inject(BristolMainActivity bristolMainActivity);

    void inject(MainActivity mainActivity);

    void inject(ManOfMatchActivity manOfMatchActivity);

    void inject(MatchCenterActivity matchCenterActivity);

    void inject(MomResultActivity momResultActivity);

    void inject(ProfileActivity profileActivity);

    void inject(ShareActivity shareActivity);

    void inject(SignActivity signActivity);

    /**
     * A listed activity gets its fields only when it calls this method on a component instance;
     * merely being listed here does not inject it.
     */
    void inject(SplashActivity splashActivity);

    void inject(SplashAdvertActivity splashAdvertActivity);

    void inject(TvFullViewActivity tvFullViewActivity);

    void inject(WhatsOnActivity whatsOnActivity);

    void inject(WhatsOnFullViewActivity whatsOnFullViewActivity);
}
