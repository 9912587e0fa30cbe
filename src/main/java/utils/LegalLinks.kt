package utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.widget.TextView
import app.ui.util.LegalTextKt
import locale.PoliciesContainer

/**
 * The names Kotlin screens call for LegalTextKt's legal-text helpers, which do the work.
 */
fun setLegalLinks(view: TextView, container: PoliciesContainer) =
    LegalTextKt.setLegalLinks(view, container)

fun SpannableStringBuilder.setClickSpan(context: Context, start: Int, end: Int, onClick: () -> Unit) =
    LegalTextKt.setClickSpan(this, context, start, end, onClick)
