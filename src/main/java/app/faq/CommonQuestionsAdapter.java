/*
 * RecyclerView adapter for the FAQ list. setQuestions replaces the backing list and getItemCount
 * reports its size. onCreateViewHolder inflates a data-bound row, and onBindViewHolder hands the
 * entry at each position to CommonQuestionViewHolder.bind. The adapter starts with an empty list,
 * so no rows appear until setQuestions is called.
 */
package app.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivo.bettermen.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CommonQuestionsAdapter extends RecyclerView.Adapter<CommonQuestionViewHolder> {
    private List<CommonQuestionVm> questions = CollectionsKt.emptyList();

    @Override
    public void onBindViewHolder(CommonQuestionViewHolder commonQuestionViewHolder, int position) {
        Intrinsics.checkNotNullParameter(commonQuestionViewHolder, "holder");
        // position must be below questions.size(), the count returned by getItemCount().
        commonQuestionViewHolder.bind(this.questions.get(position));
    }

    @Override
    public CommonQuestionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflating through DataBindingUtil attaches a binding to the root view, which the view
        // holder's constructor then fetches with getBinding. attachToParent is false because
        // RecyclerView adds the row itself.
        View view = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_subscription_question, viewGroup, false).getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "view.root");
        return new CommonQuestionViewHolder(view);
    }

    /**
     * Only the reference is swapped and no notify method is called here, so the caller has to
     * trigger a refresh for a list already on screen to change.
     */
    public final void setQuestions(List<CommonQuestionVm> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.questions = list;
    }

    @Override
    public int getItemCount() {
        return this.questions.size();
    }
}
