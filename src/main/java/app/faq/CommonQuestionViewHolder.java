package app.faq;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.QuestionBinding;

import wm.k_2;

public final class CommonQuestionViewHolder extends RecyclerView.e0_2 {
    private final QuestionBinding binding;

    public CommonQuestionViewHolder(View view) {
        super(view);
        k_2.g(view, "view");
        // The view must come from a layout whose binding is a QuestionBinding, otherwise this cast
        // throws ClassCastException.
        ViewDataBinding dataBinding = f_2.f(this.a);
        k_2.d(dataBinding);
        this.binding = (QuestionBinding) dataBinding;
    }

    public final void bind(CommonQuestionVm commonQuestionVm) {
        k_2.g(commonQuestionVm, "vm");
        // The number is shown as plain decimal text, for example 2 becomes "2".
        this.binding.questionNumberText.setText(String.valueOf(commonQuestionVm.getNumber()));
        this.binding.questionItemText.setText(commonQuestionVm.getTitle());
        this.binding.questionDescriptionText.setText(commonQuestionVm.getDesc());
    }
}
