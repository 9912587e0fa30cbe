/*
 * Holds one FAQ row and copies a CommonQuestionVm's number, title and description into the row's
 * three text views. The data binding is looked up once in the constructor and reused on every
 * bind.
 */
package app.faq;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.QuestionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CommonQuestionViewHolder extends RecyclerView.ViewHolder {
    private final QuestionBinding binding;

    public CommonQuestionViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // getBinding only finds a binding if the row was inflated through DataBindingUtil, as
        // CommonQuestionsAdapter does; otherwise the null check below fails during construction.
        ViewDataBinding dataBinding = DataBindingUtil.getBinding(this.itemView);
        Intrinsics.checkNotNull(dataBinding);
        this.binding = (QuestionBinding) dataBinding;
    }

    public final void bind(CommonQuestionVm commonQuestionVm) {
        Intrinsics.checkNotNullParameter(commonQuestionVm, "vm");
        // The number is turned into a String first because TextView.setText with an int looks up a
        // string resource by that id.
        this.binding.questionNumberText.setText(String.valueOf(commonQuestionVm.getNumber()));
        this.binding.questionItemText.setText(commonQuestionVm.getTitle());
        this.binding.questionDescriptionText.setText(commonQuestionVm.getDesc());
    }
}
