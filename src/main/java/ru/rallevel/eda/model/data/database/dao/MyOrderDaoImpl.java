/*
 * Stores orders and their line items in SQLite through Room and reads them back as pages of
 * orders, each paired with its items. Writes go through two reusable insert-or-replace adapters
 * and a shared delete statement, and each write runs in its own transaction. A read runs a paged
 * query on the orders table, collects the order ids, and fetches all matching items in one batched
 * query (chunked when there are many ids). It then builds one OrderWithItemsDb per row. Nullable
 * Booleans and the phone and discount lists are converted to and from columns by hand or by the
 * two converters.
 */
package ru.rallevel.eda.model.data.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;

import ru.rallevel.eda.entity.Order;
import ru.rallevel.eda.model.data.database.converter.AppliedDiscountListConverter;
import ru.rallevel.eda.model.data.database.converter.CompanyPhonesConverter;
import ru.rallevel.eda.model.data.database.entity.OrderDb;
import ru.rallevel.eda.model.data.database.entity.OrderItemDb;
import ru.rallevel.eda.model.data.database.entity.OrderWithItemsDb;

/**
 * Every public operation goes through the single RoomDatabase passed to the constructor, so all of
 * them share its connection and transaction state.
 */
public final class MyOrderDaoImpl implements MyOrderDao {
	/**
	 * Converts the company phone list to a single string column on write (phonesToString) and back
	 * on read (stringToPhones); one instance serves both directions.
	 */
	private final CompanyPhonesConverter phonesConverter = new CompanyPhonesConverter();;

	/**
	 * Converts the applied-discount list to a string column with toJson on write and back with
	 * fromJson on read.
	 */
	private final AppliedDiscountListConverter discountConverter = new AppliedDiscountListConverter();

	/**
	 * Database used for every transaction, query and compiled statement in this class.
	 */
	private final RoomDatabase __db;

	/**
	 * Reusable insert statement for the my_orders table, used by insertOrder.
	 */
	private final EntityInsertionAdapter<OrderDb> __insertionAdapterOfOrderDb;

	/**
	 * Reusable insert statement for the my_order_items table, used by insertOrderItems.
	 */
	private final EntityInsertionAdapter<OrderItemDb> __insertionAdapterOfOrderItemDb;

	/**
	 * Shared statement that empties my_orders; deleteOrders acquires it and releases it on each
	 * call.
	 */
	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	/**
	 * Builds the two insertion adapters and the delete statement against the given database; they
	 * are reused for every later call.
	 */
	public MyOrderDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		// The inner bind method reads the converters through MyOrderDaoImpl.this, so the adapter
		// depends on the converter fields of this instance.
		this.__insertionAdapterOfOrderDb = new EntityInsertionAdapter<OrderDb>(__db) {
			@Override
			public String createQuery() {
				// INSERT OR REPLACE makes a row that conflicts with an existing key or unique
				// constraint overwrite it rather than fail. The 28 placeholders map one-to-one, in
				// order, to the column list and to the bind indexes 1 to 28 below.
				return "INSERT OR REPLACE INTO `my_orders` (`id`,`companyId`,`companyName`,`companyLogo`,`companyLogoUrl`,`createDate`,`address`,`street`,`houseNumber`,`sum`,`deliveryZoneId`,`sumDelivery`,`canReview`,`haveLastReview`,`companyPhones`,`isPickup`,`pickupId`,`pickupName`,`pickupAddress`,`pickupLatitude`,`pickupLongitude`,`pickupIsWork`,`companyOrderStatusCode`,`isPayOnline`,`onlinePayed`,`declineCode`,`isCompanyCanPayOnline`,`appliedDiscount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, OrderDb value) {
				// Id and companyId are bound without null checks because their getters are read as
				// primitives; each nullable field below binds SQL NULL when absent.
				statement.bindLong(1, value.getId());
				statement.bindLong(2, value.getCompanyId());
				if (value.getCompanyName() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, value.getCompanyName());
				}
				if (value.getCompanyLogo() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, value.getCompanyLogo());
				}
				if (value.getCompanyLogoUrl() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, value.getCompanyLogoUrl());
				}
				if (value.getCreateDate() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, value.getCreateDate());
				}
				if (value.getAddress() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, value.getAddress());
				}
				if (value.getStreet() == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, value.getStreet());
				}
				if (value.getHouseNumber() == null) {
					statement.bindNull(9);
				} else {
					statement.bindString(9, value.getHouseNumber());
				}
				if (value.getSum() == null) {
					statement.bindNull(10);
				} else {
					statement.bindString(10, value.getSum());
				}
				if (value.getDeliveryZoneId() == null) {
					statement.bindNull(11);
				} else {
					statement.bindLong(11, value.getDeliveryZoneId());
				}
				if (value.getSumDelivery() == null) {
					statement.bindNull(12);
				} else {
					statement.bindString(12, value.getSumDelivery());
				}
				// Non-null booleans are stored as integers, so true is bound as 1 and false as 0;
				// the read path turns any nonzero value back into true.
				final int _tmp;
				_tmp = value.getCanReview() ? 1 : 0;
				statement.bindLong(13, _tmp);
				final int _tmp_1;
				_tmp_1 = value.getHaveLastReview() ? 1 : 0;
				statement.bindLong(14, _tmp_1);
				// The phone list goes through the converter first, and only the converter's result
				// is checked for null before binding column 15.
				final String _tmp_2;
				_tmp_2 = MyOrderDaoImpl.this.phonesConverter.phonesToString(value.getCompanyPhones());
				if (_tmp_2 == null) {
					statement.bindNull(15);
				} else {
					statement.bindString(15, _tmp_2);
				}
				// A nullable Boolean keeps three states in one integer column: null binds NULL,
				// true binds 1 and false binds 0.
				final Integer _tmp_3;
				if (value.isPickup() == null) {
					_tmp_3 = null;
				} else {
					_tmp_3 = (value.isPickup() ? 1 : 0);
				}
				if (_tmp_3 == null) {
					statement.bindNull(16);
				} else {
					statement.bindLong(16, _tmp_3);
				}
				if (value.getPickupId() == null) {
					statement.bindNull(17);
				} else {
					statement.bindLong(17, value.getPickupId());
				}
				if (value.getPickupName() == null) {
					statement.bindNull(18);
				} else {
					statement.bindString(18, value.getPickupName());
				}
				if (value.getPickupAddress() == null) {
					statement.bindNull(19);
				} else {
					statement.bindString(19, value.getPickupAddress());
				}
				// Coordinates are bound as doubles so they keep their fractional part; a missing
				// coordinate is stored as NULL.
				if (value.getPickupLatitude() == null) {
					statement.bindNull(20);
				} else {
					statement.bindDouble(20, value.getPickupLatitude());
				}
				if (value.getPickupLongitude() == null) {
					statement.bindNull(21);
				} else {
					statement.bindDouble(21, value.getPickupLongitude());
				}
				final Integer _tmp_4;
				if (value.getPickupIsWork() == null) {
					_tmp_4 = null;
				} else {
					_tmp_4 = (value.getPickupIsWork() ? 1 : 0);
				}
				if (_tmp_4 == null) {
					statement.bindNull(22);
				} else {
					statement.bindLong(22, _tmp_4);
				}
				if (value.getCompanyOrderStatusCode() == null) {
					statement.bindNull(23);
				} else {
					statement.bindLong(23, value.getCompanyOrderStatusCode());
				}
				// isPayOnline and isCompanyCanPayOnline are plain booleans, so they are never NULL
				// and are always stored as 0 or 1.
				final int _tmp_5;
				_tmp_5 = value.isPayOnline() ? 1 : 0;
				statement.bindLong(24, _tmp_5);
				if (value.getOnlinePayed() == null) {
					statement.bindNull(25);
				} else {
					statement.bindString(25, value.getOnlinePayed());
				}
				// declineCode is bound with no null branch, so the column always receives a number
				// on insert.
				statement.bindLong(26, value.getDeclineCode());
				final int _tmp_6;
				_tmp_6 = value.isCompanyCanPayOnline() ? 1 : 0;
				statement.bindLong(27, _tmp_6);
				// The discount list is stored as the converter's JSON string, or NULL when the
				// converter returns null.
				final String _tmp_7;
				_tmp_7 = MyOrderDaoImpl.this.discountConverter.toJson(value.getAppliedDiscount());
				if (_tmp_7 == null) {
					statement.bindNull(28);
				} else {
					statement.bindString(28, _tmp_7);
				}
			}
		};
		// Item adapter: 12 columns bound in the order of the column list, with id last, so bind
		// index 12 is the id.
		this.__insertionAdapterOfOrderItemDb = new EntityInsertionAdapter<OrderItemDb>(__db) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `my_order_items` (`itemId`,`orderId`,`name`,`photo`,`photoUrl`,`description`,`price`,`count`,`hasDiscount`,`discountPrice`,`discount`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, OrderItemDb value) {
				// itemId and id are nullable Integers and bind NULL when missing; orderId below is
				// always bound and links the item to its order.
				if (value.getItemId() == null) {
					statement.bindNull(1);
				} else {
					statement.bindLong(1, value.getItemId());
				}
				// orderId is what loadItems later matches against order ids, so an item inserted
				// with the wrong orderId never shows up under its order.
				statement.bindLong(2, value.getOrderId());
				if (value.getName() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, value.getName());
				}
				if (value.getPhoto() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, value.getPhoto());
				}
				if (value.getPhotoUrl() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, value.getPhotoUrl());
				}
				if (value.getDescription() == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, value.getDescription());
				}
				statement.bindLong(7, value.getPrice());
				statement.bindLong(8, value.getCount());
				// hasDiscount is stored as 1 or 0; price, count, discountPrice and discount are
				// bound as integer values with no null case.
				final int _tmp;
				_tmp = value.getHasDiscount() ? 1 : 0;
				statement.bindLong(9, _tmp);
				statement.bindLong(10, value.getDiscountPrice());
				statement.bindLong(11, value.getDiscount());
				if (value.getId() == null) {
					statement.bindNull(12);
				} else {
					statement.bindLong(12, value.getId());
				}
			}
		};
		// Deletes every row of my_orders with no WHERE clause; the statement text never changes,
		// so one compiled copy is shared.
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM my_orders";
				return _query;
			}
		};
	}

	/**
	 * Empties my_orders inside a transaction so the delete either fully commits or is rolled back
	 * when an exception escapes.
	 */
	@Override
	public void deleteOrders() {
		__db.assertNotSuspendingTransaction();
		// The statement is acquired before the transaction begins and is released in the finally
		// block, so it is returned for reuse even when the delete throws.
		final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
		__db.beginTransaction();
		try {
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			// Ending the transaction before releasing the statement commits only when
			// setTransactionSuccessful was reached; otherwise the delete is rolled back.
			__db.endTransaction();
			__preparedStmtOfDeleteAll.release(_stmt);
		}
	}

	/**
	 * Runs MyOrderDaoHelper.saveOrders with this DAO inside one transaction, so every write the
	 * helper makes through this DAO commits together or not at all.
	 */
	@Override
	public void insertOrders(List<Order> orders) {
		__db.beginTransaction();
		try {
			// If saveOrders throws, setTransactionSuccessful is skipped and endTransaction rolls
			// back everything it wrote.
			MyOrderDao.MyOrderDaoHelper.saveOrders(MyOrderDaoImpl.this, orders);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Inserts or replaces one order row in its own transaction.
	 */
	@Override
	public void insertOrder(OrderDb order) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// The adapter binds the fields through bind above and runs the INSERT OR REPLACE.
			__insertionAdapterOfOrderDb.insert(order);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Returns a Single that runs the query when it is subscribed and emits a List of
	 * OrderWithItemsDb, one per order row on the requested page.
	 */
	@Override
	public Single getOrders(int offset, int limit) {
		// Rows are ordered by id descending, so the highest ids come first; offset skips rows in
		// that order.
		final String _sql = "SELECT * FROM my_orders ORDER BY id DESC LIMIT ? OFFSET ?";
		final int _argCount = 2;
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		// LIMIT comes before OFFSET in the SQL, so limit binds to index 1 and offset to index 2.
		// For example, getOrders(20, 10) skips the 20 highest ids and returns the next 10.
		_statement.bindLong(_argIndex, limit);
		_argIndex = 2;
		_statement.bindLong(_argIndex, offset);
		// The query is built and bound once here, but the callable runs on each subscription and
		// reuses the same bound statement.
		return RxRoom.createSingle(new Callable<List<OrderWithItemsDb>>() {
			@Override
			public List<OrderWithItemsDb> call() throws Exception {
				// The order query and the item query both run inside one transaction, so the items
				// are read against the same database state as the orders.
				__db.beginTransaction();
				try {
					// The returned cursor is walked twice: once to collect ids and once to build
					// results.
					final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
					try {
						final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
						final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
						final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
						final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogo");
						final int _cursorIndexOfCompanyLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogoUrl");
						final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
						final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
						final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
						final int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "houseNumber");
						final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
						final int _cursorIndexOfDeliveryZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryZoneId");
						final int _cursorIndexOfSumDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "sumDelivery");
						final int _cursorIndexOfCanReview = CursorUtil.getColumnIndexOrThrow(_cursor, "canReview");
						final int _cursorIndexOfHaveLastReview = CursorUtil.getColumnIndexOrThrow(_cursor, "haveLastReview");
						final int _cursorIndexOfCompanyPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "companyPhones");
						final int _cursorIndexOfIsPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "isPickup");
						final int _cursorIndexOfPickupId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupId");
						final int _cursorIndexOfPickupName = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupName");
						final int _cursorIndexOfPickupAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupAddress");
						final int _cursorIndexOfPickupLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupLatitude");
						final int _cursorIndexOfPickupLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupLongitude");
						final int _cursorIndexOfPickupIsWork = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupIsWork");
						final int _cursorIndexOfCompanyOrderStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "companyOrderStatusCode");
						final int _cursorIndexOfIsPayOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isPayOnline");
						final int _cursorIndexOfOnlinePayed = CursorUtil.getColumnIndexOrThrow(_cursor, "onlinePayed");
						final int _cursorIndexOfDeclineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "declineCode");
						final int _cursorIndexOfIsCompanyCanPayOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompanyCanPayOnline");
						final int _cursorIndexOfAppliedDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "appliedDiscount");
						// Maps each order id to the list that will hold its items. The same list
						// objects are later put into the results, so items added by loadItems
						// appear there.
						final LongSparseArray<ArrayList<OrderItemDb>> _collectionItems = new LongSparseArray<ArrayList<OrderItemDb>>();
						while (_cursor.moveToNext()) {
							// Rows with a NULL id get no map entry; duplicate ids share one list
							// because a list is created only when the key is not yet present.
							if (!_cursor.isNull(_cursorIndexOfId)) {
								final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
								ArrayList<OrderItemDb> _tmpRelation = _collectionItems.get(_tmpKey);
								if (_tmpRelation == null) {
									_tmpRelation = new ArrayList<OrderItemDb>();
									_collectionItems.put(_tmpKey, _tmpRelation);
								}
							}
						}
						// Rewinds the cursor to before the first row so the second while loop
						// starts again at row one.
						_cursor.moveToPosition(-1);
						// Fills every collected list with its items in one batched query (or
						// several, for more than 999 ids) before any result object is built.
						loadItems(_collectionItems);
						// The result list is sized to the row count, because exactly one
						// OrderWithItemsDb is added per cursor row.
						final List<OrderWithItemsDb> _result = new ArrayList<OrderWithItemsDb>(_cursor.getCount());
						while(_cursor.moveToNext()) {
							final OrderDb _item;
							// A row with every column null has no order
							final boolean _isNull = _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCompanyId) && _cursor.isNull(_cursorIndexOfCompanyName) && _cursor.isNull(_cursorIndexOfCompanyLogo) && _cursor.isNull(_cursorIndexOfCompanyLogoUrl) && _cursor.isNull(_cursorIndexOfCreateDate) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfHouseNumber) && _cursor.isNull(_cursorIndexOfSum) && _cursor.isNull(_cursorIndexOfDeliveryZoneId) && _cursor.isNull(_cursorIndexOfSumDelivery) && _cursor.isNull(_cursorIndexOfCanReview) && _cursor.isNull(_cursorIndexOfHaveLastReview) && _cursor.isNull(_cursorIndexOfCompanyPhones) && _cursor.isNull(_cursorIndexOfIsPickup) && _cursor.isNull(_cursorIndexOfPickupId) && _cursor.isNull(_cursorIndexOfPickupName) && _cursor.isNull(_cursorIndexOfPickupAddress) && _cursor.isNull(_cursorIndexOfPickupLatitude) && _cursor.isNull(_cursorIndexOfPickupLongitude) && _cursor.isNull(_cursorIndexOfPickupIsWork) && _cursor.isNull(_cursorIndexOfCompanyOrderStatusCode) && _cursor.isNull(_cursorIndexOfIsPayOnline) && _cursor.isNull(_cursorIndexOfOnlinePayed) && _cursor.isNull(_cursorIndexOfDeclineCode) && _cursor.isNull(_cursorIndexOfIsCompanyCanPayOnline) && _cursor.isNull(_cursorIndexOfAppliedDiscount);
							// A row whose columns are all NULL yields an OrderWithItemsDb whose
							// orderDb is null, not an OrderDb full of defaults.
							if (_isNull) {
								_item = null;
							} else {
								// id and companyId are read as plain ints with no null check; the
								// other nullable columns below each get their own isNull branch.
								final int _tmpId;
								_tmpId = _cursor.getInt(_cursorIndexOfId);
								final int _tmpCompanyId;
								_tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
								final String _tmpCompanyName;
								if (_cursor.isNull(_cursorIndexOfCompanyName)) {
									_tmpCompanyName = null;
								} else {
									_tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
								}
								final String _tmpCompanyLogo;
								if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
									_tmpCompanyLogo = null;
								} else {
									_tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
								}
								final String _tmpCompanyLogoUrl;
								if (_cursor.isNull(_cursorIndexOfCompanyLogoUrl)) {
									_tmpCompanyLogoUrl = null;
								} else {
									_tmpCompanyLogoUrl = _cursor.getString(_cursorIndexOfCompanyLogoUrl);
								}
								final String _tmpCreateDate;
								if (_cursor.isNull(_cursorIndexOfCreateDate)) {
									_tmpCreateDate = null;
								} else {
									_tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
								}
								final String _tmpAddress;
								if (_cursor.isNull(_cursorIndexOfAddress)) {
									_tmpAddress = null;
								} else {
									_tmpAddress = _cursor.getString(_cursorIndexOfAddress);
								}
								final String _tmpStreet;
								if (_cursor.isNull(_cursorIndexOfStreet)) {
									_tmpStreet = null;
								} else {
									_tmpStreet = _cursor.getString(_cursorIndexOfStreet);
								}
								final String _tmpHouseNumber;
								if (_cursor.isNull(_cursorIndexOfHouseNumber)) {
									_tmpHouseNumber = null;
								} else {
									_tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
								}
								final String _tmpSum;
								if (_cursor.isNull(_cursorIndexOfSum)) {
									_tmpSum = null;
								} else {
									_tmpSum = _cursor.getString(_cursorIndexOfSum);
								}
								final Integer _tmpDeliveryZoneId;
								if (_cursor.isNull(_cursorIndexOfDeliveryZoneId)) {
									_tmpDeliveryZoneId = null;
								} else {
									_tmpDeliveryZoneId = _cursor.getInt(_cursorIndexOfDeliveryZoneId);
								}
								final String _tmpSumDelivery;
								if (_cursor.isNull(_cursorIndexOfSumDelivery)) {
									_tmpSumDelivery = null;
								} else {
									_tmpSumDelivery = _cursor.getString(_cursorIndexOfSumDelivery);
								}
								// Non-null boolean columns are read as ints, and any nonzero value
								// becomes true: 1 gives true, 0 gives false.
								final boolean _tmpCanReview;
								final int _tmp;
								_tmp = _cursor.getInt(_cursorIndexOfCanReview);
								_tmpCanReview = _tmp != 0;
								final boolean _tmpHaveLastReview;
								final int _tmp_1;
								_tmp_1 = _cursor.getInt(_cursorIndexOfHaveLastReview);
								_tmpHaveLastReview = _tmp_1 != 0;
								// The raw phone string, which may be null, goes to stringToPhones,
								// so how a NULL column is turned into a list is decided by the
								// converter.
								final List<String> _tmpCompanyPhones;
								final String _tmp_2;
								if (_cursor.isNull(_cursorIndexOfCompanyPhones)) {
									_tmp_2 = null;
								} else {
									_tmp_2 = _cursor.getString(_cursorIndexOfCompanyPhones);
								}
								_tmpCompanyPhones = phonesConverter.stringToPhones(_tmp_2);
								// This reverses the three-state binding: NULL gives null, 0 gives
								// false, and any other integer gives true.
								final Boolean _tmpIsPickup;
								final Integer _tmp_3;
								if (_cursor.isNull(_cursorIndexOfIsPickup)) {
									_tmp_3 = null;
								} else {
									_tmp_3 = _cursor.getInt(_cursorIndexOfIsPickup);
								}
								if (_tmp_3 == null) {
									_tmpIsPickup = null;
								} else {
									_tmpIsPickup = _tmp_3 != 0;
								}
								final Integer _tmpPickupId;
								if (_cursor.isNull(_cursorIndexOfPickupId)) {
									_tmpPickupId = null;
								} else {
									_tmpPickupId = _cursor.getInt(_cursorIndexOfPickupId);
								}
								final String _tmpPickupName;
								if (_cursor.isNull(_cursorIndexOfPickupName)) {
									_tmpPickupName = null;
								} else {
									_tmpPickupName = _cursor.getString(_cursorIndexOfPickupName);
								}
								final String _tmpPickupAddress;
								if (_cursor.isNull(_cursorIndexOfPickupAddress)) {
									_tmpPickupAddress = null;
								} else {
									_tmpPickupAddress = _cursor.getString(_cursorIndexOfPickupAddress);
								}
								final Double _tmpPickupLatitude;
								if (_cursor.isNull(_cursorIndexOfPickupLatitude)) {
									_tmpPickupLatitude = null;
								} else {
									_tmpPickupLatitude = _cursor.getDouble(_cursorIndexOfPickupLatitude);
								}
								final Double _tmpPickupLongitude;
								if (_cursor.isNull(_cursorIndexOfPickupLongitude)) {
									_tmpPickupLongitude = null;
								} else {
									_tmpPickupLongitude = _cursor.getDouble(_cursorIndexOfPickupLongitude);
								}
								final Boolean _tmpPickupIsWork;
								final Integer _tmp_4;
								if (_cursor.isNull(_cursorIndexOfPickupIsWork)) {
									_tmp_4 = null;
								} else {
									_tmp_4 = _cursor.getInt(_cursorIndexOfPickupIsWork);
								}
								if (_tmp_4 == null) {
									_tmpPickupIsWork = null;
								} else {
									_tmpPickupIsWork = _tmp_4 != 0;
								}
								final Integer _tmpCompanyOrderStatusCode;
								if (_cursor.isNull(_cursorIndexOfCompanyOrderStatusCode)) {
									_tmpCompanyOrderStatusCode = null;
								} else {
									_tmpCompanyOrderStatusCode = _cursor.getInt(_cursorIndexOfCompanyOrderStatusCode);
								}
								final boolean _tmpIsPayOnline;
								final int _tmp_5;
								_tmp_5 = _cursor.getInt(_cursorIndexOfIsPayOnline);
								_tmpIsPayOnline = _tmp_5 != 0;
								final String _tmpOnlinePayed;
								if (_cursor.isNull(_cursorIndexOfOnlinePayed)) {
									_tmpOnlinePayed = null;
								} else {
									_tmpOnlinePayed = _cursor.getString(_cursorIndexOfOnlinePayed);
								}
								final int _tmpDeclineCode;
								_tmpDeclineCode = _cursor.getInt(_cursorIndexOfDeclineCode);
								final boolean _tmpIsCompanyCanPayOnline;
								final int _tmp_6;
								_tmp_6 = _cursor.getInt(_cursorIndexOfIsCompanyCanPayOnline);
								_tmpIsCompanyCanPayOnline = _tmp_6 != 0;
								// The discount column is handed to fromJson even when it is NULL,
								// so the converter decides what a missing value becomes.
								final List _tmpAppliedDiscount;
								final String _tmp_7;
								if (_cursor.isNull(_cursorIndexOfAppliedDiscount)) {
									_tmp_7 = null;
								} else {
									_tmp_7 = _cursor.getString(_cursorIndexOfAppliedDiscount);
								}
								_tmpAppliedDiscount = discountConverter.fromJson(_tmp_7);
								_item = new OrderDb(_tmpId,_tmpCompanyId,_tmpCompanyName,_tmpCompanyLogo,_tmpCompanyLogoUrl,_tmpCreateDate,_tmpAddress,_tmpStreet,_tmpHouseNumber,_tmpSum,_tmpDeliveryZoneId,_tmpSumDelivery,_tmpCanReview,_tmpHaveLastReview,_tmpCompanyPhones,_tmpIsPickup,_tmpPickupId,_tmpPickupName,_tmpPickupAddress,_tmpPickupLatitude,_tmpPickupLongitude,_tmpPickupIsWork,_tmpCompanyOrderStatusCode,_tmpIsPayOnline,_tmpOnlinePayed,_tmpDeclineCode,_tmpIsCompanyCanPayOnline,_tmpAppliedDiscount);
							}
							// Items are looked up by the row's id; a NULL id skips the lookup.
							final ArrayList<OrderItemDb> _tmpItemsCollection;
							if (!_cursor.isNull(_cursorIndexOfId)) {
								final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
								_tmpItemsCollection = _collectionItems.get(_tmpKey_1);
							} else {
								_tmpItemsCollection = null;
							}
							final ArrayList<OrderItemDb> _tmpItems;
							// When no list was found, the row gets a fresh empty list, so items is
							// never null in the result.
							if (_tmpItemsCollection != null) {
								_tmpItems = _tmpItemsCollection;
							} else {
								_tmpItems = new ArrayList<OrderItemDb>();
							}
							// The order, possibly null, and its item list are paired in a new
							// holder for each row.
							final OrderWithItemsDb _tmpObject = new OrderWithItemsDb();
							_tmpObject.orderDb = _item;
							_tmpObject.items = _tmpItems;
							_result.add(_tmpObject);
						}
						// Marked successful only after every row is built; if an exception is
						// thrown first, endTransaction rolls back the read transaction.
						__db.setTransactionSuccessful();
						return _result;
					} finally {
						// The cursor is closed in the inner finally, before the transaction ends
						// in the outer one.
						_cursor.close();
					}
				} finally {
					// Runs whether or not the read succeeded, so the transaction opened for this
					// call is always ended.
					__db.endTransaction();
				}
			}

			// The bound query is returned to Room's pool only when this callable is
			// garbage-collected, which lets the Single be subscribed again with the same
			// statement.
			@Override
			protected void finalize() {
				_statement.release();
			}
		});
	}

	/**
	 * Inserts or replaces every item in the list within one transaction, so a failure partway
	 * leaves none of them written.
	 */
	@Override
	public void insertOrderItems(List<OrderItemDb> items) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// The adapter reuses one compiled statement, rebinding it for each item in the list.
			__insertionAdapterOfOrderItemDb.insert(items);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}

	/**
	 * Adds each item row to the list in _map under its orderId key; lists for orders with no items
	 * stay empty.
	 */
	private void loadItems(LongSparseArray<ArrayList<OrderItemDb>> _map) {
		// An empty map returns at once, which also avoids building an IN clause with no
		// placeholders.
		if (_map.isEmpty()) {
			return;
		}
		// Large key sets are loaded in chunks of at most 999 keys per query
		if(_map.size() > 999) {
			// Each chunk copies the keys together with the same list objects, so items added
			// during the recursive call land in the caller's lists.
			LongSparseArray<ArrayList<OrderItemDb>> _tmpInnerMap = new LongSparseArray<ArrayList<OrderItemDb>>(999);
			int _tmpIndex = 0;
			int _mapIndex = 0;
			final int _limit = _map.size();
			while (_mapIndex < _limit) {
				_tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
				_mapIndex++;
				_tmpIndex++;
				// A full chunk of 999 keys is loaded through the non-chunk path, then replaced
				// with a new chunk. For example, 2,500 keys are loaded as 999, 999 and 502.
				if (_tmpIndex == 999) {
					loadItems(_tmpInnerMap);
					_tmpInnerMap = new LongSparseArray<ArrayList<OrderItemDb>>(999);
					_tmpIndex = 0;
				}
			}
			// Loads the last partial chunk; nothing is left over when the key count is an exact
			// multiple of 999.
			if (_tmpIndex > 0) {
				loadItems(_tmpInnerMap);
			}
			// Returns after chunking so the oversized map itself never builds a query.
			return;
		}
		// Builds SELECT ... WHERE orderId IN (?,?,...) with one placeholder per key, keeping each
		// query within SQLite's default limit of 999 bound parameters.
		final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
		_stringBuilder.append("SELECT `itemId`,`orderId`,`name`,`photo`,`photoUrl`,`description`,`price`,`count`,`hasDiscount`,`discountPrice`,`discount`,`id` FROM `my_order_items` WHERE `orderId` IN (");
		final int _inputSize = _map.size();
		// Appends as many comma-separated placeholders as there are keys; for example, 3 keys
		// produce (?,?,?).
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
		_stringBuilder.append(")");
		final String _sql = _stringBuilder.toString();
		final int _argCount = 0 + _inputSize;
		final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
		int _argIndex = 1;
		// Keys are bound in the map's index order starting at parameter 1, which matches the
		// placeholder count exactly.
		for (int i = 0; i < _map.size(); i++) {
			final long _item = _map.keyAt(i);
			_stmt.bindLong(_argIndex, _item);
			_argIndex ++;
		}
		// The item query runs on the caller's thread and inside the caller's transaction when
		// there is one, as in getOrders.
		final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
		try {
			// If the result has no orderId column, the method returns with the lists unchanged;
			// the cursor is still closed by the finally block.
			final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "orderId");
			if (_itemKeyIndex == -1) {
				return;
			}
			final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
			final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
			final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
			final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
			final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
			final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
			final int _cursorIndexOfHasDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDiscount");
			final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPrice");
			final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			// Rows are distributed by orderId; rows whose key is NULL or not in the map are
			// skipped.
			while (_cursor.moveToNext()) {
				if (!_cursor.isNull(_itemKeyIndex)) {
					final long _tmpKey = _cursor.getLong(_itemKeyIndex);
					final ArrayList<OrderItemDb> _tmpRelation = _map.get(_tmpKey);
					// Only rows with a matching key build an OrderItemDb, so no item is created
					// for an order that was not requested.
					if (_tmpRelation != null) {
						final OrderItemDb _item_1;
						final Integer _tmpItemId;
						if (_cursor.isNull(_cursorIndexOfItemId)) {
							_tmpItemId = null;
						} else {
							_tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
						}
						final int _tmpOrderId;
						_tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
						final String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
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
						final int _tmpCount;
						_tmpCount = _cursor.getInt(_cursorIndexOfCount);
						final boolean _tmpHasDiscount;
						final int _tmp;
						_tmp = _cursor.getInt(_cursorIndexOfHasDiscount);
						_tmpHasDiscount = _tmp != 0;
						final int _tmpDiscountPrice;
						_tmpDiscountPrice = _cursor.getInt(_cursorIndexOfDiscountPrice);
						final int _tmpDiscount;
						_tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
						final Integer _tmpId;
						if (_cursor.isNull(_cursorIndexOfId)) {
							_tmpId = null;
						} else {
							_tmpId = _cursor.getInt(_cursorIndexOfId);
						}
						// The constructor arguments follow the column order of the SELECT, with id
						// last.
						_item_1 = new OrderItemDb(_tmpItemId,_tmpOrderId,_tmpName,_tmpPhoto,_tmpPhotoUrl,_tmpDescription,_tmpPrice,_tmpCount,_tmpHasDiscount,_tmpDiscountPrice,_tmpDiscount,_tmpId);
						_tmpRelation.add(_item_1);
					}
				}
			}
		} finally {
			// Closes the item cursor on every path, including the early return when orderId is
			// missing.
			_cursor.close();
		}
	}

	/**
	 * Returns Collections.emptyList, the shared immutable empty list, so callers cannot add to the
	 * result.
	 */
	public static List<Class<?>> emptyList() {
		return Collections.emptyList();
	}
}
