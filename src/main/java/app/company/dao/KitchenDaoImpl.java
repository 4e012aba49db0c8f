/*
 * Reads the kitchens of one city through the given RoomDatabase and returns them as an RxJava
 * Single list. The query is acquired and the city id bound when the method is called, so each
 * subscription repeats the same lookup. Each run maps rows to KitchenDb by column name, closes the
 * cursor afterwards, and the query is released to the pool when the callable is finalized.
 */
package app.company.dao;

import android.database.Cursor;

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

import ru.rallevel.eda.model.data.database.dao.KitchenDao;
import ru.rallevel.eda.model.data.database.entity.KitchenDb;

public final class KitchenDaoImpl implements KitchenDao {
    private final RoomDatabase __db;

    public KitchenDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override()
    public Single<List<KitchenDb>> getKitchensByCity(final int cityId) {
        // Rows are sorted by order from lowest to highest; `order` is quoted because ORDER is a
        // SQL keyword.
        final String _sql = "SELECT * FROM kitchens WHERE cityId = ? ORDER BY `order` ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cityId);
        return RxRoom.createSingle(new Callable<List<KitchenDb>>() {
            @Override()
            public List<KitchenDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndex(_cursor, "cityId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
                    // A city with no kitchens gives an empty list, which the Single emits as a
                    // normal value.
                    final List<KitchenDb> _result = new ArrayList<KitchenDb>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final KitchenDb _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        // name is the only nullable field; the int columns are read with getInt
                        // without a NULL check.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        final int _tmpCityId;
                        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                        final boolean _tmpType;
                        final int _tmp;
                        // type is stored as an integer and decoded as a boolean, with any non-zero
                        // value meaning true.
                        _tmp = _cursor.getInt(_cursorIndexOfType);
                        _tmpType = _tmp != 0;
                        // Arguments follow KitchenDb's constructor order: id, name, order, cityId,
                        // type.
                        _item = new KitchenDb(_tmpId,_tmpName,_tmpOrder,_tmpCityId,_tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in the finally block frees the cursor even when mapping a row
                    // throws.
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
    public static List<Class<?>> emptyKitchenList() {
        return Collections.emptyList();
    }
}
