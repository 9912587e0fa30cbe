/*
 * Shows a list of SurveyAnswer items in a RecyclerView as one button per answer, and passes a
 * tapped answer to the listener given at construction. ListAdapter compares submitted lists with
 * SurveyDiffCallback. onCreateViewHolder inflates the button layout, and onBindViewHolder gives
 * the holder the current item and the one shared listener. The holder finds its button through a
 * per-holder view cache.
 */
package workout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivo.bettermen.R;

import app.resources.ViewIds;
import app.workout2.SurveyAnswer;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SurveyAdapter
        extends ListAdapter<SurveyAnswer, SurveyAdapter.SurveyViewHolder> {

    private final Function1<SurveyAnswer, Unit> itemClickListener;

    public SurveyAdapter(Function1<? super SurveyAnswer, Unit> itemClickListener) {
        super(new SurveyDiffCallback());
        // The cast drops the ? super wildcard so the value can be kept as a plain Function1. The
        // listener only ever receives SurveyAnswer values from bind.
        this.itemClickListener = (Function1<SurveyAnswer, Unit>) itemClickListener;
    }

    @Override
    public void onBindViewHolder(SurveyViewHolder holder, int position) {
        // getItem reads from the list last submitted to the ListAdapter, so the position must be
        // valid for that list.
        SurveyAnswer surveyAnswer = getItem(position);
        holder.bind(surveyAnswer, itemClickListener);
    }

    @Override
    public SurveyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_btn_survey, parent, false);
        return new SurveyViewHolder(view);
    }

    // Provide a reference to the views for each data item
    public final class SurveyViewHolder extends RecyclerView.ViewHolder {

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
         * Checks the cache first. On a miss it searches under the container view and caches the
         * view only if one is found. A failed lookup returns null and stores nothing, so the next
         * call for that id searches again.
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
         * Both calls resolve the same button id, and the second is served from the cache. Each
         * bind replaces the click listener, so a recycled holder reports its newly bound answer
         * and not the one it showed before.
         */
        public final void bind(
                SurveyAnswer surveyAnswer,
                final Function1<? super SurveyAnswer, Unit> itemClickListener) {
            ((AppCompatButton)
                    findCachedView(ViewIds.btnSurvey)).setText(surveyAnswer.getTitle());
            ((AppCompatButton)
                    findCachedView(ViewIds.btnSurvey)).setOnClickListener(view -> {
                // The lambda captures the answer bound at this moment, not the adapter position.
                itemClickListener.invoke(surveyAnswer);
            });
        }
    }
}
