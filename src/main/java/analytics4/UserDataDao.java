/*
 * Stores and reads back a user's device, statistics, subscription, gift subscription, Facebook and
 * email profiles and properties, each in its own table of the Room database given to the
 * constructor. Writes use per-table insertion adapters that bind entity getters to numbered
 * placeholders under INSERT OR REPLACE. Resets run a reusable statement that deletes every row of
 * one table, and both writes and resets wrap their single operation in a transaction. Reads take
 * the first row with LIMIT 1. Some return it synchronously, with null for an empty table. Others
 * return an RxJava Single that runs the query on subscription and fails with
 * EmptyResultSetException when no row is found. One JsonConverter serves the UserProperties writer
 * and both UserProperties readers for the problem_areas list.
 */
package analytics4;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.entity.DeviceEntity;
import app.entity.EmailUserEntity;
import app.entity.FacebookUserEntity;
import app.entity.GiftSubscriptionEntity;
import app.entity.StatisticEntity;
import app.entity.SubscriptionEntity;
import app.entity.User;
import app.entity.UserPropertiesEntity;

import app.storage.JsonConverter;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Overrides BaseDao's data methods with concrete SQL. Every adapter and delete statement is
 * created once in the constructor and kept in a final field for the life of the object, while each
 * reader acquires its own pooled query at the moment the getter is called.
 */
public final class UserDataDao extends BaseDao {

    /**
     * The only database handle here: every transaction begin, success mark and end, and every
     * query, goes through it, and every adapter and statement is bound to it in the constructor.
     */
    private final RoomDatabase database;
    /**
     * Writes a DeviceEntity into Device for setUserIdentity; the row it writes is what
     * getUserIdentity and getUserId later read back.
     */
    private final EntityInsertionAdapter<DeviceEntity> deviceInsertAdapter;

    /**
     * Writes a StatisticEntity for setUserName; getUserNames reads the row back.
     */
    private final EntityInsertionAdapter<StatisticEntity> statisticInsertAdapter;

    /**
     * Writes a SubscriptionEntity for setUserEmail; getUserEmails reads the row back.
     */
    private final EntityInsertionAdapter<SubscriptionEntity> subscriptionInsertAdapter;

    /**
     * Writes a GiftSubscriptionEntity for setUserGender; getUserGenders reads the row back.
     */
    private final EntityInsertionAdapter<GiftSubscriptionEntity> giftSubscriptionInsertAdapter;

    /**
     * Writes a FacebookUserEntity for setUserSubscription; getUserSubscription reads the row back.
     */
    private final EntityInsertionAdapter<FacebookUserEntity> facebookUserInsertAdapter;

    /**
     * Writes an EmailUserEntity for setUserLocation; getUserLocation reads the row back.
     */
    private final EntityInsertionAdapter<EmailUserEntity> emailUserInsertAdapter;

    /**
     * Writes a UserPropertiesEntity for setUserProperty. Both getUserProperties and
     * getUserPropertiesFlow must decode each column in the form this adapter's bind writes it.
     */
    private final EntityInsertionAdapter<UserPropertiesEntity> userPropertiesInsertAdapter;

    /**
     * Each delete statement clears one whole table and is used by exactly one reset method. A
     * SharedSQLiteStatement hands out a reusable compiled statement, so every acquire below is
     * paired with a release in a finally block to give it back for the next caller.
     */
    private final SharedSQLiteStatement deleteUserPropertiesStatement;

    private final SharedSQLiteStatement deleteDeviceStatement;

    private final SharedSQLiteStatement deleteStatisticStatement;

    private final SharedSQLiteStatement deleteSubscriptionStatement;

    private final SharedSQLiteStatement deleteGiftSubscriptionStatement;

    private final SharedSQLiteStatement deleteFacebookUserStatement;

    private final SharedSQLiteStatement deleteEmailUserStatement;

    /**
     * Shared by the UserProperties insert adapter and both UserProperties readers. toJsonIntegers
     * on write and fromJsonIntegers on read must stay inverse for problem_areas to come back as
     * the list that was saved.
     */
    private final JsonConverter converter = new JsonConverter();

    /**
     * Only builds objects. Each anonymous subclass supplies its SQL through createQuery, and each
     * insert adapter also maps entity getters to placeholder positions in bind, which the adapter
     * calls for the entity passed to insert.
     */
    public UserDataDao(
            final RoomDatabase __db
    ) {
        this.database = __db;
        // Device insert. There are 12 columns and 12 placeholders. The index passed in bind() is the
        // 1-based position in this column list, so reordering the list requires renumbering every
        // bind below.
        this.deviceInsertAdapter = new EntityInsertionAdapter<DeviceEntity>(__db) {

            @Override
            protected String createQuery() {
                // On a clash with a primary key or unique constraint declared on Device, SQLite
                // deletes the old row and inserts the new one. Saving a device with an existing
                // key therefore overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `Device` (`id`,`user_id`,`auth_key`,`app_version`,`time_zone`,`hardware_id`,`adv_id`,`maximus_id`,`device_type`,`token`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final DeviceEntity entity) {
                // id and user_id are bound as plain longs with no null branch, so these two
                // columns always get a number. Each text column that follows binds SQL NULL when
                // its getter returns null.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getUserId());
                if (entity.getAuthKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getAuthKey());
                }
                if (entity.getAppVersion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAppVersion());
                }
                if (entity.getTimeZone() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTimeZone());
                }
                if (entity.getHardwareId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getHardwareId());
                }
                if (entity.getAdvId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getAdvId());
                }
                // maximus_id and device_type go through bindLong; getUserIdentity reads maximus_id
                // back with getLong and device_type with getInt.
                statement.bindLong(8, entity.getMaximusId());
                statement.bindLong(9, entity.getDeviceType());
                if (entity.getToken() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getToken());
                }
                // Both timestamps are stored as integers and read back with getLong, so the value
                // written is the value returned.
                statement.bindLong(11, entity.getCreatedAt());
                statement.bindLong(12, entity.getUpdatedAt());
            }
        };
        this.statisticInsertAdapter = new EntityInsertionAdapter<StatisticEntity>(__db) {

            @Override
            protected String createQuery() {
                // No id is bound here. Whether a second insert replaces the stored row or adds
                // another depends on constraints declared on Statistic, and getUserNames reads
                // only one row either way.
                return "INSERT OR REPLACE INTO `Statistic` (`used_days`,`calories_burned`,`finished_workouts`,`elapsed_time`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final StatisticEntity entity) {
                // The three counters are bound as longs and read back by getUserNames with getInt.
                statement.bindLong(1, entity.getUsedDays());
                statement.bindLong(2, entity.getCaloriesBurned());
                statement.bindLong(3, entity.getFinishedWorkouts());
                // elapsed_time is stored as text. A null getter result becomes SQL NULL and reads
                // back as null, while an empty string is stored as an empty string.
                if (entity.getElapsedTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getElapsedTime());
                }
            }
        };
        this.subscriptionInsertAdapter = new EntityInsertionAdapter<SubscriptionEntity>(__db) {

            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `Subscription` (`was_subscribed`,`is_active`,`expire`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final SubscriptionEntity entity) {
                // Booleans are stored as 1 or 0. getUserEmails treats any nonzero value as true,
                // so a stored 2 would also read as true.
                statement.bindLong(1, entity.getWasSubscribed() ? 1 : 0);
                statement.bindLong(2, entity.isActive() ? 1 : 0);
                // expire is a nullable long. A value of 0 is bound as 0, not as null, and reads
                // back as 0L. Only a null getter result takes the bindNull path.
                if (entity.getExpire() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getExpire());
                }
            }
        };
        this.giftSubscriptionInsertAdapter = new EntityInsertionAdapter<GiftSubscriptionEntity>(__db) {

            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `GiftSubscription` (`invited_count`,`active`,`expired_at`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final GiftSubscriptionEntity entity) {
                // invited_count is bound as a long and read back with getInt; active is stored as
                // 1 or 0 and read back as nonzero-is-true.
                statement.bindLong(1, entity.getInvitedCount());
                statement.bindLong(2, entity.isActive() ? 1 : 0);
                // expired_at follows the same rule as Subscription.expire: null stores SQL NULL,
                // and any number, 0 included, is stored as that number.
                if (entity.getExpiredAt() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getExpiredAt());
                }
            }
        };
        this.facebookUserInsertAdapter = new EntityInsertionAdapter<FacebookUserEntity>(__db) {

            @Override
            protected String createQuery() {
                // All five columns are text and each is bound null-safe, so bind never throws on a
                // null field. Whether a NULL is accepted is up to the table's own constraints.
                return "INSERT OR REPLACE INTO `FacebookUser` (`client_id`,`first_name`,`last_name`,`photo_url`,`email`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final FacebookUserEntity entity) {
                if (entity.getClientId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getClientId());
                }
                if (entity.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLastName());
                }
                if (entity.getPhotoUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPhotoUrl());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEmail());
                }
            }
        };
        this.emailUserInsertAdapter = new EntityInsertionAdapter<EmailUserEntity>(__db) {

            @Override
            protected String createQuery() {
                // id is bound as a long with no null branch, while first name, last name and email
                // each fall back to bindNull.
                return "INSERT OR REPLACE INTO `EmailUser` (`id`,`first_name`,`last_name`,`email`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final EmailUserEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getFirstName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLastName());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getEmail());
                }
            }
        };
        // UserProperties insert has 14 columns and 14 placeholders. Positions 2–5 (weight, height,
        // target_weight, initial_weight) go through bindDouble and take the double getters. The
        // other numeric columns go through bindLong.
        this.userPropertiesInsertAdapter = new EntityInsertionAdapter<UserPropertiesEntity>(__db) {

            @Override
            protected String createQuery() {
                // The column names here must match the names looked up in getUserProperties and
                // getUserPropertiesFlow, including the camel-case isOnboardingFinished, because
                // both readers find columns by name.
                return "INSERT OR REPLACE INTO `UserProperties` (`id`,`weight`,`height`,`target_weight`,`initial_weight`,`menu_type_id`,`activity_statistic_sync_date`,`physically_activity`,`problem_areas`,`isOnboardingFinished`,`demo_workout_passed`,`updated_at`,`goal`,`place`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final UserPropertiesEntity entity) {
                statement.bindLong(1, entity.getId());
                // A weight of 72.5 is stored as a floating-point value and comes back from
                // getDouble in both readers as 72.5.
                statement.bindDouble(2, entity.getWeight());
                statement.bindDouble(3, entity.getHeight());
                statement.bindDouble(4, entity.getTargetWeight());
                statement.bindDouble(5, entity.getInitialWeight());
                // menu_type_id has no null branch, so it always holds a number, which both readers
                // take back with getInt.
                statement.bindLong(6, entity.getMenuType());
                // The sync date is stored as a string rather than a number, and SQL NULL stands
                // for no date.
                if (entity.getActivityStatsSyncDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getActivityStatsSyncDate());
                }
                if (entity.getPhysicallyActivity() == null) {
                    statement.bindNull(8);
                } else {
                    // physically_activity, goal and place are nullable Integers. They are unboxed
                    // with intValue() only after the null check, so a missing value is stored as
                    // null rather than raising an exception. For example, goal = 3 is bound as 3
                    // at position 13, and goal = null takes bindNull(13).
                    statement.bindLong(8, entity.getPhysicallyActivity().intValue());
                }
                // The shared converter turns the list into a JSON string before binding. Only a
                // null string from the converter leads to SQL NULL, and both readers pass the
                // stored string, or null, back through fromJsonIntegers.
                final String _tmp = converter.toJsonIntegers(entity.getProblemAreas());
                if (_tmp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, _tmp);
                }
                // isOnboardingFinished and demo_workout_passed are stored as 1 or 0 and read back
                // as nonzero-is-true.
                statement.bindLong(10, entity.isOnboardingFinished() ? 1 : 0);
                statement.bindLong(11, entity.isDemoWorkoutPassed() ? 1 : 0);
                // updated_at has no null branch, so it is always a number, read back with getLong.
                statement.bindLong(12, entity.getUpdatedAt());

                if (entity.getGoal() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getGoal().intValue());
                }

                if (entity.getPlace() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, entity.getPlace().intValue());
                }
            }
        };
        // The seven delete statements below differ only in their table name. None has a WHERE
        // clause, so every row of its table is removed whatever its id.
        this.deleteUserPropertiesStatement = new SharedSQLiteStatement(__db) {

            @Override
            protected String createQuery() {
                return "DELETE FROM UserProperties";
            }
        };
        this.deleteDeviceStatement = new SharedSQLiteStatement(__db) {

            @Override
            protected String createQuery() {
                return "DELETE FROM Device";
            }
        };
        this.deleteStatisticStatement = new SharedSQLiteStatement(__db) {

            @Override
            protected String createQuery() {
                return "DELETE FROM Statistic";
            }
        };
        this.deleteSubscriptionStatement = new SharedSQLiteStatement(__db) {

            @Override
            protected String createQuery() {
                return "DELETE FROM Subscription";
            }
        };
        this.deleteGiftSubscriptionStatement = new SharedSQLiteStatement(__db) {

            @Override
            protected String createQuery() {
                return "DELETE FROM GiftSubscription";
            }
        };
        this.deleteFacebookUserStatement = new SharedSQLiteStatement(__db) {

            @Override
            protected String createQuery() {
                return "DELETE FROM FacebookUser";
            }
        };
        this.deleteEmailUserStatement = new SharedSQLiteStatement(__db) {

            @Override
            protected String createQuery() {
                return "DELETE FROM EmailUser";
            }
        };
    }

    // This DAO needs no type converters to be registered.
    public static List<Class<?>> requiredConverters() {
        // Collections.emptyList returns an immutable shared list, so callers can read it, but an
        // add on it throws UnsupportedOperationException.
        return Collections.emptyList();
    }

    /**
     * Deletes all rows of Device, not only an id. Afterwards getUserIdentity returns null and
     * getUserId emits EmptyResultSetException.
     */
    @Override
    public void resetUserId() {
        // Checked before the statement is acquired and before beginTransaction, so if it throws
        // there is nothing to release or end.
        database.assertNotSuspendingTransaction();
        // The statement is taken before beginTransaction() and handed back through release in the
        // finally block. That way it is returned on every path, including when the delete throws.
        final SupportSQLiteStatement _stmt = deleteDeviceStatement.acquire();
        database.beginTransaction();
        try {
            // The returned row count is ignored, so clearing an already empty table is a normal,
            // silent success.
            _stmt.executeUpdateDelete();
            // setTransactionSuccessful() is reached only when executeUpdateDelete() returns
            // normally. endTransaction() runs on every path, and always before the statement is
            // handed back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteDeviceStatement.release(_stmt);
        }
    }

    /**
     * Clears every EmailUser row with the same acquire, transaction and finally order as
     * resetUserId. getUserLocation then returns null until setUserLocation writes a row again.
     */
    @Override
    public void resetUserLocation() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteEmailUserStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteEmailUserStatement.release(_stmt);
        }
    }

    /**
     * Clears every FacebookUser row, after which getUserSubscription returns null until
     * setUserSubscription writes again.
     */
    @Override
    public void resetUserSubscription() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteFacebookUserStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteFacebookUserStatement.release(_stmt);
        }
    }

    /**
     * Clears every GiftSubscription row, after which a subscription to getUserGenders ends in
     * EmptyResultSetException.
     */
    @Override
    public void resetUserGender() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteGiftSubscriptionStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteGiftSubscriptionStatement.release(_stmt);
        }
    }

    /**
     * Clears every UserProperties row. Afterwards getUserProperties returns null while
     * getUserPropertiesFlow fails with EmptyResultSetException.
     */
    @Override
    public void resetUserProperties() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteUserPropertiesStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteUserPropertiesStatement.release(_stmt);
        }
    }

    /**
     * Clears every Statistic row, after which getUserNames fails with EmptyResultSetException.
     */
    @Override
    public void resetUserName() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteStatisticStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatisticStatement.release(_stmt);
        }
    }

    /**
     * Clears every Subscription row, after which getUserEmails fails with EmptyResultSetException.
     */
    @Override
    public void resetUserEmail() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteSubscriptionStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteSubscriptionStatement.release(_stmt);
        }
    }

    /**
     * Writes one Device row through the insert adapter. setTransactionSuccessful() is skipped if the
     * insert throws, while endTransaction() still runs.
     */
    @Override
    public void setUserIdentity(final DeviceEntity user) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter takes its insert statement, fills it through the bind method above and
            // runs it. Under INSERT OR REPLACE, an existing row with a matching key is replaced
            // rather than kept.
            deviceInsertAdapter.insert(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes one EmailUser row in its own transaction; getUserLocation reads it back.
     */
    @Override
    public void setUserLocation(final EmailUserEntity location) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            emailUserInsertAdapter.insert(location);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes one FacebookUser row in its own transaction; getUserSubscription reads it back.
     */
    @Override
    public void setUserSubscription(final FacebookUserEntity subscription) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            facebookUserInsertAdapter.insert(subscription);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes one GiftSubscription row in its own transaction; getUserGenders emits it on its next
     * subscription.
     */
    @Override
    public void setUserGender(final GiftSubscriptionEntity gender) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            giftSubscriptionInsertAdapter.insert(gender);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes one Statistic row in its own transaction; getUserNames emits it on its next
     * subscription.
     */
    @Override
    public void setUserName(final StatisticEntity name) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            statisticInsertAdapter.insert(name);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes one Subscription row in its own transaction; getUserEmails emits it on its next
     * subscription.
     */
    @Override
    public void setUserEmail(final SubscriptionEntity email) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            subscriptionInsertAdapter.insert(email);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes one UserProperties row. bind runs the converter on problem_areas inside the
     * transaction, so an exception there skips the success mark and endTransaction rolls the write
     * back.
     */
    @Override
    public void setUserProperty(final UserPropertiesEntity properties) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            userPropertiesInsertAdapter.insert(properties);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public void logUser(final User user) {
        database.beginTransaction();
        try {
            // super.logUser runs between beginTransaction() and endTransaction(). Any exception it
            // throws skips setTransactionSuccessful() and still reaches endTransaction().
            super.logUser(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public void logUserProperties(final UserPropertiesEntity properties) {
        // Same wrapping as logUser but for the properties entity; the transaction is marked
        // successful only when the base method returns normally.
        database.beginTransaction();
        try {
            super.logUserProperties(properties);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Emits auth_key from the first Device row. A NULL auth_key and an empty Device table are
     * treated alike: both end in EmptyResultSetException rather than a null value.
     */
    @Override
    public Single<String> getUserId() {
        final String _sql = "SELECT auth_key FROM Device limit 1";
        // The second argument is the number of bind arguments. This query has no placeholders, so
        // none are bound before it runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // The Single is cold: the Callable runs on each subscription, so each subscriber sees the
        // table as it is at that moment, not as it was when getUserId was called.
        return RxRoom.createSingle(new Callable<String>() {

            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final String _result;
                    if (_cursor.moveToFirst()) {
                        // isNull is checked before getString, so a NULL column gives null here
                        // instead of whatever getString would return for it.
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // The message carries the SQL text from getSql, so the error names the
                        // query that came back empty.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // release() runs only from finalize, so it happens when the Callable is collected, not after
            // each call(). The cursor, by contrast, is closed at the end of every call.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads the first Device row. Unlike the Single getters, an empty table returns null here instead
     * of throwing.
     */
    @Override
    public DeviceEntity getUserIdentity() {
        // LIMIT 1 has no ORDER BY, so if Device ever holds several rows, SQLite decides which one
        // is returned.
        final String _sql = "SELECT * FROM Device limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(database, _statement, false, null);

        try {
            // Indexes are looked up by name in the SELECT * result, so the table's column order
            // does not matter. A missing column throws here, before moveToFirst, even when the
            // table is empty.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_key");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
            final int _cursorIndexOfHardwareId = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_id");
            final int _cursorIndexOfAdvId = CursorUtil.getColumnIndexOrThrow(_cursor, "adv_id");
            final int _cursorIndexOfMaximusId = CursorUtil.getColumnIndexOrThrow(_cursor, "maximus_id");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
            final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final DeviceEntity _result;
            // moveToFirst returns false on an empty table, which leads to the null result; only
            // the first row is read even if more exist.
            if (_cursor.moveToFirst()) {
                // Columns bound without a null branch are read straight with getLong or getInt.
                // Each text column is checked with isNull first because its stored value may be
                // SQL NULL.
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                final String _tmpAuthKey;
                if (_cursor.isNull(_cursorIndexOfAuthKey)) {
                    _tmpAuthKey = null;
                } else {
                    _tmpAuthKey = _cursor.getString(_cursorIndexOfAuthKey);
                }
                final String _tmpAppVersion;
                if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                    _tmpAppVersion = null;
                } else {
                    _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                }
                final String _tmpTimeZone;
                if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                    _tmpTimeZone = null;
                } else {
                    _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                }
                final String _tmpHardwareId;
                if (_cursor.isNull(_cursorIndexOfHardwareId)) {
                    _tmpHardwareId = null;
                } else {
                    _tmpHardwareId = _cursor.getString(_cursorIndexOfHardwareId);
                }
                final String _tmpAdvId;
                if (_cursor.isNull(_cursorIndexOfAdvId)) {
                    _tmpAdvId = null;
                } else {
                    _tmpAdvId = _cursor.getString(_cursorIndexOfAdvId);
                }
                final long _tmpMaximusId = _cursor.getLong(_cursorIndexOfMaximusId);
                // device_type is read as an int, although the insert bound it through bindLong.
                final int _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                // Arguments follow the insert's column order, from id to updated_at, so any change
                // to DeviceEntity's constructor must keep this call in step.
                _result = new DeviceEntity(_tmpId, _tmpUserId, _tmpAuthKey, _tmpAppVersion, _tmpTimeZone, _tmpHardwareId, _tmpAdvId, _tmpMaximusId, _tmpDeviceType, _tmpToken, _tmpCreatedAt, _tmpUpdatedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and release() is called on every path, including when a getter throws
            // partway through the row.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public EmailUserEntity getUserLocation() {
        // Reads the first EmailUser row with the same acquire, query, map, close and release order
        // as getUserIdentity, returning null when the table is empty.
        final String _sql = "SELECT * FROM EmailUser limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final EmailUserEntity _result;
            if (_cursor.moveToFirst()) {
                // id is read with getInt here, while the three text fields each get an isNull
                // check.
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                // The argument order (id, first name, last name, email) matches the EmailUser
                // insert's column list.
                _result = new EmailUserEntity(_tmpId, _tmpFirstName, _tmpLastName, _tmpEmail);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public FacebookUserEntity getUserSubscription() {
        // Same synchronous pattern for FacebookUser: all five columns are text, each may come back
        // null, and an empty table gives a null result.
        final String _sql = "SELECT * FROM FacebookUser limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final FacebookUserEntity _result;
            if (_cursor.moveToFirst()) {
                final String _tmpClientId;
                if (_cursor.isNull(_cursorIndexOfClientId)) {
                    _tmpClientId = null;
                } else {
                    _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _tmpFirstName = null;
                } else {
                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _tmpLastName = null;
                } else {
                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                }
                final String _tmpPhotoUrl;
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null;
                } else {
                    _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                }
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                // The argument order matches the FacebookUser insert's column list, starting with
                // client_id.
                _result = new FacebookUserEntity(_tmpClientId, _tmpFirstName, _tmpLastName, _tmpPhotoUrl, _tmpEmail);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the first GiftSubscription row. An empty table ends in EmptyResultSetException instead
     * of a null value.
     */
    @Override
    public Single<GiftSubscriptionEntity> getUserGenders() {
        // As in getUserId, the Callable reruns this query on every subscription, and the pooled
        // query stays acquired until finalize.
        final String _sql = "SELECT * FROM GiftSubscription limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<GiftSubscriptionEntity>() {

            @Override
            public GiftSubscriptionEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfInvitedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invited_count");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_at");

                    final GiftSubscriptionEntity _result;

                    if (_cursor.moveToFirst()) {
                        final int _tmpInvitedCount = _cursor.getInt(_cursorIndexOfInvitedCount);
                        // Nonzero reads as true, so the 1 or 0 written by
                        // giftSubscriptionInsertAdapter maps back to the original boolean.
                        final boolean _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
                        final Long _tmpExpiredAt;
                        // A NULL expired_at becomes a null Long, so an unset expiry comes back as
                        // null rather than as 0.
                        if (_cursor.isNull(_cursorIndexOfExpiredAt)) {
                            _tmpExpiredAt = null;
                        } else {
                            _tmpExpiredAt = _cursor.getLong(_cursorIndexOfExpiredAt);
                        }
                        _result = new GiftSubscriptionEntity(_tmpInvitedCount, _tmpActive, _tmpExpiredAt);
                    } else {
                        _result = null;
                    }
                    // A found row always builds an entity, so null here can only mean the table
                    // was empty.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same release-on-collection as the finalize in getUserId.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the first UserProperties row. An empty table ends in EmptyResultSetException.
     * getUserProperties returns null in the same case.
     */
    @Override
    public Single<UserPropertiesEntity> getUserPropertiesFlow() {

        // Uses the same SQL as getUserProperties, so both forms read the same row under the same
        // LIMIT 1 rule.
        final String sql = "SELECT * FROM UserProperties limit 1";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);

        return RxRoom.createSingle(new Callable<UserPropertiesEntity>() {

            @Override
            public UserPropertiesEntity call() throws Exception {
                // Each call() opens and closes its own cursor on the shared query. Only the
                // query's release() waits for finalize.
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    final UserPropertiesEntity result;
                    // All fourteen indexes are resolved before moveToFirst, so a renamed column
                    // fails here even on an empty table.
                    final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    final int cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    final int cursorIndexOfTargetWeight = CursorUtil.getColumnIndexOrThrow(cursor, "target_weight");
                    final int cursorIndexOfInitialWeight = CursorUtil.getColumnIndexOrThrow(cursor, "initial_weight");
                    final int cursorIndexOfMenuType = CursorUtil.getColumnIndexOrThrow(cursor, "menu_type_id");
                    final int cursorIndexOfActivityStatsSyncDate = CursorUtil.getColumnIndexOrThrow(cursor, "activity_statistic_sync_date");
                    final int cursorIndexOfPhysicallyActivity = CursorUtil.getColumnIndexOrThrow(cursor, "physically_activity");
                    final int cursorIndexOfProblemAreas = CursorUtil.getColumnIndexOrThrow(cursor, "problem_areas");
                    final int cursorIndexOfIsOnboardingFlow = CursorUtil.getColumnIndexOrThrow(cursor, "isOnboardingFinished");
                    final int cursorIndexOfIsDemoWorkoutPassed = CursorUtil.getColumnIndexOrThrow(cursor, "demo_workout_passed");
                    final int cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    final int cursorIndexGoal = CursorUtil.getColumnIndexOrThrow(cursor, "goal");
                    final int cursorIndexPlaceType = CursorUtil.getColumnIndexOrThrow(cursor, "place");
                    if (cursor.moveToFirst()) {
                        final long tmpId = cursor.getLong(cursorIndexOfId);
                        // The four measurements come back through getDouble, matching the
                        // bindDouble positions in the insert.
                        final double tmpWeight = cursor.getDouble(cursorIndexOfWeight);
                        final double tmpHeight = cursor.getDouble(cursorIndexOfHeight);
                        final double tmpTargetWeight = cursor.getDouble(cursorIndexOfTargetWeight);
                        final double tmpInitialWeight = cursor.getDouble(cursorIndexOfInitialWeight);
                        final int tmpMenuType = cursor.getInt(cursorIndexOfMenuType);
                        final String tmpActivityStatsSyncDate;
                        if (cursor.isNull(cursorIndexOfActivityStatsSyncDate)) {
                            tmpActivityStatsSyncDate = null;
                        } else {
                            tmpActivityStatsSyncDate = cursor.getString(cursorIndexOfActivityStatsSyncDate);
                        }
                        final Integer tmpPhysicallyActivity;
                        if (cursor.isNull(cursorIndexOfPhysicallyActivity)) {
                            tmpPhysicallyActivity = null;
                        } else {
                            // physically_activity is boxed into an Integer only when the column is
                            // not NULL, mirroring the null check on write.
                            tmpPhysicallyActivity = cursor.getInt(cursorIndexOfPhysicallyActivity);
                        }
                        final String tmpProblemAreas;
                        if (cursor.isNull(cursorIndexOfProblemAreas)) {
                            tmpProblemAreas = null;
                        } else {
                            tmpProblemAreas = cursor.getString(cursorIndexOfProblemAreas);
                        }
                        // fromJsonIntegers receives null when the column is NULL; the converter
                        // decides what list, if any, it returns then.
                        final List<Integer> tmpProblemAreasConverted = converter.fromJsonIntegers(tmpProblemAreas);

                        // The 1 or 0 written by the insert maps back to true or false; any other
                        // nonzero value also reads as true.
                        final boolean tmpIsOnboardingFlow = cursor.getInt(cursorIndexOfIsOnboardingFlow) != 0;
                        final boolean tmpIsDemoWorkoutPassed = cursor.getInt(cursorIndexOfIsDemoWorkoutPassed) != 0;
                        final long tmpUpdatedAt = cursor.getLong(cursorIndexOfUpdatedAt);

                        final Integer tmpGoal;
                        if (cursor.isNull(cursorIndexGoal)) {
                            tmpGoal = null;
                        } else {
                            tmpGoal = cursor.getInt(cursorIndexGoal);
                        }

                        final Integer tmpPlaceType;
                        if (cursor.isNull(cursorIndexPlaceType)) {
                            tmpPlaceType = null;
                        } else {
                            tmpPlaceType = cursor.getInt(cursorIndexPlaceType);
                        }

                        // The fourteen arguments follow the insert's column order. Swapping two
                        // double arguments, such as weight and height, would still compile but put
                        // each value in the other field.
                        result = new UserPropertiesEntity(
                                tmpId,
                                tmpWeight,
                                tmpHeight,
                                tmpTargetWeight,
                                tmpInitialWeight,
                                tmpMenuType,
                                tmpActivityStatsSyncDate,
                                tmpPhysicallyActivity,
                                tmpProblemAreasConverted,
                                tmpIsOnboardingFlow,
                                tmpIsDemoWorkoutPassed,
                                tmpUpdatedAt,
                                tmpGoal,
                                tmpPlaceType);
                    } else {
                        result = null;
                    }
                    // A found row always builds an entity, so null here means only that
                    // UserProperties was empty.
                    if (result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            // The pooled query is given back only when this Callable is collected, not after each
            // call.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    /**
     * Reads the same row as getUserPropertiesFlow with the same column mapping. It differs only in
     * returning null for an empty table and calling release() right after reading. A mapping change must
     * be made in both places.
     */
    @Override
    public UserPropertiesEntity getUserProperties() {
        // Reads the same row as the Flow form, synchronously on the calling thread, and returns
        // the query to the pool in the finally block below.
        final String _sql = "SELECT * FROM UserProperties limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "target_weight");
            final int _cursorIndexOfInitialWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "initial_weight");
            final int _cursorIndexOfMenuType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_type_id");
            final int _cursorIndexOfActivityStatsSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_statistic_sync_date");
            final int _cursorIndexOfPhysicallyActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "physically_activity");
            final int cursorIndexOfProblemAreas = CursorUtil.getColumnIndexOrThrow(_cursor, "problem_areas");
            final int _cursorIndexOfIsOnboardingFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnboardingFinished");
            final int _cursorIndexOfIsDemoWorkoutPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "demo_workout_passed");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
            final int _cursorIndexPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "place");

            final UserPropertiesEntity _result;

            if (_cursor.moveToFirst()) {
                final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                final double _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
                final double _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
                final double _tmpTargetWeight = _cursor.getDouble(_cursorIndexOfTargetWeight);
                final double _tmpInitialWeight = _cursor.getDouble(_cursorIndexOfInitialWeight);
                final int _tmpMenuType = _cursor.getInt(_cursorIndexOfMenuType);
                final String _tmpActivityStatsSyncDate;
                if (_cursor.isNull(_cursorIndexOfActivityStatsSyncDate)) {
                    _tmpActivityStatsSyncDate = null;
                } else {
                    _tmpActivityStatsSyncDate = _cursor.getString(_cursorIndexOfActivityStatsSyncDate);
                }
                final Integer _tmpPhysicallyActivity;
                if (_cursor.isNull(_cursorIndexOfPhysicallyActivity)) {
                    _tmpPhysicallyActivity = null;
                } else {
                    _tmpPhysicallyActivity = _cursor.getInt(_cursorIndexOfPhysicallyActivity);
                }
                final String tmpProblemAreas;
                if (_cursor.isNull(cursorIndexOfProblemAreas)) {
                    tmpProblemAreas = null;
                } else {
                    tmpProblemAreas = _cursor.getString(cursorIndexOfProblemAreas);
                }
                // Same converter call as in getUserPropertiesFlow; the two must stay identical for
                // both readers to agree on problem_areas.
                final List<Integer> tmpProblemAreasConverted = converter.fromJsonIntegers(tmpProblemAreas);
                final boolean _tmpIsOnboardingFlow = _cursor.getInt(_cursorIndexOfIsOnboardingFlow) != 0;
                final boolean _tmpIsDemoWorkoutPassed = _cursor.getInt(_cursorIndexOfIsDemoWorkoutPassed) != 0;
                final long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);

                final Integer tmpGoal;
                if (_cursor.isNull(_cursorIndexGoal)) {
                    tmpGoal = null;
                } else {
                    tmpGoal = _cursor.getInt(_cursorIndexGoal);
                }

                final Integer tmpPlaceType;
                if (_cursor.isNull(_cursorIndexPlaceType)) {
                    tmpPlaceType = null;
                } else {
                    tmpPlaceType = _cursor.getInt(_cursorIndexPlaceType);
                }

                // The argument order matches the Flow form and the insert's column list.
                _result = new UserPropertiesEntity(
                        _tmpId,
                        _tmpWeight,
                        _tmpHeight,
                        _tmpTargetWeight,
                        _tmpInitialWeight,
                        _tmpMenuType,
                        _tmpActivityStatsSyncDate,
                        _tmpPhysicallyActivity,
                        tmpProblemAreasConverted,
                        _tmpIsOnboardingFlow,
                        _tmpIsDemoWorkoutPassed,
                        _tmpUpdatedAt,
                        tmpGoal,
                        tmpPlaceType
                );
            } else {
                // Callers of this method get null for an empty table and must handle it, whereas
                // the Flow form reports the same case as an error.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the first Statistic row. An empty table ends in EmptyResultSetException. elapsed_time
     * may be null.
     */
    @Override
    public Single<StatisticEntity> getUserNames() {
        // Uses the same deferred query and finalize release as the other Single getters, and the
        // query reruns on each subscription.
        final String _sql = "SELECT * FROM Statistic limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        return RxRoom.createSingle(new Callable<StatisticEntity>() {

            @Override
            public StatisticEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfUsedDays = CursorUtil.getColumnIndexOrThrow(_cursor, "used_days");
                    final int _cursorIndexOfCaloriesBurned = CursorUtil.getColumnIndexOrThrow(_cursor, "calories_burned");
                    final int _cursorIndexOfFinishedWorkouts = CursorUtil.getColumnIndexOrThrow(_cursor, "finished_workouts");
                    final int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsed_time");
                    final StatisticEntity _result;
                    if (_cursor.moveToFirst()) {
                        // The three counters are read as ints from columns written through
                        // bindLong.
                        final int _tmpUsedDays = _cursor.getInt(_cursorIndexOfUsedDays);
                        final int _tmpCaloriesBurned = _cursor.getInt(_cursorIndexOfCaloriesBurned);
                        final int _tmpFinishedWorkouts = _cursor.getInt(_cursorIndexOfFinishedWorkouts);
                        final String _tmpElapsedTime;
                        if (_cursor.isNull(_cursorIndexOfElapsedTime)) {
                            _tmpElapsedTime = null;
                        } else {
                            _tmpElapsedTime = _cursor.getString(_cursorIndexOfElapsedTime);
                        }
                        // The argument order matches the Statistic insert's column list.
                        _result = new StatisticEntity(_tmpUsedDays, _tmpCaloriesBurned, _tmpFinishedWorkouts, _tmpElapsedTime);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits the first Subscription row. An empty table ends in EmptyResultSetException.
     */
    @Override
    public Single<SubscriptionEntity> getUserEmails() {
        // Follows the same pattern as getUserNames: a cold Single over the first row, with an
        // error on an empty table.
        final String _sql = "SELECT * FROM Subscription limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<SubscriptionEntity>() {

            @Override
            public SubscriptionEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfWasSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "was_subscribed");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
                    final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");

                    final SubscriptionEntity _result;

                    if (_cursor.moveToFirst()) {
                        // was_subscribed and is_active were stored as 1 or 0; any nonzero value
                        // reads back as true.
                        final boolean _tmpWasSubscribed = _cursor.getInt(_cursorIndexOfWasSubscribed) != 0;
                        final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                        final Long _tmpExpire;
                        // Only SQL NULL becomes a null Long here; a stored 0 comes back as 0L.
                        if (_cursor.isNull(_cursorIndexOfExpire)) {
                            _tmpExpire = null;
                        } else {
                            _tmpExpire = _cursor.getLong(_cursorIndexOfExpire);
                        }
                        // The argument order matches the Subscription insert's column list.
                        _result = new SubscriptionEntity(_tmpWasSubscribed, _tmpIsActive, _tmpExpire);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query goes back to the pool only when this Callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

}
