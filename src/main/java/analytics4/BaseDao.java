/*
 * Stores a single user record split across several entity kinds. Subclasses supply a reset and a
 * set for each kind, plus getters, some of them wrapped in RxJava Single. logUser and
 * logUserProperties are the write paths, and each one resets a slot before writing it, so a save
 * replaces the earlier value instead of adding to it. Getter names do not match the entity types
 * they return, so callers should go by the return type.
 */
package analytics4;

import app.entity.DeviceEntity;
import app.entity.EmailUserEntity;
import app.entity.FacebookUserEntity;
import app.entity.GiftSubscriptionEntity;
import app.entity.StatisticEntity;
import app.entity.SubscriptionEntity;
import app.entity.User;
import app.entity.UserPropertiesEntity;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDao {

    public abstract void resetUserId();
    public abstract void resetUserLocation();
    public abstract void resetUserSubscription();
    public abstract void resetUserGender();
    public abstract void resetUserProperties();
    public abstract void resetUserName();
    public abstract void resetUserEmail();

    public abstract void setUserIdentity(DeviceEntity identity);
    public abstract void setUserLocation(EmailUserEntity location);
    public abstract void setUserSubscription(FacebookUserEntity subscription);
    public abstract void setUserGender(GiftSubscriptionEntity gender);
    public abstract void setUserName(StatisticEntity name);
    public abstract void setUserEmail(SubscriptionEntity email);
    public abstract void setUserProperty(UserPropertiesEntity property);
    
    /**
     * Writes six slots from the user in a fixed reset-then-set order. A null user fails the Kotlin
     * null check before any slot is touched.
     */
    public void logUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        resetUserId();
        setUserIdentity(user.getDevice());
        resetUserName();
        setUserName(user.getStatistic());
        resetUserEmail();
        setUserEmail(user.getSubscription());
        resetUserGender();
        setUserGender(user.getGiftSubscription());
        // The Facebook and email slots are always reset but are refilled only when the user has
        // that entity, so a user without one leaves the slot empty instead of keeping an older
        // value.
        resetUserSubscription();
        FacebookUserEntity facebookUser = user.getFacebookUser();
        if (facebookUser != null) {
            setUserSubscription(facebookUser);
        }
        resetUserLocation();
        EmailUserEntity emailUser = user.getEmailUser();
        if (emailUser != null) {
            setUserLocation(emailUser);
        }
    }

    /**
     * Follows the same reset-then-set pattern for the properties slot; a null argument throws
     * before the reset runs.
     */
    public void logUserProperties(UserPropertiesEntity propertyEntity) {
        Intrinsics.checkNotNullParameter(propertyEntity, "userProperties");
        resetUserProperties();
        setUserProperty(propertyEntity);
    }
    
    // Getters returning Single values
    public abstract Single<String> getUserId();
    public abstract Single<SubscriptionEntity> getUserEmails();
    public abstract Single<StatisticEntity> getUserNames();
    public abstract Single<GiftSubscriptionEntity> getUserGenders();
    
    // Getters returning plain entities
    public abstract DeviceEntity getUserIdentity();
    public abstract EmailUserEntity getUserLocation();
    public abstract FacebookUserEntity getUserSubscription();
    
    // Getters for user properties
    public abstract UserPropertiesEntity getUserProperties();
    public abstract Single<UserPropertiesEntity> getUserPropertiesFlow();

    // The names UserRepository calls: the Facebook user and the email user, both read from their tables.
    public FacebookUserEntity getUserExtras() {
        return getUserSubscription();
    }

    public EmailUserEntity getUserAddons() {
        return getUserLocation();
    }
}
