/*
 * Base for the app's screens. In onCreate it has the subclass inject its dependencies from the
 * application's ComponentsHelper, sets the subclass's layout and binds views with Butter Knife, in
 * that order. On destroy it closes the injected DatabaseManager, and an unauthorised response
 * starts SignActivity.
 */
package uk.co.veldarex.app.view.modules;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;
import uk.co.veldarex.app.App;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.model.db.DatabaseManager;
import uk.co.veldarex.app.presenter.MvpView;
import uk.co.veldarex.app.view.modules.sign.SignActivity;

public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    @Inject
    DatabaseManager databaseManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before layout and binding, so subclasses can use injected fields after
        // calling super.onCreate.
        setupActivityComponent(((App) getApplication()).getComponentsHelper());
        setupLayout();
        bindViews();
    }

    protected void setupLayout() {
        int layout = getActivityLayoutRes();
        // A layout of 0 or less skips setContentView, so the subclass can set its content itself.
        if (layout > 0) {
            setContentView(layout);
        }
    }

    protected void bindViews() {
        ButterKnife.setDebug(false);
        // Must run after setupLayout, because binding looks up views in the content set there.
        ButterKnife.bind(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply its fonts to inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        // An IllegalStateException from close is logged and swallowed, so super.onDestroy still
        // runs.
        try {
            if (databaseManager != null) {
                databaseManager.close();
            }
        } catch (IllegalStateException e) {
            Log.e(BaseActivity.class.getSimpleName(), e.getLocalizedMessage());
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // this is optional
    }

    @Override
    public void hideLoading() {
        // this is optional
    }

    @Override
    public void onUnauthorisedResponse() {
        // No SignActivity is started from an activity that is already finishing.
        if (!isFinishing()) {
            startActivity(SignActivity.getCallingIntent(this));
        }
    }

    @LayoutRes
    protected abstract int getActivityLayoutRes();

    protected abstract void setupActivityComponent(ComponentsHelper componentsHelper);
}
