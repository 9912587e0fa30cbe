/*
 * Builds a settings row as a RelativeLayout that inflates view_settings_option into itself and
 * drives its title, subtitle and arrow icon through an IconTitleSubtitleBaseBinding. The
 * constructor inflates the binding first and only then applies the XML attributes, so every later
 * step can reach the views. setStatus and setStatusHighlighted change the subtitle text,
 * visibility and colour at runtime. If binding is still unset, they throw
 * UninitializedPropertyAccessException.
 */
package com.jalvivo.bettermen.presentation.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvivo.bettermen.R;

import app.databinding.IconTitleSubtitleBaseBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import app.resources.StyleableAttrs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsOptionView extends RelativeLayout {
   public Map<Integer, View> viewCache;
   private IconTitleSubtitleBaseBinding binding;

   public SettingsOptionView(Context context, AttributeSet attrs) {
      // Passes mask 4: bit 4 sets defStyleAttr to 0, while bit 2 is clear, so attrs is kept.
      this(context, attrs, 0, 4, null);
   }

   public SettingsOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      this.viewCache = new LinkedHashMap<>();
      this.applyAttributes(attrs);
   }

   // Default-argument constructor: bits of the mask select which arguments fall back to their defaults.
   public SettingsOptionView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   @SuppressLint("Recycle")
   private final void applyAttributes(AttributeSet attrs) {
      // attachToRoot true adds the inflated views as children of this view. The binding must be
      // assigned before the attribute block, because setStatusHighlighted at its end reads it.
      ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.view_settings_option, this, true);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.f\u2026tings_option, this, true)");
      this.binding = (IconTitleSubtitleBaseBinding)inflated;
      if (attrs != null) {
         Context context = this.getContext();
         IconTitleSubtitleBaseBinding iconBinding = null;
         TypedArray array;
         if (context != null) {
            array = context.obtainStyledAttributes(attrs, StyleableAttrs.SettingsOptionView, 0, 0);
         } else {
            array = null;
         }

         if (array != null) {
            // Index 4 supplies the title resource. If it is absent, the default 0 reaches getText,
            // which throws Resources.NotFoundException, so a title is needed whenever attrs is
            // passed.
            int titleResource = array.getResourceId(4, 0);
            IconTitleSubtitleBaseBinding current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               current = null;
            }

            current.titleText.setText(this.getResources().getText(titleResource));
            // Index 3 controls subtitle visibility and defaults to false: true gives View.VISIBLE
            // (0) and false gives View.GONE (8).
            boolean subtitleVisible = array.getBoolean(3, false);
            current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               current = null;
            }

            View subtitle = current.subtitleText;
            byte subtitleVisibility;
            if (subtitleVisible) {
               subtitleVisibility = 0;
            } else {
               subtitleVisibility = 8;
            }

            subtitle.setVisibility(subtitleVisibility);
            // Index 1 is an optional subtitle text resource, applied only when it is non-zero.
            int valueResource = array.getResourceId(1, 0);
            if (valueResource != 0) {
               CharSequence text = this.getResources().getText(valueResource);
               Intrinsics.checkNotNullExpressionValue(text, "resources.getText(valueResource)");
               current = this.binding;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  current = null;
               }

               current.subtitleText.setText(text);
            }

            // Index 0 controls icon visibility and defaults to true, so the icon shows unless the
            // attribute turns it off.
            boolean iconVisible = array.getBoolean(0, true);
            current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
               iconBinding = current;
            }

            byte iconVisibility;
            if (iconVisible) {
               iconVisibility = 0;
            } else {
               iconVisibility = 8;
            }

            iconBinding.icon.setVisibility(iconVisibility);
            // Index 2 sets the initial highlight through the same method that callers use later;
            // recycle then releases the TypedArray.
            this.setStatusHighlighted(array.getBoolean(2, false));
            array.recycle();
         }
      }

   }

   public final void setStatus(String optionValue) {
      Intrinsics.checkNotNullParameter(optionValue, "optionValue");
      IconTitleSubtitleBaseBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      current.subtitleText.setText(optionValue);
      boolean hasValue;
      // An empty value updates the text but leaves visibility unchanged. A subtitle hidden by XML
      // stays hidden, and a visible one stays visible with empty text; only a non-empty value
      // forces View.VISIBLE.
      if (optionValue.length() > 0) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      if (hasValue) {
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
         }

         current.subtitleText.setVisibility(0);
      }

   }

   public final void setStatusHighlighted(boolean highlighted) {
      int resource;
      // Highlighted uses the blue arrow and colorMainBlue for the subtitle; otherwise the row gets
      // the dark grey arrow and colorGreyMetal. The resource variable is reused below for the
      // colour.
      if (highlighted) {
         resource = R.drawable.ic_arrow_right_small_blue;
      } else {
         resource = R.drawable.ic_arrow_right_small_dark_grey;
      }

      IconTitleSubtitleBaseBinding current = this.binding;
      IconTitleSubtitleBaseBinding target = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         target = null;
      }

      target.icon.setImageResource(resource);
      if (highlighted) {
         resource = R.color.colorMainBlue;
      } else {
         resource = R.color.colorGreyMetal;
      }

      target = this.binding;
      current = target;
      if (target == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // ContextCompat resolves the colour resource to an ARGB int for the current context.
      current.subtitleText.setTextColor(ContextCompat.getColor(this.getContext(), resource));
   }
}
