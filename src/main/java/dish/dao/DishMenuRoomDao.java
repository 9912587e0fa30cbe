/*
 * Stores a week-based menu of dishes and one menu-info record in SQLite through Room, mapping each
 * Dish to the thirteen columns of the Dish table and back. Recipe and ingredient lists pass
 * through JsonConverter as JSON text, and the embedded meal time and menu type objects are
 * flattened into id and description column pairs. Single operations run in their own transaction,
 * while clearAll, replaceMenuInfo and replaceDishes wrap the base class's delete-then-insert steps
 * in an outer transaction so the nested ones commit or roll back together. Both reads close their
 * cursor and release their pooled query in a finally block.
 */
package dish.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.JsonConverter;

import com.jalvivo.bettermen.data.network.response.food.IngredientsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.menu.entity.Dish;
import app.menu.entity.MealTime2;
import app.menu.entity.MenuInfo;
import app.menu.entity.MenuType2;

public final class DishMenuRoomDao extends DishMenuDao {

    /**
     * Every query, statement and transaction in this class runs against this one database.
     */
    private final RoomDatabase database;

    /**
     * Built once and reused for each insert; because its SQL is INSERT OR IGNORE, a dish whose id
     * is already stored is skipped silently rather than overwritten.
     */
    private final EntityInsertionAdapter<Dish> dishInsertionAdapter;

    /**
     * Its SQL is INSERT OR REPLACE, so inserting info with an id already present overwrites that
     * row.
     */
    private final EntityInsertionAdapter<MenuInfo> menuInfoInsertionAdapter;

    /**
     * Rewrites every column of the Dish row whose id matches the given dish.
     */
    private final EntityDeletionOrUpdateAdapter<Dish> dishUpdateAdapter;

    /**
     * Compiled once and reused; it empties the Dish table.
     */
    private final SharedSQLiteStatement deleteAllDishesStatement;

    private final SharedSQLiteStatement deleteAllMenuInfoStatement;

    /**
     * Turns recipe and ingredient lists into JSON for binding, and the same instance parses them
     * back when rows are read.
     */
    private final JsonConverter converter = new JsonConverter();

    // This DAO needs no extra classes.
    public static List<Class<?>> getRequiredClasses() {
        return Collections.emptyList();
    }

    public DishMenuRoomDao(RoomDatabase database) {
        this.database = database;
        this.dishInsertionAdapter = new EntityInsertionAdapter<Dish>(database) {

            @Override
            public String createQuery() {
                // The placeholder positions 1 to 13 follow this column list, so bind must use
                // exactly this order.
                return "INSERT OR IGNORE INTO `Dish` (`id`,`name`,`image`,`recipe`,`ingredients`,`week`,`day`,`stored_time`,`position`,`meal_timeid`,`meal_timedescription`,`menu_typeid`,`menu_typedescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Dish dish) {
                // The id is a primitive and is always bound; nullable strings below become SQL
                // NULL instead of failing on a null value.
                supportSQLiteStatement.bindLong(1, dish.getId());
                if (dish.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, dish.getName());
                }
                if (dish.getImage() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, dish.getImage());
                }
                // A null result from the converter is stored as NULL, and the read path hands that
                // null back to fromJsonStrings.
                String recipe = DishMenuRoomDao.this.converter.toJsonStrings(dish.getRecipe());
                if (recipe == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, recipe);
                }
                String ingredients = DishMenuRoomDao.this.converter.toJsonIngredients(dish.getIngredients());
                if (ingredients == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, ingredients);
                }
                // Week, day, stored time and position are primitives, so they need no null checks.
                supportSQLiteStatement.bindLong(6, dish.getWeek());
                supportSQLiteStatement.bindLong(7, dish.getDay());
                supportSQLiteStatement.bindLong(8, dish.getStoredTime());
                supportSQLiteStatement.bindLong(9, dish.getPosition());
                // Embedded meal time: both columns are null when it is absent.
                MealTime2 mealTime = dish.getMealTime();
                if (mealTime != null) {
                    supportSQLiteStatement.bindLong(10, mealTime.getId());
                    if (mealTime.getDescription() != null) {
                        supportSQLiteStatement.bindString(11, mealTime.getDescription());
                    } else {
                        supportSQLiteStatement.bindNull(11);
                    }
                } else {
                    supportSQLiteStatement.bindNull(10);
                    supportSQLiteStatement.bindNull(11);
                }
                // Embedded menu type: the description column falls through to null when missing.
                MenuType2 menuType = dish.getMenuType();
                if (menuType != null) {
                    supportSQLiteStatement.bindLong(12, menuType.getId());
                    if (menuType.getDescription() != null) {
                        supportSQLiteStatement.bindString(13, menuType.getDescription());
                        // Returning here skips the shared bindNull(13) below, which covers both
                        // cases left over: a menu type without a description (12 bound, 13 null)
                        // and no menu type at all (12 and 13 null).
                        return;
                    }
                } else {
                    supportSQLiteStatement.bindNull(12);
                }
                supportSQLiteStatement.bindNull(13);
            }
        };
        this.menuInfoInsertionAdapter = new EntityInsertionAdapter<MenuInfo>(database) {

            @Override
            public String createQuery() {
                // Two placeholders: 1 is the id, 2 is the week count.
                return "INSERT OR REPLACE INTO `MenuInfo` (`id`,`weeksCount`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, MenuInfo menuInfo) {
                supportSQLiteStatement.bindLong(1, menuInfo.getId());
                supportSQLiteStatement.bindLong(2, menuInfo.getWeeksCount());
            }
        };
        this.dishUpdateAdapter = new EntityDeletionOrUpdateAdapter<Dish>(database) {

            @Override
            public String createQuery() {
                // Fourteen placeholders, thirteen for the SET list and one for the WHERE id; OR
                // IGNORE makes SQLite skip an update that would break a constraint instead of
                // aborting.
                return "UPDATE OR IGNORE `Dish` SET `id` = ?,`name` = ?,`image` = ?,`recipe` = ?,`ingredients` = ?,`week` = ?,`day` = ?,`stored_time` = ?,`position` = ?,`meal_timeid` = ?,`meal_timedescription` = ?,`menu_typeid` = ?,`menu_typedescription` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Dish dish) {
                // Columns 1 to 13 in the order of the SET list; 14 is the id of the WHERE clause.
                supportSQLiteStatement.bindLong(1, dish.getId());
                supportSQLiteStatement.bindString(2, dish.getName());
                if (dish.getImage() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, dish.getImage());
                }
                // The recipe and ingredients are converted to JSON exactly as in the insert
                // adapter.
                supportSQLiteStatement.bindString(4, DishMenuRoomDao.this.converter.toJsonStrings(dish.getRecipe()));
                supportSQLiteStatement.bindString(5, DishMenuRoomDao.this.converter.toJsonIngredients(dish.getIngredients()));
                supportSQLiteStatement.bindLong(6, dish.getWeek());
                supportSQLiteStatement.bindLong(7, dish.getDay());
                supportSQLiteStatement.bindLong(8, dish.getStoredTime());
                supportSQLiteStatement.bindLong(9, dish.getPosition());
                MealTime2 mealTime = dish.getMealTime();
                if (mealTime != null) {
                    supportSQLiteStatement.bindLong(10, mealTime.getId());
                    if (mealTime.getDescription() != null) {
                        supportSQLiteStatement.bindString(11, mealTime.getDescription());
                    } else {
                        supportSQLiteStatement.bindNull(11);
                    }
                } else {
                    supportSQLiteStatement.bindNull(10);
                    supportSQLiteStatement.bindNull(11);
                }
                MenuType2 menuType = dish.getMenuType();
                if (menuType != null) {
                    supportSQLiteStatement.bindLong(12, menuType.getId());
                    if (menuType.getDescription() != null) {
                        supportSQLiteStatement.bindString(13, menuType.getDescription());
                    } else {
                        supportSQLiteStatement.bindNull(13);
                    }
                } else {
                    supportSQLiteStatement.bindNull(12);
                    supportSQLiteStatement.bindNull(13);
                }
                // Matches the row by the dish's own id, the same value bound to column 1.
                supportSQLiteStatement.bindLong(14, dish.getId());
            }
        };
        this.deleteAllDishesStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM Dish";
            }
        };
        // Compiled once and reused; it empties the MenuInfo table.
        this.deleteAllMenuInfoStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM MenuInfo";
            }
        };
    }

    @Override
    public void clearAll() {
        // The outer transaction makes the two deletes run by super.clearAll, menu info first and
        // then dishes, one unit: each delete's own begin and end nest inside it, and if either
        // throws, setTransactionSuccessful is never reached and neither table is cleared.
        this.database.beginTransaction();
        try {
            super.clearAll();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Dish> getDishesForWeek(int week) {
        // The pooled query is acquired with one argument slot; for week 2 it returns only that
        // week's dishes, sorted by ascending position.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Dish WHERE Dish.week = ? ORDER BY position", 1);
        acquire.bindLong(1, week);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        List<Dish> arrayList;
        try {
            // Indexes are looked up by name once, so the order of columns in SELECT * does not
            // matter; a missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "recipe");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "ingredients");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "week");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "day");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "stored_time");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "position");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "meal_timeid");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "meal_timedescription");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "menu_typeid");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "menu_typedescription");
            // Sized from the row count so the list does not grow while it is being filled.
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                long id = query.getLong(columnIndexOrThrow);
                String name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String image = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                // A NULL column is passed to the converter as null rather than read as a string.
                List<String> recipe = this.converter.fromJsonStrings(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                String str = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                List<IngredientsItem> ingredients = this.converter.fromJsonIngredients(str);
                int dishWeek = query.getInt(columnIndexOrThrow6);
                int day = query.getInt(columnIndexOrThrow7);
                long storedTime = query.getLong(columnIndexOrThrow8);
                int position = query.getInt(columnIndexOrThrow9);
                // An embedded object is rebuilt unless both of its columns are NULL, which mirrors
                // the insert adapter writing two NULLs when the meal time is absent; an id with a
                // NULL description yields an object with a null description.
                MealTime2 mealTime2 = (query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11)) ? null : new MealTime2(query.getInt(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                MenuType2 menuType2 = (query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13)) ? null : new MenuType2(query.getInt(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                // The constructor takes meal time and menu type before week, day, stored time and
                // position, which differs from the column order.
                arrayList.add(new Dish(id, name, image, recipe, ingredients, mealTime2, menuType2, dishWeek, day, storedTime, position));
            }
        } finally {
            // Runs even if a conversion throws, so the cursor is closed and the query goes back to
            // Room's pool.
            query.close();
            acquire.release();
        }
        return arrayList;
    }

    @Override
    public Integer getWeeksCount() {
        // No arguments are bound; only the weeksCount column is selected.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT MenuInfo.weeksCount FROM MenuInfo", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // An empty table gives null, a NULL value gives null, and otherwise the first row's
            // count is returned; after replaceMenuInfo with a count of 4, this returns 4.
            return query.moveToFirst() ? query.isNull(0) ? null : Integer.valueOf(query.getInt(0)) : null;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insertDishes(List<Dish> list) {
        // The whole list is inserted in one transaction, so a failure part way through keeps none
        // of it; an empty list changes nothing, and a repeated id in the list is ignored after its
        // first row.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.dishInsertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertMenuInfo(MenuInfo menuInfo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.menuInfoInsertionAdapter.insert(menuInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void replaceMenuInfo(MenuInfo menuInfo) {
        // Grouping the delete and the insert means a failed insert rolls back the delete too, so
        // the old info stays instead of the table being left empty.
        this.database.beginTransaction();
        try {
            super.replaceMenuInfo(menuInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void replaceDishes(List<Dish> list) {
        // As in replaceMenuInfo, the clear and the insert commit together, so readers never see
        // the table emptied by a replace that failed.
        this.database.beginTransaction();
        try {
            super.replaceDishes(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllDishes() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction starts and returned in the finally
        // block after the transaction ends.
        SupportSQLiteStatement acquire = this.deleteAllDishesStatement.acquire();
        this.database.beginTransaction();
        try {
            // The count of deleted rows is not used; an already empty table is not an error.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllDishesStatement.release(acquire);
        }
    }

    @Override
    public void deleteAllMenuInfo() {
        this.database.assertNotSuspendingTransaction();
        // Follows the same acquire, transaction and release steps as deleteAllDishes, but for the
        // MenuInfo table.
        SupportSQLiteStatement acquire = this.deleteAllMenuInfoStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllMenuInfoStatement.release(acquire);
        }
    }
}
