package uk.co.veldarex.app.view.modules;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import uk.co.veldarex.app.App;
import uk.co.veldarex.app.commons.di.ComponentsHelper;
import uk.co.veldarex.app.presenter.MvpView;
import uk.co.veldarex.app.view.modules.sign.SignActivity;

/**
 * Base for the app's fragments: injects in onCreate, so injected fields exist before any view is
 * created, and binds the views of the layout a subclass returns from onCreateView.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragmentComponent(((App) getActivity().getApplication()).getComponentsHelper());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound before the subclasses' onViewCreated code runs, since they call super first.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound field back to null.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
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
        if (getActivity() != null && !getActivity().isFinishing()) {
            startActivity(SignActivity.getCallingIntent(getActivity()));
        }
    }

    protected abstract void setupFragmentComponent(ComponentsHelper componentsHelper);
}
