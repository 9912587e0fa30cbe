/*
 * Builds the User entity from a network UserModel by converting each nested model with its own
 * helper and passing the results to the User constructor. Facebook and email users are optional
 * and map null to null. Device, properties, statistic, subscription and gift subscription are
 * dereferenced directly, so a null in any of them throws. mapUserProperties also filters the
 * activity value and replaces missing weights and height with zero.
 */
package app.data.mapping;

import com.jalvivo.bettermen.data.network.response.user.DeviceModel;
import com.jalvivo.bettermen.data.network.response.user.EmailUserModel;
import com.jalvivo.bettermen.data.network.response.user.FacebookUserModel;
import com.jalvivo.bettermen.data.network.response.user.GiftSubscriptionModel;
import com.jalvivo.bettermen.data.network.response.user.StatisticModel;
import com.jalvivo.bettermen.data.network.response.user.SubscriptionModel;
import com.jalvivo.bettermen.data.network.response.user.UserModel;
import com.jalvivo.bettermen.data.network.response.user.UserPropertiesModel;

import app.entity.DeviceEntity;
import app.entity.EmailUserEntity;
import app.entity.FacebookUserEntity;
import app.entity.GiftSubscriptionEntity;
import app.entity.StatisticEntity;
import app.entity.SubscriptionEntity;
import app.entity.User;
import app.entity.UserPropertiesEntity;
import app.onboarding2.OnboardingMode;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class UserModelMapper implements UserMapper {
    /**
     * Copies the device fields one to one, in the order the DeviceEntity constructor takes them.
     */
    private final DeviceEntity toDevice(DeviceModel deviceModel) {
        return new DeviceEntity(deviceModel.getId(), deviceModel.getUserId(), deviceModel.getAuthKey(), deviceModel.getAppVersion(), deviceModel.getTimeZone(), deviceModel.getHardwareId(), deviceModel.getAdvId(), deviceModel.getMaximusId(), deviceModel.getDeviceType(), deviceModel.getToken(), deviceModel.getCreatedAt(), deviceModel.getUpdatedAt());
    }

    /**
     * Returns null for a user without an email account, so the User gets a null email entry
     * instead of throwing.
     */
    private final EmailUserEntity toEmailUser(EmailUserModel emailUserModel) {
        if (emailUserModel == null) {
            return null;
        }
        return new EmailUserEntity(emailUserModel.getId(), emailUserModel.getFirstName(), emailUserModel.getLastName(), emailUserModel.getEmail());
    }

    /**
     * Same null passthrough as toEmailUser, for the Facebook account; the client id becomes the
     * entity's first field.
     */
    private final FacebookUserEntity toFacebookUser(FacebookUserModel facebookUserModel) {
        if (facebookUserModel == null) {
            return null;
        }
        return new FacebookUserEntity(facebookUserModel.getClientId(), facebookUserModel.getFirstName(), facebookUserModel.getLastName(), facebookUserModel.getPhotoUrl(), facebookUserModel.getEmail());
    }

    private final GiftSubscriptionEntity toGiftSubscription(GiftSubscriptionModel giftSubscriptionModel) {
        return new GiftSubscriptionEntity(giftSubscriptionModel.getInvitedCount(), giftSubscriptionModel.getActive(), giftSubscriptionModel.getExpiredAt());
    }

    private final StatisticEntity toStatistic(StatisticModel statisticModel) {
        return new StatisticEntity(statisticModel.getUsedDays(), statisticModel.getCaloriesBurned(), statisticModel.getFinishedWorkouts(), statisticModel.getElapsedTime());
    }

    private final SubscriptionEntity toSubscription(SubscriptionModel subscriptionModel) {
        return new SubscriptionEntity(subscriptionModel.getSubscribed(), subscriptionModel.getActive(), subscriptionModel.getExpire());
    }

    @Override // app.data.mapping.UserMapper
    public User map(UserModel user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // mapUserProperties checks its argument, so a user without properties throws here before
        // the User is built.
        return new User(toDevice(user.getDevice()), mapUserProperties(user.getUserProperties()), toStatistic(user.getStatistic()), toSubscription(user.getSubscription()), toGiftSubscription(user.getGiftSubscription()), toFacebookUser(user.getFacebookUser()), toEmailUser(user.getEmailUser()));
    }

    @Override // app.data.mapping.UserMapper
    public UserPropertiesEntity mapUserProperties(UserPropertiesModel userProperties) {
        Intrinsics.checkNotNullParameter(userProperties, "userProperties");
        boolean isValidActivity = false;
        // Inclusive range from the HERO id to the NEWBIE id; if HERO's id were greater, the range
        // would be empty and every activity would be dropped.
        IntRange validRange = new IntRange(OnboardingMode.HERO.getId(), OnboardingMode.NEWBIE.getId());
        Integer activity = null;
        Integer physicallyActivity = userProperties.getPhysicallyActivity();
        // Activity values outside the known range are dropped
        if (physicallyActivity != null && validRange.contains(physicallyActivity.intValue())) {
            isValidActivity = true;
        }
        if (isValidActivity) {
            activity = userProperties.getPhysicallyActivity();
        }
        long id = userProperties.getId();
        Double weight = userProperties.getWeight();
        // Missing measurements become 0.0, e.g. a null weight is stored as 0.0, so the entity
        // cannot tell zero from absent.
        double weightValue = weight == null ? 0.0d : weight.doubleValue();
        Double height = userProperties.getHeight();
        double heightValue = height == null ? 0.0d : height.doubleValue();
        Double targetWeight = userProperties.getTargetWeight();
        double targetWeightValue = targetWeight == null ? 0.0d : targetWeight.doubleValue();
        Double initialWeight = userProperties.getInitialWeight();
        double initialWeightValue = initialWeight == null ? 0.0d : initialWeight.doubleValue();
        int menuTypeId = userProperties.getMenuTypeId();
        String activityStatisticSyncDate = userProperties.getActivityStatisticSyncDate();
        List<Integer> problemAreas = userProperties.getProblemAreas();
        boolean onboardingPassed = userProperties.isOnboardingPassed();
        boolean demoWorkoutPassed = userProperties.isDemoWorkoutPassed();
        // Goal and place stay nullable Integers, unlike the weights, and pass through unchanged.
        Integer goal = userProperties.getGoal();
        Integer place = userProperties.getPlace();
        // activity is passed after the sync date and before the problem areas; updatedAt is read
        // straight from the model.
        return new UserPropertiesEntity(id, weightValue, heightValue, targetWeightValue, initialWeightValue, menuTypeId, activityStatisticSyncDate, activity, problemAreas, onboardingPassed, demoWorkoutPassed, userProperties.getUpdatedAt(), goal, place);
    }
}
