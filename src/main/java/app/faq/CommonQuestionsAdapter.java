package app.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivo.bettermen.R;

import java.util.List;

import mm.m_2;

import wm.k_2;

/**
 * Every row uses the same layout; viewType is ignored.
 */
public final class CommonQuestionsAdapter extends RecyclerView.h_2<CommonQuestionViewHolder> {
    private List<CommonQuestionVm> questions = m_2.h();

    @Override
    public void q(CommonQuestionViewHolder commonQuestionViewHolder, int position) {
        k_2.g(commonQuestionViewHolder, "holder");
        // position must be below questions.size(), the count returned by e().
        commonQuestionViewHolder.bind(this.questions.get(position));
    }

    @Override
    public CommonQuestionViewHolder s(ViewGroup viewGroup, int viewType) {
        k_2.g(viewGroup, "parent");
        View view = f_2.h(LayoutInflater.from(viewGroup.getContext()), R.layout.item_subscription_question, viewGroup, false).n();
        k_2.f(view, "view.root");
        return new CommonQuestionViewHolder(view);
    }

    public final void setQuestions(List<CommonQuestionVm> list) {
        k_2.g(list, "<set-?>");
        // The given list is kept by reference, so later changes to it show through; nothing here
        // triggers a redraw.
        this.questions = list;
    }

    @Override
    public int e() {
        return this.questions.size();
    }
}
