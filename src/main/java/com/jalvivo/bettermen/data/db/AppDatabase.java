/*
 * Declares the database's DAO accessors, which a subclass implements. Pick a getter by its return
 * type rather than its name: getUserDao returns ExerciseDao, getEventDao returns WorkoutDao and
 * getProfileDao returns DishMenuDao.
 */
package com.jalvivo.bettermen.data.db;

import androidx.room.RoomDatabase;

import dish.dao.DishMenuDao;
import app.workout4.ExerciseDao;
import app.workout.data.FinishedWorkoutDao;
import analytics4.BaseDao;
import billing.local.BillingDao;
import app.workout4.ProgramDao;
import app.weighthistory2.WeightHistoryDao;
import app.workout4.WorkoutDao;

/**
 * This is where we list all of the Dao objects for our database.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract ExerciseDao getUserDao();

    public abstract ProgramDao getPurchaseDao();

    public abstract FinishedWorkoutDao getSubscriptionDao();

    public abstract WorkoutDao getEventDao();

    public abstract BillingDao getSegmentDao();

    public abstract BaseDao getPageDao();

    public abstract WeightHistoryDao getNotificationDao();

    public abstract DishMenuDao getProfileDao();
}
