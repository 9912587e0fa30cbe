package billing.local;

import android.database.Cursor;

import androidx.room.h0_2;

import app.billing.PurchaseEntity;
import app.billing.SkuDetailsEntity;

import io.reactivex.x_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import o0.h_2;
import o0.n_2;
import o0.o_2;

import q0.b_2;
import q0.c_2;

import s0.m_2;

/**
 * Every write runs between database.e() and database.j(). B() is reached only when the work inside
 * succeeded, and j() sits in finally so it runs even when that work throws.
 */
public final class BillingDaoImpl extends BillingDao {
  private final h0_2 database;

  private final h_2<SkuDetailsEntity> skuDetailsInsertionAdapter;

  private final h_2<PurchaseEntity> purchaseInsertionAdapter;

  private final o_2 skuDetailsDeletionAdapter;

  private final o_2 purchaseDeletionAdapter;

  public BillingDaoImpl(h0_2 database) {
    this.database = database;
    this.skuDetailsInsertionAdapter = new h_2<SkuDetailsEntity>(database) {
      @Override
      public String d() {
        // INSERT OR REPLACE makes a row that clashes with an existing key overwrite it instead of
        // failing. Bind positions 1 to 5 follow this column list.
        return "INSERT OR REPLACE INTO `SkuDetailsEntity` (`id`,`amount_micros`,`currency_code`,`type`,`app_version`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(m_2 stmt, SkuDetailsEntity value) {
        if (value.getId() == null) {
          stmt.i0(1);
        } else {
          stmt.p(1, value.getId());
        }
        stmt.F(2, value.getAmountMicros());
        if (value.getCurrencyCode() == null) {
          stmt.i0(3);
        } else {
          stmt.p(3, value.getCurrencyCode());
        }
        stmt.F(4, value.getType());
        if (value.getAppVersion() == null) {
          stmt.i0(5);
        } else {
          stmt.p(5, value.getAppVersion());
        }
      }
    };
    this.purchaseInsertionAdapter = new h_2<PurchaseEntity>(database) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `PurchaseEntity` (`id`,`order_id`,`token`,`time`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(m_2 stmt, PurchaseEntity value) {
        if (value.getId() == null) {
          stmt.i0(1);
        } else {
          stmt.p(1, value.getId());
        }
        if (value.getOrderId() == null) {
          stmt.i0(2);
        } else {
          stmt.p(2, value.getOrderId());
        }
        if (value.getToken() == null) {
          stmt.i0(3);
        } else {
          stmt.p(3, value.getToken());
        }
        stmt.F(4, value.getTime());
        stmt.F(5, value.getType());
      }
    };
    this.skuDetailsDeletionAdapter = new o_2(database) {
      @Override
      public String d() {
        final String query = "DELETE FROM SkuDetailsEntity";
        return query;
      }
    };
    this.purchaseDeletionAdapter = new o_2(database) {
      @Override
      public String d() {
        final String query = "DELETE FROM PurchaseEntity";
        return query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAllPurchases() {
    database.d();
    final m_2 stmt = purchaseDeletionAdapter.a();
    database.e();
    try {
      // The statement taken from a() is handed back through f() in finally, whether or not the
      // delete succeeded.
      stmt.s();
      database.B();
    } finally {
      database.j();
      purchaseDeletionAdapter.f(stmt);
    }
  }

  @Override
  public void deleteAllSkuDetails() {
    database.d();
    final m_2 stmt = skuDetailsDeletionAdapter.a();
    database.e();
    try {
      stmt.s();
      database.B();
    } finally {
      database.j();
      skuDetailsDeletionAdapter.f(stmt);
    }
  }

  @Override
  public void insertPurchases(List<PurchaseEntity> purchases) {
    database.d();
    database.e();
    try {
      // A failure partway through the list leaves B() unreached for this bracket.
      purchaseInsertionAdapter.h(purchases);
      database.B();
    } finally {
      database.j();
    }
  }

  @Override
  public void insertSkuDetails(List<SkuDetailsEntity> skuList) {
    database.d();
    database.e();
    try {
      skuDetailsInsertionAdapter.h(skuList);
      database.B();
    } finally {
      database.j();
    }
  }

  @Override
  public void replacePurchases(List<PurchaseEntity> purchases) {
    // This outer bracket wraps both the delete and the insert. Each of those opens its own e()/j()
    // bracket inside it.
    database.e();
    try {
      super.replacePurchases(purchases);
      database.B();
    } finally {
      database.j();
    }
  }

  @Override
  public void replaceSkuDetails(List<SkuDetailsEntity> skuList) {
    database.e();
    try {
      super.replaceSkuDetails(skuList);
      database.B();
    } finally {
      database.j();
    }
  }

  @Override
  public x_2<List<PurchaseEntity>> getAllPurchases() {
    // The query has no ORDER BY, so rows come back in no guaranteed order.
    final String _sql = "SELECT * FROM PurchaseEntity";
    final o0.m_2 _statement = o0.m_2.q(_sql, 0);
    return n_2.a(new Callable<List<PurchaseEntity>>() {
      @Override
      public List<PurchaseEntity> call() throws Exception {
        final Cursor _cursor = c_2.b(database, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, so the SELECT * column
          // order does not matter. Renaming a column means changing these strings.
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfOrderId = b_2.e(_cursor, "order_id");
          final int _cursorIndexOfToken = b_2.e(_cursor, "token");
          final int _cursorIndexOfTime = b_2.e(_cursor, "time");
          final int _cursorIndexOfType = b_2.e(_cursor, "type");
          final List<PurchaseEntity> _result = new ArrayList<PurchaseEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurchaseEntity _item;
            final String _tmpId;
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
            _item = new PurchaseEntity(_tmpId,_tmpOrderId,_tmpToken,_tmpTime,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is garbage-collected, so the same
        // statement serves every run of call().
        _statement.C();
      }
    });
  }

  @Override
  public x_2<List<SkuDetailsEntity>> getSkuDetailsByAppVersion(final String versionName) {
    final String _sql = "SELECT * FROM SkuDetailsEntity where app_version = ?";
    // The argument is bound here, when the method is called, so every later run of call() uses
    // this same versionName.
    final o0.m_2 _statement = o0.m_2.q(_sql, 1);
    int _argIndex = 1;
    // A null versionName binds SQL NULL. Because "app_version = NULL" is never true, that query
    // returns an empty list, not the rows with a null version.
    if (versionName == null) {
      _statement.i0(_argIndex);
    } else {
      _statement.p(_argIndex, versionName);
    }
    return n_2.a(new Callable<List<SkuDetailsEntity>>() {
      @Override
      public List<SkuDetailsEntity> call() throws Exception {
        final Cursor _cursor = c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfAmountMicros = b_2.e(_cursor, "amount_micros");
          final int _cursorIndexOfCurrencyCode = b_2.e(_cursor, "currency_code");
          final int _cursorIndexOfType = b_2.e(_cursor, "type");
          final int _cursorIndexOfAppVersion = b_2.e(_cursor, "app_version");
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
        _statement.C();
      }
    });
  }
}
