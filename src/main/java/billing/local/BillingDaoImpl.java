/*
 * Room-backed implementation of BillingDao for the PurchaseEntity and SkuDetailsEntity tables.
 * Insertion adapters bind each entity's fields to an INSERT OR REPLACE statement, two shared
 * statements clear the tables, and the replace methods wrap the base class's delete-then-insert in
 * one outer transaction. Read methods prepare a query and return a Single whose callable runs it
 * when subscribed, turning each cursor row into an entity.
 */
package billing.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.billing.PurchaseEntity;
import app.billing.SkuDetailsEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every write runs between database.beginTransaction() and database.endTransaction().
 * setTransactionSuccessful() is reached only when the work inside succeeded, and endTransaction()
 * sits in finally so it runs even when that work throws.
 */
public final class BillingDaoImpl extends BillingDao {
  private final RoomDatabase database;

  /**
   * Writes through INSERT OR REPLACE, so a row that clashes with an existing unique key overwrites
   * it instead of failing.
   */
  private final EntityInsertionAdapter<SkuDetailsEntity> skuDetailsInsertionAdapter;

  /**
   * Same behaviour for PurchaseEntity, into its own five columns.
   */
  private final EntityInsertionAdapter<PurchaseEntity> purchaseInsertionAdapter;

  /**
   * Each SharedSQLiteStatement hands out a reusable compiled DELETE; acquire() must be paired with
   * release(), as the delete methods do.
   */
  private final SharedSQLiteStatement skuDetailsDeletionAdapter;

  private final SharedSQLiteStatement purchaseDeletionAdapter;

  public BillingDaoImpl(RoomDatabase database) {
    this.database = database;
    this.skuDetailsInsertionAdapter = new EntityInsertionAdapter<SkuDetailsEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SkuDetailsEntity` (`id`,`amount_micros`,`currency_code`,`type`,`app_version`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkuDetailsEntity value) {
        // Bind positions 1 to 5 follow the column order in createQuery; a null String field is
        // bound as SQL NULL rather than passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // amount_micros and type go through bindLong, so they are never stored as NULL.
        stmt.bindLong(2, value.getAmountMicros());
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrencyCode());
        }
        stmt.bindLong(4, value.getType());
        if (value.getAppVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppVersion());
        }
      }
    };
    this.purchaseInsertionAdapter = new EntityInsertionAdapter<PurchaseEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PurchaseEntity` (`id`,`order_id`,`token`,`time`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PurchaseEntity value) {
        // Here id, order_id and token are the nullable text columns; time and type at positions 4
        // and 5 are always bound as numbers.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderId());
        }
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        stmt.bindLong(4, value.getTime());
        stmt.bindLong(5, value.getType());
      }
    };
    this.skuDetailsDeletionAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row of the table.
        final String query = "DELETE FROM SkuDetailsEntity";
        return query;
      }
    };
    this.purchaseDeletionAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM PurchaseEntity";
        return query;
      }
    };
  }

  /**
   * Empty because every column maps directly to a String, long or int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAllPurchases() {
    // Room throws here if this blocking call is made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = purchaseDeletionAdapter.acquire();
    database.beginTransaction();
    try {
      // The statement taken from acquire() is handed back through release() in finally, whether or
      // not the delete succeeded.
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise the delete
      // is rolled back.
      database.endTransaction();
      purchaseDeletionAdapter.release(stmt);
    }
  }

  @Override
  public void deleteAllSkuDetails() {
    // Same acquire, delete, commit and release sequence as deleteAllPurchases, applied to the SKU
    // table.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = skuDetailsDeletionAdapter.acquire();
    database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      skuDetailsDeletionAdapter.release(stmt);
    }
  }

  @Override
  public void insertPurchases(List<PurchaseEntity> purchases) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A failure partway through the list leaves setTransactionSuccessful() unreached for this bracket.
      purchaseInsertionAdapter.insert(purchases);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertSkuDetails(List<SkuDetailsEntity> skuList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insert binds and executes the statement once per list element; an empty list executes
      // nothing but still commits an empty transaction.
      skuDetailsInsertionAdapter.insert(skuList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void replacePurchases(List<PurchaseEntity> purchases) {
    // This outer bracket wraps both the delete and the insert. Each of those opens its own
    // beginTransaction()/endTransaction() bracket inside it.
    database.beginTransaction();
    try {
      // If the delete or insert throws, setTransactionSuccessful below is skipped and
      // endTransaction rolls back the whole nested transaction, so the delete is undone and the
      // previous rows stay.
      super.replacePurchases(purchases);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void replaceSkuDetails(List<SkuDetailsEntity> skuList) {
    database.beginTransaction();
    try {
      // As in replacePurchases; an empty skuList still empties the table, because the delete runs
      // and the insert adds nothing.
      super.replaceSkuDetails(skuList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<PurchaseEntity>> getAllPurchases() {
    final String _sql = "SELECT * FROM PurchaseEntity";
    // The pooled query takes no bind arguments and is released only in finalize, so it stays
    // usable for every subscription of the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PurchaseEntity>>() {
      @Override
      public List<PurchaseEntity> call() throws Exception {
        // The cursor is closed in finally, including when a column lookup throws because a column
        // is missing.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // getCount presizes the result; an empty table yields an empty list rather than an
          // error.
          final List<PurchaseEntity> _result = new ArrayList<PurchaseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurchaseEntity _item;
            final String _tmpId;
            // Nullable text columns map NULL to Java null; time and type below are read without a
            // null check.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpOrderId;
            if (_cursor.isNull(_cursorIndexOfOrderId)) {
              _tmpOrderId = null;
            } else {
              _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            // Argument order must match the PurchaseEntity constructor: id, order id, token, time,
            // type.
            _item = new PurchaseEntity(_tmpId,_tmpOrderId,_tmpToken,_tmpTime,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query returns to Room's pool only when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SkuDetailsEntity>> getSkuDetailsByAppVersion(final String versionName) {
    final String _sql = "SELECT * FROM SkuDetailsEntity where app_version = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null versionName binds SQL NULL, and because app_version = NULL is never true in SQL, such
    // a call yields an empty list.
    if (versionName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, versionName);
    }
    return RxRoom.createSingle(new Callable<List<SkuDetailsEntity>>() {
      @Override
      public List<SkuDetailsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAmountMicros = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_micros");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_code");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
          // Rows are built in cursor order, which this query leaves unspecified because it has no
          // ORDER BY.
          final List<SkuDetailsEntity> _result = new ArrayList<SkuDetailsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SkuDetailsEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpAmountMicros;
            _tmpAmountMicros = _cursor.getLong(_cursorIndexOfAmountMicros);
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpApp_version;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpApp_version = null;
            } else {
              _tmpApp_version = _cursor.getString(_cursorIndexOfAppVersion);
            }
            // Same positional order as the insert statement: id, amount_micros, currency_code,
            // type, app_version.
            _item = new SkuDetailsEntity(_tmpId,_tmpAmountMicros,_tmpCurrencyCode,_tmpType,_tmpApp_version);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in getAllPurchases, the bound query is released only when this callable is finalized.
        _statement.release();
      }
    });
  }
}
