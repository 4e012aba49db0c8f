/*
 * Looks up one row of company_timestamps by id through the given RoomDatabase and returns it as an
 * RxJava Maybe. The Maybe emits a CompanyTimestampDb when a row exists and completes empty when
 * none does.
 */
package app.company.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.rallevel.eda.model.data.database.dao.CompanyTimestampDao;
import ru.rallevel.eda.model.data.database.entity.CompanyTimestampDb;

public final class CompanyTimestampDaoImpl implements CompanyTimestampDao {
    private final RoomDatabase __db;

    public CompanyTimestampDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override()
    public Maybe<CompanyTimestampDb> getCompanyTimestamp(final int id) {
        // No LIMIT is given, but only the first row of the cursor is read.
        final String _sql = "SELECT * FROM company_timestamps WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Maybe.fromCallable turns a null return into an empty completion, so an unknown id yields
        // no value and no error.
        return Maybe.fromCallable(new Callable<CompanyTimestampDb>() {
            @Override()
            public CompanyTimestampDb call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfDishes = CursorUtil.getColumnIndex(_cursor, "dishes");
                    final CompanyTimestampDb _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final long _tmpDishes;
                        // dishes is read as a 64-bit long, unlike the int id column.
                        _tmpDishes = _cursor.getLong(_cursorIndexOfDishes);
                        _result = new CompanyTimestampDb(_tmpId,_tmpDishes);
                    } else {
                        // With no matching row the result is null, which the Maybe reports as
                        // empty.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override()
            protected void finalize() {
                // The pooled query is released once the callable is garbage collected.
                _statement.release();
            }
        });
    }

    /**
     * Returns an immutable empty list each time it is called.
     */
    public static List<Class<?>> emptyTimestampList() {
        return Collections.emptyList();
    }
}
