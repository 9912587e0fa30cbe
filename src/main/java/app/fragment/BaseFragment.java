package app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.base.BasePresenter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * initViews runs after super.onCreate. onDestroyView unbinds the presenter before super.onDestroyView and clears the view map
 * afterwards.
 */
public abstract class BaseFragment extends Fragment {
    public Map<Integer, View> viewsById;

    protected void initViews() {
        this.inject();
    }

    /**
     * Fragments that name their injection step inject() or injectDependencies() rather than
     * initViews() override one of these.
     */
    protected void inject() {
        this.injectDependencies();
    }

    protected void injectDependencies() {
    }

    public BaseFragment() {
        this.viewsById = (Map) (new LinkedHashMap());
    }

    protected BasePresenter<?> createPresenter() {
        return this.providePresenter();
    }

    /**
     * Fragments that name their presenter providePresenter() rather than createPresenter() override
     * this. The default null skips the unbind.
     */
    protected BasePresenter<?> providePresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViews();
    }

    @Override
    public void onDestroyView() {
        // The presenter comes from createPresenter(); a null return skips the unbind.
        BasePresenter<?> presenter = this.createPresenter();
        if (presenter != null) {
            presenter.unbindView();
        }

        super.onDestroyView();
        this.clearViews();
    }

    public void clearViews() {
        this.viewsById.clear();
    }

    /**
     * Other names of clearViews that some fragments override.
     */
    public void clearViewCache() {
        this.clearViews();
    }

    public void _$_clearFindViewByIdCache() {
        this.clearViews();
    }
}
