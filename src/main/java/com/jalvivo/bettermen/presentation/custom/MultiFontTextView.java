/*
 * Text view that turns <b>…</b> markup into alternating plain and bold runs. Every setText goes
 * through buildBoldText, which splits the string on both tags and drops empty pieces. It then
 * appends each piece either as plain text or wrapped in a CustomTypefaceSpan built from the
 * nunito_black font.
 */
package com.jalvivo.bettermen.presentation.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.extensions.SpannableExtensions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MultiFontTextView extends AppCompatTextView {

  public static final Companion COMPANION = new Companion();

  public MultiFontTextView(Context context) {
    this(context, null, 0);
  }

  public MultiFontTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MultiFontTextView(final Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  // Splits the text on <b> and </b> tags and alternates between bold and plain segments
  private final SpannableStringBuilder buildBoldText(String text) {
    Typeface boldFont = Typeface.create(ResourcesCompat.getFont(this.getContext(), R.font.nunito_black), Typeface.NORMAL);
    // The first kept piece is bold only when the text opens with the tag. For example, "<b>Hi</b>
    // there" splits into "", "Hi" and " there"; the empty piece is dropped, so "Hi" is bold and "
    // there" plain.
    boolean isBold = kotlin.text.StringsKt.startsWith(text, "<b>", false);

    Iterable parts = kotlin.text.StringsKt.split(text, new String[] {"<b>", "</b>"}, false, 0);
    Collection destination = (Collection) (new ArrayList());
    Iterator it = parts.iterator();

    while (it.hasNext()) {
      Object element = it.next();
      String part = (String) element;
      boolean isNotEmpty;
      if (part.length() > 0) {
        isNotEmpty = true;
      } else {
        isNotEmpty = false;
      }

      // Dropping empty pieces keeps the alternation aligned, since the leading empty piece
      // produced by an opening tag would otherwise use up the bold turn.
      if (isNotEmpty) {
        destination.add(element);
      }
    }

    List filteredParts = (List) destination;
    SpannableStringBuilder resultBuilder = new SpannableStringBuilder();
    destination = (Collection) filteredParts;
    Iterator partsIterator = destination.iterator();

    while (partsIterator.hasNext()) {
      String s = (String) partsIterator.next();
      if (isBold) {
        SpannableExtensions.appendSpanned(resultBuilder, s, new CustomTypefaceSpan(boldFont));
      } else {
        resultBuilder.append(s);
      }

      // Every appended piece flips the mode, so pieces alternate from the starting state
      // regardless of which tag ended each one.
      if (!isBold) {
        isBold = true;
      } else {
        isBold = false;
      }
    }

    return resultBuilder;
  }

  @Override
  public void setText(CharSequence text, TextView.BufferType type) {
    // toString drops any spans already on the incoming text, so only the bold runs built here
    // survive; null skips parsing and is passed on unchanged.
    super.setText(text != null ? buildBoldText(text.toString()) : null, type);
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
