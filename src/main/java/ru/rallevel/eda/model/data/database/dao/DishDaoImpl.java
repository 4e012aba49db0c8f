/*
 * Reads and writes the dishes table and writes the company_timestamps table, mapping rows to
 * DishDb and CompanyTimestampDb. Two insertion adapters and one shared DELETE statement are built
 * once in the constructor and reused by the write methods, each of which runs in its own
 * transaction on the shared RoomDatabase. Read methods return RxJava Singles whose SQL runs on
 * subscription: a lookup by a list of ids, a filtered and sorted list for one company and
 * category, and a single dish by id. replaceDishes wraps the interface's default body in a
 * transaction so its steps commit as one.
 */
package ru.rallevel.eda.model.data.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.rallevel.eda.model.data.database.entity.CompanyTimestampDb;
import ru.rallevel.eda.model.data.database.entity.DishDb;

public final class DishDaoImpl implements DishDao {
  /**
   * Database shared by every statement here; the adapters and the DELETE statement are bound to
   * it, so their writes join whatever transaction is open on it.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT OR REPLACE into dishes; insertDishes writes whole lists through it.
   */
  private final EntityInsertionAdapter<DishDb> __insertionAdapterOfDishDb;

  /**
   * Reusable INSERT OR REPLACE into company_timestamps, used by insertCompanyTimestamp.
   */
  private final EntityInsertionAdapter<CompanyTimestampDb> __insertionAdapterOfCompanyTimestampDb;

  /**
   * One compiled DELETE statement shared across calls; acquire lends it out and release hands it
   * back, so each use must pair the two.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDishes;

  public DishDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDishDb = new EntityInsertionAdapter<DishDb>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns and fifteen placeholders; a dish whose key clashes with a stored row
        // replaces that row, so storing the same dishes again updates them rather than failing.
        return "INSERT OR REPLACE INTO `dishes` (`id`,`name`,`description`,`price`,`categoryId`,`companyId`,`photo`,`photoUrl`,`ordersCount`,`hasDiscount`,`discountPrice`,`discount`,`vip`,`blocked`,`isRecommendation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DishDb value) {
        // Positions follow the column list above and are 1-based: id 1, name 2, description 3,
        // price 4, through isRecommendation at 15. Adding a column means changing the column list,
        // the placeholder count and these indexes together.
        stmt.bindLong(1, value.getId());
        // Text fields that are null are written as SQL NULL; price, ids and counts are ints and
        // are always bound as numbers.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getPrice());
        stmt.bindLong(5, value.getCategoryId());
        stmt.bindLong(6, value.getCompanyId());
        if (value.getPhoto() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoto());
        }
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhotoUrl());
        }
        stmt.bindLong(9, value.getOrdersCount());
        // Booleans become 1 or 0; getDishes keeps only rows whose blocked value is stored as 0.
        final int _tmp;
        _tmp = value.getHasDiscount() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getDiscountPrice());
        stmt.bindLong(12, value.getDiscount());
        final int _tmp_1;
        _tmp_1 = value.getVip() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getBlocked() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isRecommendation() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
      }
    };
    this.__insertionAdapterOfCompanyTimestampDb = new EntityInsertionAdapter<CompanyTimestampDb>(__db) {
      @Override
      public String createQuery() {
        // Replaces the stored row for an id when one already exists, so each id keeps one
        // timestamp row.
        return "INSERT OR REPLACE INTO `company_timestamps` (`id`,`dishes`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyTimestampDb value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDishes());
      }
    };
    // The DELETE has no WHERE clause and no arguments, so one compiled copy serves every call.
    this.__preparedStmtOfDeleteDishes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every dish of every company, not just one.
        final String _query = "DELETE FROM dishes";
        return _query;
      }
    };
  }

  // No type converters are needed by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  /**
   * Empties the dishes table in one transaction. The statement is released in the finally after
   * the transaction ends, so it goes back to the shared slot even when the delete throws.
   */
  @Override
  public void deleteDishes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDishes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDishes.release(_stmt);
    }
  }

  /**
   * Returns the stored dishes whose id is in the list, in table order rather than list order since
   * there is no ORDER BY. Ids with no row are simply missing from the result, and a repeated id
   * still yields one row.
   */
  @Override
  public Single<List<DishDb>> getDishesByIds(List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM dishes WHERE id IN (");
    final int _inputSize = ids.size();
    // Adds one comma-separated ? per id. Example: ids [4, 7, 9] give SELECT * FROM dishes WHERE id
    // IN (?,?,?) with 4, 7 and 9 bound at places 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The id placeholders are the only arguments, so the count equals the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null id is bound as SQL NULL, which IN never matches, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query runs when the Single is subscribed and again on each new subscription, using the
    // id values bound now; changing the list afterwards has no effect on it.
    return RxRoom.createSingle(new Callable<List<DishDb>>() {
      @Override
      public List<DishDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are found by column name once; getColumnIndexOrThrow throws if a column is
          // missing, stopping on a schema mismatch instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersCount");
          final int _cursorIndexOfHasDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDiscount");
          final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final int _cursorIndexOfIsRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommendation");
          // Capacity set to the row count so the list is filled without resizing.
          final List<DishDb> _result = new ArrayList<DishDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DishDb _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            final int _tmpOrdersCount;
            _tmpOrdersCount = _cursor.getInt(_cursorIndexOfOrdersCount);
            final boolean _tmpHasDiscount;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasDiscount);
            // Any non-zero stored value reads as true; the same holds for vip, blocked and
            // isRecommendation below.
            _tmpHasDiscount = _tmp != 0;
            final int _tmpDiscountPrice;
            _tmpDiscountPrice = _cursor.getInt(_cursorIndexOfDiscountPrice);
            final int _tmpDiscount;
            _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
            final boolean _tmpVip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
            _tmpVip = _tmp_1 != 0;
            final boolean _tmpBlocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp_2 != 0;
            final boolean _tmpIsRecommendation;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRecommendation);
            _tmpIsRecommendation = _tmp_3 != 0;
            _item_1 = new DishDb(_tmpId,_tmpName,_tmpDescription,_tmpPrice,_tmpCategoryId,_tmpCompanyId,_tmpPhoto,_tmpPhotoUrl,_tmpOrdersCount,_tmpHasDiscount,_tmpDiscountPrice,_tmpDiscount,_tmpVip,_tmpBlocked,_tmpIsRecommendation);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this callable is garbage collected, because every
      // subscription runs it again with the arguments bound above.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the unblocked dishes of one company and category, VIP dishes first, then ordered by
   * the sort code: 0 by name ascending, 1 by price ascending, 2 by ordersCount descending. Each
   * CASE yields its column only for its own code and NULL otherwise, and a key that is NULL for
   * every row changes nothing. Example: sort = 1 turns the first and third CASE into NULL, leaving
   * vip DESC, price ASC. Any other code leaves only the vip order.
   */
  @Override
  public Single<List<DishDb>> getDishes(int companyId, int categoryId, int sort) {
    final String _sql = "SELECT * FROM dishes WHERE companyId = ? AND categoryId = ? AND blocked = 0 ORDER BY vip DESC, CASE ? WHEN 0 THEN name END ASC, CASE ? WHEN 1 THEN price END ASC, CASE ? WHEN 2 THEN ordersCount END DESC";
    // Five arguments: company, category, and the sort code three times, once per CASE placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    // Each CASE has its own placeholder, so the same sort value is bound at places 3, 4 and 5.
    _statement.bindLong(_argIndex, sort);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sort);
    _argIndex = 5;
    _statement.bindLong(_argIndex, sort);
    return RxRoom.createSingle(new Callable<List<DishDb>>() {
      @Override
      public List<DishDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersCount");
          final int _cursorIndexOfHasDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDiscount");
          final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final int _cursorIndexOfIsRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommendation");
          final List<DishDb> _result = new ArrayList<DishDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DishDb _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            final int _tmpOrdersCount;
            _tmpOrdersCount = _cursor.getInt(_cursorIndexOfOrdersCount);
            final boolean _tmpHasDiscount;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasDiscount);
            _tmpHasDiscount = _tmp != 0;
            final int _tmpDiscountPrice;
            _tmpDiscountPrice = _cursor.getInt(_cursorIndexOfDiscountPrice);
            final int _tmpDiscount;
            _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
            final boolean _tmpVip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
            _tmpVip = _tmp_1 != 0;
            final boolean _tmpBlocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp_2 != 0;
            final boolean _tmpIsRecommendation;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRecommendation);
            _tmpIsRecommendation = _tmp_3 != 0;
            _item = new DishDb(_tmpId,_tmpName,_tmpDescription,_tmpPrice,_tmpCategoryId,_tmpCompanyId,_tmpPhoto,_tmpPhotoUrl,_tmpOrdersCount,_tmpHasDiscount,_tmpDiscountPrice,_tmpDiscount,_tmpVip,_tmpBlocked,_tmpIsRecommendation);
            _result.add(_item);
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
   * Returns the dish with the given id; if none is stored, the Single fails with
   * EmptyResultSetException, whose message includes the SQL, rather than emitting null.
   */
  @Override
  public Single<DishDb> getDish(int dishId) {
    final String _sql = "SELECT * FROM dishes WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dishId);
    return RxRoom.createSingle(new Callable<DishDb>() {
      @Override
      public DishDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
          final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ordersCount");
          final int _cursorIndexOfHasDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDiscount");
          final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
          final int _cursorIndexOfIsRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommendation");
          final DishDb _result;
          // An empty cursor makes moveToFirst false, so _result stays null and the check below
          // throws.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpPrice;
            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final String _tmpPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            final int _tmpOrdersCount;
            _tmpOrdersCount = _cursor.getInt(_cursorIndexOfOrdersCount);
            final boolean _tmpHasDiscount;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasDiscount);
            _tmpHasDiscount = _tmp != 0;
            final int _tmpDiscountPrice;
            _tmpDiscountPrice = _cursor.getInt(_cursorIndexOfDiscountPrice);
            final int _tmpDiscount;
            _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
            final boolean _tmpVip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
            _tmpVip = _tmp_1 != 0;
            final boolean _tmpBlocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlocked);
            _tmpBlocked = _tmp_2 != 0;
            final boolean _tmpIsRecommendation;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRecommendation);
            _tmpIsRecommendation = _tmp_3 != 0;
            _result = new DishDb(_tmpId,_tmpName,_tmpDescription,_tmpPrice,_tmpCategoryId,_tmpCompanyId,_tmpPhoto,_tmpPhotoUrl,_tmpOrdersCount,_tmpHasDiscount,_tmpDiscountPrice,_tmpDiscount,_tmpVip,_tmpBlocked,_tmpIsRecommendation);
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
   * Inserts the whole list in one transaction, so either every dish is written or, if one insert
   * throws, none are; dishes that clash with stored rows replace them.
   */
  @Override
  public void insertDishes(List<DishDb> dishes) {
    // Throws when a suspending transaction is open, since this blocking write could not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDishDb.insert(dishes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default body for replacing the stored dishes inside one transaction, so a
   * failure part-way leaves the table as it was before the call.
   */
  @Override
  public void replaceDishes(List<DishDb> dishes) {
    __db.beginTransaction();
    try {
      DishDao.DefaultImpls.replaceDishes(DishDaoImpl.this, dishes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores or replaces the timestamp row for its id, in a transaction of its own.
   */
  @Override
  public void insertCompanyTimestamp(CompanyTimestampDb companyTimestamp) {
    // Same guard as the other blocking writes: it throws while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompanyTimestampDb.insert(companyTimestamp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
