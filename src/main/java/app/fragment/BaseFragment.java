package app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.base.BasePresenter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * initViews runs after super.Q3. X3 unbinds the presenter before super.X3 and clears the view map
 * afterwards.
 */
public abstract class BaseFragment extends Fragment {
    public Map<Integer, View> viewsById;

    protected abstract void initViews();

    public BaseFragment() {
        this.viewsById = (Map) (new LinkedHashMap());
    }

    protected abstract BasePresenter<?> createPresenter();

    @Override
    public void Q3(Bundle savedInstanceState) {
        super.Q3(savedInstanceState);
        this.initViews();
    }

    @Override
    public void X3() {
        // The presenter comes from createPresenter(); a null return skips the unbind.
        BasePresenter<?> presenter = this.createPresenter();
        if (presenter != null) {
            presenter.unbindView();
        }

        super.X3();
        this.clearViews();
    }

    public void clearViews() {
        this.viewsById.clear();
    }
}
