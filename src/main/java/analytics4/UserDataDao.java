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

import io.reactivex.x_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import o0.h_2;
import o0.n_2;
import o0.o_2;

import s0.m_2;

/**
 * Reads and writes seven tables: Device, Statistic, Subscription, GiftSubscription, FacebookUser,
 * EmailUser and UserProperties. Method names do not match the table they touch. For example,
 * setUserLocation writes EmailUser and resetUserName clears Statistic. Go by the SQL each method
 * uses, not by its name.
 */
public final class UserDataDao extends BaseDao {

    private final RoomDatabase database;
    private final h_2<DeviceEntity> deviceInsertAdapter;

    private final h_2<StatisticEntity> statisticInsertAdapter;

    private final h_2<SubscriptionEntity> subscriptionInsertAdapter;

    private final h_2<GiftSubscriptionEntity> giftSubscriptionInsertAdapter;

    private final h_2<FacebookUserEntity> facebookUserInsertAdapter;

    private final h_2<EmailUserEntity> emailUserInsertAdapter;

    private final h_2<UserPropertiesEntity> userPropertiesInsertAdapter;

    private final o_2 deleteUserPropertiesStatement;

    private final o_2 deleteDeviceStatement;

    private final o_2 deleteStatisticStatement;

    private final o_2 deleteSubscriptionStatement;

    private final o_2 deleteGiftSubscriptionStatement;

    private final o_2 deleteFacebookUserStatement;

    private final o_2 deleteEmailUserStatement;

    /**
     * A single converter instance serves both directions for problem_areas. The insert adapter
     * uses toJsonIntegers and both UserProperties readers use fromJsonIntegers, so the two must
     * stay inverse to each other for a row to read back as it was written.
     */
    private final JsonConverter converter = new JsonConverter();

    /**
     * Builds one insert adapter and one delete statement per table, all bound to the same
     * database. Every later method goes through one of these fields, so a table added here needs
     * both an adapter and a matching DELETE to be cleared like the rest.
     */
    public UserDataDao(
            final RoomDatabase __db
    ) {
        this.database = __db;
        // Device insert. There are 12 columns and 12 placeholders. The index passed in g() is the
        // 1-based position in this column list, so reordering the list requires renumbering every
        // bind below.
        this.deviceInsertAdapter = new h_2<DeviceEntity>(__db) {

            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `Device` (`id`,`user_id`,`auth_key`,`app_version`,`time_zone`,`hardware_id`,`adv_id`,`maximus_id`,`device_type`,`token`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(final m_2 statement, final DeviceEntity entity) {
                statement.F(1, entity.getId());
                statement.F(2, entity.getUserId());
                if (entity.getAuthKey() == null) {
                    statement.i0(3);
                } else {
                    statement.p(3, entity.getAuthKey());
                }
                if (entity.getAppVersion() == null) {
                    statement.i0(4);
                } else {
                    statement.p(4, entity.getAppVersion());
                }
                if (entity.getTimeZone() == null) {
                    statement.i0(5);
                } else {
                    statement.p(5, entity.getTimeZone());
                }
                if (entity.getHardwareId() == null) {
                    statement.i0(6);
                } else {
                    statement.p(6, entity.getHardwareId());
                }
                if (entity.getAdvId() == null) {
                    statement.i0(7);
                } else {
                    statement.p(7, entity.getAdvId());
                }
                statement.F(8, entity.getMaximusId());
                statement.F(9, entity.getDeviceType());
                if (entity.getToken() == null) {
                    statement.i0(10);
                } else {
                    statement.p(10, entity.getToken());
                }
                statement.F(11, entity.getCreatedAt());
                statement.F(12, entity.getUpdatedAt());
            }
        };
        // Statistic insert lists no id column. The four values are bound at positions 1–4 in list
        // order: used_days, calories_burned, finished_workouts, elapsed_time.
        this.statisticInsertAdapter = new h_2<StatisticEntity>(__db) {

            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `Statistic` (`used_days`,`calories_burned`,`finished_workouts`,`elapsed_time`) VALUES (?,?,?,?)";
            }

            @Override
            public void g(final m_2 statement, final StatisticEntity entity) {
                statement.F(1, entity.getUsedDays());
                statement.F(2, entity.getCaloriesBurned());
                statement.F(3, entity.getFinishedWorkouts());
                if (entity.getElapsedTime() == null) {
                    statement.i0(4);
                } else {
                    statement.p(4, entity.getElapsedTime());
                }
            }
        };
        // was_subscribed and is_active are stored as 1 or 0. The reader turns any non-zero value
        // back into true.
        this.subscriptionInsertAdapter = new h_2<SubscriptionEntity>(__db) {

            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `Subscription` (`was_subscribed`,`is_active`,`expire`) VALUES (?,?,?)";
            }

            @Override
            public void g(final m_2 statement, final SubscriptionEntity entity) {
                statement.F(1, entity.getWasSubscribed() ? 1 : 0);
                statement.F(2, entity.isActive() ? 1 : 0);
                // expire is a nullable long. A value of 0 is bound as 0, not as null, and reads
                // back as 0L. Only a null getter result takes the i0 path.
                if (entity.getExpire() == null) {
                    statement.i0(3);
                } else {
                    statement.F(3, entity.getExpire());
                }
            }
        };
        // Same layout as Subscription. invited_count is written as is, active becomes 1 or 0, and
        // expired_at keeps null apart from 0.
        this.giftSubscriptionInsertAdapter = new h_2<GiftSubscriptionEntity>(__db) {

            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `GiftSubscription` (`invited_count`,`active`,`expired_at`) VALUES (?,?,?)";
            }

            @Override
            public void g(final m_2 statement, final GiftSubscriptionEntity entity) {
                statement.F(1, entity.getInvitedCount());
                statement.F(2, entity.isActive() ? 1 : 0);
                if (entity.getExpiredAt() == null) {
                    statement.i0(3);
                } else {
                    statement.F(3, entity.getExpiredAt());
                }
            }
        };
        // Every FacebookUser column is nullable. An entity with all fields null still writes a
        // full row of five values.
        this.facebookUserInsertAdapter = new h_2<FacebookUserEntity>(__db) {

            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `FacebookUser` (`client_id`,`first_name`,`last_name`,`photo_url`,`email`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void g(final m_2 statement, final FacebookUserEntity entity) {
                if (entity.getClientId() == null) {
                    statement.i0(1);
                } else {
                    statement.p(1, entity.getClientId());
                }
                if (entity.getFirstName() == null) {
                    statement.i0(2);
                } else {
                    statement.p(2, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.i0(3);
                } else {
                    statement.p(3, entity.getLastName());
                }
                if (entity.getPhotoUrl() == null) {
                    statement.i0(4);
                } else {
                    statement.p(4, entity.getPhotoUrl());
                }
                if (entity.getEmail() == null) {
                    statement.i0(5);
                } else {
                    statement.p(5, entity.getEmail());
                }
            }
        };
        // EmailUser id is written unconditionally at position 1. The three name and email fields
        // are nullable.
        this.emailUserInsertAdapter = new h_2<EmailUserEntity>(__db) {

            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `EmailUser` (`id`,`first_name`,`last_name`,`email`) VALUES (?,?,?,?)";
            }

            @Override
            public void g(final m_2 statement, final EmailUserEntity entity) {
                statement.F(1, entity.getId());
                if (entity.getFirstName() == null) {
                    statement.i0(2);
                } else {
                    statement.p(2, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.i0(3);
                } else {
                    statement.p(3, entity.getLastName());
                }
                if (entity.getEmail() == null) {
                    statement.i0(4);
                } else {
                    statement.p(4, entity.getEmail());
                }
            }
        };
        // UserProperties insert has 14 columns and 14 placeholders. Positions 2–5 (weight, height,
        // target_weight, initial_weight) go through u and take the double getters. The other
        // numeric columns go through F.
        this.userPropertiesInsertAdapter = new h_2<UserPropertiesEntity>(__db) {

            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `UserProperties` (`id`,`weight`,`height`,`target_weight`,`initial_weight`,`menu_type_id`,`activity_statistic_sync_date`,`physically_activity`,`problem_areas`,`isOnboardingFinished`,`demo_workout_passed`,`updated_at`,`goal`,`place`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(final m_2 statement, final UserPropertiesEntity entity) {
                statement.F(1, entity.getId());
                statement.u(2, entity.getWeight());
                statement.u(3, entity.getHeight());
                statement.u(4, entity.getTargetWeight());
                statement.u(5, entity.getInitialWeight());
                statement.F(6, entity.getMenuType());
                if (entity.getActivityStatsSyncDate() == null) {
                    statement.i0(7);
                } else {
                    statement.p(7, entity.getActivityStatsSyncDate());
                }
                if (entity.getPhysicallyActivity() == null) {
                    statement.i0(8);
                } else {
                    // physically_activity, goal and place are nullable Integers. They are unboxed
                    // with intValue() only after the null check, so a missing value is stored as
                    // null rather than raising an exception. For example, goal = 3 is bound as 3
                    // at position 13, and goal = null takes i0(13).
                    statement.F(8, entity.getPhysicallyActivity().intValue());
                }
                // problem_areas is stored as JSON text made by the converter. If the converter
                // returns null, column 9 takes the null path like any other absent string.
                final String _tmp = converter.toJsonIntegers(entity.getProblemAreas());
                if (_tmp == null) {
                    statement.i0(9);
                } else {
                    statement.p(9, _tmp);
                }
                // Example: isOnboardingFinished true is bound as 1 and false as 0. The readers
                // treat any non-zero int as true, so a stored 2 would also read as finished.
                statement.F(10, entity.isOnboardingFinished() ? 1 : 0);
                statement.F(11, entity.isDemoWorkoutPassed() ? 1 : 0);
                statement.F(12, entity.getUpdatedAt());

                if (entity.getGoal() == null) {
                    statement.i0(13);
                } else {
                    statement.F(13, entity.getGoal().intValue());
                }

                if (entity.getPlace() == null) {
                    statement.i0(14);
                } else {
                    statement.F(14, entity.getPlace().intValue());
                }
            }
        };
        // Each of these statements deletes every row of its table. None of them has a WHERE
        // clause.
        this.deleteUserPropertiesStatement = new o_2(__db) {

            @Override
            public String d() {
                return "DELETE FROM UserProperties";
            }
        };
        this.deleteDeviceStatement = new o_2(__db) {

            @Override
            public String d() {
                return "DELETE FROM Device";
            }
        };
        this.deleteStatisticStatement = new o_2(__db) {

            @Override
            public String d() {
                return "DELETE FROM Statistic";
            }
        };
        this.deleteSubscriptionStatement = new o_2(__db) {

            @Override
            public String d() {
                return "DELETE FROM Subscription";
            }
        };
        this.deleteGiftSubscriptionStatement = new o_2(__db) {

            @Override
            public String d() {
                return "DELETE FROM GiftSubscription";
            }
        };
        this.deleteFacebookUserStatement = new o_2(__db) {

            @Override
            public String d() {
                return "DELETE FROM FacebookUser";
            }
        };
        this.deleteEmailUserStatement = new o_2(__db) {

            @Override
            public String d() {
                return "DELETE FROM EmailUser";
            }
        };
    }

    // This DAO needs no type converters to be registered.
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Deletes all rows of Device, not only an id. Afterwards getUserIdentity returns null and
     * getUserId emits o0.f_2.
     */
    @Override
    public void resetUserId() {
        database.d();
        // The statement is taken before e() and handed back through f in the finally block. That
        // way it is returned on every path, including when the delete throws.
        final m_2 _stmt = deleteDeviceStatement.a();
        database.e();
        try {
            _stmt.s();
            // B() is reached only when s() returns normally. j() runs on every path, and always
            // before the statement is handed back.
            database.B();
        } finally {
            database.j();
            deleteDeviceStatement.f(_stmt);
        }
    }

    /**
     * Clears the EmailUser table.
     */
    @Override
    public void resetUserLocation() {
        database.d();
        final m_2 _stmt = deleteEmailUserStatement.a();
        database.e();
        try {
            _stmt.s();
            database.B();
        } finally {
            database.j();
            deleteEmailUserStatement.f(_stmt);
        }
    }

    /**
     * Clears the FacebookUser table.
     */
    @Override
    public void resetUserSubscription() {
        database.d();
        final m_2 _stmt = deleteFacebookUserStatement.a();
        database.e();
        try {
            _stmt.s();
            database.B();
        } finally {
            database.j();
            deleteFacebookUserStatement.f(_stmt);
        }
    }

    /**
     * Clears the GiftSubscription table.
     */
    @Override
    public void resetUserGender() {
        database.d();
        final m_2 _stmt = deleteGiftSubscriptionStatement.a();
        database.e();
        try {
            _stmt.s();
            database.B();
        } finally {
            database.j();
            deleteGiftSubscriptionStatement.f(_stmt);
        }
    }

    /**
     * Clears the UserProperties table.
     */
    @Override
    public void resetUserProperties() {
        database.d();
        final m_2 _stmt = deleteUserPropertiesStatement.a();
        database.e();
        try {
            _stmt.s();
            database.B();
        } finally {
            database.j();
            deleteUserPropertiesStatement.f(_stmt);
        }
    }

    /**
     * Clears the Statistic table.
     */
    @Override
    public void resetUserName() {
        database.d();
        final m_2 _stmt = deleteStatisticStatement.a();
        database.e();
        try {
            _stmt.s();
            database.B();
        } finally {
            database.j();
            deleteStatisticStatement.f(_stmt);
        }
    }

    /**
     * Clears the Subscription table.
     */
    @Override
    public void resetUserEmail() {
        database.d();
        final m_2 _stmt = deleteSubscriptionStatement.a();
        database.e();
        try {
            _stmt.s();
            database.B();
        } finally {
            database.j();
            deleteSubscriptionStatement.f(_stmt);
        }
    }

    /**
     * Writes one Device row through the insert adapter. B() is skipped if the insert throws, while
     * j() still runs.
     */
    @Override
    public void setUserIdentity(final DeviceEntity user) {
        database.d();
        database.e();
        try {
            deviceInsertAdapter.i(user);
            database.B();
        } finally {
            database.j();
        }
    }

    /**
     * Writes one EmailUser row.
     */
    @Override
    public void setUserLocation(final EmailUserEntity location) {
        database.d();
        database.e();
        try {
            emailUserInsertAdapter.i(location);
            database.B();
        } finally {
            database.j();
        }
    }

    /**
     * Writes one FacebookUser row.
     */
    @Override
    public void setUserSubscription(final FacebookUserEntity subscription) {
        database.d();
        database.e();
        try {
            facebookUserInsertAdapter.i(subscription);
            database.B();
        } finally {
            database.j();
        }
    }

    /**
     * Writes one GiftSubscription row.
     */
    @Override
    public void setUserGender(final GiftSubscriptionEntity gender) {
        database.d();
        database.e();
        try {
            giftSubscriptionInsertAdapter.i(gender);
            database.B();
        } finally {
            database.j();
        }
    }

    /**
     * Writes one Statistic row.
     */
    @Override
    public void setUserName(final StatisticEntity name) {
        database.d();
        database.e();
        try {
            statisticInsertAdapter.i(name);
            database.B();
        } finally {
            database.j();
        }
    }

    /**
     * Writes one Subscription row.
     */
    @Override
    public void setUserEmail(final SubscriptionEntity email) {
        database.d();
        database.e();
        try {
            subscriptionInsertAdapter.i(email);
            database.B();
        } finally {
            database.j();
        }
    }

    /**
     * Writes one UserProperties row, including the JSON conversion of problem_areas.
     */
    @Override
    public void setUserProperty(final UserPropertiesEntity properties) {
        database.d();
        database.e();
        try {
            userPropertiesInsertAdapter.i(properties);
            database.B();
        } finally {
            database.j();
        }
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public void saveUser(final User user) {
        database.e();
        try {
            // super.saveUser runs between e() and j(). Any exception it throws skips B() and still
            // reaches j().
            super.saveUser(user);
            database.B();
        } finally {
            database.j();
        }
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public void saveUserProperties(final UserPropertiesEntity properties) {
        database.e();
        try {
            super.saveUserProperties(properties);
            database.B();
        } finally {
            database.j();
        }
    }

    /**
     * Emits auth_key from the first Device row. A NULL auth_key and an empty Device table are
     * treated alike: both end in o0.f_2 rather than a null value.
     */
    @Override
    public x_2<String> getUserId() {
        final String _sql = "SELECT auth_key FROM Device limit 1";
        // The query object is built once here and reused by every call of the Callable below. It
        // is not rebuilt per subscription.
        final o0.m_2 _statement = o0.m_2.q(_sql, 0);

        return n_2.a(new Callable<String>() {

            @Override
            public String call() throws Exception {
                final Cursor _cursor = q0.c_2.b(database, _statement, false, null);
                try {
                    final String _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new o0.f_2("Query returned empty result set: " + _statement.c());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // C() runs only from finalize, so it happens when the Callable is collected, not after
            // each call(). The cursor, by contrast, is closed at the end of every call.
            @Override
            protected void finalize() {
                _statement.C();
            }
        });
    }

    /**
     * Reads the first Device row. Unlike the x_2 getters, an empty table returns null here instead
     * of throwing.
     */
    @Override
    public DeviceEntity getUserIdentity() {
        // limit 1 with no ORDER BY: if several rows exist, which one is returned is not fixed.
        final String _sql = "SELECT * FROM Device limit 1";
        final o0.m_2 _statement = o0.m_2.q(_sql, 0);
        database.d();

        final Cursor _cursor = q0.c_2.b(database, _statement, false, null);

        try {
            // Columns are located by name, so the column order of SELECT * does not matter. Every
            // name here must match the table exactly.
            final int _cursorIndexOfId = q0.b_2.e(_cursor, "id");
            final int _cursorIndexOfUserId = q0.b_2.e(_cursor, "user_id");
            final int _cursorIndexOfAuthKey = q0.b_2.e(_cursor, "auth_key");
            final int _cursorIndexOfAppVersion = q0.b_2.e(_cursor, "app_version");
            final int _cursorIndexOfTimeZone = q0.b_2.e(_cursor, "time_zone");
            final int _cursorIndexOfHardwareId = q0.b_2.e(_cursor, "hardware_id");
            final int _cursorIndexOfAdvId = q0.b_2.e(_cursor, "adv_id");
            final int _cursorIndexOfMaximusId = q0.b_2.e(_cursor, "maximus_id");
            final int _cursorIndexOfDeviceType = q0.b_2.e(_cursor, "device_type");
            final int _cursorIndexOfToken = q0.b_2.e(_cursor, "token");
            final int _cursorIndexOfCreatedAt = q0.b_2.e(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = q0.b_2.e(_cursor, "updated_at");
            final DeviceEntity _result;
            if (_cursor.moveToFirst()) {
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
                // maximus_id, device_type and the timestamps are read without isNull checks,
                // matching the insert, which never writes them as null.
                final long _tmpMaximusId = _cursor.getLong(_cursorIndexOfMaximusId);
                final int _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
                final String _tmpToken;
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _tmpToken = null;
                } else {
                    _tmpToken = _cursor.getString(_cursorIndexOfToken);
                }
                final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _result = new DeviceEntity(_tmpId, _tmpUserId, _tmpAuthKey, _tmpAppVersion, _tmpTimeZone, _tmpHardwareId, _tmpAdvId, _tmpMaximusId, _tmpDeviceType, _tmpToken, _tmpCreatedAt, _tmpUpdatedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and C() is called on every path, including when a getter throws
            // partway through the row.
            _cursor.close();
            _statement.C();
        }
    }

    /**
     * Reads the first EmailUser row, or returns null when the table is empty.
     */
    @Override
    public EmailUserEntity getUserLocation() {
        final String _sql = "SELECT * FROM EmailUser limit 1";
        final o0.m_2 _statement = o0.m_2.q(_sql, 0);
        database.d();
        final Cursor _cursor = q0.c_2.b(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = q0.b_2.e(_cursor, "id");
            final int _cursorIndexOfFirstName = q0.b_2.e(_cursor, "first_name");
            final int _cursorIndexOfLastName = q0.b_2.e(_cursor, "last_name");
            final int _cursorIndexOfEmail = q0.b_2.e(_cursor, "email");
            final EmailUserEntity _result;
            if (_cursor.moveToFirst()) {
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
                _result = new EmailUserEntity(_tmpId, _tmpFirstName, _tmpLastName, _tmpEmail);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.C();
        }
    }

    /**
     * Reads the first FacebookUser row, or returns null when the table is empty. All five fields
     * may come back null.
     */
    @Override
    public FacebookUserEntity getUserSubscription() {
        final String _sql = "SELECT * FROM FacebookUser limit 1";
        final o0.m_2 _statement = o0.m_2.q(_sql, 0);

        database.d();
        final Cursor _cursor = q0.c_2.b(database, _statement, false, null);
        try {
            final int _cursorIndexOfClientId = q0.b_2.e(_cursor, "client_id");
            final int _cursorIndexOfFirstName = q0.b_2.e(_cursor, "first_name");
            final int _cursorIndexOfLastName = q0.b_2.e(_cursor, "last_name");
            final int _cursorIndexOfPhotoUrl = q0.b_2.e(_cursor, "photo_url");
            final int _cursorIndexOfEmail = q0.b_2.e(_cursor, "email");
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
                _result = new FacebookUserEntity(_tmpClientId, _tmpFirstName, _tmpLastName, _tmpPhotoUrl, _tmpEmail);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.C();
        }
    }

    /**
     * Emits the first GiftSubscription row. An empty table ends in o0.f_2 instead of a null value.
     */
    @Override
    public x_2<GiftSubscriptionEntity> getUserGenders() {
        final String _sql = "SELECT * FROM GiftSubscription limit 1";
        final o0.m_2 _statement = o0.m_2.q(_sql, 0);
        return n_2.a(new Callable<GiftSubscriptionEntity>() {

            @Override
            public GiftSubscriptionEntity call() throws Exception {
                final Cursor _cursor = q0.c_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfInvitedCount = q0.b_2.e(_cursor, "invited_count");
                    final int _cursorIndexOfActive = q0.b_2.e(_cursor, "active");
                    final int _cursorIndexOfExpiredAt = q0.b_2.e(_cursor, "expired_at");

                    final GiftSubscriptionEntity _result;

                    if (_cursor.moveToFirst()) {
                        final int _tmpInvitedCount = _cursor.getInt(_cursorIndexOfInvitedCount);
                        // Any non-zero int reads as true, matching the 1/0 written by the insert
                        // adapter.
                        final boolean _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
                        final Long _tmpExpiredAt;
                        // isNull is checked first so that a NULL expired_at yields a null Long
                        // rather than a number.
                        if (_cursor.isNull(_cursorIndexOfExpiredAt)) {
                            _tmpExpiredAt = null;
                        } else {
                            _tmpExpiredAt = _cursor.getLong(_cursorIndexOfExpiredAt);
                        }
                        _result = new GiftSubscriptionEntity(_tmpInvitedCount, _tmpActive, _tmpExpiredAt);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new o0.f_2("Query returned empty result set: " + _statement.c());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.C();
            }
        });
    }

    /**
     * Emits the first UserProperties row. An empty table ends in o0.f_2. getUserProperties returns
     * null in the same case.
     */
    @Override
    public x_2<UserPropertiesEntity> getUserPropertiesFlow() {

        final String sql = "SELECT * FROM UserProperties limit 1";
        final o0.m_2 query = o0.m_2.q(sql, 0);

        return n_2.a(new Callable<UserPropertiesEntity>() {

            @Override
            public UserPropertiesEntity call() throws Exception {
                // Each call() opens and closes its own cursor on the shared query. Only the
                // query's C() waits for finalize.
                final Cursor cursor = q0.c_2.b(database, query, false, null);
                try {
                    final UserPropertiesEntity result;
                    final int cursorIndexOfId = q0.b_2.e(cursor, "id");
                    final int cursorIndexOfWeight = q0.b_2.e(cursor, "weight");
                    final int cursorIndexOfHeight = q0.b_2.e(cursor, "height");
                    final int cursorIndexOfTargetWeight = q0.b_2.e(cursor, "target_weight");
                    final int cursorIndexOfInitialWeight = q0.b_2.e(cursor, "initial_weight");
                    final int cursorIndexOfMenuType = q0.b_2.e(cursor, "menu_type_id");
                    final int cursorIndexOfActivityStatsSyncDate = q0.b_2.e(cursor, "activity_statistic_sync_date");
                    final int cursorIndexOfPhysicallyActivity = q0.b_2.e(cursor, "physically_activity");
                    final int cursorIndexOfProblemAreas = q0.b_2.e(cursor, "problem_areas");
                    final int cursorIndexOfIsOnboardingFlow = q0.b_2.e(cursor, "isOnboardingFinished");
                    final int cursorIndexOfIsDemoWorkoutPassed = q0.b_2.e(cursor, "demo_workout_passed");
                    final int cursorIndexOfUpdatedAt = q0.b_2.e(cursor, "updated_at");
                    final int cursorIndexGoal = q0.b_2.e(cursor, "goal");
                    final int cursorIndexPlaceType = q0.b_2.e(cursor, "place");
                    if (cursor.moveToFirst()) {
                        final long tmpId = cursor.getLong(cursorIndexOfId);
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
                            tmpPhysicallyActivity = cursor.getInt(cursorIndexOfPhysicallyActivity);
                        }
                        final String tmpProblemAreas;
                        if (cursor.isNull(cursorIndexOfProblemAreas)) {
                            tmpProblemAreas = null;
                        } else {
                            tmpProblemAreas = cursor.getString(cursorIndexOfProblemAreas);
                        }
                        // The converter receives the raw column text, which may be null when
                        // problem_areas is NULL. The resulting list is passed to the entity as is.
                        final List<Integer> tmpProblemAreasConverted = converter.fromJsonIntegers(tmpProblemAreas);

                        final boolean tmpIsOnboardingFlow = cursor.getInt(cursorIndexOfIsOnboardingFlow) != 0;
                        final boolean tmpIsDemoWorkoutPassed = cursor.getInt(cursorIndexOfIsDemoWorkoutPassed) != 0;
                        final long tmpUpdatedAt = cursor.getLong(cursorIndexOfUpdatedAt);

                        // goal and place stay null when the column is NULL, keeping "not set"
                        // apart from 0.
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

                        // The argument order must follow the UserPropertiesEntity constructor: id,
                        // four doubles, menu type, sync date, activity, problem areas, two flags,
                        // updated_at, goal, place.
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
                    if (result == null) {
                        throw new o0.f_2("Query returned empty result set: " + query.c());
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.C();
            }
        });
    }

    /**
     * Reads the same row as getUserPropertiesFlow with the same column mapping. It differs only in
     * returning null for an empty table and calling C() right after reading. A mapping change must
     * be made in both places.
     */
    @Override
    public UserPropertiesEntity getUserProperties() {
        final String _sql = "SELECT * FROM UserProperties limit 1";
        final o0.m_2 _statement = o0.m_2.q(_sql, 0);
        database.d();
        final Cursor _cursor = q0.c_2.b(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = q0.b_2.e(_cursor, "id");
            final int _cursorIndexOfWeight = q0.b_2.e(_cursor, "weight");
            final int _cursorIndexOfHeight = q0.b_2.e(_cursor, "height");
            final int _cursorIndexOfTargetWeight = q0.b_2.e(_cursor, "target_weight");
            final int _cursorIndexOfInitialWeight = q0.b_2.e(_cursor, "initial_weight");
            final int _cursorIndexOfMenuType = q0.b_2.e(_cursor, "menu_type_id");
            final int _cursorIndexOfActivityStatsSyncDate = q0.b_2.e(_cursor, "activity_statistic_sync_date");
            final int _cursorIndexOfPhysicallyActivity = q0.b_2.e(_cursor, "physically_activity");
            final int cursorIndexOfProblemAreas = q0.b_2.e(_cursor, "problem_areas");
            final int _cursorIndexOfIsOnboardingFlow = q0.b_2.e(_cursor, "isOnboardingFinished");
            final int _cursorIndexOfIsDemoWorkoutPassed = q0.b_2.e(_cursor, "demo_workout_passed");
            final int _cursorIndexOfUpdatedAt = q0.b_2.e(_cursor, "updated_at");
            final int _cursorIndexGoal = q0.b_2.e(_cursor, "goal");
            final int _cursorIndexPlaceType = q0.b_2.e(_cursor, "place");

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
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.C();
        }
    }

    /**
     * Emits the first Statistic row. An empty table ends in o0.f_2. elapsed_time may be null.
     */
    @Override
    public x_2<StatisticEntity> getUserNames() {
        final String _sql = "SELECT * FROM Statistic limit 1";
        final o0.m_2 _statement = o0.m_2.q(_sql, 0);

        return n_2.a(new Callable<StatisticEntity>() {

            @Override
            public StatisticEntity call() throws Exception {
                final Cursor _cursor = q0.c_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfUsedDays = q0.b_2.e(_cursor, "used_days");
                    final int _cursorIndexOfCaloriesBurned = q0.b_2.e(_cursor, "calories_burned");
                    final int _cursorIndexOfFinishedWorkouts = q0.b_2.e(_cursor, "finished_workouts");
                    final int _cursorIndexOfElapsedTime = q0.b_2.e(_cursor, "elapsed_time");
                    final StatisticEntity _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpUsedDays = _cursor.getInt(_cursorIndexOfUsedDays);
                        final int _tmpCaloriesBurned = _cursor.getInt(_cursorIndexOfCaloriesBurned);
                        final int _tmpFinishedWorkouts = _cursor.getInt(_cursorIndexOfFinishedWorkouts);
                        final String _tmpElapsedTime;
                        if (_cursor.isNull(_cursorIndexOfElapsedTime)) {
                            _tmpElapsedTime = null;
                        } else {
                            _tmpElapsedTime = _cursor.getString(_cursorIndexOfElapsedTime);
                        }
                        _result = new StatisticEntity(_tmpUsedDays, _tmpCaloriesBurned, _tmpFinishedWorkouts, _tmpElapsedTime);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new o0.f_2("Query returned empty result set: " + _statement.c());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.C();
            }
        });
    }

    /**
     * Emits the first Subscription row. An empty table ends in o0.f_2.
     */
    @Override
    public x_2<SubscriptionEntity> getUserEmails() {
        final String _sql = "SELECT * FROM Subscription limit 1";
        final o0.m_2 _statement = o0.m_2.q(_sql, 0);
        return n_2.a(new Callable<SubscriptionEntity>() {

            @Override
            public SubscriptionEntity call() throws Exception {
                final Cursor _cursor = q0.c_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfWasSubscribed = q0.b_2.e(_cursor, "was_subscribed");
                    final int _cursorIndexOfIsActive = q0.b_2.e(_cursor, "is_active");
                    final int _cursorIndexOfExpire = q0.b_2.e(_cursor, "expire");

                    final SubscriptionEntity _result;

                    if (_cursor.moveToFirst()) {
                        final boolean _tmpWasSubscribed = _cursor.getInt(_cursorIndexOfWasSubscribed) != 0;
                        final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                        final Long _tmpExpire;
                        // A NULL expire gives a null Long. A stored 0 gives 0L, as written by the
                        // insert adapter.
                        if (_cursor.isNull(_cursorIndexOfExpire)) {
                            _tmpExpire = null;
                        } else {
                            _tmpExpire = _cursor.getLong(_cursorIndexOfExpire);
                        }
                        _result = new SubscriptionEntity(_tmpWasSubscribed, _tmpIsActive, _tmpExpire);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new o0.f_2("Query returned empty result set: " + _statement.c());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.C();
            }
        });
    }

}
