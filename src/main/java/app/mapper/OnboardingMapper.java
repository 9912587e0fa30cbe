/*
 * Converts between onboarding state, stored user properties and profile views. toUserProperties
 * takes prices, the discount and the attempt count from the onboarding state, turns optional
 * choices into their ids (null when nothing was chosen) and turns segments into a list of ids.
 * toProfileData copies the body metrics and menu type into a view model. toUserProfileUpdate
 * formats problem areas and the activity level through the two injected helpers and requires
 * stored properties to be present.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.entity.UserPropertiesEntity;
import app.goal.GoalType;
import app.onboarding.OnboardingState;
import app.onboarding2.OnboardingMode;
import app.profile.UserDataContainer;
import app.profile.UserProfileUpdate;
import kotlin.collections.CollectionsKt;
import onboarding.place.WorkoutPlace;
import onboarding.lorrono.ProblemZone;
import lorrono.LorroNoFormatter;
import profile.UserParamsViewModel;
import ui.activity.ActivityTypeMapper;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingMapper {
    private final LorroNoFormatter lorroNoMapper;
    private final ActivityTypeMapper physicalActivityMapper;

    public OnboardingMapper(LorroNoFormatter lorroNoFormatter, ActivityTypeMapper activityTypeMapper) {
        Intrinsics.checkNotNullParameter(lorroNoFormatter, "lorroNoMapper");
        Intrinsics.checkNotNullParameter(activityTypeMapper, "physicalActivityMapper");
        this.lorroNoMapper = lorroNoFormatter;
        this.physicalActivityMapper = activityTypeMapper;
    }

    public final UserPropertiesEntity toUserProperties(OnboardingState wizardViewModel) {
        Intrinsics.checkNotNullParameter(wizardViewModel, "onboardingViewModel");
        // The discount percent is read twice and passed in two argument positions of the entity.
        double d2 = wizardViewModel.getDiscountPercent();
        double d3 = wizardViewModel.getYearlyPrice();
        double d4 = wizardViewModel.getMonthlyPrice();
        double d5 = wizardViewModel.getDiscountPercent();
        int attemptCount = wizardViewModel.getAttemptCount();

        Integer num = null;
        OnboardingMode profileMode = wizardViewModel.getCurrentSubscription();
        // Each optional selection becomes its id, or null when the state holds none; the workout
        // place follows the same rule through num.
        Integer valueOf = profileMode != null ? Integer.valueOf(profileMode.getId()) : null;
        Iterable<ProblemZone> iterable = wizardViewModel.getSegments();
        // The list is presized to the number of segments when the iterable is a collection, and
        // one id is added per segment, in order.
        ArrayList<Integer> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(
                iterable, 10)
        );
        Iterator<ProblemZone> it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getId());
        }

        GoalType purposeType = wizardViewModel.getUserProfile();
        Integer valueOf2 = purposeType != null ? Integer.valueOf(purposeType.getId()) : null;
        WorkoutPlace workoutPlace = wizardViewModel.getPushConfig();
        if (workoutPlace != null) {
            num = Integer.valueOf(workoutPlace.getId());
        }
        // The id, several flags and the trailing arguments are fixed literals, so only the values
        // read above vary between calls.
        return new UserPropertiesEntity(
                0L, d2, d3, d4, d5, attemptCount, null, valueOf, arrayList,
                true, false, 0L, valueOf2, num, 1024, null
        );
    }

    public final UserParamsViewModel toProfileData(UserPropertiesEntity userProps, boolean z) {
        Intrinsics.checkNotNullParameter(userProps, "userProperties");
        return new UserParamsViewModel(
                userProps.getHeight(), userProps.getWeight(), userProps.getTargetWeight(),
                userProps.getMenuType(), z
        );
    }

    public final UserProfileUpdate toUserProfileUpdate(UserDataContainer userData, boolean z) {
        Integer num;
        Intrinsics.checkNotNullParameter(userData, "userDataContainer");
        LorroNoFormatter lorroNoFormatter = this.lorroNoMapper;

        // Missing properties or a missing problem-area list both become an empty list, so the
        // formatter always receives a non-null list.
        UserPropertiesEntity uProps = userData.getUserProperties();
        List list = null;
        if (uProps != null) {
            list = uProps.getProblemAreas();
        }
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        String lorroNo = lorroNoFormatter.formatLorroNo(list);
        ActivityTypeMapper activityTypeMapper = this.physicalActivityMapper;

        UserPropertiesEntity uProps1 = userData.getUserProperties();
        // The activity id falls back to 0 when properties or the activity value are missing, and
        // the label is looked up for that id.
        if (uProps1 == null || (num = uProps1.getPhysicallyActivity()) == null) {
            num = 0;
        }
        String labelForId = activityTypeMapper.labelForId(num);
        String firstValue = userData.getFirstValue();
        String secondValue = userData.getSecondValue();
        UserPropertiesEntity propsForHeight = userData.getUserProperties();
        // Properties must exist from here on; without them the method throws
        // IllegalArgumentException, after the problem-area text and activity label have already
        // been computed.
        if (propsForHeight == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        double height = propsForHeight.getHeight();
        UserPropertiesEntity propsForWeight = userData.getUserProperties();
        if (propsForWeight == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        } else {
            double weightValue = propsForWeight.getWeight();
            UserPropertiesEntity propsForTarget = userData.getUserProperties();
            // These later reads repeat the null check with checkNotNull, which throws
            // NullPointerException if the properties became null between calls.
            Intrinsics.checkNotNull(propsForTarget);
            double targetValue = propsForTarget.getTargetWeight();
            UserPropertiesEntity propsForMenuType = userData.getUserProperties();
            Intrinsics.checkNotNull(propsForMenuType);
            int menuTypeId = propsForMenuType.getMenuType();
            return new UserProfileUpdate(
                    firstValue, secondValue, height, weightValue, targetValue,
                    menuTypeId, labelForId, lorroNo, z
            );
        }
    }
}
