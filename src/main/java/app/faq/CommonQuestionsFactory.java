/*
 * Builds the fixed FAQ list from string resources, resolved through the given Context: three
 * CommonQuestionVm entries numbered 1 to 3. Each entry pairs a title resource with its description
 * resource. The result is a plain list that CommonQuestionsAdapter.setQuestions can take.
 */
package app.faq;

import android.content.Context;

import com.jalvivo.bettermen.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CommonQuestionsFactory {
    private final Context context;

    public CommonQuestionsFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final List<CommonQuestionVm> buildQuestions() {
        // Each getString result is checked for null before use because CommonQuestionVm rejects a
        // null title or description. The strings are read again on every call, so repeated calls
        // build new entry objects.
        String string = this.context.getString(R.string.common_1_title);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.common_1_title)");
        String string2 = this.context.getString(R.string.common_1_desc);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.common_1_desc)");
        String string3 = this.context.getString(R.string.common_2_title);
        Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.common_2_title)");
        String string4 = this.context.getString(R.string.common_2_desc);
        Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.common_2_desc)");
        String string5 = this.context.getString(R.string.common_3_title);
        Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.common_3_title)");
        String string6 = this.context.getString(R.string.common_3_desc);
        Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.common_3_desc)");
        // The numbers 1, 2 and 3 given here are what each row shows as its number text, in this
        // order.
        return CollectionsKt.listOf(new CommonQuestionVm(1, string, string2), new CommonQuestionVm(2, string3, string4), new CommonQuestionVm(3, string5, string6));
    }
}
