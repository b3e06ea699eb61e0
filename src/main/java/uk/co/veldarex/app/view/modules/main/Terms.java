/*
 * Shows the terms and conditions screen from the activity_terms layout. onCreate sets up a toolbar
 * with a font-glyph back icon and a fixed title, and the home button simply goes back.
 */
package uk.co.veldarex.app.view.modules.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.view.modules.BaseActivity;
import uk.co.veldarex.app.view.ui.font.AppFontIcons;
import uk.co.veldarex.app.view.ui.font.AppFontUtil;

public class Terms extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();
    }

    @Override
    protected void setupActivityComponent(ComponentsHelper componentsHelper) {

    }

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_terms;
    }

    private void setUpView() {
        setupToolbar();
    }


    private void setupToolbar() {
        Toolbar toolbar = ButterKnife.findById(this, R.id.toolbar);
        // The toolbar must be installed as the action bar before getSupportActionBar can return
        // it.
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The back icon is built from two font glyphs tinted with colorIcon.
            Drawable icon = AppFontUtil.
                    getDrawable(this, AppFontIcons.app_back_lo, AppFontIcons.app_back_hi,
                            ContextCompat.getColor(this, R.color.colorIcon));

            getSupportActionBar().setHomeAsUpIndicator(icon);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        TextView toolbarTitle = ButterKnife.findById(this, R.id.toolbarTitle);
        toolbarTitle.setText(R.string.terms_and_conditions);
        // Clearing the built-in title leaves the custom toolbarTitle view as the only visible
        // title.
        setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled;
        switch (item.getItemId()) {
            case android.R.id.home:
                isHandled = true;
                // Home behaves exactly like the system back button, and true marks the item as
                // consumed.
                onBackPressed();
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }
}
