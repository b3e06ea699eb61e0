/*
 * Inflates fragment_match_center using the container only for layout parameters (attachToRoot is
 * false), and leaves its injection and loading hooks empty.
 */
package uk.co.veldarex.app.view.modules.match_center;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uk.co.veldarex.app.R;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.view.modules.BaseFragment;

public class MatchCenterFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_center, container, false);
    }

    @Override
    protected void setupFragmentComponent(ComponentsHelper componentsHelper) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
