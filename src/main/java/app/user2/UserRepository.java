/*
 * Gives access to locally stored user data through one DAO taken from AppDatabase. Its central
 * method, getUser2, runs five DAO reads in parallel and assembles them into a User, with two more
 * parts read synchronously while the User is built. The other methods are thin synchronous or
 * Single wrappers over single DAO calls. Clearing goes to the database itself, so it wipes every
 * table rather than only user data.
 */
package app.user2;

import analytics4.BaseDao;

import app.entity.DeviceEntity;
import app.entity.GiftSubscriptionEntity;
import app.entity.StatisticEntity;
import app.entity.SubscriptionEntity;
import app.entity.User;
import app.entity.UserPropertiesEntity;

import com.jalvivo.bettermen.data.db.AppDatabase;

import io.reactivex.Single;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserRepository {
    /**
     * Fetched once in the constructor; all reads and writes here except clearing go through it.
     */
    private final BaseDao userDao;
    private final AppDatabase appDatabase;

    public UserRepository(AppDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.appDatabase = database;
        // Must run after appDatabase is assigned, since it reads that field.
        this.userDao = appDatabase.getPageDao();
    }

    public final DeviceEntity getDevice() {
        return userDao.getUserIdentity();
    }

    public final Single<User> getUser2() {
        // fromCallable defers the synchronous identity read until subscription rather than running
        // it now.
        Single deviceSingle = Single.fromCallable(() -> fetchDevice(this));
        Single upSingle = userDao.getUserPropertiesFlow();
        Single statsSingle = userDao.getUserNames();
        Single subsSingle = userDao.getUserEmails();
        Single giftSubsSingle = userDao.getUserGenders();

        // Builds the user from the five loaded parts plus two more read from the DAO
        final class UserAssembler extends Lambda<User> implements Function5<DeviceEntity, UserPropertiesEntity, StatisticEntity, SubscriptionEntity, GiftSubscriptionEntity, User> {
            UserAssembler() {
                super(5);
            }

            @Override
            public final User invoke(DeviceEntity device, UserPropertiesEntity up, StatisticEntity stats, SubscriptionEntity subs, GiftSubscriptionEntity giftSubs) {
                Intrinsics.checkNotNullParameter(device, "device");
                Intrinsics.checkNotNullParameter(up, "up");
                Intrinsics.checkNotNullParameter(stats, "stats");
                Intrinsics.checkNotNullParameter(subs, "subs");
                Intrinsics.checkNotNullParameter(giftSubs, "giftSubs");
                // Extras and addons are not part of the zip; they are read synchronously on
                // whichever thread delivers the last of the five values.
                return new User(device, up, stats, subs, giftSubs, userDao.getUserExtras(), userDao.getUserAddons());
            }
        }
        Function5 combiner = new UserAssembler();
        // zip emits only once all five Singles succeed; if any one fails, the resulting Single
        // fails with that error and no User is built.
        Single user = Single.zip(deviceSingle, upSingle, statsSingle, subsSingle, giftSubsSingle, (deviceEntity, userPropertiesEntity, statisticEntity, subscriptionEntity, giftSubscriptionEntity) -> combineUserParts(combiner, deviceEntity, userPropertiesEntity, statisticEntity, subscriptionEntity, giftSubscriptionEntity));
        Intrinsics.checkNotNullExpressionValue(user, "fun getUser(): Single<Us\u2026ilUser())\n        }\n    }");
        return user;
    }

    private static final DeviceEntity fetchDevice(UserRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "this$0");
        return repository.userDao.getUserIdentity();
    }

    private static final User combineUserParts(Function5 combiner, Object p0, Object p1, Object p2, Object p3, Object p4) {
        Intrinsics.checkNotNullParameter(combiner, "$tmp0");
        return (User) combiner.invoke(p0, p1, p2, p3, p4);
    }

    public final void deleteAll() {
        // Empties every table in the database, not just user tables.
        appDatabase.clearAllTables();
    }

    public final void clearDatabase() {
        // Alias that behaves exactly like deleteAll.
        deleteAll();
    }

    public final UserPropertiesEntity getUpProperties() {
        return userDao.getUserProperties();
    }

    public final Single<String> getUserToken() {
        return userDao.getUserId();
    }

    public final Single<GiftSubscriptionEntity> getGiftSubscriptions() {
        // Same DAO query that supplies the fifth source zipped in getUser2.
        return userDao.getUserGenders();
    }

    public final void saveUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        userDao.logUser(user);
    }

    public final void saveUpProperties(UserPropertiesEntity properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        userDao.logUserProperties(properties);
    }
}
