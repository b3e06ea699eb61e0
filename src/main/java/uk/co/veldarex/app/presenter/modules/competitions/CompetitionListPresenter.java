/*
 * Builds a fixed list of competition entries from local drawables and string resources, with no
 * network call, and pushes it to the attached view. Attaching a view triggers request, which calls
 * getResults on the calling thread and hands the list over only while a view is attached. An
 * AppFlavor check in getResults decides which entries appear and in what order. clearData wipes
 * the stored competition, prize draw and media contest rows. isUserLoggedIn defers to the splash
 * presenter's login check.
 */
package uk.co.veldarex.app.presenter.modules.competitions;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import uk.co.veldarex.app.AppFlavor;
import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.qualifier.ApplicationContext;
import uk.co.veldarex.app.commons.utils.PreferenceUtils;
import uk.co.veldarex.app.model.api.ApiClient;
import uk.co.veldarex.app.model.api.interfaces.AppApi;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.model.db.models.Competition;
import uk.co.veldarex.app.model.db.models.CompetitionItem;
import uk.co.veldarex.app.model.db.models.MediaContestChoice;
import uk.co.veldarex.app.model.db.models.MediaContestChoiceItem;
import uk.co.veldarex.app.model.db.models.MediaContestItem;
import uk.co.veldarex.app.model.db.models.MediaContestLeaderboardItem;
import uk.co.veldarex.app.model.db.models.PrizeDrawItem;
import uk.co.veldarex.app.presenter.Presenter;
import uk.co.veldarex.app.presenter.modules.feed.SocialFeedPresenter;
import uk.co.veldarex.app.presenter.modules.splash.SplashPresenter;
import uk.co.veldarex.app.view.modules.competition.CompetitionListAdapter.LocalCompetition;

public class CompetitionListPresenter extends Presenter<CompetitionListMvpView> {

    /**
     * Type codes passed as the first constructor argument of each LocalCompetition built here, so
     * every entry carries which competition it stands for.
     */
    public static final int COMPETITION_LOW_6 = 0;
    public static final int COMPETITION_PRIZE_DRAW = 1;
    public static final int COMPETITION_MEDIA_CONTEST = 2;
    public static final int COMPETITION_LOW_6_LEADERBOARD = 3;
    public static final int COMPETITION_RACECARD = 4;

    private AppApi api;

    private Context context;
    private ApiClient apiClient;
    private PreferenceUtils preferenceUtils;
    private DatabaseManager databaseManager;

    public CompetitionListPresenter(CompositeDisposable compositeDisposable,
                                    @ApplicationContext Context context,
                                    ApiClient apiClient,
                                    PreferenceUtils preferenceUtils,
                                    DatabaseManager databaseManager) {
        super(compositeDisposable);

        this.context = context;
        this.apiClient = apiClient;
        this.preferenceUtils = preferenceUtils;
        this.databaseManager = databaseManager;
    }

    /**
     * Builds and delivers the list at once; with no view attached, getResults is not even called.
     */
    public void request(boolean showProgress) {
        if (isViewAttached()) {
            getMvpView().onCompetitionListSuccessful(getResults());
        }
    }

    /**
     * Each entry combines its type code, a drawable, a null third argument, and title and body
     * text resolved through the application context.
     */
    private LocalCompetition getLocalCompetitionLow6() {
        return new LocalCompetition(
                COMPETITION_LOW_6,
                R.drawable.competition_low6,
                null,
                context.getString(R.string.competition_title_low_6),
                context.getString(R.string.competition_content_low_6));
    }

    private LocalCompetition getLocalCompetitionPrizeDraw() {
        return new LocalCompetition(
                COMPETITION_PRIZE_DRAW,
                R.drawable.competition_pick,
                null,
                context.getString(R.string.competition_title_prize_draw),
                context.getString(R.string.competition_content_prize_draw));
    }

    /**
     * The media contest entry uses the best-dressed image and texts, so COMPETITION_MEDIA_CONTEST
     * and best dressed are the same entry in this list.
     */
    private LocalCompetition getLocalCompetitionMediaContest() {
        return new LocalCompetition(
                COMPETITION_MEDIA_CONTEST,
                R.drawable.competition_best_dressed,
                null,
                context.getString(R.string.competition_title_best_dressed),
                context.getString(R.string.competition_content_best_dressed));
    }


    private LocalCompetition getLocalCompetitionRaceCard() {
        return new LocalCompetition(
                COMPETITION_RACECARD,
                R.drawable.racecard,
                null,
                context.getString(R.string.competition_title_racecard),
                context.getString(R.string.competition_content_racecard));
    }

    /**
     * Returns a new list on every call, never null. Each branch compares the literal "stratford",
     * ignoring case, against flavor values. If any of CHELMSFORD, TOWCESTER, BGCRACING or
     * STRATFORD has that value, the list is low6, prize draw, racecard, media contest (four
     * entries). Otherwise, whether or not OWLERTON matches, it is low6, prize draw, media contest
     * (three entries, no racecard). For example, if only STRATFORD's value were "Stratford", the
     * first test passes and racecard sits third.
     */
    @NonNull
    public List<LocalCompetition> getResults() {
        List<LocalCompetition> items = new ArrayList<>();
        if("stratford".equalsIgnoreCase(AppFlavor.CHELMSFORD.getValue()) ||
                "stratford".equalsIgnoreCase(AppFlavor.TOWCESTER.getValue()) ||
                "stratford".equalsIgnoreCase(AppFlavor.BGCRACING.getValue()) ||
                "stratford".equalsIgnoreCase(AppFlavor.STRATFORD.getValue())){
            //add low6 competition
            items.add(getLocalCompetitionLow6());
            //add Prize draw competition
            items.add(getLocalCompetitionPrizeDraw());
            //add race card draw competition
            items.add(getLocalCompetitionRaceCard());
            //add best dressed competition
            items.add(getLocalCompetitionMediaContest());

        }else if ("stratford".equalsIgnoreCase(AppFlavor.OWLERTON.getValue())) {
            items = new ArrayList<>();
             items.add(getLocalCompetitionLow6());
             items.add(getLocalCompetitionPrizeDraw());
             items.add(getLocalCompetitionMediaContest());

        }else {
            //add low6 competition
            items.add(getLocalCompetitionLow6());
            //add Prize draw competition
            items.add(getLocalCompetitionPrizeDraw());
           // add best dressed competition
            items.add(getLocalCompetitionMediaContest());
        }

        return items;
    }


    private void onErrorRequest(Throwable throwable) {
        if (isViewAttached()) {
            api = null;
            getMvpView().onError(getErrorThrowable(context, throwable));
            getMvpView().hideLoading();
        }
    }

    /**
     * Deletes every stored row of seven model classes, ending with Competition. A
     * DatabaseManagerException from any delete skips the remaining deletes and is only logged; the
     * view is not told.
     */
    public void clearData() {
        try {
            databaseManager.deleteByClass(PrizeDrawItem.class);
            databaseManager.deleteByClass(MediaContestItem.class);
            databaseManager.deleteByClass(MediaContestChoice.class);
            databaseManager.deleteByClass(MediaContestLeaderboardItem.class);
            databaseManager.deleteByClass(MediaContestChoiceItem.class);
            databaseManager.deleteByClass(CompetitionItem.class);
            databaseManager.deleteByClass(Competition.class);
        } catch (DatabaseManager.DatabaseManagerException e) {
            Log.e(SocialFeedPresenter.class.getSimpleName(), e.getLocalizedMessage());
        }
    }

    /**
     * Pushes the list as soon as a view attaches, so the screen needs no separate call to fill
     * itself.
     */
    @Override
    public void onViewAttached() {
        request(true);
    }

    /**
     * Delegates to the splash presenter's static check, passing this presenter's preferences and
     * database.
     */
    public boolean isUserLoggedIn() {
        return SplashPresenter.isUserLoggedIn(preferenceUtils, databaseManager);
    }
}
