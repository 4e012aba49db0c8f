/*
 * Reads categories through the given RoomDatabase and returns each result as an RxJava Single: one
 * category by id, or the unblocked categories of a company. Each method acquires a pooled query
 * and binds its argument when called. Each run maps cursor columns to CategoryDb by name and
 * closes the cursor in a finally block. The query goes back to the pool when the callable is
 * finalized.
 */
package app.company.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.rallevel.eda.model.data.database.dao.CategoryDao;
import ru.rallevel.eda.model.data.database.entity.CategoryDb;

public final class CategoryDaoImpl implements CategoryDao {
    private final RoomDatabase __db;

    public CategoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override()
    public Single<CategoryDb> getCategory(final int id) {
        // LIMIT 1 means that only the first matching row is read, even if the id were not unique.
        final String _sql = "SELECT * FROM categories WHERE id = ? LIMIT 1";
        // One placeholder; the id is bound now, so every subscription repeats the query for the
        // same id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return RxRoom.createSingle(new Callable<CategoryDb>() {
            @Override()
            public CategoryDb call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
                    final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndex(_cursor, "companyId");
                    // The column is named order, a SQL keyword, which is why the query text quotes
                    // it in backticks.
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
                    final int _cursorIndexOfLogo = CursorUtil.getColumnIndex(_cursor, "logo");
                    final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndex(_cursor, "logoUrl");
                    final int _cursorIndexOfBlocked = CursorUtil.getColumnIndex(_cursor, "blocked");
                    final CategoryDb _result;
                    // Only the first row is mapped; if the cursor has none, the result stays null
                    // and triggers the error below.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpCompanyId;
                        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final String _tmpLogo;
                        // logo and logoUrl are nullable text columns and stay null when NULL,
                        // while the int columns use getInt directly.
                        if (_cursor.isNull(_cursorIndexOfLogo)) {
                            _tmpLogo = null;
                        } else {
                            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                        }
                        final String _tmpLogoUrl;
                        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                            _tmpLogoUrl = null;
                        } else {
                            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                        }
                        final boolean _tmpBlocked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfBlocked);
                        // blocked is stored as an integer; any non-zero value is read as true.
                        _tmpBlocked = _tmp != 0;
                        _result = new CategoryDb(_tmpId,_tmpName,_tmpCompanyId,_tmpOrder,_tmpLogo,_tmpLogoUrl,_tmpBlocked);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // An id with no row makes the Single fail with EmptyResultSetException
                        // rather than emit null, so subscribers must handle that error.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed in the finally block whether mapping succeeds or
                    // throws.
                    _cursor.close();
                }
            }

            @Override()
            protected void finalize() {
                // Releases the pooled query when the callable is collected, after the Single can
                // no longer run it.
                _statement.release();
            }
        });
    }

    @Override()
    public Single<List<CategoryDb>> getCategoriesByCompany(final int companyId) {
        // Only rows with blocked = 0 for the company are returned, sorted by order from highest to
        // lowest; `order` is quoted because ORDER is a keyword.
        final String _sql = "SELECT * FROM categories WHERE companyId = ? AND blocked = 0 ORDER BY `order` DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, companyId);
        return RxRoom.createSingle(new Callable<List<CategoryDb>>() {
            @Override()
            public List<CategoryDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
                    final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndex(_cursor, "companyId");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
                    final int _cursorIndexOfLogo = CursorUtil.getColumnIndex(_cursor, "logo");
                    final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndex(_cursor, "logoUrl");
                    final int _cursorIndexOfBlocked = CursorUtil.getColumnIndex(_cursor, "blocked");
                    // A company with no unblocked categories yields an empty list, which the
                    // Single emits normally instead of failing.
                    final List<CategoryDb> _result = new ArrayList<CategoryDb>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CategoryDb _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpCompanyId;
                        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final String _tmpLogo;
                        if (_cursor.isNull(_cursorIndexOfLogo)) {
                            _tmpLogo = null;
                        } else {
                            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                        }
                        final String _tmpLogoUrl;
                        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                            _tmpLogoUrl = null;
                        } else {
                            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                        }
                        final boolean _tmpBlocked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfBlocked);
                        _tmpBlocked = _tmp != 0;
                        // Arguments follow CategoryDb's constructor order, which is the same as
                        // the order of the column lookups above.
                        _item = new CategoryDb(_tmpId,_tmpName,_tmpCompanyId,_tmpOrder,_tmpLogo,_tmpLogoUrl,_tmpBlocked);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override()
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an immutable empty list each time it is called.
     */
    public static List<Class<?>> emptyCategoryList() {
        return Collections.emptyList();
    }
}
