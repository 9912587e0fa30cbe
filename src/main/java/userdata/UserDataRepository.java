/*
 * Contract for reading and changing the current user and its properties. Calls that return data
 * give a Single, and calls that only succeed or fail give a Completable. Parameter types do not
 * always match the method names, so callers should follow the signatures.
 */
package userdata;

import app.entity.GiftSubscriptionEntity;
import app.entity.User;
import app.entity.UserPropertiesEntity;
import app.model2.FacebookRequest;
import app.policy.AcceptPolicyRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface UserDataRepository {
    Single<User> getUser();
    Single<User> refreshUser();
    Completable deleteAccount();
    Completable requestDataExport(RemoveEmailUserRequest request);
    Completable logout();
    Completable updatePreferences(EmailUserRequest request);
    Completable changePassword(AcceptPolicyRequest request);
    Single<User> updateUser2(FacebookRequest request);
    Completable saveUser(User user);
    Single<User> updateUserData(ChangePasswordRequest request);
    Completable verifyEmail(FacebookUserRequest request);
    Single<UserPropertiesEntity> getUserProperties();
    Single<UserPropertiesEntity> replaceUserProperties(UserPropertiesEntity properties);
    Single<UserPropertiesEntity> updateUserProperties(UserPropertiesEntity properties);
    Single<UserPropertiesEntity> get();
    Single<GiftSubscriptionEntity> getUserSettings();
    Completable reset();
}
