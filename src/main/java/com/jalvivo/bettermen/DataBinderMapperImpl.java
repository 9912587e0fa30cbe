/*
 * Maps this app's Android layout resource ids to their data-binding classes, in the form the
 * AndroidX data binding runtime expects from a DataBinderMapper subclass. A layout id is first
 * turned into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the
 * root view's tag against the one string that layout must carry and builds the matching binding on
 * that view. getLayoutId works the other way, from a tag string back to the layout resource id,
 * through the InnerLayoutIdLookup map, which is built on first use. Layouts not listed here give
 * null or 0, and collectDependencies names the library mapper that can be asked instead.
 */
package com.jalvivo.bettermen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.DialogExerciseInfoBinding;
import app.databinding.FragmentHowActiveBinding;
import app.databinding.ItemListExerciseBinding;
import app.databinding.LayoutSubscriptionManagementPaidBinding;
import app.databinding.ActivityActiveWorkoutBinding;
import app.databinding.PersonalizedPlanBindingImpl;
import app.databinding.OnboardingScheduleFragmentBindingImpl;
import app.databinding.SingleTextBindingImpl;
import app.databinding.MenuTypeBindingImpl;
import app.databinding.PauseChoiceFragmentBindingImpl;
import app.databinding.QuestionBindingImpl;
import app.databinding.UnknownErrorLayoutBindingImpl;
import app.databinding.ExerciseActivityBindingImpl;
import app.databinding.WeightPickerBindingImpl;
import app.databinding.PauseWorkoutBindingImpl;
import app.databinding.TooltipItemBindingImpl;
import app.databinding.DishDetailBindingImpl;
import app.databinding.HeightPickerBindingImpl;
import app.databinding.BodyMapBinding;
import app.databinding.AuthorizationErrorBinding;
import app.databinding.WorkoutScreenBinding;
import app.databinding.WeightPickerDialogBinding;
import app.databinding.SignInScreenBinding;
import app.databinding.FrameTextBinding;
import app.databinding.CongratsDialogBindingImpl;
import app.databinding.PickerDialogBindingImpl;
import app.databinding.ProgramCardBindingImpl;
import app.databinding.FoodTabBindingImpl;
import app.databinding.ScreenWithListBindingImpl;
import app.databinding.IngredientRowBindingImpl;
import app.databinding.RestTimerBinding;
import app.databinding.FriendStatusBinding;
import app.databinding.InviteFriendsBinding;
import app.databinding.StepItemBinding;
import app.databinding.RestartWorkoutBinding;
import app.databinding.IconTextBinding;
import app.databinding.MainScreenBinding;
import app.databinding.ExerciseCardBinding;
import app.databinding.ExerciseDetailBinding;
import app.databinding.IconTextBinding2;
import app.databinding.StepsBinding;
import app.databinding.FinishWorkoutBinding;
import app.databinding.ExerciseItemBinding;
import app.databinding.LoadingBinding;
import app.databinding.ScheduleBindingImpl;
import app.databinding.FragmentFoodBindingImpl;
import app.databinding.ExerciseSummaryBindingImpl;
import app.databinding.NoConnectionBindingImpl;
import app.databinding.FaqScreenBindingImpl;
import app.databinding.FragmentFoodListBindingImpl;
import app.databinding.LogoItemBindingImpl;
import app.databinding.WorkoutPagerBindingImpl;
import app.databinding.SubscriptionPaywallBindingImpl;
import app.databinding.SubscriptionPaidBinding;
import app.databinding.SubscriptionsFooterBinding;
import app.databinding.ProfileSettingsBindingImpl;
import app.databinding.TextSwitcherBinding;
import app.databinding.TitleOnlyBindingImpl;
import app.databinding.AnimationPairBindingImpl;
import app.databinding.SingleViewBinding;
import app.databinding.ActionRowBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static, filled once by a static block, and only read
 * afterwards by this class, so one instance behaves like any other. Adding a layout means changing
 * four places that must agree: a LAYOUT_ constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, a switch
 * case in getDataBinder, and the tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 62 with no gaps or repeats, and in the shown order they follow the
   * layout names alphabetically. They only select a case in getDataBinder and never leave this
   * class. None may be 0, because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for a layout it does
   * not know, and the > 0 test reads 0 as not handled here.
   */
  private static final int LAYOUT_ACTIVITYACTIVEWORKOUT = 1;

  /**
   * Each constant name is the layout name upper-cased with underscores removed and LAYOUT_ in
   * front, so activity_countdown becomes LAYOUT_ACTIVITYCOUNTDOWN.
   */
  private static final int LAYOUT_ACTIVITYCOUNTDOWN = 2;

  private static final int LAYOUT_ACTIVITYDEMOWORKOUT = 3;

  private static final int LAYOUT_ACTIVITYDISHDETAILS = 4;

  private static final int LAYOUT_ACTIVITYEXERCISES = 5;

  private static final int LAYOUT_ACTIVITYFINISHDEMO = 6;

  private static final int LAYOUT_ACTIVITYINFO = 7;

  private static final int LAYOUT_ACTIVITYINVITEFRIENDS = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYONBOARDING = 10;

  private static final int LAYOUT_ACTIVITYSCHEDULING = 11;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONMANAGEMENT = 12;

  private static final int LAYOUT_ACTIVITYWORKOUTS = 13;

  /**
   * Dialog layouts take ids 14 to 20, just after the activity layouts (1 to 13).
   */
  private static final int LAYOUT_DIALOGEXERCISEINFO = 14;

  private static final int LAYOUT_DIALOGINDIVIDUALFOODPLAN = 15;

  private static final int LAYOUT_DIALOGPICKMENUTYPE = 16;

  private static final int LAYOUT_DIALOGPICKYOURCURRENTWEIGHT = 17;

  private static final int LAYOUT_DIALOGPICKYOURHEIGHT = 18;

  private static final int LAYOUT_DIALOGPICKYOURTARGETWEIGHT = 19;

  private static final int LAYOUT_DIALOGTIMESELECTOR = 20;

  private static final int LAYOUT_DISHINGREDIENTITEM = 21;

  private static final int LAYOUT_DISHSTEPITEM = 22;

  /**
   * Fragment layouts take ids 23 to 36.
   */
  private static final int LAYOUT_FRAGMENTDEMOWORKOUTCARD = 23;

  private static final int LAYOUT_FRAGMENTFINISHWORKOUT = 24;

  private static final int LAYOUT_FRAGMENTFOOD = 25;

  private static final int LAYOUT_FRAGMENTFOODLIST = 26;

  private static final int LAYOUT_FRAGMENTHOWACTIVE = 27;

  private static final int LAYOUT_FRAGMENTONBOARDINGSCHEDULE = 28;

  private static final int LAYOUT_FRAGMENTPAUSECHOISE = 29;

  private static final int LAYOUT_FRAGMENTPAUSEWORKOUT = 30;

  private static final int LAYOUT_FRAGMENTPROBLEMZONES = 31;

  private static final int LAYOUT_FRAGMENTPROFILEHOLDER = 32;

  private static final int LAYOUT_FRAGMENTPROGRAMCARD = 33;

  private static final int LAYOUT_FRAGMENTREST = 34;

  private static final int LAYOUT_FRAGMENTRESTARTWORKOUT = 35;

  private static final int LAYOUT_FRAGMENTWORKOUTCARD = 36;

  /**
   * Item layouts take ids 37 to 43.
   */
  private static final int LAYOUT_ITEMEXERCISE = 37;

  private static final int LAYOUT_ITEMEXERCISEHEADER = 38;

  private static final int LAYOUT_ITEMFOODLIST = 39;

  private static final int LAYOUT_ITEMLISTEXERCISE = 40;

  private static final int LAYOUT_ITEMSUBSCRIPTIONMANAGEMENTPERKS = 41;

  private static final int LAYOUT_ITEMSUBSCRIPTIONQUESTION = 42;

  private static final int LAYOUT_ITEMTOOLTIP = 43;

  /**
   * Layouts whose names begin with layout_ take ids 44 to 58.
   */
  private static final int LAYOUT_LAYOUTAUTHORIZATIONERROR = 44;

  private static final int LAYOUT_LAYOUTBUTTONIMAGED = 45;

  private static final int LAYOUT_LAYOUTFOODTAB = 46;

  private static final int LAYOUT_LAYOUTHOWACTIVEBUTTON = 47;

  private static final int LAYOUT_LAYOUTICONTEXT = 48;

  private static final int LAYOUT_LAYOUTINFOITEM = 49;

  private static final int LAYOUT_LAYOUTLOADING = 50;

  private static final int LAYOUT_LAYOUTNOCONNECTION = 51;

  private static final int LAYOUT_LAYOUTSUBSCRIPTIONMANAGEMENTFREE = 52;

  private static final int LAYOUT_LAYOUTSUBSCRIPTIONMANAGEMENTPAID = 53;

  private static final int LAYOUT_LAYOUTSUBSCRIPTIONSFOOTERCONTAINER = 54;

  private static final int LAYOUT_LAYOUTUNKNOWNERROR = 55;

  private static final int LAYOUT_LAYOUTUSERPARAMS = 56;

  private static final int LAYOUT_LAYOUTWEEK = 57;

  private static final int LAYOUT_LAYOUTWEEKTITLE = 58;

  /**
   * The view_ layouts take the last ids, 59 to 62.
   */
  private static final int LAYOUT_VIEWBTNTRYITNOWSUBSCRIPTION = 59;

  private static final int LAYOUT_VIEWINVITEDFRIEND = 60;

  private static final int LAYOUT_VIEWSETTINGSDIVIDER = 61;

  private static final int LAYOUT_VIEWSETTINGSOPTION = 62;

  /**
   * Keyed by R.layout resource id, valued by the LAYOUT_ constants. Resource ids are large, sparse
   * ints, so a SparseIntArray maps them without boxing. The 62 is an initial capacity matching the
   * entry count, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Runs once when the class is initialized, so the table is full before any getDataBinder call
    // reads it. Each R.layout id and each constant appears exactly once below, which keeps the
    // mapping one to one. A second put with the same key would overwrite the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_active_workout, LAYOUT_ACTIVITYACTIVEWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_countdown, LAYOUT_ACTIVITYCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demo_workout, LAYOUT_ACTIVITYDEMOWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dish_details, LAYOUT_ACTIVITYDISHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercises, LAYOUT_ACTIVITYEXERCISES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finish_demo, LAYOUT_ACTIVITYFINISHDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friends, LAYOUT_ACTIVITYINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scheduling, LAYOUT_ACTIVITYSCHEDULING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_management, LAYOUT_ACTIVITYSUBSCRIPTIONMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workouts, LAYOUT_ACTIVITYWORKOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exercise_info, LAYOUT_DIALOGEXERCISEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_individual_food_plan, LAYOUT_DIALOGINDIVIDUALFOODPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pick_menu_type, LAYOUT_DIALOGPICKMENUTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pick_your_current_weight, LAYOUT_DIALOGPICKYOURCURRENTWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pick_your_height, LAYOUT_DIALOGPICKYOURHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pick_your_target_weight, LAYOUT_DIALOGPICKYOURTARGETWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_selector, LAYOUT_DIALOGTIMESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dish_ingredient_item, LAYOUT_DISHINGREDIENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dish_step_item, LAYOUT_DISHSTEPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_demo_workout_card, LAYOUT_FRAGMENTDEMOWORKOUTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finish_workout, LAYOUT_FRAGMENTFINISHWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_food, LAYOUT_FRAGMENTFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_food_list, LAYOUT_FRAGMENTFOODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_active, LAYOUT_FRAGMENTHOWACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_schedule, LAYOUT_FRAGMENTONBOARDINGSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pause_choise, LAYOUT_FRAGMENTPAUSECHOISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pause_workout, LAYOUT_FRAGMENTPAUSEWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_problem_zones, LAYOUT_FRAGMENTPROBLEMZONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_holder, LAYOUT_FRAGMENTPROFILEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_card, LAYOUT_FRAGMENTPROGRAMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rest, LAYOUT_FRAGMENTREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_restart_workout, LAYOUT_FRAGMENTRESTARTWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_card, LAYOUT_FRAGMENTWORKOUTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise, LAYOUT_ITEMEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise_header, LAYOUT_ITEMEXERCISEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_food_list, LAYOUT_ITEMFOODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_exercise, LAYOUT_ITEMLISTEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_management_perks, LAYOUT_ITEMSUBSCRIPTIONMANAGEMENTPERKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_question, LAYOUT_ITEMSUBSCRIPTIONQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tooltip, LAYOUT_ITEMTOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_authorization_error, LAYOUT_LAYOUTAUTHORIZATIONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_button_imaged, LAYOUT_LAYOUTBUTTONIMAGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_food_tab, LAYOUT_LAYOUTFOODTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_how_active_button, LAYOUT_LAYOUTHOWACTIVEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_icon_text, LAYOUT_LAYOUTICONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_info_item, LAYOUT_LAYOUTINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_connection, LAYOUT_LAYOUTNOCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subscription_management_free, LAYOUT_LAYOUTSUBSCRIPTIONMANAGEMENTFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subscription_management_paid, LAYOUT_LAYOUTSUBSCRIPTIONMANAGEMENTPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subscriptions_footer_container, LAYOUT_LAYOUTSUBSCRIPTIONSFOOTERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_unknown_error, LAYOUT_LAYOUTUNKNOWNERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_params, LAYOUT_LAYOUTUSERPARAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_week, LAYOUT_LAYOUTWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_week_title, LAYOUT_LAYOUTWEEKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_btn_try_it_now_subscription, LAYOUT_VIEWBTNTRYITNOWSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_invited_friend, LAYOUT_VIEWINVITEDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_divider, LAYOUT_VIEWSETTINGSDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings_option, LAYOUT_VIEWSETTINGSOPTION);
  }

  /**
   * Lists other mappers the data binding runtime may consult besides this one. Here there is only
   * the base-adapters mapper from the AndroidX data binding library. Because getDataBinder returns
   * null rather than throwing for layout ids outside its table, those layouts are left to mappers
   * such as this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance on every call. The list never contains this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout inflated with a single root view, in three steps: resource id
   * to internal id, a tag check on the root view, then one constructor call. For example,
   * R.layout.fragment_rest maps to 34, the view's tag must equal "layout/fragment_rest_0", and the
   * result is a new RestTimerBinding on that view. An unknown layout id returns null without
   * reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id from outside this table
    // yields 0 rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids registered in the static block pass this test; everything else goes straight to the
    // final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this class's, so views of
      // other layouts never need to carry one.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against its expected string. It
      // fails here with a RuntimeException instead of reaching a case and producing an "invalid
      // tag" message that quotes null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 62 internal ids has exactly one case, and every case either returns a binding
      // or throws, so no case falls through into the next. The class built does not always echo
      // the layout name (activity_countdown yields TimeSwitcherBindingImpl), so trace a layout by
      // its case label, not by the binding class name.
      switch(localizedLayoutId) {
        // This pattern repeats in every case: the tag must equal "layout/" + layout name + "_0",
        // the same string keyed in InnerLayoutIdLookup for that layout. equals is called on the
        // literal, so a tag that is not a String simply fails to match.
        case  LAYOUT_ACTIVITYACTIVEWORKOUT: {
          if ("layout/activity_active_workout_0".equals(tag)) {
            return new ActivityActiveWorkoutBinding(component, view);
          }
          // A tag that differs from the expected string shows the view does not match this layout,
          // so no binding is built. The message includes the received tag to aid diagnosis.
          throw new IllegalArgumentException("The tag for activity_active_workout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTDOWN: {
          if ("layout/activity_countdown_0".equals(tag)) {
            // Written with its full name because this binding class is not among the imports. It
            // takes the same (component, view) constructor arguments as every other case.
            return new app.databinding.TimeSwitcherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMOWORKOUT: {
          if ("layout/activity_demo_workout_0".equals(tag)) {
            return new ExerciseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demo_workout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISHDETAILS: {
          if ("layout/activity_dish_details_0".equals(tag)) {
            return new DishDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dish_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXERCISES: {
          if ("layout/activity_exercises_0".equals(tag)) {
            return new WorkoutScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercises is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINISHDEMO: {
          if ("layout/activity_finish_demo_0".equals(tag)) {
            return new CongratsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finish_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if ("layout/activity_info_0".equals(tag)) {
            return new ScreenWithListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEFRIENDS: {
          if ("layout/activity_invite_friends_0".equals(tag)) {
            return new InviteFriendsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new StepsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULING: {
          if ("layout/activity_scheduling_0".equals(tag)) {
            return new ScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scheduling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTIONMANAGEMENT: {
          if ("layout/activity_subscription_management_0".equals(tag)) {
            return new FaqScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKOUTS: {
          if ("layout/activity_workouts_0".equals(tag)) {
            return new WorkoutPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_workouts is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXERCISEINFO: {
          if ("layout/dialog_exercise_info_0".equals(tag)) {
            return new DialogExerciseInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exercise_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINDIVIDUALFOODPLAN: {
          if ("layout/dialog_individual_food_plan_0".equals(tag)) {
            return new PersonalizedPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_individual_food_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICKMENUTYPE: {
          if ("layout/dialog_pick_menu_type_0".equals(tag)) {
            return new MenuTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_menu_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICKYOURCURRENTWEIGHT: {
          if ("layout/dialog_pick_your_current_weight_0".equals(tag)) {
            return new WeightPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_your_current_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICKYOURHEIGHT: {
          if ("layout/dialog_pick_your_height_0".equals(tag)) {
            return new HeightPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_your_height is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICKYOURTARGETWEIGHT: {
          if ("layout/dialog_pick_your_target_weight_0".equals(tag)) {
            return new WeightPickerDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_your_target_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMESELECTOR: {
          if ("layout/dialog_time_selector_0".equals(tag)) {
            return new PickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DISHINGREDIENTITEM: {
          if ("layout/dish_ingredient_item_0".equals(tag)) {
            return new IngredientRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dish_ingredient_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DISHSTEPITEM: {
          if ("layout/dish_step_item_0".equals(tag)) {
            return new StepItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dish_step_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEMOWORKOUTCARD: {
          if ("layout/fragment_demo_workout_card_0".equals(tag)) {
            return new ExerciseCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demo_workout_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINISHWORKOUT: {
          if ("layout/fragment_finish_workout_0".equals(tag)) {
            return new FinishWorkoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finish_workout is invalid. Received: " + tag);
        }
        // fragment_food is internal id 25. Its neighbour fragment_food_list (26) has a tag that
        // begins with the same text, but equals needs an exact match, so
        // "layout/fragment_food_list_0" never satisfies this case.
        case  LAYOUT_FRAGMENTFOOD: {
          if ("layout/fragment_food_0".equals(tag)) {
            return new FragmentFoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOODLIST: {
          if ("layout/fragment_food_list_0".equals(tag)) {
            return new FragmentFoodListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_food_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOWACTIVE: {
          if ("layout/fragment_how_active_0".equals(tag)) {
            return new FragmentHowActiveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_how_active is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSCHEDULE: {
          if ("layout/fragment_onboarding_schedule_0".equals(tag)) {
            return new OnboardingScheduleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAUSECHOISE: {
          if ("layout/fragment_pause_choise_0".equals(tag)) {
            return new PauseChoiceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pause_choise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAUSEWORKOUT: {
          if ("layout/fragment_pause_workout_0".equals(tag)) {
            return new PauseWorkoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pause_workout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROBLEMZONES: {
          if ("layout/fragment_problem_zones_0".equals(tag)) {
            return new BodyMapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_problem_zones is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEHOLDER: {
          if ("layout/fragment_profile_holder_0".equals(tag)) {
            return new SignInScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMCARD: {
          if ("layout/fragment_program_card_0".equals(tag)) {
            return new ProgramCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREST: {
          if ("layout/fragment_rest_0".equals(tag)) {
            return new RestTimerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESTARTWORKOUT: {
          if ("layout/fragment_restart_workout_0".equals(tag)) {
            return new RestartWorkoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_restart_workout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKOUTCARD: {
          if ("layout/fragment_workout_card_0".equals(tag)) {
            return new ExerciseDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workout_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXERCISE: {
          if ("layout/item_exercise_0".equals(tag)) {
            return new ExerciseItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXERCISEHEADER: {
          if ("layout/item_exercise_header_0".equals(tag)) {
            return new ExerciseSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exercise_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOODLIST: {
          if ("layout/item_food_list_0".equals(tag)) {
            return new LogoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_food_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTEXERCISE: {
          if ("layout/item_list_exercise_0".equals(tag)) {
            return new ItemListExerciseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIPTIONMANAGEMENTPERKS: {
          if ("layout/item_subscription_management_perks_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_management_perks is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIPTIONQUESTION: {
          if ("layout/item_subscription_question_0".equals(tag)) {
            return new QuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLTIP: {
          if ("layout/item_tooltip_0".equals(tag)) {
            return new TooltipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tooltip is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUTHORIZATIONERROR: {
          if ("layout/layout_authorization_error_0".equals(tag)) {
            return new AuthorizationErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_authorization_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUTTONIMAGED: {
          if ("layout/layout_button_imaged_0".equals(tag)) {
            return new FrameTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_button_imaged is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFOODTAB: {
          if ("layout/layout_food_tab_0".equals(tag)) {
            return new FoodTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_food_tab is invalid. Received: " + tag);
        }
        // Internal id 47. Here too the case decides the class: a view tagged
        // "layout/layout_how_active_button_0" gets a LayoutSubscriptionManagementPaidBinding,
        // while a view from layout_subscription_management_paid (53) gets SubscriptionPaidBinding.
        case  LAYOUT_LAYOUTHOWACTIVEBUTTON: {
          if ("layout/layout_how_active_button_0".equals(tag)) {
            return new LayoutSubscriptionManagementPaidBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_how_active_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTICONTEXT: {
          if ("layout/layout_icon_text_0".equals(tag)) {
            return new IconTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_icon_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFOITEM: {
          if ("layout/layout_info_item_0".equals(tag)) {
            return new IconTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADING: {
          if ("layout/layout_loading_0".equals(tag)) {
            return new LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOCONNECTION: {
          if ("layout/layout_no_connection_0".equals(tag)) {
            return new NoConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBSCRIPTIONMANAGEMENTFREE: {
          if ("layout/layout_subscription_management_free_0".equals(tag)) {
            return new SubscriptionPaywallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscription_management_free is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBSCRIPTIONMANAGEMENTPAID: {
          if ("layout/layout_subscription_management_paid_0".equals(tag)) {
            return new SubscriptionPaidBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscription_management_paid is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBSCRIPTIONSFOOTERCONTAINER: {
          if ("layout/layout_subscriptions_footer_container_0".equals(tag)) {
            return new SubscriptionsFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscriptions_footer_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUNKNOWNERROR: {
          if ("layout/layout_unknown_error_0".equals(tag)) {
            return new UnknownErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_unknown_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERPARAMS: {
          if ("layout/layout_user_params_0".equals(tag)) {
            return new ProfileSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_params is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWEEK: {
          if ("layout/layout_week_0".equals(tag)) {
            return new TextSwitcherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_week is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWEEKTITLE: {
          if ("layout/layout_week_title_0".equals(tag)) {
            return new TitleOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_week_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBTNTRYITNOWSUBSCRIPTION: {
          if ("layout/view_btn_try_it_now_subscription_0".equals(tag)) {
            return new AnimationPairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_btn_try_it_now_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINVITEDFRIEND: {
          if ("layout/view_invited_friend_0".equals(tag)) {
            return new FriendStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_invited_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTINGSDIVIDER: {
          if ("layout/view_settings_divider_0".equals(tag)) {
            return new SingleViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_settings_divider is invalid. Received: " + tag);
        }
        // The last case, internal id 62, the highest value in the table. A new layout would take
        // 63 and need its own case after this one.
        case  LAYOUT_VIEWSETTINGSOPTION: {
          if ("layout/view_settings_option_0".equals(tag)) {
            return new ActionRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_settings_option is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case for
    // a known id returns or throws. Null tells the caller that this mapper does not handle the
    // layout.
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views. Only the first view's tag is
   * used.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, which guarantees that views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant: 0 for an unknown layout, which skips straight to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the tags of the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a tagged first view, control leaves it
      // and returns null. None of the 62 layouts gets a binding through this method, though a null
      // tag on a known layout still throws first.
      switch(localizedLayoutId) {
      }
    }
    // Covers both unknown layouts and, given the empty switch, known ones.
    return null;
  }

  /**
   * Reverses the tag strings used in getDataBinder. For example, "layout/activity_main_0" gives
   * R.layout.activity_main, and a tag that matches nothing gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that class is not loaded on
    // this path. HashMap would accept a null key, but no entry uses one.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static block, so the 62-entry map is built
    // on the first non-null lookup rather than when this class loads. Matching is exact and
    // case-sensitive: "layout/activity_main" without the _0 suffix finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an absent key. It is turned into 0 here before unboxing, so an
    // unknown tag cannot cause a NullPointerException and reports "not found" with the same 0 that
    // INTERNAL_LAYOUT_ID_LOOKUP uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a BR id for the runtime's messages. No layout here declares a variable, so only _all (0)
   * is known; any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes the InnerBrLookup holder class; later calls only read its
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A holder class whose single-entry table is built the first time convertBrIdToString runs and
   * is not changed afterwards by this class.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 1 fits the one entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // This is the table's sole entry, so key 0 is the only one convertBrIdToString can name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * A holder class for the tag-to-layout map that getLayoutId reads. Java initializes a nested
   * class on first access, so the map is only built once getLayoutId is called with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 62 is only a starting size: HashMap rounds it up to 64 buckets and, with the default 0.75
     * load factor, doubles once after the 48th put while the static block fills it. This does not
     * change any lookup result.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Keys are exactly the strings the getDataBinder cases compare against, and values are the
      // same R.layout ids keyed in INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId followed by
      // getDataBinder round-trips. For example, "layout/activity_countdown_0" gives
      // R.layout.activity_countdown, which maps to 2, whose case accepts that same tag.
      sKeys.put("layout/activity_active_workout_0", R.layout.activity_active_workout);
      sKeys.put("layout/activity_countdown_0", R.layout.activity_countdown);
      sKeys.put("layout/activity_demo_workout_0", R.layout.activity_demo_workout);
      sKeys.put("layout/activity_dish_details_0", R.layout.activity_dish_details);
      sKeys.put("layout/activity_exercises_0", R.layout.activity_exercises);
      sKeys.put("layout/activity_finish_demo_0", R.layout.activity_finish_demo);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_invite_friends_0", R.layout.activity_invite_friends);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_scheduling_0", R.layout.activity_scheduling);
      sKeys.put("layout/activity_subscription_management_0", R.layout.activity_subscription_management);
      sKeys.put("layout/activity_workouts_0", R.layout.activity_workouts);
      sKeys.put("layout/dialog_exercise_info_0", R.layout.dialog_exercise_info);
      sKeys.put("layout/dialog_individual_food_plan_0", R.layout.dialog_individual_food_plan);
      sKeys.put("layout/dialog_pick_menu_type_0", R.layout.dialog_pick_menu_type);
      sKeys.put("layout/dialog_pick_your_current_weight_0", R.layout.dialog_pick_your_current_weight);
      sKeys.put("layout/dialog_pick_your_height_0", R.layout.dialog_pick_your_height);
      sKeys.put("layout/dialog_pick_your_target_weight_0", R.layout.dialog_pick_your_target_weight);
      sKeys.put("layout/dialog_time_selector_0", R.layout.dialog_time_selector);
      sKeys.put("layout/dish_ingredient_item_0", R.layout.dish_ingredient_item);
      sKeys.put("layout/dish_step_item_0", R.layout.dish_step_item);
      sKeys.put("layout/fragment_demo_workout_card_0", R.layout.fragment_demo_workout_card);
      sKeys.put("layout/fragment_finish_workout_0", R.layout.fragment_finish_workout);
      sKeys.put("layout/fragment_food_0", R.layout.fragment_food);
      sKeys.put("layout/fragment_food_list_0", R.layout.fragment_food_list);
      sKeys.put("layout/fragment_how_active_0", R.layout.fragment_how_active);
      sKeys.put("layout/fragment_onboarding_schedule_0", R.layout.fragment_onboarding_schedule);
      sKeys.put("layout/fragment_pause_choise_0", R.layout.fragment_pause_choise);
      sKeys.put("layout/fragment_pause_workout_0", R.layout.fragment_pause_workout);
      sKeys.put("layout/fragment_problem_zones_0", R.layout.fragment_problem_zones);
      sKeys.put("layout/fragment_profile_holder_0", R.layout.fragment_profile_holder);
      sKeys.put("layout/fragment_program_card_0", R.layout.fragment_program_card);
      sKeys.put("layout/fragment_rest_0", R.layout.fragment_rest);
      sKeys.put("layout/fragment_restart_workout_0", R.layout.fragment_restart_workout);
      sKeys.put("layout/fragment_workout_card_0", R.layout.fragment_workout_card);
      sKeys.put("layout/item_exercise_0", R.layout.item_exercise);
      sKeys.put("layout/item_exercise_header_0", R.layout.item_exercise_header);
      sKeys.put("layout/item_food_list_0", R.layout.item_food_list);
      sKeys.put("layout/item_list_exercise_0", R.layout.item_list_exercise);
      sKeys.put("layout/item_subscription_management_perks_0", R.layout.item_subscription_management_perks);
      sKeys.put("layout/item_subscription_question_0", R.layout.item_subscription_question);
      sKeys.put("layout/item_tooltip_0", R.layout.item_tooltip);
      sKeys.put("layout/layout_authorization_error_0", R.layout.layout_authorization_error);
      sKeys.put("layout/layout_button_imaged_0", R.layout.layout_button_imaged);
      sKeys.put("layout/layout_food_tab_0", R.layout.layout_food_tab);
      sKeys.put("layout/layout_how_active_button_0", R.layout.layout_how_active_button);
      sKeys.put("layout/layout_icon_text_0", R.layout.layout_icon_text);
      sKeys.put("layout/layout_info_item_0", R.layout.layout_info_item);
      sKeys.put("layout/layout_loading_0", R.layout.layout_loading);
      sKeys.put("layout/layout_no_connection_0", R.layout.layout_no_connection);
      sKeys.put("layout/layout_subscription_management_free_0", R.layout.layout_subscription_management_free);
      sKeys.put("layout/layout_subscription_management_paid_0", R.layout.layout_subscription_management_paid);
      sKeys.put("layout/layout_subscriptions_footer_container_0", R.layout.layout_subscriptions_footer_container);
      sKeys.put("layout/layout_unknown_error_0", R.layout.layout_unknown_error);
      sKeys.put("layout/layout_user_params_0", R.layout.layout_user_params);
      sKeys.put("layout/layout_week_0", R.layout.layout_week);
      sKeys.put("layout/layout_week_title_0", R.layout.layout_week_title);
      sKeys.put("layout/view_btn_try_it_now_subscription_0", R.layout.view_btn_try_it_now_subscription);
      sKeys.put("layout/view_invited_friend_0", R.layout.view_invited_friend);
      sKeys.put("layout/view_settings_divider_0", R.layout.view_settings_divider);
      // The last of 62 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout left
      // out of this map would still bind through getDataBinder, but getLayoutId would return 0 for
      // its tag.
      sKeys.put("layout/view_settings_option_0", R.layout.view_settings_option);
    }
  }
}
