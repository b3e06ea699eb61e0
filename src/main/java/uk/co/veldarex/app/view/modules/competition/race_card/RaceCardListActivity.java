/*
 * Screen that lists the results for one race. The race is chosen by the title, type and position
 * extras that getCallingIntent puts on the intent. onCreate attaches the activity to the injected
 * presenter and then builds the toolbar and the list, and onDestroy detaches it. The type extra
 * selects a horse racing adapter or a dog race adapter, and both are filled from
 * presenter.getHorseResults for the same position. showLoading and hideLoading show and dismiss
 * the injected spinner.
 */
package uk.co.veldarex.app.view.modules.competition.race_card;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.commons.di.module.ActivityModule;
import uk.co.veldarex.app.model.api.models.Low6Model;
import uk.co.veldarex.app.model.db.models.Low6Item;
import uk.co.veldarex.app.presenter.modules.competitions.Low6MvpView;
import uk.co.veldarex.app.presenter.modules.competitions.Low6Presenter;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;
import uk.co.veldarex.app.view.ui.spinner.SpinnerLoading;

public class RaceCardListActivity extends BaseActivity implements Low6MvpView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Extra keys shared by getCallingIntent and the getters below. If the keys do not match,
     * getString reads null and getInt reads 0.
     */
    private static final String POSITION = "position";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_TITLE = "extraTitle";
    private static final String HORSE_RACING = "horse_racing";


    @Inject
    SpinnerLoading spinnerLoading;
    @Inject
    Low6Presenter presenter;
    DogRaceListAdapter dogRaceListAdapter;
    Low6Model low6Model;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    View emptyView;


    /**
     * Builds the intent this activity needs. setUpRecyclerView reads the type extra during
     * onCreate, so the activity should be started with an intent built here.
     */
    public static Intent getCallingIntent(@NonNull Context context, String title, String type, int position) {
        Intent intent = new Intent(context, RaceCardListActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(POSITION, position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        low6Model = new Low6Model();
        // Attached before setupView, because the adapters are built from
        // presenter.getHorseResults. It is detached again in onDestroy.
        presenter.attachView(this);
        setupView();
    }

    private void setupView() {
        setupToolbar();
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        // The comparison ignores case, so HORSE_RACING or Horse_Racing also selects the horse
        // adapter. Any other type string gets the dog adapter.
        if (getType().equalsIgnoreCase(HORSE_RACING)) {
            HorseRaceListAdapter adapter = new HorseRaceListAdapter(this, presenter.getHorseResults(getPosition()));
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        } else {
            // Only the dog adapter is kept in a field. The horse adapter is held only by the
            // RecyclerView.
            dogRaceListAdapter = new DogRaceListAdapter(this, presenter.getHorseResults(getPosition()));
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(dogRaceListAdapter);
        }
    }

    private void setupToolbar() {
        // Uses the layout's own Toolbar as the action bar, so the Up button and the custom title
        // view both work.
        setSupportActionBar((Toolbar) ButterKnife.findById(this, R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        // Show the Up button in the action bar.
        if (actionBar != null) {
            // Builds the back arrow from the app's icon font, tinted with colorIcon.
            Drawable drawable = AppFontUtil.getDrawable(this, AppFontIcons.app_back_lo, AppFontIcons.app_back_hi, ContextCompat.getColor(this, R.color.colorIcon));
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        TextView toolbarTitleView = ButterKnife.findById(this, R.id.toolbarTitle);
        toolbarTitleView.setText(getToolbarTitle());
        // setLetterSpacing exists only from API 21 (Lollipop), so older devices keep the default
        // spacing. The value 0.2 is in em units.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float spacing = .200f;
            toolbarTitleView.setLetterSpacing(spacing);
        }
        // Clears the action bar's own title so that only the custom toolbarTitle text is shown.
        setTitle("");
    }

    private String getToolbarTitle() {
        // Reads the extras that getCallingIntent set. getExtras returns null when the intent
        // carries no extras at all.
        return getIntent().getExtras().getString(EXTRA_TITLE);
    }

    private int getPosition() {
        // getInt returns 0 when the position extra is absent.
        return getIntent().getExtras().getInt(POSITION);
    }

    private String getType() {
        return getIntent().getExtras().getString(EXTRA_TYPE);
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper helper) {
        // Injects spinnerLoading and presenter through an activity-scoped subcomponent. presenter
        // stays null until this has run.
        helper.getAppComponent()
                .plus(new ActivityModule(this))
                .inject(this);

    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_race_card_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showLoading() {
        spinnerLoading.show();
    }

    @Override
    public void hideLoading() {
        spinnerLoading.dismiss();
    }

    @Override
    public void onError(@Nullable Throwable throwable) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button behaves like Back. Any other menu item is passed to the superclass.
        boolean flag = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                flag = true;
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    @Override
    public void onLow6Successful(String title, String description, Low6Item low6Item, List<Low6Presenter.LeaderBoard> leaderBoards) {
    }

    @Override
    public void onPostLow6Successful(String message) {

    }

    @Override
    public void onImageSavedSuccessfully() {

    }

    @Override
    public void onRaceCardSuccess(List<Low6Item> low6Result) {

    }

    @Override
    public void onEventIdsSuccess(List<Long> eventIds) {

    }

    @Override
    public void onRefresh() {
        // Asks the presenter again for the results at the same race position.
        presenter.getHorseResults(getPosition());
    }
}
