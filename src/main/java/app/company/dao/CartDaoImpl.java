/*
 * Stores and reads cart rows through the RoomDatabase given to the constructor. Each row holds one
 * flattened dish snapshot plus createdOn and cartId. The three write statements are built once in
 * the constructor and reused: an insert-or-replace adapter, a delete of the newest cart entry for
 * a dish id, and a clear. Each write runs in its own transaction and commits only if the statement
 * finishes without throwing. Read methods build a fresh query on each call and return RxJava
 * types: two Flowables that re-run whenever the cart table changes, a Single count for one dish
 * id, and a Maybe with a companyId.
 */
package app.company.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.rallevel.eda.entity.Dish;
import ru.rallevel.eda.model.data.database.dao.CartDao;
import ru.rallevel.eda.model.data.database.entity.CartDb;
import ru.rallevel.eda.model.data.database.entity.CountCartDb;

public final class CartDaoImpl implements CartDao {
    /**
     * Database that every statement and query here runs against; the transaction calls on it
     * bracket each write.
     */
    private final RoomDatabase __db;

    /**
     * Writes CartDb objects as cart rows; used by both insert methods, for a single item or a
     * list.
     */
    private final EntityInsertionAdapter<CartDb> __insertAdapterOfCartDb;

    /**
     * Prepared delete keyed on a dish id; acquired and released around each deleteCartDish call so
     * the compiled statement can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteCartDish;

    /**
     * Prepared unconditional delete of the whole cart table, reused by clear in the same acquire
     * and release pattern.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public CartDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The 17 column names in createQuery and the bind indexes 1 to 17 below must stay in the
        // same order, because bind fills placeholders by position.
        this.__insertAdapterOfCartDb = new EntityInsertionAdapter<CartDb>(__db) {
            @Override()
            public String createQuery() {
                // OR REPLACE means that a row which conflicts with an existing key or unique
                // constraint overwrites the old row instead of making the insert fail.
                return "INSERT OR REPLACE INTO `cart` (`createdOn`,`cartId`,`id`,`name`,`companyId`,`categoryId`,`photo`,`photoUrl`,`description`,`price`,`ordersCount`,`discountPrice`,`hasDiscount`,`discount`,`vip`,`blocked`,`isRecommendation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override()
            public void bind(SupportSQLiteStatement stmt, CartDb value) {
                // createdOn is a primitive long, so it is always bound; cartId is a nullable
                // Integer and is bound as SQL NULL when absent.
                stmt.bindLong(1, value.getCreatedOn());
                if (value.getCartId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getCartId());
                }
                // The dish is not a separate table; its fields are spread over columns 3 to 17 of
                // the same cart row.
                final Dish _tmpDish = value.getDish();
                if (_tmpDish != null) {
                    stmt.bindLong(3, _tmpDish.getId());
                    if (_tmpDish.getName() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmpDish.getName());
                    }
                    stmt.bindLong(5, _tmpDish.getCompanyId());
                    stmt.bindLong(6, _tmpDish.getCategoryId());
                    if (_tmpDish.getPhoto() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpDish.getPhoto());
                    }
                    if (_tmpDish.getPhotoUrl() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpDish.getPhotoUrl());
                    }
                    if (_tmpDish.getDescription() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpDish.getDescription());
                    }
                    stmt.bindLong(10, _tmpDish.getPrice());
                    stmt.bindLong(11, _tmpDish.getOrdersCount());
                    stmt.bindLong(12, _tmpDish.getDiscountPrice());
                    final int _tmp;
                    // SQLite has no boolean type, so every flag is stored as 1 for true and 0 for
                    // false; the readers decode any non-zero value as true.
                    _tmp = _tmpDish.getHasDiscount() ? 1 : 0;
                    stmt.bindLong(13, _tmp);
                    stmt.bindLong(14, _tmpDish.getDiscount());
                    final int _tmp_1;
                    _tmp_1 = _tmpDish.getVip() ? 1 : 0;
                    stmt.bindLong(15, _tmp_1);
                    final int _tmp_2;
                    _tmp_2 = _tmpDish.getBlocked() ? 1 : 0;
                    stmt.bindLong(16, _tmp_2);
                    final int _tmp_3;
                    _tmp_3 = _tmpDish.isRecommendation() ? 1 : 0;
                    stmt.bindLong(17, _tmp_3);
                } else {
                    // With no dish, all 15 dish columns become NULL, which is exactly the pattern
                    // the readers map back to a null Dish.
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                }
            }
        };
        // The subquery picks the highest cartId among rows with the given dish id, and the outer
        // delete removes every row carrying that cartId. For example, dish 7 stored with cartId 3
        // and cartId 5 loses the cartId 5 row. If no row has that id, the subquery yields NULL, no
        // cartId equals NULL, and nothing is deleted.
        this.__preparedStmtOfDeleteCartDish = new SharedSQLiteStatement(__db) {
            @Override()
            public String createQuery() {
                final String _query = "DELETE FROM cart WHERE cartId = (SELECT cartId FROM cart WHERE id = ? ORDER BY cartId DESC LIMIT 1)";
                return _query;
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override()
            public String createQuery() {
                final String _query = "DELETE FROM cart";
                return _query;
            }
        };
    }

    @Override()
    public void insertCartDish(final CartDb item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An exception from insert skips setTransactionSuccessful, so endTransaction in the
            // finally block rolls the write back instead of committing.
            __insertAdapterOfCartDb.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override()
    public void insertCartDishes(final List<CartDb> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failure on any item discards the items
            // inserted before it as well.
            __insertAdapterOfCartDb.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override()
    public Flowable<List<CartDb>> observeCartDishes() {
        final String _sql = "SELECT * FROM cart";
        // The second argument is the number of bind placeholders, zero here. The pooled query is
        // acquired once per call and reused by every re-run of the Flowable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room re-runs the callable and emits a new list each time the cart table is invalidated
        // by a write. The false flag means each run is not wrapped in a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"cart"}, new Callable<List<CartDb>>() {
            @Override()
            public List<CartDb> call() {
                // The cursor is closed in the finally block, so it is released even when row
                // mapping throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndex(_cursor, "createdOn");
                    final int _cursorIndexOfCartId = CursorUtil.getColumnIndex(_cursor, "cartId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
                    final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndex(_cursor, "companyId");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
                    final int _cursorIndexOfPhoto = CursorUtil.getColumnIndex(_cursor, "photo");
                    final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndex(_cursor, "photoUrl");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
                    final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndex(_cursor, "ordersCount");
                    final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndex(_cursor, "discountPrice");
                    final int _cursorIndexOfHasDiscount = CursorUtil.getColumnIndex(_cursor, "hasDiscount");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
                    final int _cursorIndexOfVip = CursorUtil.getColumnIndex(_cursor, "vip");
                    final int _cursorIndexOfBlocked = CursorUtil.getColumnIndex(_cursor, "blocked");
                    final int _cursorIndexOfIsRecommendation = CursorUtil.getColumnIndex(_cursor, "isRecommendation");
                    // The list is sized to the row count up front; an empty table yields an empty
                    // list, not null.
                    final List<CartDb> _result = new ArrayList<CartDb>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CartDb _item;
                        final long _tmpCreatedOn;
                        _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedOn);
                        final Integer _tmpCartId;
                        // cartId is read as null when the column is NULL, matching how bind stores
                        // a missing cartId.
                        if (_cursor.isNull(_cursorIndexOfCartId)) {
                            _tmpCartId = null;
                        } else {
                            _tmpCartId = _cursor.getInt(_cursorIndexOfCartId);
                        }
                        final Dish _tmpDish;
                        // A Dish is built when at least one of its 15 columns is non-NULL, and is
                        // null only when all of them are NULL, as bind writes for a row without a
                        // dish.
                        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCompanyId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfPhoto) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfOrdersCount) && _cursor.isNull(_cursorIndexOfDiscountPrice) && _cursor.isNull(_cursorIndexOfHasDiscount) && _cursor.isNull(_cursorIndexOfDiscount) && _cursor.isNull(_cursorIndexOfVip) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfIsRecommendation))) {
                            final int _tmpId;
                            // Primitive fields are read with getInt without a NULL check; on an
                            // Android SQLite cursor a NULL reads as 0.
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final int _tmpCompanyId;
                            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                            final int _tmpCategoryId;
                            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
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
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final int _tmpPrice;
                            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
                            final int _tmpOrdersCount;
                            _tmpOrdersCount = _cursor.getInt(_cursorIndexOfOrdersCount);
                            final int _tmpDiscountPrice;
                            _tmpDiscountPrice = _cursor.getInt(_cursorIndexOfDiscountPrice);
                            final boolean _tmpHasDiscount;
                            final int _tmp;
                            // Flags are decoded as non-zero means true, the reverse of the 1 or 0
                            // encoding in bind.
                            _tmp = _cursor.getInt(_cursorIndexOfHasDiscount);
                            _tmpHasDiscount = _tmp != 0;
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
                            _tmpDish = new Dish(_tmpId,_tmpName,_tmpCompanyId,_tmpCategoryId,_tmpPhoto,_tmpPhotoUrl,_tmpDescription,_tmpPrice,_tmpOrdersCount,_tmpDiscountPrice,_tmpHasDiscount,_tmpDiscount,_tmpVip,_tmpBlocked,_tmpIsRecommendation);
                        } else  {
                            _tmpDish = null;
                        }
                        // Constructor argument order here is dish, createdOn, cartId, which
                        // differs from the column order, so a change to CartDb's constructor must
                        // be matched here.
                        _item = new CartDb(_tmpDish,_tmpCreatedOn,_tmpCartId);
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

    @Override()
    public Flowable<List<CountCartDb>> observeCart() {
        // The inner query groups cart rows by dish id, keeping the earliest createdOn and the row
        // count as countDish. The outer query joins each group back to its cart rows for the dish
        // columns, and DISTINCT collapses identical results. Example: dish 7 added at times 100,
        // 200 and 300 with the same data gives one row with createdOn 100 and countDish 3. If the
        // stored dish data differs between those rows, one result row remains for each distinct
        // version, and each carries countDish 3.
        final String _sql = "SELECT DISTINCT a.createdOn, a.countDish, b.id, b.name, b.blocked, b.categoryId, b.companyId, b.description, b.discount, b.discountPrice, b.vip, b.price, b.photo, b.photoUrl, b.ordersCount, b.isRecommendation, b.hasDiscount FROM (SELECT min(createdOn) as createdOn, id, count(*) as countDish FROM cart GROUP BY id ORDER BY createdOn) as a LEFT JOIN cart as b ON a.id=b.id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, false, new String[]{"cart"}, new Callable<List<CountCartDb>>() {
            @Override()
            public List<CountCartDb> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndex(_cursor, "createdOn");
                    // countDish is the number of cart rows sharing this dish id, computed by
                    // count(*) in the subquery.
                    final int _cursorIndexOfCountDish = CursorUtil.getColumnIndex(_cursor, "countDish");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
                    final int _cursorIndexOfBlocked = CursorUtil.getColumnIndex(_cursor, "blocked");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
                    final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndex(_cursor, "companyId");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndex(_cursor, "discount");
                    final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndex(_cursor, "discountPrice");
                    final int _cursorIndexOfVip = CursorUtil.getColumnIndex(_cursor, "vip");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
                    final int _cursorIndexOfPhoto = CursorUtil.getColumnIndex(_cursor, "photo");
                    final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndex(_cursor, "photoUrl");
                    final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndex(_cursor, "ordersCount");
                    final int _cursorIndexOfIsRecommendation = CursorUtil.getColumnIndex(_cursor, "isRecommendation");
                    final int _cursorIndexOfHasDiscount = CursorUtil.getColumnIndex(_cursor, "hasDiscount");
                    final List<CountCartDb> _result = new ArrayList<CountCartDb>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CountCartDb _item;
                        final long _tmpCreatedOn;
                        _tmpCreatedOn = _cursor.getLong(_cursorIndexOfCreatedOn);
                        final int _tmpCountDish;
                        _tmpCountDish = _cursor.getInt(_cursorIndexOfCountDish);
                        final Dish _tmpDish;
                        // Rows with a NULL id form their own group, but a.id=b.id is never true
                        // for NULL, so the left join leaves every b column NULL and such a group
                        // comes back with a null Dish and its count.
                        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfBlocked) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCompanyId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDiscount) && _cursor.isNull(_cursorIndexOfDiscountPrice) && _cursor.isNull(_cursorIndexOfVip) && _cursor.isNull(_cursorIndexOfPrice) && _cursor.isNull(_cursorIndexOfPhoto) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfOrdersCount) && _cursor.isNull(_cursorIndexOfIsRecommendation) && _cursor.isNull(_cursorIndexOfHasDiscount))) {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final boolean _tmpBlocked;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfBlocked);
                            _tmpBlocked = _tmp != 0;
                            final int _tmpCategoryId;
                            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                            final int _tmpCompanyId;
                            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final int _tmpDiscount;
                            _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
                            final int _tmpDiscountPrice;
                            _tmpDiscountPrice = _cursor.getInt(_cursorIndexOfDiscountPrice);
                            final boolean _tmpVip;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfVip);
                            _tmpVip = _tmp_1 != 0;
                            final int _tmpPrice;
                            _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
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
                            final boolean _tmpIsRecommendation;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRecommendation);
                            _tmpIsRecommendation = _tmp_2 != 0;
                            final boolean _tmpHasDiscount;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfHasDiscount);
                            _tmpHasDiscount = _tmp_3 != 0;
                            _tmpDish = new Dish(_tmpId,_tmpName,_tmpCompanyId,_tmpCategoryId,_tmpPhoto,_tmpPhotoUrl,_tmpDescription,_tmpPrice,_tmpOrdersCount,_tmpDiscountPrice,_tmpHasDiscount,_tmpDiscount,_tmpVip,_tmpBlocked,_tmpIsRecommendation);
                        } else  {
                            _tmpDish = null;
                        }
                        // Each result pairs one dish with the earliest time it was added and how
                        // many times it is in the cart.
                        _item = new CountCartDb(_tmpDish,_tmpCreatedOn,_tmpCountDish);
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

    @Override()
    public void deleteCartDish(final int id) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before binding and released in the finally block. This
        // hands it back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCartDish.acquire();
        int _argIndex = 1;
        // The dish id fills the single placeholder inside the subquery.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // The number of deleted rows returned here is not used, so deleting nothing is not
            // reported to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteCartDish.release(_stmt);
        }
    }

    @Override()
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // No arguments are bound, because the statement deletes every row of the cart table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    @Override()
    public Single<Integer> getCartDish(final int id) {
        // A count without GROUP BY always returns exactly one non-NULL row, so a dish that is not
        // in the cart yields 0 rather than the empty-result error below.
        final String _sql = "SELECT count(*) FROM cart WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once, when the method is called, and every subscription to the returned
        // Single re-runs the query with that same value.
        _statement.bindLong(_argIndex, id);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override()
            public Integer call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // This turns a missing or NULL first column into an error signal on the
                        // Single instead of a null value.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

    @Override()
    public Maybe<Integer> getCart() {
        // Without ORDER BY, the row that supplies the companyId is whichever one SQLite returns
        // first.
        final String _sql = "SELECT companyId FROM cart LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // In RxJava 2, Maybe.fromCallable completes without a value when the callable returns
        // null. That happens for an empty cart, or when the first row has a NULL companyId because
        // it holds no dish.
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override()
            public Integer call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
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
    public static List<Class<?>> emptyCartList() {
        return Collections.emptyList();
    }
}
