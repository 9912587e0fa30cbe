/*
 * A ConstraintLayout that inflates a button made of a background view, a text label and three
 * Lottie animation views, and keeps the animations looping. Construction runs bindViews, then
 * applyAttributes, then configureAnimations. That order is required because the later two read the
 * fields bindViews sets, and any field still null throws through Intrinsics. applyAttributes reads
 * XML attributes for text, text colour, button colour, shape and font. The rectangle shape swaps
 * in its own drawables, animation assets and sizes. configureAnimations picks a render mode by API
 * level and posts a start of all three animations. onDetachedFromWindow cancels them.
 */
package com.obvibex.betterdesign.views.pulsating;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;

import com.jalvivo.bettermen.R;

import com.airbnb.lottie.RenderMode;

import java.util.NoSuchElementException;

import shapes.ShapeType;
import utils.ViewUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PulsatingButtonView extends ConstraintLayout {
    /**
     * Like the other view fields, set only in bindViews and null before it runs.
     */
    private View bgButton;
    private AppCompatTextView tvButton;
    private LottieAnimationView animationLeft;
    private LottieAnimationView animationMiddle;
    private LottieAnimationView animationRight;
    /**
     * Set to the shape matched in applyAttributes; stays null when no attribute set was given.
     */
    private ShapeType selectedShape;

    /**
     * Mask 12 sets bits 4 and 8, so defStyleAttr and defStyleRes fall back to 0. Bit 2 is clear,
     * so attrs is passed through.
     */
    public PulsatingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0, 12, null);
    }

    /**
     * bindViews must come first, because applyAttributes and configureAnimations both dereference
     * the view fields it fills.
     */
    public PulsatingButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.bindViews();
        this.applyAttributes(attrs);
        this.configureAnimations();
    }

    // Kotlin default-arguments constructor: each set bit of mask leaves that parameter at its default
    public PulsatingButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        // For example, mask 14 would also replace attrs with null, and applyAttributes would then
        // style nothing.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    /**
     * Static accessors let the posted Runnable reach the private fields. Each one calls
     * Intrinsics.throwUninitializedPropertyAccessException when its field is still null.
     */
    public static final LottieAnimationView getAnimationLeft(PulsatingButtonView $this) {
        LottieAnimationView view = $this.animationLeft;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animationLeft");
        }

        return view;
    }

    /**
     * Same pattern as getAnimationLeft, used by the posted Runnable.
     */
    public static final LottieAnimationView getAnimationMiddle(PulsatingButtonView $this) {
        LottieAnimationView view = $this.animationMiddle;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animationMiddle");
        }

        return view;
    }

    public static final LottieAnimationView getAnimationRight(PulsatingButtonView $this) {
        LottieAnimationView view = $this.animationRight;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animationRight");
        }

        return view;
    }

    private final void bindViews() {
        // attachToRoot is true, so the inflated children are added to this view and root is this
        // view itself; the lookups below search inside it.
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.view_pulsating_button, this, true);
        View found = root.findViewById(R.id.bgButton);
        // Throws when the layout lacks this id. The casts that follow throw ClassCastException if
        // a view has a different type.
        Intrinsics.checkNotNullExpressionValue(found, "rootView.findViewById(R.id.bgButton)");
        this.bgButton = found;
        found = root.findViewById(R.id.tvButton);
        Intrinsics.checkNotNullExpressionValue(found, "rootView.findViewById(R.id.tvButton)");
        this.tvButton = (AppCompatTextView)found;
        found = root.findViewById(R.id.animationLeft);
        Intrinsics.checkNotNullExpressionValue(found, "rootView.findViewById(R.id.animationLeft)");
        this.animationLeft = (LottieAnimationView)found;
        found = root.findViewById(R.id.animationMiddle);
        Intrinsics.checkNotNullExpressionValue(found, "rootView.findViewById(R.id.animationMiddle)");
        this.animationMiddle = (LottieAnimationView)found;
        found = root.findViewById(R.id.animationRight);
        Intrinsics.checkNotNullExpressionValue(found, "rootView.findViewById(R.id.animationRight)");
        this.animationRight = (LottieAnimationView)found;
    }

    private final void applyAttributes(AttributeSet attrs) {
        int matches;
        // With null attrs, nothing is styled here: text, colours, shape and font stay as the
        // layout defines them, and selectedShape stays null.
        if (attrs != null) {
            // Style defaults come only from attrs and the theme, since 0 is passed for both
            // defaults. The array is recycled once every attribute has been read.
            TypedArray arr = this.getContext().obtainStyledAttributes(attrs, R.styleable.PulsatingButtonView, 0, 0);
            TextView textView = this.tvButton;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvButton");
            }

            textView.setText(arr.getString(R.styleable.PulsatingButtonView_text));
            textView = this.tvButton;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvButton");
            }

            // The default -1 is the colour int 0xFFFFFFFF, opaque white.
            textView.setTextColor(arr.getColor(R.styleable.PulsatingButtonView_textColor, -1));
            // This one colour is used for the background filter, the rectangle drawable and the
            // tint of all three animations.
            int color = arr.getColor(R.styleable.PulsatingButtonView_buttonColor, -1);
            ShapeType[] shapes;
            // API 29 and above uses BlendModeColorFilter; older versions use the PorterDuff
            // overload with the same SRC_OVER mode.
            if (Build.VERSION.SDK_INT >= 29) {
                View button = this.bgButton;
                if (button == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bgButton");
                }

                Drawable background = button.getBackground();
                // Throws when bgButton has no background drawable in the layout.
                Intrinsics.checkNotNullExpressionValue(background, "bgButton.background");
                background.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_OVER));
            } else {
                View button = this.bgButton;
                if (button == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bgButton");
                }

                button.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_OVER);
            }

            // The while loop runs at most once. A match breaks out through the label; if no
            // ShapeType matches, the for loop ends and the throw is reached.
            shapes = ShapeType.values();
        shapeSearch:
            while(true) {
                for(int index = 0; index < shapes.length; ++index) {
                    ShapeType shapeType = shapes[index];
                    // A missing shape attribute reads as 1, so the first ShapeType whose
                    // getXmlValue is 1 is chosen. An unknown value throws NoSuchElementException.
                    if (shapeType.getXmlValue() == arr.getInt(R.styleable.PulsatingButtonView_shape, 1)) {
                        matches = 1;
                    } else {
                        matches = 0;
                    }

                    if (matches != 0) {
                        this.selectedShape = shapeType;
                        // Only RECTANGLE gets extra styling; the empty default leaves other shapes
                        // with the layout's drawables and animations.
                        switch (shapeType) {
                            case RECTANGLE:
                                this.applyRectangleStyle(color);
                            default:
                        }
                        break shapeSearch;
                    }
                }

                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }

            // Falls back to button_font when the font attribute is missing.
            int fontResId = arr.getResourceId(R.styleable.PulsatingButtonView_font, R.font.button_font);
            TextView label = this.tvButton;
            if (label == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvButton");
            }

            label.setTypeface(ResourcesCompat.getFont(this.getContext(), fontResId));
            LottieAnimationView animation = this.animationLeft;
            if (animation == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animationLeft");
            }

            // Each of the three animations is tinted with the button colour through
            // ViewUtils.setAnimationColor.
            ViewUtils.setAnimationColor(animation, color);
            animation = this.animationMiddle;
            if (animation == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animationMiddle");
            }

            ViewUtils.setAnimationColor(animation, color);
            animation = this.animationRight;
            if (animation == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animationRight");
            }

            ViewUtils.setAnimationColor(animation, color);
            arr.recycle();
        }

    }

    /**
     * Both branches set the render mode on the left and middle views and leave animation pointing
     * at the right view. The shared statement after the branch sets the right view's mode.
     */
    private final void configureAnimations() {
        LottieAnimationView animation;
        RenderMode renderMode;
        // Below API 28 all three animations get RenderMode.SOFTWARE, otherwise RenderMode.HARDWARE.
        if (Build.VERSION.SDK_INT < 28) {
            animation = this.animationLeft;
            if (animation == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animationLeft");
            }

            renderMode = RenderMode.SOFTWARE;
            animation.setRenderMode(renderMode);
            animation = this.animationMiddle;
            if (animation == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animationMiddle");
            }

            animation.setRenderMode(renderMode);
            animation = this.animationRight;
            if (animation == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animationRight");
            }
        } else {
            animation = this.animationLeft;
            if (animation == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animationLeft");
            }

            renderMode = RenderMode.HARDWARE;
            animation.setRenderMode(renderMode);
            animation = this.animationMiddle;
            if (animation == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animationMiddle");
            }

            animation.setRenderMode(renderMode);
            animation = this.animationRight;
            if (animation == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animationRight");
            }
        }

        // Applies the chosen mode to the right view, whichever branch ran.
        animation.setRenderMode(renderMode);
        animation = this.animationMiddle;
        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animationMiddle");
        }

        // The Runnable runs later on the UI thread through the middle view's queue, after
        // construction is finished, and reaches the fields through the static accessors.
        animation.post(new Runnable() {
            @Override
            public final void run() {
                // All three animations are started in the same turn of the UI thread, so they
                // begin together.
                getAnimationLeft(PulsatingButtonView.this).playAnimation();
                getAnimationMiddle(PulsatingButtonView.this).playAnimation();
                getAnimationRight(PulsatingButtonView.this).playAnimation();
                // A repeat count of -1 is ValueAnimator.INFINITE, so each animation loops until it
                // is cancelled.
                getAnimationLeft(PulsatingButtonView.this).setRepeatCount(-1);
                getAnimationMiddle(PulsatingButtonView.this).setRepeatCount(-1);
                getAnimationRight(PulsatingButtonView.this).setRepeatCount(-1);
            }
        });
    }

    /**
     * Replaces the background with a new tinted drawable, so the filter set earlier on the old
     * background no longer shows. It also sets a foreground, the rectangle animation assets, the
     * middle view's margins and the right view's width.
     */
    private final void applyRectangleStyle(int color) {
        Drawable bgDrawable = ContextCompat.getDrawable(this.getContext(), R.drawable.bg_button_rectangle);
        View button;
        if (Build.VERSION.SDK_INT >= 29) {
            // A missing drawable resource ends construction with this IllegalArgumentException.
            if (bgDrawable == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }

            bgDrawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_OVER));
        } else {
            if (bgDrawable == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }

            bgDrawable.setColorFilter(color, PorterDuff.Mode.SRC_OVER);
        }

        button = this.bgButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgButton");
        }

        button.setBackground(bgDrawable);
        button = this.bgButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgButton");
        }

        // The foreground drawable is drawn over the tinted background and is not colour-filtered.
        button.setForeground(ContextCompat.getDrawable(this.getContext(), R.drawable.button_rectangle_foreground));
        LottieAnimationView animation = this.animationLeft;
        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animationLeft");
        }

        // The left and right views share one asset, and the middle view uses its own center asset.
        animation.setAnimation("lottie/pulsing_button_rectangle.json");
        animation = this.animationMiddle;
        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animationMiddle");
        }

        animation.setAnimation("lottie/pulsing_button_center_rectangle.json");
        animation = this.animationRight;
        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animationRight");
        }

        animation.setAnimation("lottie/pulsing_button_rectangle.json");
        LottieAnimationView middleAnimation = this.animationMiddle;
        if (middleAnimation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animationMiddle");
        }

        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // 22.7 dp converted to pixels; at a density of 2.0 that is 45.4 px before any rounding
        // dpToPx applies. The same value is used for the middle view's end margin.
        int startMargin = ViewUtils.dpToPx(context, 22.7F);
        context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");

        // mask 10 leaves the top and bottom margins at their defaults
        ViewUtils.setMarginsWithDefaults(middleAnimation, startMargin, 0, ViewUtils.dpToPx(context, 22.7F), 0, 10, null);
        LottieAnimationView rightAnimation = this.animationRight;
        if (rightAnimation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animationRight");
        }

        ViewGroup.LayoutParams layoutParams = rightAnimation.getLayoutParams();
        Context widthContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(widthContext, "context");
        // This runs from the constructor, before the first layout pass, so changing the params in
        // place takes effect when the view is first measured.
        layoutParams.width = ViewUtils.dpToPx(widthContext, 25.0F);
    }

    /**
     * Cancels all three endless loops when the view leaves the window, then lets ConstraintLayout
     * finish detaching.
     */
    @Override
    protected void onDetachedFromWindow() {
        LottieAnimationView animation = this.animationLeft;

        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animationLeft");
        }
        animation.cancelAnimation();
        animation = this.animationMiddle;

        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animationMiddle");
        }
        animation.cancelAnimation();
        animation = this.animationRight;

        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animationRight");
        }
        animation.cancelAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * Resolves the resource with getText, which keeps any styling spans. An unknown id throws
     * Resources.NotFoundException.
     */
    public final void setText(int textId) {
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        CharSequence text = context.getResources().getText(textId);
        Intrinsics.checkNotNullExpressionValue(text, "context.resources.getText(resId)");
        this.setText(text);
    }

    /**
     * Rejects null, so the label cannot be cleared with null; an empty string is needed for that.
     */
    public final void setText(CharSequence text) {
        Intrinsics.checkNotNullParameter(text, "text");
        TextView textView = this.tvButton;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvButton");
        }

        textView.setText(text);
    }

    /**
     * Replaces the font chosen from the font attribute during construction.
     */
    public final void setTypeface(Typeface typeface) {
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        TextView textView = this.tvButton;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvButton");
        }

        textView.setTypeface(typeface);
    }

}
