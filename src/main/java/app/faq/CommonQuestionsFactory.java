package app.faq;

import android.content.Context;

import com.jalvivo.bettermen.R;

import java.util.List;

import mm.m_2;

import wm.k_2;

public final class CommonQuestionsFactory {
    private final Context context;

    public CommonQuestionsFactory(Context context) {
        k_2.g(context, "context");
        this.context = context;
    }

    /**
     * Strings are resolved on each call through the context, so a rebuilt list follows the
     * context's current resources.
     */
    public final List<CommonQuestionVm> buildQuestions() {
        String string = this.context.getString(R.string.common_1_title);
        k_2.f(string, "context.getString(R.string.common_1_title)");
        String string2 = this.context.getString(R.string.common_1_desc);
        k_2.f(string2, "context.getString(R.string.common_1_desc)");
        String string3 = this.context.getString(R.string.common_2_title);
        k_2.f(string3, "context.getString(R.string.common_2_title)");
        String string4 = this.context.getString(R.string.common_2_desc);
        k_2.f(string4, "context.getString(R.string.common_2_desc)");
        String string5 = this.context.getString(R.string.common_3_title);
        k_2.f(string5, "context.getString(R.string.common_3_title)");
        String string6 = this.context.getString(R.string.common_3_desc);
        k_2.f(string6, "context.getString(R.string.common_3_desc)");
        // Entries are numbered 1 to 3 in this order, and CommonQuestionViewHolder displays that
        // number as-is.
        return m_2.k(new CommonQuestionVm(1, string, string2), new CommonQuestionVm(2, string3, string4), new CommonQuestionVm(3, string5, string6));
    }
}
