/*
 * Each test gets a fresh in-memory Room database and writes entities through one DAO, then reads
 * them back and compares them with equals, so nested objects such as surveys, videos and
 * ingredients have to survive storage whole. The DAO accessors are used as they stand: for
 * example, programs go through getPurchaseDao and exercises go through getUserDao. Several tests
 * also check which rows a query leaves out, in what order rows come back, and which insert
 * replaces an earlier row.
 */
package com.jalvivo.bettermen.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import app.billing.PurchaseEntity;
import app.billing.SkuDetailsEntity;
import app.entity.DeviceEntity;
import app.entity.EmailUserEntity;
import app.entity.GiftSubscriptionEntity;
import app.entity.StatisticEntity;
import app.entity.SubscriptionEntity;
import app.entity.User;
import app.entity.UserPropertiesEntity;
import app.menu.entity.Dish;
import app.menu.entity.MealTime2;
import app.menu.entity.MenuInfo;
import app.menu.entity.MenuType2;
import app.weight2.WeightHistoryEntity;
import app.workout.AudioEntity;
import app.workout.DifficultyEntity;
import app.workout.ExerciseEntity;
import app.workout.MuscleGroupEntity;
import app.workout.ProgramEntity;
import app.workout.SurveyAnswerEntity;
import app.workout.SurveyEntity;
import app.workout.VideoEntity;
import app.workout.VideoFileEntity;
import app.workout.WorkoutEntity;
import app.workout5.FinishedWorkoutEntity;

import com.jalvivo.bettermen.data.network.response.food.IngredientsItem;
import com.jalvivo.bettermen.data.network.response.food.Units;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each DAO writes and reads back through the hand-kept AppDatabase_Impl on an in-memory database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App joins the build with its dependency graph
public class AppDatabaseTest {
    private AppDatabase db;

    /**
     * A new in-memory database for every test, so no test sees rows written by another one.
     */
    @Before public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After public void close() {
        db.close();
    }

    /**
     * Builds workouts that differ only in id, program, status and position. All of them carry the
     * same difficulty and a one-answer survey, so equality also covers those nested values.
     */
    private static WorkoutEntity workout(long id, long programId, int status, int position) {
        return new WorkoutEntity(id, programId, status, "W" + id, "d", null, 3, "10:00", 90,
                new DifficultyEntity(1, "easy"), new SurveyEntity(5, "How?", Arrays.asList(new SurveyAnswerEntity(1, "fine"))), position);
    }

    @Test public void programsAndWorkouts() {
        ProgramEntity program = new ProgramEntity(1, "Start", "desc", null, 2, 600, "#fff", 0);
        db.getPurchaseDao().replaceAll(Arrays.asList(program));
        assertEquals(program, db.getPurchaseDao().getById(1).blockingGet());

        WorkoutEntity demo = workout(7, 1, 2, 0), regular = workout(8, 1, 0, 1);
        db.getEventDao().replaceAll(Arrays.asList(regular, demo));
        // The demo comes back first even though it was inserted second; both its id (7) and its
        // position (0) are lower than the regular workout's.
        assertEquals(Arrays.asList(demo, regular), db.getEventDao().getByProgramId(1).blockingGet());
        // The workout list for program 1 leaves out the status-2 demo and keeps only the status-0
        // workout.
        assertEquals(Arrays.asList(regular), db.getEventDao().getWorkoutList(1).blockingGet());
        assertEquals(regular, db.getEventDao().getById(8).blockingGet());
        assertEquals(1, db.getEventDao().getProgramId(8));
    }

    @Test public void exercises() {
        ExerciseEntity exercise = new ExerciseEntity(3, 8, 0, "Push", "d", null,
                new VideoEntity("v", "http://v", 640, 480, Arrays.asList(new VideoFileEntity("hd", 30, 100, 640, 480, "http://f"))),
                new AudioEntity("a", "http://a"), 10, 1, "00:30", 12, 20, new MuscleGroupEntity(2, "chest"), new DifficultyEntity(1, "easy"));
        db.getUserDao().replaceAll(Arrays.asList(exercise));
        assertEquals(Arrays.asList(exercise), db.getUserDao().getByWorkoutId(8).blockingGet());
    }

    /**
     * Two inserts for program 1 and workout 8: the second one, with values 5 and 09:00, replaces
     * the first, so a single row with the later values remains.
     */
    @Test public void finishedWorkoutsKeyedByProgramAndWorkout() {
        db.getSubscriptionDao().insert(new FinishedWorkoutEntity(0, 1, 8, 4, "10:00", 0));
        FinishedWorkoutEntity again = new FinishedWorkoutEntity(0, 1, 8, 5, "09:00", 0);
        db.getSubscriptionDao().insert(again);
        assertEquals(Arrays.asList(again), db.getSubscriptionDao().getByProgramId(1).blockingGet());
    }

    @Test public void purchasesAndSkus() {
        PurchaseEntity purchase = new PurchaseEntity("sku.month", "GPA.1", "tok", 1000, 1);
        db.getSegmentDao().replacePurchases(Arrays.asList(purchase));
        assertEquals(Arrays.asList(purchase), db.getSegmentDao().getAllPurchases().blockingGet());
        SkuDetailsEntity sku = new SkuDetailsEntity("sku.month", 9990000, "USD", 1, "1.2");
        db.getSegmentDao().replaceSkuDetails(Arrays.asList(sku, new SkuDetailsEntity("sku.year", 1, "USD", 1, "1.1")));
        // Only the entry whose last field is 1.2 matches; sku.year, stored with 1.1, is left out.
        assertEquals(Arrays.asList(sku), db.getSegmentDao().getSkuDetailsByAppVersion("1.2").blockingGet());
    }

    @Test public void userAndProperties() {
        UserPropertiesEntity properties = new UserPropertiesEntity(1, 80, 180, 75, 85, 2, null, 1,
                Arrays.asList(1, 3), true, false, 100L, 1, null);
        User user = new User(new DeviceEntity(1, 2, "key", "1.0", "UTC", "hw", "adv", 0, 1, null, 5, 6), properties,
                new StatisticEntity(3, 400, 2, "01:00"), new SubscriptionEntity(true, false, 99L),
                new GiftSubscriptionEntity(1, true, null), null, new EmailUserEntity(2, "A", "B", "a@b.c"));
        db.getPageDao().logUser(user);
        db.getPageDao().logUserProperties(properties);
        // The user id query returns the device's third field, "key".
        assertEquals("key", db.getPageDao().getUserId().blockingGet());
        assertEquals(user.getEmailUser(), db.getPageDao().getUserLocation());
        assertNull(db.getPageDao().getUserSubscription());
        assertEquals(properties, db.getPageDao().getUserProperties());
    }

    /**
     * The third insert has the same date as the first row, 2024-01-01, but a different id (3
     * instead of 1). Only one row per date survives, and it is the replacement. The rows come back
     * with the newest date first, and the February row keeps its null id.
     */
    @Test public void weightHistoryNewestFirstOneRowPerDate() {
        db.getNotificationDao().insertAll(Arrays.asList(new WeightHistoryEntity(1, "2024-01-01", "80", 1),
                new WeightHistoryEntity(null, "2024-02-01", "79", 2)));
        WeightHistoryEntity replaced = new WeightHistoryEntity(3, "2024-01-01", "81", 3);
        db.getNotificationDao().insertAll(Arrays.asList(replaced));
        List<WeightHistoryEntity> rows = db.getNotificationDao().observeAll().blockingGet();
        assertEquals(Arrays.asList(new WeightHistoryEntity(null, "2024-02-01", "79", 2), replaced), rows);
    }

    @Test public void dishesAndMenuInfo() {
        Dish dish = new Dish(4, "Oats", null, Arrays.asList("boil"), Arrays.asList(new IngredientsItem(9, "oats", new Units("g", 1), "50")),
                new MealTime2(1, "breakfast"), new MenuType2(2, null), 1, 3, 500, 1);
        db.getProfileDao().replaceDishes(Arrays.asList(dish, new Dish(5, "Soup", null, new ArrayList<String>(),
                new ArrayList<IngredientsItem>(), null, null, 2, 1, 500, 2)));
        // Of the two dishes, only Oats comes back for week 1.
        assertEquals(Arrays.asList(dish), db.getProfileDao().getDishesForWeek(1));
        // No MenuInfo row has been written yet, so the weeks count is null.
        assertNull(db.getProfileDao().getWeeksCount());
        db.getProfileDao().replaceMenuInfo(new MenuInfo(0, 4));
        assertEquals(Integer.valueOf(4), db.getProfileDao().getWeeksCount());
        // After clearAll, the week query returns an empty list, not null.
        db.getProfileDao().clearAll();
        assertEquals(Collections.emptyList(), db.getProfileDao().getDishesForWeek(1));
    }
}
