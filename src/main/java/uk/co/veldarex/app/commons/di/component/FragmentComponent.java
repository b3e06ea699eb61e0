/*
 * Declares the fragment-level Dagger subcomponent, obtained from AppComponent.plus with a
 * FragmentModule. It fills the @Inject fields of each listed fragment type, drawing on
 * FragmentModule bindings and on the singleton bindings of its parent component.
 */
package uk.co.veldarex.app.commons.di.component;

import dagger.Subcomponent;

import uk.co.veldarex.app.commons.di.module.FragmentModule;
import uk.co.veldarex.app.commons.di.scope.PerFragment;
import uk.co.veldarex.app.view.modules.bctv.BctvFragment;
import uk.co.veldarex.app.view.modules.competition.CompetitionFragment;
import uk.co.veldarex.app.view.modules.competition.race_card.RaceCardOneFragment;
import uk.co.veldarex.app.view.modules.competition.race_card.RaceCardTwoFragment;
import uk.co.veldarex.app.view.modules.feed.club_feed.ClubFeedFragment;
import uk.co.veldarex.app.view.modules.feed.facebook.FacebookFeedFragment;
import uk.co.veldarex.app.view.modules.feed.home.HomeNewsFragment;
import uk.co.veldarex.app.view.modules.feed.instagram.InstagramFeedFragment;
import uk.co.veldarex.app.view.modules.feed.news.NewsFeedFragment;
import uk.co.veldarex.app.view.modules.feed.twitter.TwitterFeedFragment;
import uk.co.veldarex.app.view.modules.fixtures.ResultsFragment;
import uk.co.veldarex.app.view.modules.fixtures.UpcomingFixturesFragment;
import uk.co.veldarex.app.view.modules.linup.AwayTeam;
import uk.co.veldarex.app.view.modules.linup.FragmentLineUps;
import uk.co.veldarex.app.view.modules.linup.HomeTeam;
import uk.co.veldarex.app.view.modules.match_center.FragmentCommentary;
import uk.co.veldarex.app.view.modules.match_center.FragmentFirstTeam;
import uk.co.veldarex.app.view.modules.match_center.FragmentOverview;
import uk.co.veldarex.app.view.modules.match_center.FragmentStats;

/**
 * Bindings marked PerFragment live as long as one FragmentComponent instance, so objects are
 * shared only among the fragments injected through that same instance.
 */
@PerFragment
@Subcomponent(
        modules = FragmentModule.class
)
public interface FragmentComponent {
    /**
     * As with activities, injection follows the exact parameter type, so each fragment class needs
     * its own method here or its fields are left unset.
     */
    void inject(BctvFragment bctvFragment);

    void inject(CompetitionFragment competitionFragment);

    void inject(RaceCardOneFragment raceCardOneFragment);

    void inject(RaceCardTwoFragment raceCardTwoFragment);

    void inject(ClubFeedFragment clubFeedFragment);

    void inject(FacebookFeedFragment facebookFeedFragment);

    /**
     * The parameter is named homeFeedFragment but is typed HomeNewsFragment, and the type is what
     * decides which fields are filled.
     */
    void inject(HomeNewsFragment homeFeedFragment);

    void inject(InstagramFeedFragment instagramFeedFragment);

    void inject(NewsFeedFragment newsFeedFragment);

    void inject(TwitterFeedFragment twitterFeedFragment);

    void inject(ResultsFragment resultsFragment);

    void inject(UpcomingFixturesFragment upcomingFixturesFragment);

    /**
     * AwayTeam and HomeTeam are injected through separate methods, because each declared type gets
     * only its own members filled.
     */
    void inject(AwayTeam awayTeam);

    void inject(FragmentLineUps fragmentLineUps);

    void inject(HomeTeam homeTeam);

    void inject(FragmentCommentary fragmentCommentary);

    void inject(FragmentFirstTeam fragmentFirstTeam);

    void inject(FragmentOverview fragmentOverview);

    void inject(FragmentStats fragmentStats);
}
