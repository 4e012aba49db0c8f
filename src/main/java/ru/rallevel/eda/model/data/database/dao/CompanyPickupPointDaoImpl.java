/*
 * Reads and writes rows of the company_pickup_points table for one company at a time, mapping each
 * row to and from a CompanyPickupPointDb. Writes go through one insertion adapter that replaces a
 * clashing row, and each write runs in its own transaction on the shared RoomDatabase. Three reads
 * return an RxJava Single whose query runs only when subscribed, while getPickupPoints runs its
 * query at once on the calling thread. Every read maps columns by name, turns stored 0/1 integers
 * into booleans and keeps NULL text as null.
 */
package ru.rallevel.eda.model.data.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.rallevel.eda.entity.PickupPoint;
import ru.rallevel.eda.model.data.database.entity.CompanyPickupPointDb;

public final class CompanyPickupPointDaoImpl implements CompanyPickupPointDao {
  /**
   * Database that every query and transaction in this class runs against; the insertion adapter is
   * built on the same instance, so its writes join whatever transaction is open on it.
   */
  private final RoomDatabase __db;

  /**
   * Holds one reusable INSERT OR REPLACE statement for pickup points; insertPickupPoint writes
   * through it.
   */
  private final EntityInsertionAdapter<CompanyPickupPointDb> __insertionAdapterOfCompanyPickupPointDb;

  public CompanyPickupPointDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the statement from createQuery and calls bind with each entity before
    // executing it.
    this.__insertionAdapterOfCompanyPickupPointDb = new EntityInsertionAdapter<CompanyPickupPointDb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing key or unique constraint
        // deletes the old row and takes its place, so inserting a point again updates it instead
        // of throwing.
        return "INSERT OR REPLACE INTO `company_pickup_points` (`id`,`companyId`,`name`,`address`,`latitude`,`longitude`,`isWork`,`selected`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyPickupPointDb value) {
        // Bind positions are 1-based and must follow the column order of the INSERT above: id is
        // 1, companyId 2, through selected at 8. Reordering either side writes values into the
        // wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCompanyId());
        // Name and address may be null and are stored as SQL NULL; the reads below turn NULL back
        // into null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        stmt.bindDouble(5, value.getLatitude());
        stmt.bindDouble(6, value.getLongitude());
        // SQLite has no boolean type, so isWork is stored as 1 or 0; the list queries filter on
        // isWork = 1.
        final int _tmp;
        _tmp = value.isWork() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Selected is stored the same way; getPickupPoint looks for selected = 1.
        final int _tmp_1;
        _tmp_1 = value.getSelected() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
  }

  // No type converters are needed by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  /**
   * Writes one point inside its own transaction; if insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back.
   */
  @Override
  public void insertPickupPoint(CompanyPickupPointDb pickupPoint) {
    // Throws when a suspending transaction is open, since this blocking write could not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompanyPickupPointDb.insert(pickupPoint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every point of the company whose isWork is 1, in no set order because the query has no
   * ORDER BY; no matching rows gives an empty list, not an error. The SQL runs only when the
   * Single is subscribed, on whatever thread the subscriber chooses, and runs again on each new
   * subscription.
   */
  @Override
  public Single<List<CompanyPickupPointDb>> observePickupPoints(int companyId) {
    final String _sql = "SELECT * FROM company_pickup_points WHERE companyId = ? AND isWork = 1";
    // Takes a query object from a shared pool sized for one argument; it stays bound to companyId
    // until the finalize below returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    return RxRoom.createSingle(new Callable<List<CompanyPickupPointDb>>() {
      @Override
      public List<CompanyPickupPointDb> call() throws Exception {
        // Runs the query without a cancellation signal and without first copying the cursor into
        // memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop; a missing column throws,
          // so a schema that drops or renames one fails here rather than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsWork = CursorUtil.getColumnIndexOrThrow(_cursor, "isWork");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          // Sized to the row count so the list is filled without resizing.
          final List<CompanyPickupPointDb> _result = new ArrayList<CompanyPickupPointDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CompanyPickupPointDb _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final boolean _tmpIsWork;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWork);
            // Any non-zero stored value reads as true.
            _tmpIsWork = _tmp != 0;
            final boolean _tmpSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_1 != 0;
            _item = new CompanyPickupPointDb(_tmpId,_tmpCompanyId,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpIsWork,_tmpSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on both normal return and exception, so no cursor is left open.
          _cursor.close();
        }
      }

      // The pooled statement is handed back only when this callable is garbage collected, because
      // the Single may be subscribed more than once and each run needs the bound argument.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the company's working points sorted from nearest to farthest, by squared difference in
   * degrees of longitude plus latitude; the square root is left out because it does not change the
   * order. Example: from latitude 11, longitude 22, a point at 10, 20 scores (20-22)^2 + (10-11)^2
   * = 4 + 1 = 5 and sorts before one at 11, 25, which scores 9. The whole list is returned, so the
   * nearest point is its first item.
   */
  @Override
  public Single<List<CompanyPickupPointDb>> getNearestPickupPoint(int companyId, double latitude,
      double longitude) {
    final String _sql = "SELECT * FROM company_pickup_points WHERE companyId = ? AND isWork = 1 ORDER BY ((company_pickup_points.longitude - ?) * (company_pickup_points.longitude - ?) + (company_pickup_points.latitude - ?) * (company_pickup_points.latitude - ?)) ASC";
    // Five arguments: companyId once, then each coordinate twice because each squared term repeats
    // its placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    // The SQL names longitude first, so longitude fills places 2 and 3 and latitude places 4 and
    // 5, even though the method takes latitude first; swapping the pairs would compare each
    // coordinate with the other axis.
    _argIndex = 2;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, longitude);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, latitude);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, latitude);
    return RxRoom.createSingle(new Callable<List<CompanyPickupPointDb>>() {
      @Override
      public List<CompanyPickupPointDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsWork = CursorUtil.getColumnIndexOrThrow(_cursor, "isWork");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final List<CompanyPickupPointDb> _result = new ArrayList<CompanyPickupPointDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CompanyPickupPointDb _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final boolean _tmpIsWork;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWork);
            _tmpIsWork = _tmp != 0;
            final boolean _tmpSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_1 != 0;
            _item = new CompanyPickupPointDb(_tmpId,_tmpCompanyId,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpIsWork,_tmpSelected);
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
   * Returns the company's point marked selected. With no such row the Single fails with
   * EmptyResultSetException instead of emitting null; with several, only the first row the cursor
   * yields is used, and which one that is has no set order.
   */
  @Override
  public Single<CompanyPickupPointDb> getPickupPoint(int companyId) {
    final String _sql = "SELECT * FROM company_pickup_points WHERE selected = 1 AND companyId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    return RxRoom.createSingle(new Callable<CompanyPickupPointDb>() {
      @Override
      public CompanyPickupPointDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfIsWork = CursorUtil.getColumnIndexOrThrow(_cursor, "isWork");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final CompanyPickupPointDb _result;
          // moveToFirst is false on an empty cursor, which leaves _result null and leads to the
          // exception below.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final boolean _tmpIsWork;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWork);
            _tmpIsWork = _tmp != 0;
            final boolean _tmpSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_1 != 0;
            _result = new CompanyPickupPointDb(_tmpId,_tmpCompanyId,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpIsWork,_tmpSelected);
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
   * Runs the same query as observePickupPoints, but at once on the calling thread, and returns the
   * list directly instead of through a Single.
   */
  @Override
  public List<CompanyPickupPointDb> getPickupPoints(int companyId) {
    final String _sql = "SELECT * FROM company_pickup_points WHERE companyId = ? AND isWork = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, companyId);
    // Throws when a suspending transaction is open, since this blocking read could not join it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsWork = CursorUtil.getColumnIndexOrThrow(_cursor, "isWork");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final List<CompanyPickupPointDb> _result = new ArrayList<CompanyPickupPointDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompanyPickupPointDb _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCompanyId;
        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final boolean _tmpIsWork;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsWork);
        _tmpIsWork = _tmp != 0;
        final boolean _tmpSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_1 != 0;
        _item = new CompanyPickupPointDb(_tmpId,_tmpCompanyId,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpIsWork,_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Single-based reads, the statement goes back to the pool right away, because
      // nothing can run it again after this method returns.
      _statement.release();
    }
  }

  /**
   * Runs the interface's default body for storing a list of pickup points under companyId inside
   * one transaction, so all its writes commit together or, if it throws, none do. Calls it makes
   * to this DAO's own transactional methods nest inside this outer transaction.
   */
  @Override
  public void insertPickupPoints(List<PickupPoint> pickupPoints, int companyId) {
    __db.beginTransaction();
    try {
      CompanyPickupPointDao.DefaultImpls.insertPickupPoints(CompanyPickupPointDaoImpl.this, pickupPoints, companyId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
