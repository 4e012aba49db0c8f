/*
 * Reads rows of the companies table through Room and returns them as RxJava Singles, either as an
 * existence flag or as CompanyWithWorkTimesAndPhones objects that bundle a CompanyDb with its
 * work-time, phone and pickup-point rows. Each public method binds its arguments into a pooled
 * RoomSQLiteQuery and hands a Callable to RxRoom.createSingle, so nothing is read until the Single
 * is subscribed; the Callable then opens a transaction, runs the query and closes it again. The
 * object-returning methods walk the cursor twice: the first pass gathers distinct company ids into
 * three LongSparseArray maps, the three private __fetchRelationship methods fill those maps from
 * their child tables in batches of up to 999 ids, and the second pass builds each company and
 * attaches the filled lists by id. The database handle and the two converters are fields shared by
 * every call, while each pooled statement is released only when the Callable that holds it is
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
import androidx.room.util.StringUtil;
import androidx.collection.LongSparseArray;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.rallevel.eda.entity.Action;
import ru.rallevel.eda.entity.CompanyTag;
import ru.rallevel.eda.model.data.database.converter.IntListListConverter;
import ru.rallevel.eda.model.data.database.converter.StringListConverter;
import ru.rallevel.eda.model.data.database.dao.CompanyDao;
import ru.rallevel.eda.model.data.database.entity.CompanyDb;
import ru.rallevel.eda.model.data.database.entity.CompanyPhoneDb;
import ru.rallevel.eda.model.data.database.entity.CompanyPickupPointDb;
import ru.rallevel.eda.model.data.database.entity.CompanyWithWorkTimesAndPhones;
import ru.rallevel.eda.model.data.database.entity.CompanyWorkTimeDb;

/**
 * Implements CompanyDao over one RoomDatabase; all per-query state (statements, cursors, id maps)
 * lives in locals and in the returned Callables, so the only state kept between calls is the three
 * final fields.
 */
public final class CompanyDaoImpl implements CompanyDao {
  /**
   * Database handle used by every query and relation fetch; the relation queries run on the same
   * thread inside the Callable that began the transaction, so they read within that same
   * transaction.
   */
  private final RoomDatabase __db;

  /**
   * Turns the stored kitchenIds text into a List<Integer> each time a company row is read; one
   * instance serves all four row-building paths of this object.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Decodes the stored workTimes text into a List<List<Integer>> through its fromJson method;
   * shared across calls in the same way as __stringListConverter.
   */
  private final IntListListConverter __intListListConverter = new IntListListConverter();

  /**
   * Only stores the handle; the public methods below do not touch the database until the Single
   * they return is subscribed.
   */
  public CompanyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns Collections.EMPTY_LIST as a raw List; it is the JDK's shared immutable empty list, so
   * adding to it throws UnsupportedOperationException and a caller that must fill a list needs its
   * own instance.
   */
  public static List getEmptyList() {
    return Collections.EMPTY_LIST;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Single<Boolean> getCompany(final int id) {

    // Asks SQLite for a single 0/1 value: EXISTS yields 1 when at least one companies row has the
    // given id and 0 otherwise, and a SELECT with no FROM of its own returns exactly one row, so
    // the cursor is not empty in practice.
    final String query = "SELECT EXISTS(SELECT * FROM companies WHERE id = ?)" ;

    // Borrows a pooled statement sized for one argument; the Callable below keeps a reference to
    // it and releases it only in its finalize, so the bound id stays in place however many times
    // call() runs.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);

    // Binds the int id as a 64-bit integer at placeholder 1; for id 42 the statement evaluates
    // EXISTS(SELECT * FROM companies WHERE id = 42).
    statement.bindLong(1, id);

    // RxRoom.createSingle runs this Callable when the Single is subscribed, emits its return value
    // on success and delivers any exception thrown inside call() as the Single's error.
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        // The read runs inside a transaction; setTransactionSuccessful is reached only on the
        // normal path, so an EmptyResultSetException thrown below ends the transaction without
        // marking it successful.
        __db.beginTransaction();
        try {
          Boolean _result = null;
          // The false copy flag hands back the cursor as returned, which is enough here because
          // only one column of one row is read and no relation queries follow.
          final Cursor cursor = DBUtil.query(__db, statement, false, null);
          try {
            // moveToFirst returns false only for an empty cursor; in that case _result stays null
            // and the check below turns that into an exception.
            if (cursor.moveToFirst()) {
              final Integer tmp;
              // A NULL in column 0 is kept as null instead of being read as 0, so it ends in the
              // same empty-result exception as a cursor with no rows rather than passing for
              // false.
              if (cursor.isNull(0)) {
                tmp = null;
              } else {
                tmp = cursor.getInt(0);
              }
              if (tmp == null) {
                _result = null;
              } else {
                // Any non-zero value counts as true; with EXISTS the value is 1 when a matching
                // row exists and 0 when none does, so id 42 present gives true and absent gives
                // false.
                _result = tmp != 0;
              }
            }
            // An RxJava Single cannot emit null, so a missing value is reported as
            // EmptyResultSetException, whose message carries the SQL text of the statement for
            // diagnosis.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
            }
            // Marked successful just before returning so the outer finally commits; any exception
            // raised earlier in this block skips this line.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closing in finally frees the cursor whether the value was read or an exception was
            // thrown; this runs before endTransaction because this try is nested inside the
            // transaction's try.
            cursor.close();
          }
        } finally {
          // Always paired with the beginTransaction above; without the success mark it rolls the
          // transaction back, which for this read-only work discards nothing.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the RoomSQLiteQuery pool only once this Callable is
        // garbage-collected; releasing it at the end of call() instead would let the pooled object
        // be rebound by another query before a later subscription runs call() again.
        statement.release();
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Single<CompanyWithWorkTimesAndPhones> getCompanyInfo(final int id) {

    // Selects every column of the matching companies row; besides the company's own fields this
    // includes the flattened tag and action columns read below under the names tagname and
    // action...
    final String query = "SELECT * FROM companies WHERE id = ?" ;

    // Pooled statement with one placeholder, bound once here and, as in getCompany, released only
    // in the Callable's finalize.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 1);

    // Binds the requested id at placeholder 1 as a 64-bit integer.
    statement.bindLong(1, id);

    // Each run of call() reads the company, loads its three child lists and emits one
    // CompanyWithWorkTimesAndPhones, or fails with EmptyResultSetException when no row has this
    // id.
    return RxRoom.createSingle(new Callable<CompanyWithWorkTimesAndPhones>() {
      @Override
      public CompanyWithWorkTimesAndPhones call() {
        // The parent query and the three relation queries all run between beginTransaction and
        // endTransaction, so the company row and its child rows are read from the same database
        // state.
        __db.beginTransaction();
        try {
          CompanyWithWorkTimesAndPhones _result = null;
          // The true flag allows DBUtil.query to copy the rows into memory before the relation
          // queries run on the same connection; getCompany passes false because it reads no
          // relations.
          final Cursor cursor = DBUtil.query(__db, statement, true, null);
          try {
            // Every column position is resolved by name once, before any row is read;
            // getColumnIndexOrThrow throws when a name is absent, so a result missing any of the
            // 52 expected columns fails here rather than part-way through a row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");

            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");

            final int _cursorIndexOfKitchens = CursorUtil.getColumnIndexOrThrow(cursor, "kitchens");

            final int _cursorIndexOfKitchenIds = CursorUtil.getColumnIndexOrThrow(cursor, "kitchenIds");

            final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(cursor, "offline");

            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");

            final int _cursorIndexOfDeliverText = CursorUtil.getColumnIndexOrThrow(cursor, "deliverText");

            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");

            final int _cursorIndexOfWorkTime = CursorUtil.getColumnIndexOrThrow(cursor, "workTime");

            final int _cursorIndexOfWorkTimes = CursorUtil.getColumnIndexOrThrow(cursor, "workTimes");

            final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(cursor, "minPrice");

            final int _cursorIndexOfLegalInfo = CursorUtil.getColumnIndexOrThrow(cursor, "legalInfo");

            final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(cursor, "card");

            final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(cursor, "vip");

            final int _cursorIndexOfVipStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "vipStartDate");

            final int _cursorIndexOfVipEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "vipEndDate");

            final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndexOrThrow(cursor, "ordersCount");

            final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(cursor, "blocked");

            final int _cursorIndexOfSynonyms = CursorUtil.getColumnIndexOrThrow(cursor, "synonyms");

            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(cursor, "logo");

            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");

            final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");

            final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundUrl");

            final int _cursorIndexOfImportantInfo = CursorUtil.getColumnIndexOrThrow(cursor, "importantInfo");

            final int _cursorIndexOfAvgRate = CursorUtil.getColumnIndexOrThrow(cursor, "avgRate");

            final int _cursorIndexOfRateCount = CursorUtil.getColumnIndexOrThrow(cursor, "rateCount");

            final int _cursorIndexOfHasAction = CursorUtil.getColumnIndexOrThrow(cursor, "hasAction");

            final int _cursorIndexOfHideReviews = CursorUtil.getColumnIndexOrThrow(cursor, "hideReviews");

            final int _cursorIndexOfHideRate = CursorUtil.getColumnIndexOrThrow(cursor, "hideRate");

            final int _cursorIndexOfHideTags = CursorUtil.getColumnIndexOrThrow(cursor, "hideTags");

            final int _cursorIndexOfPickupDescription = CursorUtil.getColumnIndexOrThrow(cursor, "pickupDescription");

            final int _cursorIndexOfPickupDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "pickupDiscount");

            final int _cursorIndexOfIsOnlyPickup = CursorUtil.getColumnIndexOrThrow(cursor, "isOnlyPickup");

            final int _cursorIndexOfCanPayOnline = CursorUtil.getColumnIndexOrThrow(cursor, "canPayOnline");

            final int _cursorIndexOfHasDeliveryZones = CursorUtil.getColumnIndexOrThrow(cursor, "hasDeliveryZones");

            // tagname is the only column behind the nested CompanyTag; it is tested on its own
            // below to decide whether a tag object is created.
            final int _cursorIndexOfTagname = CursorUtil.getColumnIndexOrThrow(cursor, "tagname");

            // From here on, the sixteen columns whose names start with action feed the nested
            // Action object, which is created only when at least one of them is non-null.
            final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(cursor, "actionid");

            final int _cursorIndexOfActiontext = CursorUtil.getColumnIndexOrThrow(cursor, "actiontext");

            final int _cursorIndexOfActioncompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "actioncompanyId");

            final int _cursorIndexOfActioncompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "actioncompanyName");

            final int _cursorIndexOfActionlogo = CursorUtil.getColumnIndexOrThrow(cursor, "actionlogo");

            final int _cursorIndexOfActionlogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "actionlogoUrl");

            final int _cursorIndexOfActionshowOnMain = CursorUtil.getColumnIndexOrThrow(cursor, "actionshowOnMain");

            final int _cursorIndexOfActionorder = CursorUtil.getColumnIndexOrThrow(cursor, "actionorder");

            final int _cursorIndexOfActiondate = CursorUtil.getColumnIndexOrThrow(cursor, "actiondate");

            final int _cursorIndexOfActiondateEndAsFriendly = CursorUtil.getColumnIndexOrThrow(cursor, "actiondateEndAsFriendly");

            final int _cursorIndexOfActiontargetType = CursorUtil.getColumnIndexOrThrow(cursor, "actiontargetType");

            final int _cursorIndexOfActiontargetData = CursorUtil.getColumnIndexOrThrow(cursor, "actiontargetData");

            final int _cursorIndexOfActiondescription = CursorUtil.getColumnIndexOrThrow(cursor, "actiondescription");

            final int _cursorIndexOfActionlegalInfo = CursorUtil.getColumnIndexOrThrow(cursor, "actionlegalInfo");

            final int _cursorIndexOfActionmarkLabel = CursorUtil.getColumnIndexOrThrow(cursor, "actionmarkLabel");

            final int _cursorIndexOfActionmarkBright = CursorUtil.getColumnIndexOrThrow(cursor, "actionmarkBright");

            // One map per child table, each from company id to a list; the first pass puts an
            // empty list under every id, and the __fetchRelationship methods append child rows
            // into those very list objects, which the row builder later attaches unchanged.
            final LongSparseArray<ArrayList<CompanyWorkTimeDb>> _collectionWorkTimes = new LongSparseArray<ArrayList<CompanyWorkTimeDb>>();

            final LongSparseArray<ArrayList<CompanyPhoneDb>> _collectionPhones = new LongSparseArray<ArrayList<CompanyPhoneDb>>();

            final LongSparseArray<ArrayList<CompanyPickupPointDb>> _collectionPickupPoints = new LongSparseArray<ArrayList<CompanyPickupPointDb>>();

            // Collect the company ids whose relations are loaded below
            while(cursor.moveToNext()) {
              // A row with a NULL id has no key to match child rows on, so it gets no map entries
              // here and later receives fresh empty lists instead.
              if (cursor.isNull(_cursorIndexOfId)) {
                continue;
              }
              // Read as a long because LongSparseArray keys are longs, even though CompanyDb
              // itself takes the id as an int.
              final long _tmpKey = cursor.getLong(_cursorIndexOfId);
              // A repeated id finds the list created for its first occurrence and adds nothing, so
              // each map holds one entry per distinct id; rows with ids 7, 7 and 9 leave two
              // entries.
              ArrayList<CompanyWorkTimeDb> _tmpWorkTimes_1 = _collectionWorkTimes.get(_tmpKey);
              if (_tmpWorkTimes_1 == null) {
                _tmpWorkTimes_1 = new ArrayList<CompanyWorkTimeDb>();
                _collectionWorkTimes.put(_tmpKey, _tmpWorkTimes_1);
              }
              // The id column is read again for each of the three maps under the same null test,
              // so all three maps end up with identical key sets.
              final long _tmpKey_1 = cursor.getLong(_cursorIndexOfId);
              ArrayList<CompanyPhoneDb> _tmpPhones_1 = _collectionPhones.get(_tmpKey_1);
              if (_tmpPhones_1 == null) {
                _tmpPhones_1 = new ArrayList<CompanyPhoneDb>();
                _collectionPhones.put(_tmpKey_1, _tmpPhones_1);
              }
              final long _tmpKey_2 = cursor.getLong(_cursorIndexOfId);
              ArrayList<CompanyPickupPointDb> _tmpPickupPoints_1 = _collectionPickupPoints.get(_tmpKey_2);
              if (_tmpPickupPoints_1 == null) {
                _tmpPickupPoints_1 = new ArrayList<CompanyPickupPointDb>();
                _collectionPickupPoints.put(_tmpKey_2, _tmpPickupPoints_1);
              }
            }
            // Rewinds to before the first row after the key pass has run to the end of the cursor.
            cursor.moveToPosition(-1);
            // The three fetches must run after the key pass and before any result is built,
            // because the lists attached to the result are the ones these calls fill; each call
            // returns at once when its map is empty.
            __fetchRelationshipcompanyWorkTimes(_collectionWorkTimes);
            __fetchRelationshipcompanyPhones(_collectionPhones);
            __fetchRelationshipcompanyPickupPoints(_collectionPickupPoints);
            // Only the first row becomes the result; any further rows had their relations fetched
            // in the key pass but are not returned.
            if (cursor.moveToFirst()) {
              final CompanyDb _tmpCompanyDb;
              // CompanyDb is null only when every one of the 52 columns is NULL; a row with any
              // non-null column, such as its id, is built in full, with the nested tag and action
              // decided separately below.
              if (! (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfKitchens) && cursor.isNull(_cursorIndexOfKitchenIds) && cursor.isNull(_cursorIndexOfOffline) && cursor.isNull(_cursorIndexOfAddress) && cursor.isNull(_cursorIndexOfDeliverText) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfWorkTime) && cursor.isNull(_cursorIndexOfWorkTimes) && cursor.isNull(_cursorIndexOfMinPrice) && cursor.isNull(_cursorIndexOfLegalInfo) && cursor.isNull(_cursorIndexOfCard) && cursor.isNull(_cursorIndexOfVip) && cursor.isNull(_cursorIndexOfVipStartDate) && cursor.isNull(_cursorIndexOfVipEndDate) && cursor.isNull(_cursorIndexOfOrdersCount) && cursor.isNull(_cursorIndexOfBlocked) && cursor.isNull(_cursorIndexOfSynonyms) && cursor.isNull(_cursorIndexOfLogo) && cursor.isNull(_cursorIndexOfLogoUrl) && cursor.isNull(_cursorIndexOfBackground) && cursor.isNull(_cursorIndexOfBackgroundUrl) && cursor.isNull(_cursorIndexOfImportantInfo) && cursor.isNull(_cursorIndexOfAvgRate) && cursor.isNull(_cursorIndexOfRateCount) && cursor.isNull(_cursorIndexOfHasAction) && cursor.isNull(_cursorIndexOfHideReviews) && cursor.isNull(_cursorIndexOfHideRate) && cursor.isNull(_cursorIndexOfHideTags) && cursor.isNull(_cursorIndexOfPickupDescription) && cursor.isNull(_cursorIndexOfPickupDiscount) && cursor.isNull(_cursorIndexOfIsOnlyPickup) && cursor.isNull(_cursorIndexOfCanPayOnline) && cursor.isNull(_cursorIndexOfHasDeliveryZones) && cursor.isNull(_cursorIndexOfTagname) && cursor.isNull(_cursorIndexOfActionid) && cursor.isNull(_cursorIndexOfActiontext) && cursor.isNull(_cursorIndexOfActioncompanyId) && cursor.isNull(_cursorIndexOfActioncompanyName) && cursor.isNull(_cursorIndexOfActionlogo) && cursor.isNull(_cursorIndexOfActionlogoUrl) && cursor.isNull(_cursorIndexOfActionshowOnMain) && cursor.isNull(_cursorIndexOfActionorder) && cursor.isNull(_cursorIndexOfActiondate) && cursor.isNull(_cursorIndexOfActiondateEndAsFriendly) && cursor.isNull(_cursorIndexOfActiontargetType) && cursor.isNull(_cursorIndexOfActiontargetData) && cursor.isNull(_cursorIndexOfActiondescription) && cursor.isNull(_cursorIndexOfActionlegalInfo) && cursor.isNull(_cursorIndexOfActionmarkLabel) && cursor.isNull(_cursorIndexOfActionmarkBright))) {
                final int _tmpId;
                // Read without a null check; this branch runs when at least one column is
                // non-null, and a NULL id here yields whatever Cursor.getInt returns for NULL.
                _tmpId = cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = cursor.getString(_cursorIndexOfName);
                }
                final String _tmpKitchens;
                if (cursor.isNull(_cursorIndexOfKitchens)) {
                  _tmpKitchens = null;
                } else {
                  _tmpKitchens = cursor.getString(_cursorIndexOfKitchens);
                }
                // kitchenIds is stored as text; the raw string, or null when the column is NULL,
                // goes to StringListConverter.toList, which alone decides what a null input
                // becomes.
                final List<Integer> _tmpKitchenIds;
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfKitchenIds)) {
                  _tmp = null;
                } else {
                  _tmp = cursor.getString(_cursorIndexOfKitchenIds);
                }
                _tmpKitchenIds = __stringListConverter.toList(_tmp);
                final boolean _tmpOffline;
                final int _tmp_1;
                // Flags are stored as integers and read without a null check; any non-zero value
                // counts as true, so 1 and 2 both give true and 0 gives false. The same pattern is
                // used for card, vip, blocked, hasAction, the three hide flags, isOnlyPickup,
                // canPayOnline and hasDeliveryZones.
                _tmp_1 = cursor.getInt(_cursorIndexOfOffline);
                _tmpOffline = _tmp_1 != 0;
                final String _tmpAddress;
                if (cursor.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpDeliverText;
                if (cursor.isNull(_cursorIndexOfDeliverText)) {
                  _tmpDeliverText = null;
                } else {
                  _tmpDeliverText = cursor.getString(_cursorIndexOfDeliverText);
                }
                final String _tmpDescription;
                if (cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpWorkTime;
                if (cursor.isNull(_cursorIndexOfWorkTime)) {
                  _tmpWorkTime = null;
                } else {
                  _tmpWorkTime = cursor.getString(_cursorIndexOfWorkTime);
                }
                // workTimes is stored as text and decoded into a list of integer lists; a NULL
                // column passes null to IntListListConverter.fromJson as is.
                final List<List<Integer>> _tmpWorkTimes;
                final String _tmp_2;
                if (cursor.isNull(_cursorIndexOfWorkTimes)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = cursor.getString(_cursorIndexOfWorkTimes);
                }
                _tmpWorkTimes = __intListListConverter.fromJson(_tmp_2);
                final int _tmpMinPrice;
                // minPrice, ordersCount, the VIP start and end values, avgRate and rateCount use
                // primitive getters with no null check, so a NULL in one of them gives whatever
                // the cursor returns for NULL rather than null.
                _tmpMinPrice = cursor.getInt(_cursorIndexOfMinPrice);
                final String _tmpLegalInfo;
                if (cursor.isNull(_cursorIndexOfLegalInfo)) {
                  _tmpLegalInfo = null;
                } else {
                  _tmpLegalInfo = cursor.getString(_cursorIndexOfLegalInfo);
                }
                final boolean _tmpCard;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfCard);
                _tmpCard = _tmp_3 != 0;
                final boolean _tmpVip;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfVip);
                _tmpVip = _tmp_4 != 0;
                final long _tmpVipStartDate;
                // The VIP start and end columns are read as 64-bit longs, so values beyond the int
                // range are kept intact.
                _tmpVipStartDate = cursor.getLong(_cursorIndexOfVipStartDate);
                final long _tmpVipEndDate;
                _tmpVipEndDate = cursor.getLong(_cursorIndexOfVipEndDate);
                final int _tmpOrdersCount;
                _tmpOrdersCount = cursor.getInt(_cursorIndexOfOrdersCount);
                final boolean _tmpBlocked;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfBlocked);
                _tmpBlocked = _tmp_5 != 0;
                final String _tmpSynonyms;
                if (cursor.isNull(_cursorIndexOfSynonyms)) {
                  _tmpSynonyms = null;
                } else {
                  _tmpSynonyms = cursor.getString(_cursorIndexOfSynonyms);
                }
                final String _tmpLogo;
                if (cursor.isNull(_cursorIndexOfLogo)) {
                  _tmpLogo = null;
                } else {
                  _tmpLogo = cursor.getString(_cursorIndexOfLogo);
                }
                final String _tmpLogoUrl;
                if (cursor.isNull(_cursorIndexOfLogoUrl)) {
                  _tmpLogoUrl = null;
                } else {
                  _tmpLogoUrl = cursor.getString(_cursorIndexOfLogoUrl);
                }
                final String _tmpBackground;
                if (cursor.isNull(_cursorIndexOfBackground)) {
                  _tmpBackground = null;
                } else {
                  _tmpBackground = cursor.getString(_cursorIndexOfBackground);
                }
                final String _tmpBackgroundUrl;
                if (cursor.isNull(_cursorIndexOfBackgroundUrl)) {
                  _tmpBackgroundUrl = null;
                } else {
                  _tmpBackgroundUrl = cursor.getString(_cursorIndexOfBackgroundUrl);
                }
                final String _tmpImportantInfo;
                if (cursor.isNull(_cursorIndexOfImportantInfo)) {
                  _tmpImportantInfo = null;
                } else {
                  _tmpImportantInfo = cursor.getString(_cursorIndexOfImportantInfo);
                }
                final double _tmpAvgRate;
                // avgRate is the only company column read as a double.
                _tmpAvgRate = cursor.getDouble(_cursorIndexOfAvgRate);
                final int _tmpRateCount;
                _tmpRateCount = cursor.getInt(_cursorIndexOfRateCount);
                final boolean _tmpHasAction;
                final int _tmp_6;
                _tmp_6 = cursor.getInt(_cursorIndexOfHasAction);
                _tmpHasAction = _tmp_6 != 0;
                final boolean _tmpHideReviews;
                final int _tmp_7;
                _tmp_7 = cursor.getInt(_cursorIndexOfHideReviews);
                _tmpHideReviews = _tmp_7 != 0;
                final boolean _tmpHideRate;
                final int _tmp_8;
                _tmp_8 = cursor.getInt(_cursorIndexOfHideRate);
                _tmpHideRate = _tmp_8 != 0;
                final boolean _tmpHideTags;
                final int _tmp_9;
                _tmp_9 = cursor.getInt(_cursorIndexOfHideTags);
                _tmpHideTags = _tmp_9 != 0;
                final String _tmpPickupDescription;
                if (cursor.isNull(_cursorIndexOfPickupDescription)) {
                  _tmpPickupDescription = null;
                } else {
                  _tmpPickupDescription = cursor.getString(_cursorIndexOfPickupDescription);
                }
                // Unlike the other numbers, pickupDiscount keeps NULL as null in an Integer, so a
                // NULL column can be told apart from a stored 0.
                final Integer _tmpPickupDiscount;
                if (cursor.isNull(_cursorIndexOfPickupDiscount)) {
                  _tmpPickupDiscount = null;
                } else {
                  _tmpPickupDiscount = cursor.getInt(_cursorIndexOfPickupDiscount);
                }
                final boolean _tmpIsOnlyPickup;
                final int _tmp_10;
                _tmp_10 = cursor.getInt(_cursorIndexOfIsOnlyPickup);
                _tmpIsOnlyPickup = _tmp_10 != 0;
                final boolean _tmpCanPayOnline;
                final int _tmp_11;
                _tmp_11 = cursor.getInt(_cursorIndexOfCanPayOnline);
                _tmpCanPayOnline = _tmp_11 != 0;
                final boolean _tmpHasDeliveryZones;
                final int _tmp_12;
                _tmp_12 = cursor.getInt(_cursorIndexOfHasDeliveryZones);
                _tmpHasDeliveryZones = _tmp_12 != 0;
                final CompanyTag _tmpTag;
                // A CompanyTag is created only when tagname is non-null, so the inner null test
                // always takes its read branch; a NULL tagname leaves the company with a null tag.
                if (! cursor.isNull(_cursorIndexOfTagname)) {
                  final String _tmpName_1;
                  if (cursor.isNull(_cursorIndexOfTagname)) {
                    _tmpName_1 = null;
                  } else {
                    _tmpName_1 = cursor.getString(_cursorIndexOfTagname);
                  }
                  _tmpTag = new CompanyTag(_tmpName_1);
                }  else  {
                  _tmpTag = null;
                }
                final Action _tmpAction;
                // An Action is built when any of its sixteen columns is non-null; only when all
                // are NULL does the company carry a null action.
                if (! (cursor.isNull(_cursorIndexOfActionid) && cursor.isNull(_cursorIndexOfActiontext) && cursor.isNull(_cursorIndexOfActioncompanyId) && cursor.isNull(_cursorIndexOfActioncompanyName) && cursor.isNull(_cursorIndexOfActionlogo) && cursor.isNull(_cursorIndexOfActionlogoUrl) && cursor.isNull(_cursorIndexOfActionshowOnMain) && cursor.isNull(_cursorIndexOfActionorder) && cursor.isNull(_cursorIndexOfActiondate) && cursor.isNull(_cursorIndexOfActiondateEndAsFriendly) && cursor.isNull(_cursorIndexOfActiontargetType) && cursor.isNull(_cursorIndexOfActiontargetData) && cursor.isNull(_cursorIndexOfActiondescription) && cursor.isNull(_cursorIndexOfActionlegalInfo) && cursor.isNull(_cursorIndexOfActionmarkLabel) && cursor.isNull(_cursorIndexOfActionmarkBright))) {
                  final int _tmpId_1;
                  // Action id, companyId, showOnMain, order, date and targetType use primitive
                  // getters, so inside a partly null action row those fields take the cursor's
                  // value for NULL instead of null.
                  _tmpId_1 = cursor.getInt(_cursorIndexOfActionid);
                  final String _tmpText;
                  if (cursor.isNull(_cursorIndexOfActiontext)) {
                    _tmpText = null;
                  } else {
                    _tmpText = cursor.getString(_cursorIndexOfActiontext);
                  }
                  final int _tmpCompanyId;
                  _tmpCompanyId = cursor.getInt(_cursorIndexOfActioncompanyId);
                  final String _tmpCompanyName;
                  if (cursor.isNull(_cursorIndexOfActioncompanyName)) {
                    _tmpCompanyName = null;
                  } else {
                    _tmpCompanyName = cursor.getString(_cursorIndexOfActioncompanyName);
                  }
                  final String _tmpLogo_1;
                  if (cursor.isNull(_cursorIndexOfActionlogo)) {
                    _tmpLogo_1 = null;
                  } else {
                    _tmpLogo_1 = cursor.getString(_cursorIndexOfActionlogo);
                  }
                  final String _tmpLogoUrl_1;
                  if (cursor.isNull(_cursorIndexOfActionlogoUrl)) {
                    _tmpLogoUrl_1 = null;
                  } else {
                    _tmpLogoUrl_1 = cursor.getString(_cursorIndexOfActionlogoUrl);
                  }
                  final boolean _tmpShowOnMain;
                  final int _tmp_13;
                  _tmp_13 = cursor.getInt(_cursorIndexOfActionshowOnMain);
                  _tmpShowOnMain = _tmp_13 != 0;
                  final int _tmpActionOrder;
                  _tmpActionOrder = cursor.getInt(_cursorIndexOfActionorder);
                  final long _tmpDate;
                  _tmpDate = cursor.getLong(_cursorIndexOfActiondate);
                  final String _tmpDateEndAsFriendly;
                  if (cursor.isNull(_cursorIndexOfActiondateEndAsFriendly)) {
                    _tmpDateEndAsFriendly = null;
                  } else {
                    _tmpDateEndAsFriendly = cursor.getString(_cursorIndexOfActiondateEndAsFriendly);
                  }
                  final int _tmpTargetType;
                  _tmpTargetType = cursor.getInt(_cursorIndexOfActiontargetType);
                  final String _tmpTargetData;
                  if (cursor.isNull(_cursorIndexOfActiontargetData)) {
                    _tmpTargetData = null;
                  } else {
                    _tmpTargetData = cursor.getString(_cursorIndexOfActiontargetData);
                  }
                  final String _tmpDescription_1;
                  if (cursor.isNull(_cursorIndexOfActiondescription)) {
                    _tmpDescription_1 = null;
                  } else {
                    _tmpDescription_1 = cursor.getString(_cursorIndexOfActiondescription);
                  }
                  final String _tmpLegalInfo_1;
                  if (cursor.isNull(_cursorIndexOfActionlegalInfo)) {
                    _tmpLegalInfo_1 = null;
                  } else {
                    _tmpLegalInfo_1 = cursor.getString(_cursorIndexOfActionlegalInfo);
                  }
                  final String _tmpMarkLabel;
                  if (cursor.isNull(_cursorIndexOfActionmarkLabel)) {
                    _tmpMarkLabel = null;
                  } else {
                    _tmpMarkLabel = cursor.getString(_cursorIndexOfActionmarkLabel);
                  }
                  final String _tmpMarkBright;
                  if (cursor.isNull(_cursorIndexOfActionmarkBright)) {
                    _tmpMarkBright = null;
                  } else {
                    _tmpMarkBright = cursor.getString(_cursorIndexOfActionmarkBright);
                  }
                  // Arguments follow the Action constructor's positional order; its text fields
                  // (text, company name, logo, logoUrl, dateEndAsFriendly, targetData,
                  // description, legalInfo, markLabel, markBright) may be null.
                  _tmpAction = new Action(_tmpId_1,_tmpText,_tmpCompanyId,_tmpCompanyName,_tmpLogo_1,_tmpLogoUrl_1,_tmpShowOnMain,_tmpActionOrder,_tmpDate,_tmpDateEndAsFriendly,_tmpTargetType,_tmpTargetData,_tmpDescription_1,_tmpLegalInfo_1,_tmpMarkLabel,_tmpMarkBright);
                }  else  {
                  _tmpAction = null;
                }
                // Positional call into CompanyDb: the tag is passed right after rateCount and the
                // action right after hasAction, so any change to the constructor's parameter order
                // must be mirrored here and in the three list-building copies of this block.
                _tmpCompanyDb = new CompanyDb(_tmpId,_tmpName,_tmpKitchens,_tmpKitchenIds,_tmpOffline,_tmpAddress,_tmpDeliverText,_tmpDescription,_tmpWorkTime,_tmpWorkTimes,_tmpMinPrice,_tmpLegalInfo,_tmpCard,_tmpVip,_tmpVipStartDate,_tmpVipEndDate,_tmpOrdersCount,_tmpBlocked,_tmpSynonyms,_tmpLogo,_tmpLogoUrl,_tmpBackground,_tmpBackgroundUrl,_tmpImportantInfo,_tmpAvgRate,_tmpRateCount,_tmpTag,_tmpHasAction,_tmpAction,_tmpHideReviews,_tmpHideRate,_tmpHideTags,_tmpPickupDescription,_tmpPickupDiscount,_tmpIsOnlyPickup,_tmpCanPayOnline,_tmpHasDeliveryZones);
              }  else  {
                _tmpCompanyDb = null;
              }
              final ArrayList<CompanyWorkTimeDb> _tmpWorkTimesCollection;
              // The child lists are looked up by the same id column the key pass used; a NULL id
              // or an id absent from the map yields a new empty list below, so the lists set on
              // the result are never null.
              if (! cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = cursor.getLong(_cursorIndexOfId);
                _tmpWorkTimesCollection = _collectionWorkTimes.get(_tmpKey_3);
              }  else  {
                _tmpWorkTimesCollection = null;
              }
              List<CompanyWorkTimeDb> _tmpWorkTimesCollection_1;
              // The map's own ArrayList is used when present, so the result shares the list object
              // the fetch method filled rather than a copy.
              if(_tmpWorkTimesCollection != null) {
                _tmpWorkTimesCollection_1 = _tmpWorkTimesCollection;
              } else {
                _tmpWorkTimesCollection_1 = new ArrayList<CompanyWorkTimeDb>();
              }
              final ArrayList<CompanyPhoneDb> _tmpPhonesCollection;
              if (! cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = cursor.getLong(_cursorIndexOfId);
                _tmpPhonesCollection = _collectionPhones.get(_tmpKey_4);
              }  else  {
                _tmpPhonesCollection = null;
              }
              List<CompanyPhoneDb> _tmpPhonesCollection_1;
              if(_tmpPhonesCollection != null) {
                _tmpPhonesCollection_1 = _tmpPhonesCollection;
              } else {
                _tmpPhonesCollection_1 = new ArrayList<CompanyPhoneDb>();
              }
              final ArrayList<CompanyPickupPointDb> _tmpPickupPointsCollection;
              if (! cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5;
                _tmpKey_5 = cursor.getLong(_cursorIndexOfId);
                _tmpPickupPointsCollection = _collectionPickupPoints.get(_tmpKey_5);
              }  else  {
                _tmpPickupPointsCollection = null;
              }
              List<CompanyPickupPointDb> _tmpPickupPointsCollection_1;
              if(_tmpPickupPointsCollection != null) {
                _tmpPickupPointsCollection_1 = _tmpPickupPointsCollection;
              } else {
                _tmpPickupPointsCollection_1 = new ArrayList<CompanyPickupPointDb>();
              }
              // The result is filled through public fields instead of a constructor; the company
              // may be null here when every column was NULL, while the three lists are set in
              // every case.
              _result = new CompanyWithWorkTimesAndPhones();
              _result.companyDb = _tmpCompanyDb;
              _result.workTimes = _tmpWorkTimesCollection_1;
              _result.phones = _tmpPhonesCollection_1;
              _result.pickupPoints = _tmpPickupPointsCollection_1;
            } else {
              // No first row means no company has this id.
              _result = null;
            }
            // Same rule as in getCompany: a Single cannot carry null, so an empty result becomes
            // an error.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
            }
            // Reached only when a result exists, so only a successful read commits the
            // transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, matching the nesting of the two
            // try blocks.
            cursor.close();
          }
        } finally {
          // Runs last on every path, including after the EmptyResultSetException above.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the pool once this Callable is collected, as in getCompany.
        statement.release();
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Single<List<CompanyWithWorkTimesAndPhones>> searchCompanies(final String kitchenId,
      final String query) {

    // Keeps a row when any of the five LIKE comparisons against kitchens, name and synonyms holds,
    // then orders by blocked ascending, vip descending and ordersCount descending; with 0/1 flags,
    // unblocked companies come first, then VIP ones, then those with more orders. The SQL adds no
    // wildcards, so matching follows the bound patterns exactly as the caller wrote them.
    final String _query = "SELECT * FROM companies WHERE kitchens LIKE ? OR name LIKE ? OR name LIKE ? OR synonyms LIKE ? OR synonyms LIKE ? ORDER BY blocked ASC, vip DESC, ordersCount DESC" ;
    // Five placeholders; each one is bound either as text or as SQL NULL, and LIKE against NULL is
    // never true, so a null argument disables every comparison it is bound to.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_query, 5);
    // Each argument is bound to more than one placeholder; binding is by index, so the placeholder
    // order in _query decides which column each value is compared against, and editing the SQL
    // means revisiting these five bindings.
    if (query == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, query);
    }
    if (kitchenId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, kitchenId);
    }
    if (query == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, query);
    }
    if (kitchenId == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, kitchenId);
    }
    if (query == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, query);
    }

    // Uses the same two-pass build as getCompanyInfo, except that every row becomes an item and an
    // empty cursor yields an empty list instead of an error.
    return RxRoom.createSingle(new Callable<List<CompanyWithWorkTimesAndPhones>>() {
      @Override
      public List<CompanyWithWorkTimesAndPhones> call() {
        // The parent query and all relation queries share this one transaction.
        __db.beginTransaction();
        try {
          List<CompanyWithWorkTimesAndPhones> _result = null;
          // As in getCompanyInfo, the true flag lets DBUtil.query copy the rows before the
          // relation queries run.
          final Cursor cursor = DBUtil.query(__db, statement, true, null);
          try {
            // Column positions are resolved by name once, before the two passes; any missing
            // column throws before a row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");

            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");

            final int _cursorIndexOfKitchens = CursorUtil.getColumnIndexOrThrow(cursor, "kitchens");

            final int _cursorIndexOfKitchenIds = CursorUtil.getColumnIndexOrThrow(cursor, "kitchenIds");

            final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(cursor, "offline");

            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");

            final int _cursorIndexOfDeliverText = CursorUtil.getColumnIndexOrThrow(cursor, "deliverText");

            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");

            final int _cursorIndexOfWorkTime = CursorUtil.getColumnIndexOrThrow(cursor, "workTime");

            final int _cursorIndexOfWorkTimes = CursorUtil.getColumnIndexOrThrow(cursor, "workTimes");

            final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(cursor, "minPrice");

            final int _cursorIndexOfLegalInfo = CursorUtil.getColumnIndexOrThrow(cursor, "legalInfo");

            final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(cursor, "card");

            final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(cursor, "vip");

            final int _cursorIndexOfVipStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "vipStartDate");

            final int _cursorIndexOfVipEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "vipEndDate");

            final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndexOrThrow(cursor, "ordersCount");

            final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(cursor, "blocked");

            final int _cursorIndexOfSynonyms = CursorUtil.getColumnIndexOrThrow(cursor, "synonyms");

            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(cursor, "logo");

            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");

            final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");

            final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundUrl");

            final int _cursorIndexOfImportantInfo = CursorUtil.getColumnIndexOrThrow(cursor, "importantInfo");

            final int _cursorIndexOfAvgRate = CursorUtil.getColumnIndexOrThrow(cursor, "avgRate");

            final int _cursorIndexOfRateCount = CursorUtil.getColumnIndexOrThrow(cursor, "rateCount");

            final int _cursorIndexOfHasAction = CursorUtil.getColumnIndexOrThrow(cursor, "hasAction");

            final int _cursorIndexOfHideReviews = CursorUtil.getColumnIndexOrThrow(cursor, "hideReviews");

            final int _cursorIndexOfHideRate = CursorUtil.getColumnIndexOrThrow(cursor, "hideRate");

            final int _cursorIndexOfHideTags = CursorUtil.getColumnIndexOrThrow(cursor, "hideTags");

            final int _cursorIndexOfPickupDescription = CursorUtil.getColumnIndexOrThrow(cursor, "pickupDescription");

            final int _cursorIndexOfPickupDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "pickupDiscount");

            final int _cursorIndexOfIsOnlyPickup = CursorUtil.getColumnIndexOrThrow(cursor, "isOnlyPickup");

            final int _cursorIndexOfCanPayOnline = CursorUtil.getColumnIndexOrThrow(cursor, "canPayOnline");

            final int _cursorIndexOfHasDeliveryZones = CursorUtil.getColumnIndexOrThrow(cursor, "hasDeliveryZones");

            final int _cursorIndexOfTagname = CursorUtil.getColumnIndexOrThrow(cursor, "tagname");

            final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(cursor, "actionid");

            final int _cursorIndexOfActiontext = CursorUtil.getColumnIndexOrThrow(cursor, "actiontext");

            final int _cursorIndexOfActioncompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "actioncompanyId");

            final int _cursorIndexOfActioncompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "actioncompanyName");

            final int _cursorIndexOfActionlogo = CursorUtil.getColumnIndexOrThrow(cursor, "actionlogo");

            final int _cursorIndexOfActionlogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "actionlogoUrl");

            final int _cursorIndexOfActionshowOnMain = CursorUtil.getColumnIndexOrThrow(cursor, "actionshowOnMain");

            final int _cursorIndexOfActionorder = CursorUtil.getColumnIndexOrThrow(cursor, "actionorder");

            final int _cursorIndexOfActiondate = CursorUtil.getColumnIndexOrThrow(cursor, "actiondate");

            final int _cursorIndexOfActiondateEndAsFriendly = CursorUtil.getColumnIndexOrThrow(cursor, "actiondateEndAsFriendly");

            final int _cursorIndexOfActiontargetType = CursorUtil.getColumnIndexOrThrow(cursor, "actiontargetType");

            final int _cursorIndexOfActiontargetData = CursorUtil.getColumnIndexOrThrow(cursor, "actiontargetData");

            final int _cursorIndexOfActiondescription = CursorUtil.getColumnIndexOrThrow(cursor, "actiondescription");

            final int _cursorIndexOfActionlegalInfo = CursorUtil.getColumnIndexOrThrow(cursor, "actionlegalInfo");

            final int _cursorIndexOfActionmarkLabel = CursorUtil.getColumnIndexOrThrow(cursor, "actionmarkLabel");

            final int _cursorIndexOfActionmarkBright = CursorUtil.getColumnIndexOrThrow(cursor, "actionmarkBright");

            // Id-to-list maps for the three child tables, filled by the key pass and the fetch
            // methods before any item is created.
            final LongSparseArray<ArrayList<CompanyWorkTimeDb>> _collectionWorkTimes = new LongSparseArray<ArrayList<CompanyWorkTimeDb>>();

            final LongSparseArray<ArrayList<CompanyPhoneDb>> _collectionPhones = new LongSparseArray<ArrayList<CompanyPhoneDb>>();

            final LongSparseArray<ArrayList<CompanyPickupPointDb>> _collectionPickupPoints = new LongSparseArray<ArrayList<CompanyPickupPointDb>>();

            // Collect the company ids whose relations are loaded below
            while(cursor.moveToNext()) {
              // Rows with a NULL id get no map entries and later receive empty lists.
              if (cursor.isNull(_cursorIndexOfId)) {
                continue;
              }
              // Duplicate ids reuse the list created for the first occurrence, so a company listed
              // twice shares one set of child lists.
              final long _tmpKey = cursor.getLong(_cursorIndexOfId);
              ArrayList<CompanyWorkTimeDb> _tmpWorkTimes_1 = _collectionWorkTimes.get(_tmpKey);
              if (_tmpWorkTimes_1 == null) {
                _tmpWorkTimes_1 = new ArrayList<CompanyWorkTimeDb>();
                _collectionWorkTimes.put(_tmpKey, _tmpWorkTimes_1);
              }
              final long _tmpKey_1 = cursor.getLong(_cursorIndexOfId);
              ArrayList<CompanyPhoneDb> _tmpPhones_1 = _collectionPhones.get(_tmpKey_1);
              if (_tmpPhones_1 == null) {
                _tmpPhones_1 = new ArrayList<CompanyPhoneDb>();
                _collectionPhones.put(_tmpKey_1, _tmpPhones_1);
              }
              final long _tmpKey_2 = cursor.getLong(_cursorIndexOfId);
              ArrayList<CompanyPickupPointDb> _tmpPickupPoints_1 = _collectionPickupPoints.get(_tmpKey_2);
              if (_tmpPickupPoints_1 == null) {
                _tmpPickupPoints_1 = new ArrayList<CompanyPickupPointDb>();
                _collectionPickupPoints.put(_tmpKey_2, _tmpPickupPoints_1);
              }
            }
            // Rewinds to before row 0 so the building loop's first moveToNext lands on the first
            // row; without it the loop would start past the end and return an empty list.
            cursor.moveToPosition(-1);
            // Fills every map before the building loop, because items pick up their lists from the
            // maps as each row is built.
            __fetchRelationshipcompanyWorkTimes(_collectionWorkTimes);
            __fetchRelationshipcompanyPhones(_collectionPhones);
            __fetchRelationshipcompanyPickupPoints(_collectionPickupPoints);
            // Sized to the cursor's row count; the loop adds exactly one item per row, in the
            // ORDER BY order of the query.
            _result = new ArrayList<CompanyWithWorkTimesAndPhones>(cursor.getCount());
            // Second pass: each row, including one with a NULL id, becomes one item.
            while(cursor.moveToNext()) {
              final CompanyWithWorkTimesAndPhones _item;
              final CompanyDb _tmpCompanyDb;
              // CompanyDb is null only when all 52 columns are NULL; otherwise the row is built in
              // full.
              if (! (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfKitchens) && cursor.isNull(_cursorIndexOfKitchenIds) && cursor.isNull(_cursorIndexOfOffline) && cursor.isNull(_cursorIndexOfAddress) && cursor.isNull(_cursorIndexOfDeliverText) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfWorkTime) && cursor.isNull(_cursorIndexOfWorkTimes) && cursor.isNull(_cursorIndexOfMinPrice) && cursor.isNull(_cursorIndexOfLegalInfo) && cursor.isNull(_cursorIndexOfCard) && cursor.isNull(_cursorIndexOfVip) && cursor.isNull(_cursorIndexOfVipStartDate) && cursor.isNull(_cursorIndexOfVipEndDate) && cursor.isNull(_cursorIndexOfOrdersCount) && cursor.isNull(_cursorIndexOfBlocked) && cursor.isNull(_cursorIndexOfSynonyms) && cursor.isNull(_cursorIndexOfLogo) && cursor.isNull(_cursorIndexOfLogoUrl) && cursor.isNull(_cursorIndexOfBackground) && cursor.isNull(_cursorIndexOfBackgroundUrl) && cursor.isNull(_cursorIndexOfImportantInfo) && cursor.isNull(_cursorIndexOfAvgRate) && cursor.isNull(_cursorIndexOfRateCount) && cursor.isNull(_cursorIndexOfHasAction) && cursor.isNull(_cursorIndexOfHideReviews) && cursor.isNull(_cursorIndexOfHideRate) && cursor.isNull(_cursorIndexOfHideTags) && cursor.isNull(_cursorIndexOfPickupDescription) && cursor.isNull(_cursorIndexOfPickupDiscount) && cursor.isNull(_cursorIndexOfIsOnlyPickup) && cursor.isNull(_cursorIndexOfCanPayOnline) && cursor.isNull(_cursorIndexOfHasDeliveryZones) && cursor.isNull(_cursorIndexOfTagname) && cursor.isNull(_cursorIndexOfActionid) && cursor.isNull(_cursorIndexOfActiontext) && cursor.isNull(_cursorIndexOfActioncompanyId) && cursor.isNull(_cursorIndexOfActioncompanyName) && cursor.isNull(_cursorIndexOfActionlogo) && cursor.isNull(_cursorIndexOfActionlogoUrl) && cursor.isNull(_cursorIndexOfActionshowOnMain) && cursor.isNull(_cursorIndexOfActionorder) && cursor.isNull(_cursorIndexOfActiondate) && cursor.isNull(_cursorIndexOfActiondateEndAsFriendly) && cursor.isNull(_cursorIndexOfActiontargetType) && cursor.isNull(_cursorIndexOfActiontargetData) && cursor.isNull(_cursorIndexOfActiondescription) && cursor.isNull(_cursorIndexOfActionlegalInfo) && cursor.isNull(_cursorIndexOfActionmarkLabel) && cursor.isNull(_cursorIndexOfActionmarkBright))) {
                final int _tmpId;
                // Read without a null check, like the other primitive columns below.
                _tmpId = cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = cursor.getString(_cursorIndexOfName);
                }
                final String _tmpKitchens;
                if (cursor.isNull(_cursorIndexOfKitchens)) {
                  _tmpKitchens = null;
                } else {
                  _tmpKitchens = cursor.getString(_cursorIndexOfKitchens);
                }
                final List<Integer> _tmpKitchenIds;
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfKitchenIds)) {
                  _tmp = null;
                } else {
                  _tmp = cursor.getString(_cursorIndexOfKitchenIds);
                }
                // The kitchenIds text, or null, is turned into a List<Integer> by the shared
                // converter.
                _tmpKitchenIds = __stringListConverter.toList(_tmp);
                final boolean _tmpOffline;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfOffline);
                // Integer flag to boolean: any non-zero value is true.
                _tmpOffline = _tmp_1 != 0;
                final String _tmpAddress;
                if (cursor.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpDeliverText;
                if (cursor.isNull(_cursorIndexOfDeliverText)) {
                  _tmpDeliverText = null;
                } else {
                  _tmpDeliverText = cursor.getString(_cursorIndexOfDeliverText);
                }
                final String _tmpDescription;
                if (cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpWorkTime;
                if (cursor.isNull(_cursorIndexOfWorkTime)) {
                  _tmpWorkTime = null;
                } else {
                  _tmpWorkTime = cursor.getString(_cursorIndexOfWorkTime);
                }
                final List<List<Integer>> _tmpWorkTimes;
                final String _tmp_2;
                if (cursor.isNull(_cursorIndexOfWorkTimes)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = cursor.getString(_cursorIndexOfWorkTimes);
                }
                // The workTimes text, or null, is decoded into nested integer lists by the shared
                // converter.
                _tmpWorkTimes = __intListListConverter.fromJson(_tmp_2);
                final int _tmpMinPrice;
                _tmpMinPrice = cursor.getInt(_cursorIndexOfMinPrice);
                final String _tmpLegalInfo;
                if (cursor.isNull(_cursorIndexOfLegalInfo)) {
                  _tmpLegalInfo = null;
                } else {
                  _tmpLegalInfo = cursor.getString(_cursorIndexOfLegalInfo);
                }
                final boolean _tmpCard;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfCard);
                _tmpCard = _tmp_3 != 0;
                final boolean _tmpVip;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfVip);
                _tmpVip = _tmp_4 != 0;
                final long _tmpVipStartDate;
                _tmpVipStartDate = cursor.getLong(_cursorIndexOfVipStartDate);
                final long _tmpVipEndDate;
                _tmpVipEndDate = cursor.getLong(_cursorIndexOfVipEndDate);
                final int _tmpOrdersCount;
                _tmpOrdersCount = cursor.getInt(_cursorIndexOfOrdersCount);
                final boolean _tmpBlocked;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfBlocked);
                _tmpBlocked = _tmp_5 != 0;
                final String _tmpSynonyms;
                if (cursor.isNull(_cursorIndexOfSynonyms)) {
                  _tmpSynonyms = null;
                } else {
                  _tmpSynonyms = cursor.getString(_cursorIndexOfSynonyms);
                }
                final String _tmpLogo;
                if (cursor.isNull(_cursorIndexOfLogo)) {
                  _tmpLogo = null;
                } else {
                  _tmpLogo = cursor.getString(_cursorIndexOfLogo);
                }
                final String _tmpLogoUrl;
                if (cursor.isNull(_cursorIndexOfLogoUrl)) {
                  _tmpLogoUrl = null;
                } else {
                  _tmpLogoUrl = cursor.getString(_cursorIndexOfLogoUrl);
                }
                final String _tmpBackground;
                if (cursor.isNull(_cursorIndexOfBackground)) {
                  _tmpBackground = null;
                } else {
                  _tmpBackground = cursor.getString(_cursorIndexOfBackground);
                }
                final String _tmpBackgroundUrl;
                if (cursor.isNull(_cursorIndexOfBackgroundUrl)) {
                  _tmpBackgroundUrl = null;
                } else {
                  _tmpBackgroundUrl = cursor.getString(_cursorIndexOfBackgroundUrl);
                }
                final String _tmpImportantInfo;
                if (cursor.isNull(_cursorIndexOfImportantInfo)) {
                  _tmpImportantInfo = null;
                } else {
                  _tmpImportantInfo = cursor.getString(_cursorIndexOfImportantInfo);
                }
                final double _tmpAvgRate;
                _tmpAvgRate = cursor.getDouble(_cursorIndexOfAvgRate);
                final int _tmpRateCount;
                _tmpRateCount = cursor.getInt(_cursorIndexOfRateCount);
                final boolean _tmpHasAction;
                final int _tmp_6;
                _tmp_6 = cursor.getInt(_cursorIndexOfHasAction);
                _tmpHasAction = _tmp_6 != 0;
                final boolean _tmpHideReviews;
                final int _tmp_7;
                _tmp_7 = cursor.getInt(_cursorIndexOfHideReviews);
                _tmpHideReviews = _tmp_7 != 0;
                final boolean _tmpHideRate;
                final int _tmp_8;
                _tmp_8 = cursor.getInt(_cursorIndexOfHideRate);
                _tmpHideRate = _tmp_8 != 0;
                final boolean _tmpHideTags;
                final int _tmp_9;
                _tmp_9 = cursor.getInt(_cursorIndexOfHideTags);
                _tmpHideTags = _tmp_9 != 0;
                final String _tmpPickupDescription;
                if (cursor.isNull(_cursorIndexOfPickupDescription)) {
                  _tmpPickupDescription = null;
                } else {
                  _tmpPickupDescription = cursor.getString(_cursorIndexOfPickupDescription);
                }
                final Integer _tmpPickupDiscount;
                if (cursor.isNull(_cursorIndexOfPickupDiscount)) {
                  _tmpPickupDiscount = null;
                } else {
                  // pickupDiscount alone among the numbers keeps NULL as null.
                  _tmpPickupDiscount = cursor.getInt(_cursorIndexOfPickupDiscount);
                }
                final boolean _tmpIsOnlyPickup;
                final int _tmp_10;
                _tmp_10 = cursor.getInt(_cursorIndexOfIsOnlyPickup);
                _tmpIsOnlyPickup = _tmp_10 != 0;
                final boolean _tmpCanPayOnline;
                final int _tmp_11;
                _tmp_11 = cursor.getInt(_cursorIndexOfCanPayOnline);
                _tmpCanPayOnline = _tmp_11 != 0;
                final boolean _tmpHasDeliveryZones;
                final int _tmp_12;
                _tmp_12 = cursor.getInt(_cursorIndexOfHasDeliveryZones);
                _tmpHasDeliveryZones = _tmp_12 != 0;
                final CompanyTag _tmpTag;
                // A tag exists only when tagname is non-null.
                if (! cursor.isNull(_cursorIndexOfTagname)) {
                  final String _tmpName_1;
                  if (cursor.isNull(_cursorIndexOfTagname)) {
                    _tmpName_1 = null;
                  } else {
                    _tmpName_1 = cursor.getString(_cursorIndexOfTagname);
                  }
                  _tmpTag = new CompanyTag(_tmpName_1);
                }  else  {
                  _tmpTag = null;
                }
                final Action _tmpAction;
                // An Action is created when at least one of its sixteen columns is non-null.
                if (! (cursor.isNull(_cursorIndexOfActionid) && cursor.isNull(_cursorIndexOfActiontext) && cursor.isNull(_cursorIndexOfActioncompanyId) && cursor.isNull(_cursorIndexOfActioncompanyName) && cursor.isNull(_cursorIndexOfActionlogo) && cursor.isNull(_cursorIndexOfActionlogoUrl) && cursor.isNull(_cursorIndexOfActionshowOnMain) && cursor.isNull(_cursorIndexOfActionorder) && cursor.isNull(_cursorIndexOfActiondate) && cursor.isNull(_cursorIndexOfActiondateEndAsFriendly) && cursor.isNull(_cursorIndexOfActiontargetType) && cursor.isNull(_cursorIndexOfActiontargetData) && cursor.isNull(_cursorIndexOfActiondescription) && cursor.isNull(_cursorIndexOfActionlegalInfo) && cursor.isNull(_cursorIndexOfActionmarkLabel) && cursor.isNull(_cursorIndexOfActionmarkBright))) {
                  final int _tmpId_1;
                  _tmpId_1 = cursor.getInt(_cursorIndexOfActionid);
                  final String _tmpText;
                  if (cursor.isNull(_cursorIndexOfActiontext)) {
                    _tmpText = null;
                  } else {
                    _tmpText = cursor.getString(_cursorIndexOfActiontext);
                  }
                  final int _tmpCompanyId;
                  _tmpCompanyId = cursor.getInt(_cursorIndexOfActioncompanyId);
                  final String _tmpCompanyName;
                  if (cursor.isNull(_cursorIndexOfActioncompanyName)) {
                    _tmpCompanyName = null;
                  } else {
                    _tmpCompanyName = cursor.getString(_cursorIndexOfActioncompanyName);
                  }
                  final String _tmpLogo_1;
                  if (cursor.isNull(_cursorIndexOfActionlogo)) {
                    _tmpLogo_1 = null;
                  } else {
                    _tmpLogo_1 = cursor.getString(_cursorIndexOfActionlogo);
                  }
                  final String _tmpLogoUrl_1;
                  if (cursor.isNull(_cursorIndexOfActionlogoUrl)) {
                    _tmpLogoUrl_1 = null;
                  } else {
                    _tmpLogoUrl_1 = cursor.getString(_cursorIndexOfActionlogoUrl);
                  }
                  final boolean _tmpShowOnMain;
                  final int _tmp_13;
                  _tmp_13 = cursor.getInt(_cursorIndexOfActionshowOnMain);
                  _tmpShowOnMain = _tmp_13 != 0;
                  final int _tmpActionOrder;
                  _tmpActionOrder = cursor.getInt(_cursorIndexOfActionorder);
                  final long _tmpDate;
                  _tmpDate = cursor.getLong(_cursorIndexOfActiondate);
                  final String _tmpDateEndAsFriendly;
                  if (cursor.isNull(_cursorIndexOfActiondateEndAsFriendly)) {
                    _tmpDateEndAsFriendly = null;
                  } else {
                    _tmpDateEndAsFriendly = cursor.getString(_cursorIndexOfActiondateEndAsFriendly);
                  }
                  final int _tmpTargetType;
                  _tmpTargetType = cursor.getInt(_cursorIndexOfActiontargetType);
                  final String _tmpTargetData;
                  if (cursor.isNull(_cursorIndexOfActiontargetData)) {
                    _tmpTargetData = null;
                  } else {
                    _tmpTargetData = cursor.getString(_cursorIndexOfActiontargetData);
                  }
                  final String _tmpDescription_1;
                  if (cursor.isNull(_cursorIndexOfActiondescription)) {
                    _tmpDescription_1 = null;
                  } else {
                    _tmpDescription_1 = cursor.getString(_cursorIndexOfActiondescription);
                  }
                  final String _tmpLegalInfo_1;
                  if (cursor.isNull(_cursorIndexOfActionlegalInfo)) {
                    _tmpLegalInfo_1 = null;
                  } else {
                    _tmpLegalInfo_1 = cursor.getString(_cursorIndexOfActionlegalInfo);
                  }
                  final String _tmpMarkLabel;
                  if (cursor.isNull(_cursorIndexOfActionmarkLabel)) {
                    _tmpMarkLabel = null;
                  } else {
                    _tmpMarkLabel = cursor.getString(_cursorIndexOfActionmarkLabel);
                  }
                  final String _tmpMarkBright;
                  if (cursor.isNull(_cursorIndexOfActionmarkBright)) {
                    _tmpMarkBright = null;
                  } else {
                    _tmpMarkBright = cursor.getString(_cursorIndexOfActionmarkBright);
                  }
                  // Positional call matching the Action constructor's order, the same order as in
                  // getCompanyInfo.
                  _tmpAction = new Action(_tmpId_1,_tmpText,_tmpCompanyId,_tmpCompanyName,_tmpLogo_1,_tmpLogoUrl_1,_tmpShowOnMain,_tmpActionOrder,_tmpDate,_tmpDateEndAsFriendly,_tmpTargetType,_tmpTargetData,_tmpDescription_1,_tmpLegalInfo_1,_tmpMarkLabel,_tmpMarkBright);
                }  else  {
                  _tmpAction = null;
                }
                // Same positional CompanyDb call as in getCompanyInfo; the two must stay in step
                // with the constructor.
                _tmpCompanyDb = new CompanyDb(_tmpId,_tmpName,_tmpKitchens,_tmpKitchenIds,_tmpOffline,_tmpAddress,_tmpDeliverText,_tmpDescription,_tmpWorkTime,_tmpWorkTimes,_tmpMinPrice,_tmpLegalInfo,_tmpCard,_tmpVip,_tmpVipStartDate,_tmpVipEndDate,_tmpOrdersCount,_tmpBlocked,_tmpSynonyms,_tmpLogo,_tmpLogoUrl,_tmpBackground,_tmpBackgroundUrl,_tmpImportantInfo,_tmpAvgRate,_tmpRateCount,_tmpTag,_tmpHasAction,_tmpAction,_tmpHideReviews,_tmpHideRate,_tmpHideTags,_tmpPickupDescription,_tmpPickupDiscount,_tmpIsOnlyPickup,_tmpCanPayOnline,_tmpHasDeliveryZones);
              }  else  {
                _tmpCompanyDb = null;
              }
              final ArrayList<CompanyWorkTimeDb> _tmpWorkTimesCollection;
              // Lookups use the row's own id, so rows sharing an id receive the same list objects.
              if (! cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = cursor.getLong(_cursorIndexOfId);
                _tmpWorkTimesCollection = _collectionWorkTimes.get(_tmpKey_3);
              }  else  {
                _tmpWorkTimesCollection = null;
              }
              List<CompanyWorkTimeDb> _tmpWorkTimesCollection_1;
              // Falls back to a new list when the id was NULL, so each item's lists are non-null.
              if(_tmpWorkTimesCollection != null) {
                _tmpWorkTimesCollection_1 = _tmpWorkTimesCollection;
              } else {
                _tmpWorkTimesCollection_1 = new ArrayList<CompanyWorkTimeDb>();
              }
              final ArrayList<CompanyPhoneDb> _tmpPhonesCollection;
              if (! cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = cursor.getLong(_cursorIndexOfId);
                _tmpPhonesCollection = _collectionPhones.get(_tmpKey_4);
              }  else  {
                _tmpPhonesCollection = null;
              }
              List<CompanyPhoneDb> _tmpPhonesCollection_1;
              if(_tmpPhonesCollection != null) {
                _tmpPhonesCollection_1 = _tmpPhonesCollection;
              } else {
                _tmpPhonesCollection_1 = new ArrayList<CompanyPhoneDb>();
              }
              final ArrayList<CompanyPickupPointDb> _tmpPickupPointsCollection;
              if (! cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5;
                _tmpKey_5 = cursor.getLong(_cursorIndexOfId);
                _tmpPickupPointsCollection = _collectionPickupPoints.get(_tmpKey_5);
              }  else  {
                _tmpPickupPointsCollection = null;
              }
              List<CompanyPickupPointDb> _tmpPickupPointsCollection_1;
              if(_tmpPickupPointsCollection != null) {
                _tmpPickupPointsCollection_1 = _tmpPickupPointsCollection;
              } else {
                _tmpPickupPointsCollection_1 = new ArrayList<CompanyPickupPointDb>();
              }
              // Items are built through public fields, like the single result in getCompanyInfo.
              _item = new CompanyWithWorkTimesAndPhones();
              _item.companyDb = _tmpCompanyDb;
              _item.workTimes = _tmpWorkTimesCollection_1;
              _item.phones = _tmpPhonesCollection_1;
              _item.pickupPoints = _tmpPickupPointsCollection_1;
              // Appended in cursor order, which keeps the query's ordering in the returned list.
              _result.add(_item);
            }
            // Reached after the whole cursor is read, so a failure while building any item leaves
            // the transaction unmarked.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closed whether or not building succeeded.
            cursor.close();
          }
        } finally {
          // Ends the transaction after the cursor is closed.
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Pool release deferred to finalization so repeated runs of call() keep the bound
        // arguments.
        statement.release();
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Single<List<CompanyWithWorkTimesAndPhones>> getCompaniesByKitchen(final String kitchenId,
      final boolean popular) {

    // Keeps rows whose kitchenIds text matches the bound pattern, then orders by blocked, vip and
    // two CASE keys chosen by the flag: with flag 1 the first CASE yields ordersCount and the
    // second yields NULL for every row, so the sort falls to ordersCount descending; with flag 0
    // the first is NULL throughout and the second sorts by name ascending.
    final String _query = "SELECT * FROM companies WHERE kitchenIds LIKE ? ORDER BY blocked ASC, vip DESC, CASE ? WHEN 1 THEN ordersCount END DESC, CASE ? WHEN 0 THEN name END ASC" ;
    // Three placeholders: the kitchen pattern first, then the flag once for each CASE.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_query, 3);
    // A null kitchenId binds SQL NULL, and kitchenIds LIKE NULL is never true, so the list comes
    // back empty.
    if (kitchenId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, kitchenId);
    }
    // The flag is written as 1 or 0 into placeholders 2 and 3; both must carry the same value so
    // that exactly one CASE key varies, e.g. popular = true binds 1 and 1, sorting by ordersCount.
    int _argIndex = 2;
    final int _tmp = popular ? 1 : 0;
    statement.bindLong(_argIndex, _tmp);

    // Second copy of the flag, read by the name CASE; with 0 it orders names A to Z after blocked
    // and vip.
    _argIndex = 3;
    final int _tmp_1 = popular ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_1);
    // Builds the list exactly as searchCompanies does; only the statement and its bindings differ.
    return RxRoom.createSingle(new Callable<List<CompanyWithWorkTimesAndPhones>>() {
      @Override
      public List<CompanyWithWorkTimesAndPhones> call() {
        // Parent and relation queries run inside one transaction.
        __db.beginTransaction();
        try {
          List<CompanyWithWorkTimesAndPhones> _result = null;
          // The true flag allows the rows to be copied before the relation queries run.
          final Cursor cursor = DBUtil.query(__db, statement, true, null);
          try {
            // All 52 positions are resolved up front; a missing column throws here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");

            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");

            final int _cursorIndexOfKitchens = CursorUtil.getColumnIndexOrThrow(cursor, "kitchens");

            final int _cursorIndexOfKitchenIds = CursorUtil.getColumnIndexOrThrow(cursor, "kitchenIds");

            final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(cursor, "offline");

            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");

            final int _cursorIndexOfDeliverText = CursorUtil.getColumnIndexOrThrow(cursor, "deliverText");

            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");

            final int _cursorIndexOfWorkTime = CursorUtil.getColumnIndexOrThrow(cursor, "workTime");

            final int _cursorIndexOfWorkTimes = CursorUtil.getColumnIndexOrThrow(cursor, "workTimes");

            final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(cursor, "minPrice");

            final int _cursorIndexOfLegalInfo = CursorUtil.getColumnIndexOrThrow(cursor, "legalInfo");

            final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(cursor, "card");

            final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(cursor, "vip");

            final int _cursorIndexOfVipStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "vipStartDate");

            final int _cursorIndexOfVipEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "vipEndDate");

            final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndexOrThrow(cursor, "ordersCount");

            final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(cursor, "blocked");

            final int _cursorIndexOfSynonyms = CursorUtil.getColumnIndexOrThrow(cursor, "synonyms");

            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(cursor, "logo");

            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");

            final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");

            final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundUrl");

            final int _cursorIndexOfImportantInfo = CursorUtil.getColumnIndexOrThrow(cursor, "importantInfo");

            final int _cursorIndexOfAvgRate = CursorUtil.getColumnIndexOrThrow(cursor, "avgRate");

            final int _cursorIndexOfRateCount = CursorUtil.getColumnIndexOrThrow(cursor, "rateCount");

            final int _cursorIndexOfHasAction = CursorUtil.getColumnIndexOrThrow(cursor, "hasAction");

            final int _cursorIndexOfHideReviews = CursorUtil.getColumnIndexOrThrow(cursor, "hideReviews");

            final int _cursorIndexOfHideRate = CursorUtil.getColumnIndexOrThrow(cursor, "hideRate");

            final int _cursorIndexOfHideTags = CursorUtil.getColumnIndexOrThrow(cursor, "hideTags");

            final int _cursorIndexOfPickupDescription = CursorUtil.getColumnIndexOrThrow(cursor, "pickupDescription");

            final int _cursorIndexOfPickupDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "pickupDiscount");

            final int _cursorIndexOfIsOnlyPickup = CursorUtil.getColumnIndexOrThrow(cursor, "isOnlyPickup");

            final int _cursorIndexOfCanPayOnline = CursorUtil.getColumnIndexOrThrow(cursor, "canPayOnline");

            final int _cursorIndexOfHasDeliveryZones = CursorUtil.getColumnIndexOrThrow(cursor, "hasDeliveryZones");

            final int _cursorIndexOfTagname = CursorUtil.getColumnIndexOrThrow(cursor, "tagname");

            final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(cursor, "actionid");

            final int _cursorIndexOfActiontext = CursorUtil.getColumnIndexOrThrow(cursor, "actiontext");

            final int _cursorIndexOfActioncompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "actioncompanyId");

            final int _cursorIndexOfActioncompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "actioncompanyName");

            final int _cursorIndexOfActionlogo = CursorUtil.getColumnIndexOrThrow(cursor, "actionlogo");

            final int _cursorIndexOfActionlogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "actionlogoUrl");

            final int _cursorIndexOfActionshowOnMain = CursorUtil.getColumnIndexOrThrow(cursor, "actionshowOnMain");

            final int _cursorIndexOfActionorder = CursorUtil.getColumnIndexOrThrow(cursor, "actionorder");

            final int _cursorIndexOfActiondate = CursorUtil.getColumnIndexOrThrow(cursor, "actiondate");

            final int _cursorIndexOfActiondateEndAsFriendly = CursorUtil.getColumnIndexOrThrow(cursor, "actiondateEndAsFriendly");

            final int _cursorIndexOfActiontargetType = CursorUtil.getColumnIndexOrThrow(cursor, "actiontargetType");

            final int _cursorIndexOfActiontargetData = CursorUtil.getColumnIndexOrThrow(cursor, "actiontargetData");

            final int _cursorIndexOfActiondescription = CursorUtil.getColumnIndexOrThrow(cursor, "actiondescription");

            final int _cursorIndexOfActionlegalInfo = CursorUtil.getColumnIndexOrThrow(cursor, "actionlegalInfo");

            final int _cursorIndexOfActionmarkLabel = CursorUtil.getColumnIndexOrThrow(cursor, "actionmarkLabel");

            final int _cursorIndexOfActionmarkBright = CursorUtil.getColumnIndexOrThrow(cursor, "actionmarkBright");

            // Maps from company id to child lists, shared by the key pass, the fetch methods and
            // the item builder.
            final LongSparseArray<ArrayList<CompanyWorkTimeDb>> _collectionWorkTimes = new LongSparseArray<ArrayList<CompanyWorkTimeDb>>();

            final LongSparseArray<ArrayList<CompanyPhoneDb>> _collectionPhones = new LongSparseArray<ArrayList<CompanyPhoneDb>>();

            final LongSparseArray<ArrayList<CompanyPickupPointDb>> _collectionPickupPoints = new LongSparseArray<ArrayList<CompanyPickupPointDb>>();

            // Collect the company ids whose relations are loaded below
            while(cursor.moveToNext()) {
              // A NULL id is skipped, so that row later gets empty lists.
              if (cursor.isNull(_cursorIndexOfId)) {
                continue;
              }
              final long _tmpKey = cursor.getLong(_cursorIndexOfId);
              ArrayList<CompanyWorkTimeDb> _tmpWorkTimes_1 = _collectionWorkTimes.get(_tmpKey);
              if (_tmpWorkTimes_1 == null) {
                _tmpWorkTimes_1 = new ArrayList<CompanyWorkTimeDb>();
                _collectionWorkTimes.put(_tmpKey, _tmpWorkTimes_1);
              }
              // The same id is read again for the phone map, giving it the same keys as the
              // work-time map.
              final long _tmpKey_1 = cursor.getLong(_cursorIndexOfId);
              ArrayList<CompanyPhoneDb> _tmpPhones_1 = _collectionPhones.get(_tmpKey_1);
              if (_tmpPhones_1 == null) {
                _tmpPhones_1 = new ArrayList<CompanyPhoneDb>();
                _collectionPhones.put(_tmpKey_1, _tmpPhones_1);
              }
              final long _tmpKey_2 = cursor.getLong(_cursorIndexOfId);
              ArrayList<CompanyPickupPointDb> _tmpPickupPoints_1 = _collectionPickupPoints.get(_tmpKey_2);
              if (_tmpPickupPoints_1 == null) {
                _tmpPickupPoints_1 = new ArrayList<CompanyPickupPointDb>();
                _collectionPickupPoints.put(_tmpKey_2, _tmpPickupPoints_1);
              }
            }
            // Rewinds so the building loop starts at the first row instead of past the end.
            cursor.moveToPosition(-1);
            // Relations are filled before any item exists, since items take their lists straight
            // from the maps.
            __fetchRelationshipcompanyWorkTimes(_collectionWorkTimes);
            __fetchRelationshipcompanyPhones(_collectionPhones);
            __fetchRelationshipcompanyPickupPoints(_collectionPickupPoints);
            // One item per cursor row, in the query's sort order.
            _result = new ArrayList<CompanyWithWorkTimesAndPhones>(cursor.getCount());
            while(cursor.moveToNext()) {
              final CompanyWithWorkTimesAndPhones _item;
              final CompanyDb _tmpCompanyDb;
              // CompanyDb is null only when every column of the row is NULL.
              if (! (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfKitchens) && cursor.isNull(_cursorIndexOfKitchenIds) && cursor.isNull(_cursorIndexOfOffline) && cursor.isNull(_cursorIndexOfAddress) && cursor.isNull(_cursorIndexOfDeliverText) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfWorkTime) && cursor.isNull(_cursorIndexOfWorkTimes) && cursor.isNull(_cursorIndexOfMinPrice) && cursor.isNull(_cursorIndexOfLegalInfo) && cursor.isNull(_cursorIndexOfCard) && cursor.isNull(_cursorIndexOfVip) && cursor.isNull(_cursorIndexOfVipStartDate) && cursor.isNull(_cursorIndexOfVipEndDate) && cursor.isNull(_cursorIndexOfOrdersCount) && cursor.isNull(_cursorIndexOfBlocked) && cursor.isNull(_cursorIndexOfSynonyms) && cursor.isNull(_cursorIndexOfLogo) && cursor.isNull(_cursorIndexOfLogoUrl) && cursor.isNull(_cursorIndexOfBackground) && cursor.isNull(_cursorIndexOfBackgroundUrl) && cursor.isNull(_cursorIndexOfImportantInfo) && cursor.isNull(_cursorIndexOfAvgRate) && cursor.isNull(_cursorIndexOfRateCount) && cursor.isNull(_cursorIndexOfHasAction) && cursor.isNull(_cursorIndexOfHideReviews) && cursor.isNull(_cursorIndexOfHideRate) && cursor.isNull(_cursorIndexOfHideTags) && cursor.isNull(_cursorIndexOfPickupDescription) && cursor.isNull(_cursorIndexOfPickupDiscount) && cursor.isNull(_cursorIndexOfIsOnlyPickup) && cursor.isNull(_cursorIndexOfCanPayOnline) && cursor.isNull(_cursorIndexOfHasDeliveryZones) && cursor.isNull(_cursorIndexOfTagname) && cursor.isNull(_cursorIndexOfActionid) && cursor.isNull(_cursorIndexOfActiontext) && cursor.isNull(_cursorIndexOfActioncompanyId) && cursor.isNull(_cursorIndexOfActioncompanyName) && cursor.isNull(_cursorIndexOfActionlogo) && cursor.isNull(_cursorIndexOfActionlogoUrl) && cursor.isNull(_cursorIndexOfActionshowOnMain) && cursor.isNull(_cursorIndexOfActionorder) && cursor.isNull(_cursorIndexOfActiondate) && cursor.isNull(_cursorIndexOfActiondateEndAsFriendly) && cursor.isNull(_cursorIndexOfActiontargetType) && cursor.isNull(_cursorIndexOfActiontargetData) && cursor.isNull(_cursorIndexOfActiondescription) && cursor.isNull(_cursorIndexOfActionlegalInfo) && cursor.isNull(_cursorIndexOfActionmarkLabel) && cursor.isNull(_cursorIndexOfActionmarkBright))) {
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = cursor.getString(_cursorIndexOfName);
                }
                final String _tmpKitchens;
                if (cursor.isNull(_cursorIndexOfKitchens)) {
                  _tmpKitchens = null;
                } else {
                  _tmpKitchens = cursor.getString(_cursorIndexOfKitchens);
                }
                final List<Integer> _tmpKitchenIds;
                final String _tmp_2;
                if (cursor.isNull(_cursorIndexOfKitchenIds)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = cursor.getString(_cursorIndexOfKitchenIds);
                }
                // kitchenIds text, or null, goes through the shared StringListConverter.
                _tmpKitchenIds = __stringListConverter.toList(_tmp_2);
                final boolean _tmpOffline;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfOffline);
                // Non-zero means true for every flag column read this way.
                _tmpOffline = _tmp_3 != 0;
                final String _tmpAddress;
                if (cursor.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpDeliverText;
                if (cursor.isNull(_cursorIndexOfDeliverText)) {
                  _tmpDeliverText = null;
                } else {
                  _tmpDeliverText = cursor.getString(_cursorIndexOfDeliverText);
                }
                final String _tmpDescription;
                if (cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpWorkTime;
                if (cursor.isNull(_cursorIndexOfWorkTime)) {
                  _tmpWorkTime = null;
                } else {
                  _tmpWorkTime = cursor.getString(_cursorIndexOfWorkTime);
                }
                final List<List<Integer>> _tmpWorkTimes;
                final String _tmp_4;
                if (cursor.isNull(_cursorIndexOfWorkTimes)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = cursor.getString(_cursorIndexOfWorkTimes);
                }
                // workTimes text, or null, goes through the shared IntListListConverter.
                _tmpWorkTimes = __intListListConverter.fromJson(_tmp_4);
                final int _tmpMinPrice;
                _tmpMinPrice = cursor.getInt(_cursorIndexOfMinPrice);
                final String _tmpLegalInfo;
                if (cursor.isNull(_cursorIndexOfLegalInfo)) {
                  _tmpLegalInfo = null;
                } else {
                  _tmpLegalInfo = cursor.getString(_cursorIndexOfLegalInfo);
                }
                final boolean _tmpCard;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfCard);
                _tmpCard = _tmp_5 != 0;
                final boolean _tmpVip;
                final int _tmp_6;
                _tmp_6 = cursor.getInt(_cursorIndexOfVip);
                _tmpVip = _tmp_6 != 0;
                final long _tmpVipStartDate;
                _tmpVipStartDate = cursor.getLong(_cursorIndexOfVipStartDate);
                final long _tmpVipEndDate;
                _tmpVipEndDate = cursor.getLong(_cursorIndexOfVipEndDate);
                final int _tmpOrdersCount;
                _tmpOrdersCount = cursor.getInt(_cursorIndexOfOrdersCount);
                final boolean _tmpBlocked;
                final int _tmp_7;
                _tmp_7 = cursor.getInt(_cursorIndexOfBlocked);
                _tmpBlocked = _tmp_7 != 0;
                final String _tmpSynonyms;
                if (cursor.isNull(_cursorIndexOfSynonyms)) {
                  _tmpSynonyms = null;
                } else {
                  _tmpSynonyms = cursor.getString(_cursorIndexOfSynonyms);
                }
                final String _tmpLogo;
                if (cursor.isNull(_cursorIndexOfLogo)) {
                  _tmpLogo = null;
                } else {
                  _tmpLogo = cursor.getString(_cursorIndexOfLogo);
                }
                final String _tmpLogoUrl;
                if (cursor.isNull(_cursorIndexOfLogoUrl)) {
                  _tmpLogoUrl = null;
                } else {
                  _tmpLogoUrl = cursor.getString(_cursorIndexOfLogoUrl);
                }
                final String _tmpBackground;
                if (cursor.isNull(_cursorIndexOfBackground)) {
                  _tmpBackground = null;
                } else {
                  _tmpBackground = cursor.getString(_cursorIndexOfBackground);
                }
                final String _tmpBackgroundUrl;
                if (cursor.isNull(_cursorIndexOfBackgroundUrl)) {
                  _tmpBackgroundUrl = null;
                } else {
                  _tmpBackgroundUrl = cursor.getString(_cursorIndexOfBackgroundUrl);
                }
                final String _tmpImportantInfo;
                if (cursor.isNull(_cursorIndexOfImportantInfo)) {
                  _tmpImportantInfo = null;
                } else {
                  _tmpImportantInfo = cursor.getString(_cursorIndexOfImportantInfo);
                }
                final double _tmpAvgRate;
                _tmpAvgRate = cursor.getDouble(_cursorIndexOfAvgRate);
                final int _tmpRateCount;
                _tmpRateCount = cursor.getInt(_cursorIndexOfRateCount);
                final boolean _tmpHasAction;
                final int _tmp_8;
                _tmp_8 = cursor.getInt(_cursorIndexOfHasAction);
                _tmpHasAction = _tmp_8 != 0;
                final boolean _tmpHideReviews;
                final int _tmp_9;
                _tmp_9 = cursor.getInt(_cursorIndexOfHideReviews);
                _tmpHideReviews = _tmp_9 != 0;
                final boolean _tmpHideRate;
                final int _tmp_10;
                _tmp_10 = cursor.getInt(_cursorIndexOfHideRate);
                _tmpHideRate = _tmp_10 != 0;
                final boolean _tmpHideTags;
                final int _tmp_11;
                _tmp_11 = cursor.getInt(_cursorIndexOfHideTags);
                _tmpHideTags = _tmp_11 != 0;
                final String _tmpPickupDescription;
                if (cursor.isNull(_cursorIndexOfPickupDescription)) {
                  _tmpPickupDescription = null;
                } else {
                  _tmpPickupDescription = cursor.getString(_cursorIndexOfPickupDescription);
                }
                // Only pickupDiscount keeps NULL as null among the numeric columns.
                final Integer _tmpPickupDiscount;
                if (cursor.isNull(_cursorIndexOfPickupDiscount)) {
                  _tmpPickupDiscount = null;
                } else {
                  _tmpPickupDiscount = cursor.getInt(_cursorIndexOfPickupDiscount);
                }
                final boolean _tmpIsOnlyPickup;
                final int _tmp_12;
                _tmp_12 = cursor.getInt(_cursorIndexOfIsOnlyPickup);
                _tmpIsOnlyPickup = _tmp_12 != 0;
                final boolean _tmpCanPayOnline;
                final int _tmp_13;
                _tmp_13 = cursor.getInt(_cursorIndexOfCanPayOnline);
                _tmpCanPayOnline = _tmp_13 != 0;
                final boolean _tmpHasDeliveryZones;
                final int _tmp_14;
                _tmp_14 = cursor.getInt(_cursorIndexOfHasDeliveryZones);
                _tmpHasDeliveryZones = _tmp_14 != 0;
                final CompanyTag _tmpTag;
                // A tag is made only when tagname is non-null.
                if (! cursor.isNull(_cursorIndexOfTagname)) {
                  final String _tmpName_1;
                  if (cursor.isNull(_cursorIndexOfTagname)) {
                    _tmpName_1 = null;
                  } else {
                    _tmpName_1 = cursor.getString(_cursorIndexOfTagname);
                  }
                  _tmpTag = new CompanyTag(_tmpName_1);
                }  else  {
                  _tmpTag = null;
                }
                final Action _tmpAction;
                // The nested Action is null only when all sixteen action columns are NULL.
                if (! (cursor.isNull(_cursorIndexOfActionid) && cursor.isNull(_cursorIndexOfActiontext) && cursor.isNull(_cursorIndexOfActioncompanyId) && cursor.isNull(_cursorIndexOfActioncompanyName) && cursor.isNull(_cursorIndexOfActionlogo) && cursor.isNull(_cursorIndexOfActionlogoUrl) && cursor.isNull(_cursorIndexOfActionshowOnMain) && cursor.isNull(_cursorIndexOfActionorder) && cursor.isNull(_cursorIndexOfActiondate) && cursor.isNull(_cursorIndexOfActiondateEndAsFriendly) && cursor.isNull(_cursorIndexOfActiontargetType) && cursor.isNull(_cursorIndexOfActiontargetData) && cursor.isNull(_cursorIndexOfActiondescription) && cursor.isNull(_cursorIndexOfActionlegalInfo) && cursor.isNull(_cursorIndexOfActionmarkLabel) && cursor.isNull(_cursorIndexOfActionmarkBright))) {
                  final int _tmpId_1;
                  _tmpId_1 = cursor.getInt(_cursorIndexOfActionid);
                  final String _tmpText;
                  if (cursor.isNull(_cursorIndexOfActiontext)) {
                    _tmpText = null;
                  } else {
                    _tmpText = cursor.getString(_cursorIndexOfActiontext);
                  }
                  final int _tmpCompanyId;
                  _tmpCompanyId = cursor.getInt(_cursorIndexOfActioncompanyId);
                  final String _tmpCompanyName;
                  if (cursor.isNull(_cursorIndexOfActioncompanyName)) {
                    _tmpCompanyName = null;
                  } else {
                    _tmpCompanyName = cursor.getString(_cursorIndexOfActioncompanyName);
                  }
                  final String _tmpLogo_1;
                  if (cursor.isNull(_cursorIndexOfActionlogo)) {
                    _tmpLogo_1 = null;
                  } else {
                    _tmpLogo_1 = cursor.getString(_cursorIndexOfActionlogo);
                  }
                  final String _tmpLogoUrl_1;
                  if (cursor.isNull(_cursorIndexOfActionlogoUrl)) {
                    _tmpLogoUrl_1 = null;
                  } else {
                    _tmpLogoUrl_1 = cursor.getString(_cursorIndexOfActionlogoUrl);
                  }
                  final boolean _tmpShowOnMain;
                  final int _tmp_15;
                  _tmp_15 = cursor.getInt(_cursorIndexOfActionshowOnMain);
                  _tmpShowOnMain = _tmp_15 != 0;
                  final int _tmpActionOrder;
                  _tmpActionOrder = cursor.getInt(_cursorIndexOfActionorder);
                  final long _tmpDate;
                  _tmpDate = cursor.getLong(_cursorIndexOfActiondate);
                  final String _tmpDateEndAsFriendly;
                  if (cursor.isNull(_cursorIndexOfActiondateEndAsFriendly)) {
                    _tmpDateEndAsFriendly = null;
                  } else {
                    _tmpDateEndAsFriendly = cursor.getString(_cursorIndexOfActiondateEndAsFriendly);
                  }
                  final int _tmpTargetType;
                  _tmpTargetType = cursor.getInt(_cursorIndexOfActiontargetType);
                  final String _tmpTargetData;
                  if (cursor.isNull(_cursorIndexOfActiontargetData)) {
                    _tmpTargetData = null;
                  } else {
                    _tmpTargetData = cursor.getString(_cursorIndexOfActiontargetData);
                  }
                  final String _tmpDescription_1;
                  if (cursor.isNull(_cursorIndexOfActiondescription)) {
                    _tmpDescription_1 = null;
                  } else {
                    _tmpDescription_1 = cursor.getString(_cursorIndexOfActiondescription);
                  }
                  final String _tmpLegalInfo_1;
                  if (cursor.isNull(_cursorIndexOfActionlegalInfo)) {
                    _tmpLegalInfo_1 = null;
                  } else {
                    _tmpLegalInfo_1 = cursor.getString(_cursorIndexOfActionlegalInfo);
                  }
                  final String _tmpMarkLabel;
                  if (cursor.isNull(_cursorIndexOfActionmarkLabel)) {
                    _tmpMarkLabel = null;
                  } else {
                    _tmpMarkLabel = cursor.getString(_cursorIndexOfActionmarkLabel);
                  }
                  final String _tmpMarkBright;
                  if (cursor.isNull(_cursorIndexOfActionmarkBright)) {
                    _tmpMarkBright = null;
                  } else {
                    _tmpMarkBright = cursor.getString(_cursorIndexOfActionmarkBright);
                  }
                  _tmpAction = new Action(_tmpId_1,_tmpText,_tmpCompanyId,_tmpCompanyName,_tmpLogo_1,_tmpLogoUrl_1,_tmpShowOnMain,_tmpActionOrder,_tmpDate,_tmpDateEndAsFriendly,_tmpTargetType,_tmpTargetData,_tmpDescription_1,_tmpLegalInfo_1,_tmpMarkLabel,_tmpMarkBright);
                }  else  {
                  _tmpAction = null;
                }
                // Positional CompanyDb call shared in form with the other builders; keep all of
                // them in step with the constructor.
                _tmpCompanyDb = new CompanyDb(_tmpId,_tmpName,_tmpKitchens,_tmpKitchenIds,_tmpOffline,_tmpAddress,_tmpDeliverText,_tmpDescription,_tmpWorkTime,_tmpWorkTimes,_tmpMinPrice,_tmpLegalInfo,_tmpCard,_tmpVip,_tmpVipStartDate,_tmpVipEndDate,_tmpOrdersCount,_tmpBlocked,_tmpSynonyms,_tmpLogo,_tmpLogoUrl,_tmpBackground,_tmpBackgroundUrl,_tmpImportantInfo,_tmpAvgRate,_tmpRateCount,_tmpTag,_tmpHasAction,_tmpAction,_tmpHideReviews,_tmpHideRate,_tmpHideTags,_tmpPickupDescription,_tmpPickupDiscount,_tmpIsOnlyPickup,_tmpCanPayOnline,_tmpHasDeliveryZones);
              }  else  {
                _tmpCompanyDb = null;
              }
              final ArrayList<CompanyWorkTimeDb> _tmpWorkTimesCollection;
              // Child lists are picked by the row's id, so rows with equal ids share lists.
              if (! cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = cursor.getLong(_cursorIndexOfId);
                _tmpWorkTimesCollection = _collectionWorkTimes.get(_tmpKey_3);
              }  else  {
                _tmpWorkTimesCollection = null;
              }
              List<CompanyWorkTimeDb> _tmpWorkTimesCollection_1;
              if(_tmpWorkTimesCollection != null) {
                _tmpWorkTimesCollection_1 = _tmpWorkTimesCollection;
              } else {
                _tmpWorkTimesCollection_1 = new ArrayList<CompanyWorkTimeDb>();
              }
              final ArrayList<CompanyPhoneDb> _tmpPhonesCollection;
              if (! cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = cursor.getLong(_cursorIndexOfId);
                _tmpPhonesCollection = _collectionPhones.get(_tmpKey_4);
              }  else  {
                _tmpPhonesCollection = null;
              }
              List<CompanyPhoneDb> _tmpPhonesCollection_1;
              // The filled map list is used directly; the new list is only the fallback for a
              // missing key.
              if(_tmpPhonesCollection != null) {
                _tmpPhonesCollection_1 = _tmpPhonesCollection;
              } else {
                _tmpPhonesCollection_1 = new ArrayList<CompanyPhoneDb>();
              }
              final ArrayList<CompanyPickupPointDb> _tmpPickupPointsCollection;
              if (! cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5;
                _tmpKey_5 = cursor.getLong(_cursorIndexOfId);
                _tmpPickupPointsCollection = _collectionPickupPoints.get(_tmpKey_5);
              }  else  {
                _tmpPickupPointsCollection = null;
              }
              List<CompanyPickupPointDb> _tmpPickupPointsCollection_1;
              if(_tmpPickupPointsCollection != null) {
                _tmpPickupPointsCollection_1 = _tmpPickupPointsCollection;
              } else {
                _tmpPickupPointsCollection_1 = new ArrayList<CompanyPickupPointDb>();
              }
              // Item filled through public fields; its lists are never null.
              _item = new CompanyWithWorkTimesAndPhones();
              _item.companyDb = _tmpCompanyDb;
              _item.workTimes = _tmpWorkTimesCollection_1;
              _item.phones = _tmpPhonesCollection_1;
              _item.pickupPoints = _tmpPickupPointsCollection_1;
              // Items keep the cursor order set by the ORDER BY.
              _result.add(_item);
            }
            // Success is marked only after every row was built.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Released to the pool at finalization, as for the other statements.
        statement.release();
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Single<List<CompanyWithWorkTimesAndPhones>> getPopularCompanies(final boolean popular) {

    // No WHERE clause: every company is returned, ordered by blocked, vip and the flag-chosen CASE
    // key exactly as in getCompaniesByKitchen.
    final String _query = "SELECT * FROM companies ORDER BY blocked ASC, vip DESC, CASE ? WHEN 1 THEN ordersCount END DESC, CASE ? WHEN 0 THEN name END ASC" ;

    // Two placeholders, both for the ordering flag.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_query, 2);

    // Placeholder 1 feeds the ordersCount CASE; true binds 1, so that key orders by ordersCount
    // descending.
    int _argIndex = 1;
    final int _tmp = popular ? 1 : 0;
    statement.bindLong(_argIndex, _tmp);

    // Placeholder 2 feeds the name CASE; false binds 0 to both, so only the name key varies and
    // names sort ascending.
    _argIndex = 2;
    final int _tmp_1 = popular ? 1 : 0;
    statement.bindLong(_argIndex, _tmp_1);

    // Builds the full list with relations the same way as the other list methods.
    return RxRoom.createSingle(new Callable<List<CompanyWithWorkTimesAndPhones>>() {
      @Override
      public List<CompanyWithWorkTimesAndPhones> call() {
        // One transaction covers the parent query and the relation batches.
        __db.beginTransaction();
        try {
          List<CompanyWithWorkTimesAndPhones> _result = null;
          // The true flag allows the rows to be copied before the relation queries run.
          final Cursor cursor = DBUtil.query(__db, statement, true, null);
          try {
            // All column positions are resolved before the passes begin; a missing name throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");

            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");

            final int _cursorIndexOfKitchens = CursorUtil.getColumnIndexOrThrow(cursor, "kitchens");

            final int _cursorIndexOfKitchenIds = CursorUtil.getColumnIndexOrThrow(cursor, "kitchenIds");

            final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(cursor, "offline");

            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");

            final int _cursorIndexOfDeliverText = CursorUtil.getColumnIndexOrThrow(cursor, "deliverText");

            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");

            final int _cursorIndexOfWorkTime = CursorUtil.getColumnIndexOrThrow(cursor, "workTime");

            final int _cursorIndexOfWorkTimes = CursorUtil.getColumnIndexOrThrow(cursor, "workTimes");

            final int _cursorIndexOfMinPrice = CursorUtil.getColumnIndexOrThrow(cursor, "minPrice");

            final int _cursorIndexOfLegalInfo = CursorUtil.getColumnIndexOrThrow(cursor, "legalInfo");

            final int _cursorIndexOfCard = CursorUtil.getColumnIndexOrThrow(cursor, "card");

            final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(cursor, "vip");

            final int _cursorIndexOfVipStartDate = CursorUtil.getColumnIndexOrThrow(cursor, "vipStartDate");

            final int _cursorIndexOfVipEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "vipEndDate");

            final int _cursorIndexOfOrdersCount = CursorUtil.getColumnIndexOrThrow(cursor, "ordersCount");

            final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(cursor, "blocked");

            final int _cursorIndexOfSynonyms = CursorUtil.getColumnIndexOrThrow(cursor, "synonyms");

            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(cursor, "logo");

            final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");

            final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(cursor, "background");

            final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundUrl");

            final int _cursorIndexOfImportantInfo = CursorUtil.getColumnIndexOrThrow(cursor, "importantInfo");

            final int _cursorIndexOfAvgRate = CursorUtil.getColumnIndexOrThrow(cursor, "avgRate");

            final int _cursorIndexOfRateCount = CursorUtil.getColumnIndexOrThrow(cursor, "rateCount");

            final int _cursorIndexOfHasAction = CursorUtil.getColumnIndexOrThrow(cursor, "hasAction");

            final int _cursorIndexOfHideReviews = CursorUtil.getColumnIndexOrThrow(cursor, "hideReviews");

            final int _cursorIndexOfHideRate = CursorUtil.getColumnIndexOrThrow(cursor, "hideRate");

            final int _cursorIndexOfHideTags = CursorUtil.getColumnIndexOrThrow(cursor, "hideTags");

            final int _cursorIndexOfPickupDescription = CursorUtil.getColumnIndexOrThrow(cursor, "pickupDescription");

            final int _cursorIndexOfPickupDiscount = CursorUtil.getColumnIndexOrThrow(cursor, "pickupDiscount");

            final int _cursorIndexOfIsOnlyPickup = CursorUtil.getColumnIndexOrThrow(cursor, "isOnlyPickup");

            final int _cursorIndexOfCanPayOnline = CursorUtil.getColumnIndexOrThrow(cursor, "canPayOnline");

            final int _cursorIndexOfHasDeliveryZones = CursorUtil.getColumnIndexOrThrow(cursor, "hasDeliveryZones");

            final int _cursorIndexOfTagname = CursorUtil.getColumnIndexOrThrow(cursor, "tagname");

            final int _cursorIndexOfActionid = CursorUtil.getColumnIndexOrThrow(cursor, "actionid");

            final int _cursorIndexOfActiontext = CursorUtil.getColumnIndexOrThrow(cursor, "actiontext");

            final int _cursorIndexOfActioncompanyId = CursorUtil.getColumnIndexOrThrow(cursor, "actioncompanyId");

            final int _cursorIndexOfActioncompanyName = CursorUtil.getColumnIndexOrThrow(cursor, "actioncompanyName");

            final int _cursorIndexOfActionlogo = CursorUtil.getColumnIndexOrThrow(cursor, "actionlogo");

            final int _cursorIndexOfActionlogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "actionlogoUrl");

            final int _cursorIndexOfActionshowOnMain = CursorUtil.getColumnIndexOrThrow(cursor, "actionshowOnMain");

            final int _cursorIndexOfActionorder = CursorUtil.getColumnIndexOrThrow(cursor, "actionorder");

            final int _cursorIndexOfActiondate = CursorUtil.getColumnIndexOrThrow(cursor, "actiondate");

            final int _cursorIndexOfActiondateEndAsFriendly = CursorUtil.getColumnIndexOrThrow(cursor, "actiondateEndAsFriendly");

            final int _cursorIndexOfActiontargetType = CursorUtil.getColumnIndexOrThrow(cursor, "actiontargetType");

            final int _cursorIndexOfActiontargetData = CursorUtil.getColumnIndexOrThrow(cursor, "actiontargetData");

            final int _cursorIndexOfActiondescription = CursorUtil.getColumnIndexOrThrow(cursor, "actiondescription");

            final int _cursorIndexOfActionlegalInfo = CursorUtil.getColumnIndexOrThrow(cursor, "actionlegalInfo");

            final int _cursorIndexOfActionmarkLabel = CursorUtil.getColumnIndexOrThrow(cursor, "actionmarkLabel");

            final int _cursorIndexOfActionmarkBright = CursorUtil.getColumnIndexOrThrow(cursor, "actionmarkBright");

            // Per-table maps from company id to child list, filled before items are built.
            final LongSparseArray<ArrayList<CompanyWorkTimeDb>> _collectionWorkTimes = new LongSparseArray<ArrayList<CompanyWorkTimeDb>>();

            final LongSparseArray<ArrayList<CompanyPhoneDb>> _collectionPhones = new LongSparseArray<ArrayList<CompanyPhoneDb>>();

            final LongSparseArray<ArrayList<CompanyPickupPointDb>> _collectionPickupPoints = new LongSparseArray<ArrayList<CompanyPickupPointDb>>();

            // Collect the company ids whose relations are loaded below
            while(cursor.moveToNext()) {
              // A NULL id adds no key, and that row's item gets fresh empty lists.
              if (cursor.isNull(_cursorIndexOfId)) {
                continue;
              }
              final long _tmpKey = cursor.getLong(_cursorIndexOfId);
              ArrayList<CompanyWorkTimeDb> _tmpWorkTimes_1 = _collectionWorkTimes.get(_tmpKey);
              if (_tmpWorkTimes_1 == null) {
                _tmpWorkTimes_1 = new ArrayList<CompanyWorkTimeDb>();
                _collectionWorkTimes.put(_tmpKey, _tmpWorkTimes_1);
              }
              final long _tmpKey_1 = cursor.getLong(_cursorIndexOfId);
              ArrayList<CompanyPhoneDb> _tmpPhones_1 = _collectionPhones.get(_tmpKey_1);
              if (_tmpPhones_1 == null) {
                _tmpPhones_1 = new ArrayList<CompanyPhoneDb>();
                _collectionPhones.put(_tmpKey_1, _tmpPhones_1);
              }
              final long _tmpKey_2 = cursor.getLong(_cursorIndexOfId);
              ArrayList<CompanyPickupPointDb> _tmpPickupPoints_1 = _collectionPickupPoints.get(_tmpKey_2);
              if (_tmpPickupPoints_1 == null) {
                _tmpPickupPoints_1 = new ArrayList<CompanyPickupPointDb>();
                _collectionPickupPoints.put(_tmpKey_2, _tmpPickupPoints_1);
              }
            }
            // Rewind needed because the key pass left the cursor after its last row.
            cursor.moveToPosition(-1);
            // Each fetch splits its keys into batches of at most 999 when needed, so a table of
            // any size is served.
            __fetchRelationshipcompanyWorkTimes(_collectionWorkTimes);
            __fetchRelationshipcompanyPhones(_collectionPhones);
            __fetchRelationshipcompanyPickupPoints(_collectionPickupPoints);
            // Capacity equals the row count; one item is added per row.
            _result = new ArrayList<CompanyWithWorkTimesAndPhones>(cursor.getCount());
            // Second pass over the same rows in the same order.
            while(cursor.moveToNext()) {
              final CompanyWithWorkTimesAndPhones _item;
              final CompanyDb _tmpCompanyDb;
              // CompanyDb is null only when all 52 columns are NULL.
              if (! (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfKitchens) && cursor.isNull(_cursorIndexOfKitchenIds) && cursor.isNull(_cursorIndexOfOffline) && cursor.isNull(_cursorIndexOfAddress) && cursor.isNull(_cursorIndexOfDeliverText) && cursor.isNull(_cursorIndexOfDescription) && cursor.isNull(_cursorIndexOfWorkTime) && cursor.isNull(_cursorIndexOfWorkTimes) && cursor.isNull(_cursorIndexOfMinPrice) && cursor.isNull(_cursorIndexOfLegalInfo) && cursor.isNull(_cursorIndexOfCard) && cursor.isNull(_cursorIndexOfVip) && cursor.isNull(_cursorIndexOfVipStartDate) && cursor.isNull(_cursorIndexOfVipEndDate) && cursor.isNull(_cursorIndexOfOrdersCount) && cursor.isNull(_cursorIndexOfBlocked) && cursor.isNull(_cursorIndexOfSynonyms) && cursor.isNull(_cursorIndexOfLogo) && cursor.isNull(_cursorIndexOfLogoUrl) && cursor.isNull(_cursorIndexOfBackground) && cursor.isNull(_cursorIndexOfBackgroundUrl) && cursor.isNull(_cursorIndexOfImportantInfo) && cursor.isNull(_cursorIndexOfAvgRate) && cursor.isNull(_cursorIndexOfRateCount) && cursor.isNull(_cursorIndexOfHasAction) && cursor.isNull(_cursorIndexOfHideReviews) && cursor.isNull(_cursorIndexOfHideRate) && cursor.isNull(_cursorIndexOfHideTags) && cursor.isNull(_cursorIndexOfPickupDescription) && cursor.isNull(_cursorIndexOfPickupDiscount) && cursor.isNull(_cursorIndexOfIsOnlyPickup) && cursor.isNull(_cursorIndexOfCanPayOnline) && cursor.isNull(_cursorIndexOfHasDeliveryZones) && cursor.isNull(_cursorIndexOfTagname) && cursor.isNull(_cursorIndexOfActionid) && cursor.isNull(_cursorIndexOfActiontext) && cursor.isNull(_cursorIndexOfActioncompanyId) && cursor.isNull(_cursorIndexOfActioncompanyName) && cursor.isNull(_cursorIndexOfActionlogo) && cursor.isNull(_cursorIndexOfActionlogoUrl) && cursor.isNull(_cursorIndexOfActionshowOnMain) && cursor.isNull(_cursorIndexOfActionorder) && cursor.isNull(_cursorIndexOfActiondate) && cursor.isNull(_cursorIndexOfActiondateEndAsFriendly) && cursor.isNull(_cursorIndexOfActiontargetType) && cursor.isNull(_cursorIndexOfActiontargetData) && cursor.isNull(_cursorIndexOfActiondescription) && cursor.isNull(_cursorIndexOfActionlegalInfo) && cursor.isNull(_cursorIndexOfActionmarkLabel) && cursor.isNull(_cursorIndexOfActionmarkBright))) {
                final int _tmpId;
                _tmpId = cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = cursor.getString(_cursorIndexOfName);
                }
                final String _tmpKitchens;
                if (cursor.isNull(_cursorIndexOfKitchens)) {
                  _tmpKitchens = null;
                } else {
                  _tmpKitchens = cursor.getString(_cursorIndexOfKitchens);
                }
                final List<Integer> _tmpKitchenIds;
                final String _tmp_2;
                if (cursor.isNull(_cursorIndexOfKitchenIds)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = cursor.getString(_cursorIndexOfKitchenIds);
                }
                // kitchenIds text is parsed by the shared StringListConverter.
                _tmpKitchenIds = __stringListConverter.toList(_tmp_2);
                final boolean _tmpOffline;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfOffline);
                _tmpOffline = _tmp_3 != 0;
                final String _tmpAddress;
                if (cursor.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = cursor.getString(_cursorIndexOfAddress);
                }
                final String _tmpDeliverText;
                if (cursor.isNull(_cursorIndexOfDeliverText)) {
                  _tmpDeliverText = null;
                } else {
                  _tmpDeliverText = cursor.getString(_cursorIndexOfDeliverText);
                }
                final String _tmpDescription;
                if (cursor.isNull(_cursorIndexOfDescription)) {
                  _tmpDescription = null;
                } else {
                  _tmpDescription = cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpWorkTime;
                if (cursor.isNull(_cursorIndexOfWorkTime)) {
                  _tmpWorkTime = null;
                } else {
                  _tmpWorkTime = cursor.getString(_cursorIndexOfWorkTime);
                }
                final List<List<Integer>> _tmpWorkTimes;
                final String _tmp_4;
                if (cursor.isNull(_cursorIndexOfWorkTimes)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = cursor.getString(_cursorIndexOfWorkTimes);
                }
                _tmpWorkTimes = __intListListConverter.fromJson(_tmp_4);
                final int _tmpMinPrice;
                _tmpMinPrice = cursor.getInt(_cursorIndexOfMinPrice);
                final String _tmpLegalInfo;
                if (cursor.isNull(_cursorIndexOfLegalInfo)) {
                  _tmpLegalInfo = null;
                } else {
                  _tmpLegalInfo = cursor.getString(_cursorIndexOfLegalInfo);
                }
                final boolean _tmpCard;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfCard);
                _tmpCard = _tmp_5 != 0;
                final boolean _tmpVip;
                final int _tmp_6;
                _tmp_6 = cursor.getInt(_cursorIndexOfVip);
                _tmpVip = _tmp_6 != 0;
                final long _tmpVipStartDate;
                _tmpVipStartDate = cursor.getLong(_cursorIndexOfVipStartDate);
                final long _tmpVipEndDate;
                _tmpVipEndDate = cursor.getLong(_cursorIndexOfVipEndDate);
                final int _tmpOrdersCount;
                // ordersCount is read as a primitive int with no null check.
                _tmpOrdersCount = cursor.getInt(_cursorIndexOfOrdersCount);
                final boolean _tmpBlocked;
                final int _tmp_7;
                _tmp_7 = cursor.getInt(_cursorIndexOfBlocked);
                _tmpBlocked = _tmp_7 != 0;
                final String _tmpSynonyms;
                if (cursor.isNull(_cursorIndexOfSynonyms)) {
                  _tmpSynonyms = null;
                } else {
                  _tmpSynonyms = cursor.getString(_cursorIndexOfSynonyms);
                }
                final String _tmpLogo;
                if (cursor.isNull(_cursorIndexOfLogo)) {
                  _tmpLogo = null;
                } else {
                  _tmpLogo = cursor.getString(_cursorIndexOfLogo);
                }
                final String _tmpLogoUrl;
                if (cursor.isNull(_cursorIndexOfLogoUrl)) {
                  _tmpLogoUrl = null;
                } else {
                  _tmpLogoUrl = cursor.getString(_cursorIndexOfLogoUrl);
                }
                final String _tmpBackground;
                if (cursor.isNull(_cursorIndexOfBackground)) {
                  _tmpBackground = null;
                } else {
                  _tmpBackground = cursor.getString(_cursorIndexOfBackground);
                }
                final String _tmpBackgroundUrl;
                if (cursor.isNull(_cursorIndexOfBackgroundUrl)) {
                  _tmpBackgroundUrl = null;
                } else {
                  _tmpBackgroundUrl = cursor.getString(_cursorIndexOfBackgroundUrl);
                }
                final String _tmpImportantInfo;
                if (cursor.isNull(_cursorIndexOfImportantInfo)) {
                  _tmpImportantInfo = null;
                } else {
                  _tmpImportantInfo = cursor.getString(_cursorIndexOfImportantInfo);
                }
                final double _tmpAvgRate;
                _tmpAvgRate = cursor.getDouble(_cursorIndexOfAvgRate);
                final int _tmpRateCount;
                _tmpRateCount = cursor.getInt(_cursorIndexOfRateCount);
                final boolean _tmpHasAction;
                final int _tmp_8;
                _tmp_8 = cursor.getInt(_cursorIndexOfHasAction);
                _tmpHasAction = _tmp_8 != 0;
                final boolean _tmpHideReviews;
                final int _tmp_9;
                _tmp_9 = cursor.getInt(_cursorIndexOfHideReviews);
                _tmpHideReviews = _tmp_9 != 0;
                final boolean _tmpHideRate;
                final int _tmp_10;
                _tmp_10 = cursor.getInt(_cursorIndexOfHideRate);
                _tmpHideRate = _tmp_10 != 0;
                final boolean _tmpHideTags;
                final int _tmp_11;
                _tmp_11 = cursor.getInt(_cursorIndexOfHideTags);
                _tmpHideTags = _tmp_11 != 0;
                final String _tmpPickupDescription;
                if (cursor.isNull(_cursorIndexOfPickupDescription)) {
                  _tmpPickupDescription = null;
                } else {
                  _tmpPickupDescription = cursor.getString(_cursorIndexOfPickupDescription);
                }
                // pickupDiscount keeps NULL as null in an Integer.
                final Integer _tmpPickupDiscount;
                if (cursor.isNull(_cursorIndexOfPickupDiscount)) {
                  _tmpPickupDiscount = null;
                } else {
                  _tmpPickupDiscount = cursor.getInt(_cursorIndexOfPickupDiscount);
                }
                final boolean _tmpIsOnlyPickup;
                final int _tmp_12;
                _tmp_12 = cursor.getInt(_cursorIndexOfIsOnlyPickup);
                _tmpIsOnlyPickup = _tmp_12 != 0;
                final boolean _tmpCanPayOnline;
                final int _tmp_13;
                _tmp_13 = cursor.getInt(_cursorIndexOfCanPayOnline);
                _tmpCanPayOnline = _tmp_13 != 0;
                final boolean _tmpHasDeliveryZones;
                final int _tmp_14;
                _tmp_14 = cursor.getInt(_cursorIndexOfHasDeliveryZones);
                _tmpHasDeliveryZones = _tmp_14 != 0;
                final CompanyTag _tmpTag;
                // A tag is made only for a non-null tagname.
                if (! cursor.isNull(_cursorIndexOfTagname)) {
                  final String _tmpName_1;
                  if (cursor.isNull(_cursorIndexOfTagname)) {
                    _tmpName_1 = null;
                  } else {
                    _tmpName_1 = cursor.getString(_cursorIndexOfTagname);
                  }
                  _tmpTag = new CompanyTag(_tmpName_1);
                }  else  {
                  _tmpTag = null;
                }
                final Action _tmpAction;
                // The Action is null only when all sixteen of its columns are NULL.
                if (! (cursor.isNull(_cursorIndexOfActionid) && cursor.isNull(_cursorIndexOfActiontext) && cursor.isNull(_cursorIndexOfActioncompanyId) && cursor.isNull(_cursorIndexOfActioncompanyName) && cursor.isNull(_cursorIndexOfActionlogo) && cursor.isNull(_cursorIndexOfActionlogoUrl) && cursor.isNull(_cursorIndexOfActionshowOnMain) && cursor.isNull(_cursorIndexOfActionorder) && cursor.isNull(_cursorIndexOfActiondate) && cursor.isNull(_cursorIndexOfActiondateEndAsFriendly) && cursor.isNull(_cursorIndexOfActiontargetType) && cursor.isNull(_cursorIndexOfActiontargetData) && cursor.isNull(_cursorIndexOfActiondescription) && cursor.isNull(_cursorIndexOfActionlegalInfo) && cursor.isNull(_cursorIndexOfActionmarkLabel) && cursor.isNull(_cursorIndexOfActionmarkBright))) {
                  final int _tmpId_1;
                  _tmpId_1 = cursor.getInt(_cursorIndexOfActionid);
                  final String _tmpText;
                  if (cursor.isNull(_cursorIndexOfActiontext)) {
                    _tmpText = null;
                  } else {
                    _tmpText = cursor.getString(_cursorIndexOfActiontext);
                  }
                  final int _tmpCompanyId;
                  _tmpCompanyId = cursor.getInt(_cursorIndexOfActioncompanyId);
                  final String _tmpCompanyName;
                  if (cursor.isNull(_cursorIndexOfActioncompanyName)) {
                    _tmpCompanyName = null;
                  } else {
                    _tmpCompanyName = cursor.getString(_cursorIndexOfActioncompanyName);
                  }
                  final String _tmpLogo_1;
                  if (cursor.isNull(_cursorIndexOfActionlogo)) {
                    _tmpLogo_1 = null;
                  } else {
                    _tmpLogo_1 = cursor.getString(_cursorIndexOfActionlogo);
                  }
                  final String _tmpLogoUrl_1;
                  if (cursor.isNull(_cursorIndexOfActionlogoUrl)) {
                    _tmpLogoUrl_1 = null;
                  } else {
                    _tmpLogoUrl_1 = cursor.getString(_cursorIndexOfActionlogoUrl);
                  }
                  final boolean _tmpShowOnMain;
                  final int _tmp_15;
                  _tmp_15 = cursor.getInt(_cursorIndexOfActionshowOnMain);
                  _tmpShowOnMain = _tmp_15 != 0;
                  final int _tmpActionOrder;
                  _tmpActionOrder = cursor.getInt(_cursorIndexOfActionorder);
                  final long _tmpDate;
                  _tmpDate = cursor.getLong(_cursorIndexOfActiondate);
                  final String _tmpDateEndAsFriendly;
                  if (cursor.isNull(_cursorIndexOfActiondateEndAsFriendly)) {
                    _tmpDateEndAsFriendly = null;
                  } else {
                    _tmpDateEndAsFriendly = cursor.getString(_cursorIndexOfActiondateEndAsFriendly);
                  }
                  final int _tmpTargetType;
                  _tmpTargetType = cursor.getInt(_cursorIndexOfActiontargetType);
                  final String _tmpTargetData;
                  if (cursor.isNull(_cursorIndexOfActiontargetData)) {
                    _tmpTargetData = null;
                  } else {
                    _tmpTargetData = cursor.getString(_cursorIndexOfActiontargetData);
                  }
                  final String _tmpDescription_1;
                  if (cursor.isNull(_cursorIndexOfActiondescription)) {
                    _tmpDescription_1 = null;
                  } else {
                    _tmpDescription_1 = cursor.getString(_cursorIndexOfActiondescription);
                  }
                  final String _tmpLegalInfo_1;
                  if (cursor.isNull(_cursorIndexOfActionlegalInfo)) {
                    _tmpLegalInfo_1 = null;
                  } else {
                    _tmpLegalInfo_1 = cursor.getString(_cursorIndexOfActionlegalInfo);
                  }
                  final String _tmpMarkLabel;
                  if (cursor.isNull(_cursorIndexOfActionmarkLabel)) {
                    _tmpMarkLabel = null;
                  } else {
                    _tmpMarkLabel = cursor.getString(_cursorIndexOfActionmarkLabel);
                  }
                  final String _tmpMarkBright;
                  if (cursor.isNull(_cursorIndexOfActionmarkBright)) {
                    _tmpMarkBright = null;
                  } else {
                    _tmpMarkBright = cursor.getString(_cursorIndexOfActionmarkBright);
                  }
                  _tmpAction = new Action(_tmpId_1,_tmpText,_tmpCompanyId,_tmpCompanyName,_tmpLogo_1,_tmpLogoUrl_1,_tmpShowOnMain,_tmpActionOrder,_tmpDate,_tmpDateEndAsFriendly,_tmpTargetType,_tmpTargetData,_tmpDescription_1,_tmpLegalInfo_1,_tmpMarkLabel,_tmpMarkBright);
                }  else  {
                  _tmpAction = null;
                }
                // Positional CompanyDb call; keep in step with the constructor and the three other
                // builders.
                _tmpCompanyDb = new CompanyDb(_tmpId,_tmpName,_tmpKitchens,_tmpKitchenIds,_tmpOffline,_tmpAddress,_tmpDeliverText,_tmpDescription,_tmpWorkTime,_tmpWorkTimes,_tmpMinPrice,_tmpLegalInfo,_tmpCard,_tmpVip,_tmpVipStartDate,_tmpVipEndDate,_tmpOrdersCount,_tmpBlocked,_tmpSynonyms,_tmpLogo,_tmpLogoUrl,_tmpBackground,_tmpBackgroundUrl,_tmpImportantInfo,_tmpAvgRate,_tmpRateCount,_tmpTag,_tmpHasAction,_tmpAction,_tmpHideReviews,_tmpHideRate,_tmpHideTags,_tmpPickupDescription,_tmpPickupDiscount,_tmpIsOnlyPickup,_tmpCanPayOnline,_tmpHasDeliveryZones);
              }  else  {
                _tmpCompanyDb = null;
              }
              final ArrayList<CompanyWorkTimeDb> _tmpWorkTimesCollection;
              if (! cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_3;
                _tmpKey_3 = cursor.getLong(_cursorIndexOfId);
                _tmpWorkTimesCollection = _collectionWorkTimes.get(_tmpKey_3);
              }  else  {
                _tmpWorkTimesCollection = null;
              }
              List<CompanyWorkTimeDb> _tmpWorkTimesCollection_1;
              if(_tmpWorkTimesCollection != null) {
                _tmpWorkTimesCollection_1 = _tmpWorkTimesCollection;
              } else {
                _tmpWorkTimesCollection_1 = new ArrayList<CompanyWorkTimeDb>();
              }
              final ArrayList<CompanyPhoneDb> _tmpPhonesCollection;
              // Lists are found by row id; a NULL id leads to the empty-list fallback.
              if (! cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_4;
                _tmpKey_4 = cursor.getLong(_cursorIndexOfId);
                _tmpPhonesCollection = _collectionPhones.get(_tmpKey_4);
              }  else  {
                _tmpPhonesCollection = null;
              }
              List<CompanyPhoneDb> _tmpPhonesCollection_1;
              if(_tmpPhonesCollection != null) {
                _tmpPhonesCollection_1 = _tmpPhonesCollection;
              } else {
                _tmpPhonesCollection_1 = new ArrayList<CompanyPhoneDb>();
              }
              final ArrayList<CompanyPickupPointDb> _tmpPickupPointsCollection;
              if (! cursor.isNull(_cursorIndexOfId)) {
                final long _tmpKey_5;
                _tmpKey_5 = cursor.getLong(_cursorIndexOfId);
                _tmpPickupPointsCollection = _collectionPickupPoints.get(_tmpKey_5);
              }  else  {
                _tmpPickupPointsCollection = null;
              }
              List<CompanyPickupPointDb> _tmpPickupPointsCollection_1;
              // Shares the map's filled list rather than copying it.
              if(_tmpPickupPointsCollection != null) {
                _tmpPickupPointsCollection_1 = _tmpPickupPointsCollection;
              } else {
                _tmpPickupPointsCollection_1 = new ArrayList<CompanyPickupPointDb>();
              }
              // Item filled through public fields, with non-null lists.
              _item = new CompanyWithWorkTimesAndPhones();
              _item.companyDb = _tmpCompanyDb;
              _item.workTimes = _tmpWorkTimesCollection_1;
              _item.phones = _tmpPhonesCollection_1;
              _item.pickupPoints = _tmpPickupPointsCollection_1;
              // Appended in the query's sort order.
              _result.add(_item);
            }
            // Marks success only after all rows were built.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Pool release deferred until the Callable is collected.
        statement.release();
      }
    });
  }

  /**
   * Appends each company_work_times row to the list stored under its companyId; the caller must
   * already hold a list per key, and the lists are filled in place rather than returned.
   */
  private void __fetchRelationshipcompanyWorkTimes(
      final LongSparseArray<ArrayList<CompanyWorkTimeDb>> _map) {
    // No ids means no query, and the caller's lists stay empty.
    if (_map.isEmpty()) {
      return;
    }
    // Query the keys in batches of at most 999
    if (_map.size() > 999) {
      // Keys are copied in index order into chunks of at most 999 whose values are the outer map's
      // own lists, so each recursive call fills the caller's lists; 2500 keys run as chunks of
      // 999, 999 and 502.
      LongSparseArray<ArrayList<CompanyWorkTimeDb>> _tmpInnerMap = new LongSparseArray<ArrayList<CompanyWorkTimeDb>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Walks every key of the outer map exactly once, adding it to the current chunk.
      while(_mapIndex < _limit) {
        // Only the list reference is copied, so rows fetched for the chunk land in the list the
        // caller holds.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched and then replaced by a new map, so the next chunk starts empty
        // and no key is queried twice.
        if(_tmpIndex == 999) {
          __fetchRelationshipcompanyWorkTimes(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CompanyWorkTimeDb>>(999);
          _tmpIndex = 0;
        }
      }
      // Fetches the final partial chunk; with a key count that is a multiple of 999, such as 1998,
      // _tmpIndex is already 0 and this is skipped.
      if(_tmpIndex > 0) {
        __fetchRelationshipcompanyWorkTimes(_tmpInnerMap);
      }
      // Returns so the single-query path below only ever receives 999 keys or fewer.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds an IN list with one placeholder per key; for three keys the SQL ends IN(?,?,?).
    _stringBuilder.append("SELECT `workTimeId`,`companyId`,`dayOfWeek`,`start`,`end`,`lunchStart`,`lunchEnd` FROM `company_work_times` WHERE `companyId` IN (");
    final int _inputSize = _map.size();
    // appendPlaceholders writes _inputSize question marks separated by commas.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key and none besides.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order starting at placeholder 1, matching the order of the
    // placeholders.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs through the same database handle, so it reads inside the caller's transaction; the
    // false flag leaves the cursor as returned.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when companyId is absent; the method then
      // returns with the lists unfilled, and the finally still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "companyId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Column positions for the work-time fields, resolved once before the rows are read.
      final int _cursorIndexOfWorkTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "workTimeId");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfLunchStart = CursorUtil.getColumnIndexOrThrow(_cursor, "lunchStart");
      final int _cursorIndexOfLunchEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "lunchEnd");
      while(_cursor.moveToNext()) {
        // A child row with a NULL companyId matches no company and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The IN filter limits rows to this map's keys; the null check still guards against a key
        // without a list.
        final ArrayList<CompanyWorkTimeDb> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CompanyWorkTimeDb _item_1;
          final Integer _tmpWorkTimeId;
          // workTimeId, start, end, lunchStart and lunchEnd keep NULL as null Integers.
          if (_cursor.isNull(_cursorIndexOfWorkTimeId)) {
            _tmpWorkTimeId = null;
          } else {
            _tmpWorkTimeId = _cursor.getInt(_cursorIndexOfWorkTimeId);
          }
          final int _tmpCompanyId;
          // companyId and dayOfWeek are read with primitive getInt, without a null check.
          _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
          final int _tmpDayOfWeek;
          _tmpDayOfWeek = _cursor.getInt(_cursorIndexOfDayOfWeek);
          final Integer _tmpStart;
          if (_cursor.isNull(_cursorIndexOfStart)) {
            _tmpStart = null;
          } else {
            _tmpStart = _cursor.getInt(_cursorIndexOfStart);
          }
          final Integer _tmpEnd;
          if (_cursor.isNull(_cursorIndexOfEnd)) {
            _tmpEnd = null;
          } else {
            _tmpEnd = _cursor.getInt(_cursorIndexOfEnd);
          }
          final Integer _tmpLunchStart;
          if (_cursor.isNull(_cursorIndexOfLunchStart)) {
            _tmpLunchStart = null;
          } else {
            _tmpLunchStart = _cursor.getInt(_cursorIndexOfLunchStart);
          }
          final Integer _tmpLunchEnd;
          if (_cursor.isNull(_cursorIndexOfLunchEnd)) {
            _tmpLunchEnd = null;
          } else {
            _tmpLunchEnd = _cursor.getInt(_cursorIndexOfLunchEnd);
          }
          // Rows are appended in the order the cursor returns them; the query sets no ORDER BY, so
          // order within a list is whatever SQLite yields.
          _item_1 = new CompanyWorkTimeDb(_tmpWorkTimeId,_tmpCompanyId,_tmpDayOfWeek,_tmpStart,_tmpEnd,_tmpLunchStart,_tmpLunchEnd);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return above.
      _cursor.close();
    }
  }

  /**
   * Appends each company_phones row to the list stored under its companyId, using the same
   * batching and filling scheme as the work-time fetch.
   */
  private void __fetchRelationshipcompanyPhones(
      final LongSparseArray<ArrayList<CompanyPhoneDb>> _map) {
    // An empty map means no query and no change to any list.
    if (_map.isEmpty()) {
      return;
    }
    // Query the keys in batches of at most 999
    if (_map.size() > 999) {
      // Chunks of at most 999 keys share the outer lists, so recursion fills the caller's lists
      // directly.
      LongSparseArray<ArrayList<CompanyPhoneDb>> _tmpInnerMap = new LongSparseArray<ArrayList<CompanyPhoneDb>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          // Each full chunk is queried through the single-query path, then a fresh map starts the
          // next chunk.
          __fetchRelationshipcompanyPhones(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CompanyPhoneDb>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipcompanyPhones(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per key in the IN list; four columns are read per phone row.
    _stringBuilder.append("SELECT `phoneId`,`phone`,`description`,`companyId` FROM `company_phones` WHERE `companyId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count equals the number of keys in this call.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without a companyId column the method returns early, leaving the lists empty; the cursor
      // is still closed in finally.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "companyId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions for the phone fields, resolved once.
      final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneId");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      while(_cursor.moveToNext()) {
        // Rows with a NULL companyId are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose companyId has a list in this map are added.
        final ArrayList<CompanyPhoneDb> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CompanyPhoneDb _item_1;
          final Integer _tmpPhoneId;
          // phoneId stays null when the column is NULL; phone and description are nullable
          // strings.
          if (_cursor.isNull(_cursorIndexOfPhoneId)) {
            _tmpPhoneId = null;
          } else {
            _tmpPhoneId = _cursor.getInt(_cursorIndexOfPhoneId);
          }
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          // companyId is read as a primitive int.
          final int _tmpCompanyId;
          _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
          // Appended in cursor order; no ORDER BY is set on this query.
          _item_1 = new CompanyPhoneDb(_tmpPhoneId,_tmpPhone,_tmpDescription,_tmpCompanyId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends each company_pickup_points row to the list stored under its companyId, batching keys
   * the same way as the other two fetches.
   */
  private void __fetchRelationshipcompanyPickupPoints(
      final LongSparseArray<ArrayList<CompanyPickupPointDb>> _map) {
    // Nothing to fetch when no company ids were collected.
    if (_map.isEmpty()) {
      return;
    }
    // Query the keys in batches of at most 999
    if (_map.size() > 999) {
      // Chunks of at most 999 keys, sharing the caller's lists, are each fetched by a recursive
      // call.
      LongSparseArray<ArrayList<CompanyPickupPointDb>> _tmpInnerMap = new LongSparseArray<ArrayList<CompanyPickupPointDb>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == 999) {
          __fetchRelationshipcompanyPickupPoints(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<CompanyPickupPointDb>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipcompanyPickupPoints(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per key; eight columns are read per pickup point.
    _stringBuilder.append("SELECT `id`,`companyId`,`name`,`address`,`latitude`,`longitude`,`isWork`,`selected` FROM `company_pickup_points` WHERE `companyId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Exactly one argument per key.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing companyId column ends the method early with the lists left empty; the finally
      // still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "companyId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions for all eight pickup-point columns, resolved before the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsWork = CursorUtil.getColumnIndexOrThrow(_cursor, "isWork");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      while(_cursor.moveToNext()) {
        // A NULL companyId row belongs to no company and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose companyId has a list in this map are added.
        final ArrayList<CompanyPickupPointDb> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final CompanyPickupPointDb _item_1;
          final int _tmpId;
          // The point's id and companyId are primitive ints read without a null check.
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
          // Latitude and longitude are read as doubles with no null check.
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final boolean _tmpIsWork;
          final int _tmp;
          // isWork and selected are stored as integers; any non-zero value is true.
          _tmp = _cursor.getInt(_cursorIndexOfIsWork);
          _tmpIsWork = _tmp != 0;
          final boolean _tmpSelected;
          final int _tmp_1;
          // selected follows the same integer-to-boolean rule as isWork.
          _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
          _tmpSelected = _tmp_1 != 0;
          // Appended in cursor order; the query sets no ORDER BY.
          _item_1 = new CompanyPickupPointDb(_tmpId,_tmpCompanyId,_tmpName,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpIsWork,_tmpSelected);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every path out of the loop or the early return.
      _cursor.close();
    }
  }
}
