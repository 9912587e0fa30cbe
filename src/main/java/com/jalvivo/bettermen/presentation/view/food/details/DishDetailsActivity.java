/*
 * Shows one dish passed in through the launch intent: its ingredients and recipe steps fill two
 * vertical lists, its name goes into a title view and the collapsing toolbar, and Glide loads its
 * photo into the header image. onCreate binds the layout, injects dependencies, reads the dish and
 * then wires the views, and every later step reads the dish and the binding from fields. When the
 * screen is destroyed it logs the dish's meal time and name through the injected analytics object,
 * detaches both list adapters and drops the binding. Callers build the launch intent with
 * Companion.createIntent, which stores the dish under the same extra key that onCreate reads.
 */
package com.jalvivo.bettermen.presentation.view.food.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.base.BaseActivity;

import com.bumptech.glide.RequestBuilder;
import com.jalvivo.bettermen.R;
import com.jalvivo.bettermen.presentation.App;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.databinding.DishDetailBinding;
import app.dish.IngredientAdapter;
import app.dish.RecipeStepAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import image.glide.GlideHelper;
import image.glide.GlideRequestManager;
import com.bumptech.glide.load.DataSource;
import meals.MealAnalytics;
import app.menu.Dish;
import app.menu.Ingredient;
import app.menu.RecipeStep;
import app.base.BasePresenter;
import com.bumptech.glide.request.RequestListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import javax.inject.Inject;

public final class DishDetailsActivity extends BaseActivity {

    /**
     * Gives callers DishDetailsActivity.companion.createIntent(...) for building a launch intent
     * that carries the dish.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Filled by the inject call in onCreate. getFoodAnalytics throws
     * UninitializedPropertyAccessException if that injection has not run yet.
     */
    @Inject
    public MealAnalytics foodAnalytics;
    /**
     * Set in onCreate and cleared to null in onDestroy, so almost every access below checks it for
     * null first.
     */
    private DishDetailBinding binding;
    /**
     * The dish on screen. onCreate assigns it from the "dish_details" extra before setupViews
     * runs, and any read while it is still null throws UninitializedPropertyAccessException.
     */
    private Dish menuVm;

    /**
     * The back button calls onBackPressed, so it acts like the system back key. If the binding or
     * the button is missing, no listener is set.
     */
    private final void initBackButton() {
        View backButton;
        DishDetailBinding dishDetailBinding = this.binding;
        if (dishDetailBinding != null && (backButton = dishDetailBinding.backButton) != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    onBackButtonClick(DishDetailsActivity.this, view);
                }
            });
        }
    }

    private static final void onBackButtonClick(DishDetailsActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
    }

    /**
     * Needs menuVm to be set, and onCreate calls it once right after binding the layout. Both
     * lists get their layout manager before their adapter, the name fills two places, the photo
     * load starts, and then the lists stop taking part in nested scrolling.
     */
    private final void setupViews() {
        Dish dishForIngredients = this.menuVm;
        RecyclerView recipeStepsView = null;
        if (dishForIngredients == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuVm");
            dishForIngredients = null;
        }
        List<Ingredient> ingredients = dishForIngredients.getIngredients();
        IngredientAdapter ingredientAdapter = new IngredientAdapter(this, ingredients);
        Dish dishForRecipe = this.menuVm;
        if (dishForRecipe == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuVm");
            dishForRecipe = null;
        }
        List<RecipeStep> recipe = dishForRecipe.getRecipe();
        RecipeStepAdapter recipeStepAdapter = new RecipeStepAdapter(recipe);
        DishDetailBinding dishDetailBinding = this.binding;
        // Each view comes from a fresh null-checked read of binding, so a missing binding or view
        // skips that one step instead of throwing.
        RecyclerView recyclerView = dishDetailBinding == null ? null : dishDetailBinding.ingredientsList;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        DishDetailBinding dishDetailBinding2 = this.binding;
        RecyclerView recyclerView2 = dishDetailBinding2 == null ? null : dishDetailBinding2.recipeStepsList;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        }
        DishDetailBinding dishDetailBinding3 = this.binding;
        RecyclerView recyclerView3 = dishDetailBinding3 == null ? null : dishDetailBinding3.ingredientsList;
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(ingredientAdapter);
        }
        DishDetailBinding dishDetailBinding4 = this.binding;
        RecyclerView recyclerView4 = dishDetailBinding4 == null ? null : dishDetailBinding4.recipeStepsList;
        if (recyclerView4 != null) {
            recyclerView4.setAdapter(recipeStepAdapter);
        }
        DishDetailBinding dishDetailBinding5 = this.binding;
        TextView textView = dishDetailBinding5 == null ? null : dishDetailBinding5.dishTitle;
        if (textView != null) {
            Dish dish = this.menuVm;
            if (dish == null) {
                Intrinsics.throwUninitializedPropertyAccessException("menuVm");
                dish = null;
            }
            textView.setText(dish.getName());
        }
        DishDetailBinding dishDetailBinding6 = this.binding;
        CollapsingToolbarLayout collapsingToolbarLayout = dishDetailBinding6 == null ? null : dishDetailBinding6.collapsingToolbar;
        if (collapsingToolbarLayout != null) {
            Dish dish2 = this.menuVm;
            if (dish2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("menuVm");
                dish2 = null;
            }
            collapsingToolbarLayout.setTitle(dish2.getName());
        }
        // DiskCacheStrategy.RESOURCE keeps the decoded image in Glide's disk cache. The
        // ic_food_loading placeholder stays in dishPhoto until the request finishes.
        GlideRequestManager withManager = GlideHelper.with(this);
        Dish dish3 = this.menuVm;
        if (dish3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuVm");
            dish3 = null;
        }
        RequestBuilder<Drawable> request = withManager.load(dish3.getPhotoUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(new RequestListener<Drawable>() {
            @Override // com.bumptech.glide.request.RequestListener
            public boolean onLoadFailed(GlideException exception, Object obj, Target<Drawable> target, boolean isFirstResource) {
                View view;
                Intrinsics.checkNotNullParameter(target, "target");
                DishDetailBinding binding = DishDetailsActivity.this.binding;
                if (binding != null && (view = binding.dishPhoto) != null) {
                    view.requestLayout();
                }
                return false;
            }

            @Override // com.bumptech.glide.request.RequestListener
            public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Intrinsics.checkNotNullParameter(obj, "o");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(dataSource, "dataSource");
                return false;
            }
        }).placeholder(R.drawable.ic_food_loading);
        DishDetailBinding photoBinding = this.binding;
        // Unlike the steps around it, this one throws NullPointerException when binding is null
        // instead of skipping.
        Intrinsics.checkNotNull(photoBinding);
        request.into(photoBinding.dishPhoto);
        DishDetailBinding dishDetailBinding7 = this.binding;
        CollapsingToolbarLayout collapsingToolbarLayout2 = dishDetailBinding7 == null ? null : dishDetailBinding7.collapsingToolbar;
        if (collapsingToolbarLayout2 != null) {
            // A transparent expanded title hides the toolbar title while the header is open. The
            // name still shows in dishTitle.
            collapsingToolbarLayout2.setExpandedTitleColor(ContextCompat.getColor(this, R.color.colorTransparent));
        }
        DishDetailBinding dishDetailBinding8 = this.binding;
        RecyclerView recyclerView5 = dishDetailBinding8 == null ? null : dishDetailBinding8.ingredientsList;
        if (recyclerView5 != null) {
            // With nested scrolling turned off, the two lists do not take nested scroll events
            // themselves and move with their scrolling parent.
            recyclerView5.setNestedScrollingEnabled(false);
        }
        DishDetailBinding dishDetailBinding9 = this.binding;
        if (dishDetailBinding9 != null) {
            recipeStepsView = dishDetailBinding9.recipeStepsList;
        }
        if (recipeStepsView != null) {
            recipeStepsView.setNestedScrollingEnabled(false);
        }
    }

    public final MealAnalytics getFoodAnalytics() {
        MealAnalytics mealAnalytics = this.foodAnalytics;
        if (mealAnalytics != null) {
            return mealAnalytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("foodAnalytics");
        return null;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be bound before setupViews and initBackButton read binding. Injection
        // also happens here so that onDestroy can reach the analytics object.
        this.binding = (DishDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_dish_details);
        App.Companion companion2 = App.Companion;
        companion2.getInstance().getViewModelComponent().inject(this);
        Intent intent = getIntent();
        Parcelable parcelableExtra = intent.getParcelableExtra("dish_details");
        // A missing "dish_details" extra fails here with a NullPointerException. createIntent
        // always sets that extra.
        Intrinsics.checkNotNull(parcelableExtra);
        this.menuVm = (Dish) parcelableExtra;
        setupViews();
        initBackButton();
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy of this activity. It logs the meal time and name of the dish
        // shown, and throws if injection never happened.
        MealAnalytics foodAnalytics = getFoodAnalytics();
        Dish dish = this.menuVm;
        RecyclerView recyclerView = null;
        if (dish == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuVm");
            dish = null;
        }
        String mealTime = dish.getMealTime();
        Dish dish2 = this.menuVm;
        if (dish2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuVm");
            dish2 = null;
        }
        foodAnalytics.logMealAdded(mealTime, dish2.getName());
        DishDetailBinding dishDetailBinding = this.binding;
        RecyclerView recyclerView2 = dishDetailBinding == null ? null : dishDetailBinding.ingredientsList;
        if (recyclerView2 != null) {
            // Detaching the adapters and nulling binding drops this activity's references to the
            // lists and the views. After that, a late Glide failure callback finds binding null
            // and skips its layout request.
            recyclerView2.setAdapter(null);
        }
        DishDetailBinding dishDetailBinding2 = this.binding;
        if (dishDetailBinding2 != null) {
            recyclerView = dishDetailBinding2.recipeStepsList;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        this.binding = null;
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Both arguments must be non-null, or checkNotNullParameter throws. The dish goes into a
         * Bundle under "dish_details", the key onCreate reads, so Dish has to be Parcelable.
         */
        public final Intent createIntent(Context context, Dish menuVm) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(menuVm, "menuVm");
            Intent intent = new Intent(context, DishDetailsActivity.class);
            Bundle extras = new Bundle();
            extras.putParcelable("dish_details", menuVm);
            intent.putExtras(extras);
            return intent;
        }
    }
}
