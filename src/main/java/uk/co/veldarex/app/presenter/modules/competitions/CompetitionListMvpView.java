/*
 * Callbacks through which the competition list screen receives its non-null list of local
 * competition entries, or an error whose throwable may be null.
 */
package uk.co.veldarex.app.presenter.modules.competitions;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import uk.co.veldarex.app.presenter.MvpView;
import uk.co.veldarex.app.view.modules.competition.CompetitionListAdapter.LocalCompetition;

public interface CompetitionListMvpView extends MvpView
{
    void onCompetitionListSuccessful(@NonNull List<LocalCompetition> competitionList);

    void onError(@Nullable Throwable t);
}
