package workout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivo.bettermen.R;

import app.resources.ViewIds;
import app.workout2.SurveyAnswer;

import java.util.LinkedHashMap;
import java.util.Map;

import lm.x_2;

import vm.l_2;

/**
 * Lists survey answers, diffed by SurveyDiffCallback. Each row is one button that passes its
 * answer to itemClickListener.
 */
public final class SurveyAdapter
        extends androidx.recyclerview.widget.m_2<SurveyAnswer, SurveyAdapter.SurveyViewHolder> {

    private final l_2<SurveyAnswer, x_2> itemClickListener;

    public SurveyAdapter(l_2<? super SurveyAnswer, x_2> itemClickListener) {
        super(new SurveyDiffCallback());
        // Stored with a narrowed type. It is only ever invoked with SurveyAnswer values.
        this.itemClickListener = (l_2<SurveyAnswer, x_2>) itemClickListener;
    }

    @Override
    public void q(SurveyViewHolder holder, int position) {
        SurveyAnswer surveyAnswer = B(position);
        holder.bind(surveyAnswer, itemClickListener);
    }

    @Override
    public SurveyViewHolder s(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_btn_survey, parent, false);
        return new SurveyViewHolder(view);
    }

    // Provide a reference to the views for each data item
    public final class SurveyViewHolder extends RecyclerView.e0_2 {

        private final View containerView;

        public SurveyViewHolder(View containerView) {
            super(containerView);
            this.containerView = containerView;
        }

        public View getContainerView() {
            return this.containerView;
        }

        public Map<Integer, View> viewCache = new LinkedHashMap<>();

        /**
         * Only found views are cached. A missing id returns null and is looked up again on the
         * next call.
         */
        public View findCachedView(int resId) {
            Map<Integer, View> cache = this.viewCache;
            View view = cache.get(resId);
            if (view == null) {
                View container = this.getContainerView();
                if (container != null) {
                    view = container.findViewById(resId);
                    if (view != null) {
                        cache.put(resId, view);
                        return view;
                    }
                }
                view = null;
            }
            return view;
        }

        /**
         * Sets a new click listener on every bind, so a recycled holder reports the answer it
         * currently shows.
         */
        public final void bind(
                SurveyAnswer surveyAnswer,
                final l_2<? super SurveyAnswer, x_2> itemClickListener) {
            ((AppCompatButton)
                    findCachedView(ViewIds.btnSurvey)).setText(surveyAnswer.getTitle());
            ((AppCompatButton)
                    findCachedView(ViewIds.btnSurvey)).setOnClickListener(view -> {
                itemClickListener.invoke(surveyAnswer);
            });
        }
    }
}
