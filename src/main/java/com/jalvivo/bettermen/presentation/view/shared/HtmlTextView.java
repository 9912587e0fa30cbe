package com.jalvivo.bettermen.presentation.view.shared;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

/**
 * A text view whose String text is HTML: it is shown styled, with its links clickable.
 */
public class HtmlTextView extends AppCompatTextView {

  public HtmlTextView(Context context) {
    this(context, null);
  }

  public HtmlTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setMovementMethod(LinkMovementMethod.getInstance());
  }

  public void setText(String html) {
    super.setText(html == null ? null : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT));
  }
}
