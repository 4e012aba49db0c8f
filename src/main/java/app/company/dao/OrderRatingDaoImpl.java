/*
 * Reads order ratings and their tags from the local SQLite database through Room and returns them
 * as an RxJava Single. getOrderRatings makes two passes over one cursor on order_ratings. The
 * first pass puts each distinct rating id into a LongSparseArray as a key for an empty list. The
 * private tag loader then fills those lists from order_rating_tags. The second pass builds one
 * OrderRatingWithTagsDb per row. Both reads run in one transaction, so ratings and tags come from
 * the same database state.
 */
package app.company.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import ru.rallevel.eda.model.data.database.dao.OrderRatingDao;
import ru.rallevel.eda.model.data.database.entity.OrderRatingDb;
import ru.rallevel.eda.model.data.database.entity.OrderRatingWithTagsDb;
import ru.rallevel.eda.model.data.database.entity.TagDb;

public final class OrderRatingDaoImpl
  implements OrderRatingDao
{
  /**
   * Database shared by the rating and tag queries; its transaction wraps both reads.
   */
  private final RoomDatabase __db;
  
  public OrderRatingDaoImpl(RoomDatabase database)
  {
    this.__db = database;
  }
  
  /**
   * Appends TagDb rows to the lists already stored in tagsByRatingId, matched by orderRatingId.
   * The caller must put an ArrayList under every key first, and a key with no tag rows keeps its
   * empty list.
   */
  private void __fetchRelationshiptagAsruYktEdaModelDataDatabaseEntityTagDb(LongSparseArray tagsByRatingId)
  {
    // With no keys there is nothing to load, so no query is run.
    if (tagsByRatingId.isEmpty()) {
      return;
    }
    // Keys are queried in batches of at most 999
    if (tagsByRatingId.size() > 999)
    {
      LongSparseArray batch = new LongSparseArray(999);
      int size = tagsByRatingId.size();
      int index = 0;
      int batchCount = 0;
      // With 2,500 keys this recurses on batches of 999 and 999, and the tail check handles the
      // last 502.
      while (index < size)
      {
        // The batch holds the same list objects as the caller's map, so rows loaded for a batch
        // land in the caller's lists.
        batch.put(tagsByRatingId.keyAt(index), (ArrayList)tagsByRatingId.valueAt(index));
        index++;
        batchCount++;
        if (batchCount == 999)
        {
          __fetchRelationshiptagAsruYktEdaModelDataDatabaseEntityTagDb(batch);
          batch = new LongSparseArray(999);
          batchCount = 0;
        }
      }
      // Flushes the last partial batch, which holds the leftover keys that did not fill a full
      // 999.
      if (batchCount > 0) {
        __fetchRelationshiptagAsruYktEdaModelDataDatabaseEntityTagDb(batch);
      }
      return;
    }
    StringBuilder queryBuilder = StringUtil.newStringBuilder();
    queryBuilder.append("SELECT `tagId`,`title`,`orderRatingId` FROM `order_rating_tags` WHERE `orderRatingId` IN (");
    int inputSize = tagsByRatingId.size();
    StringUtil.appendPlaceholders(queryBuilder, inputSize);
    // One bind argument per key. The 999 cap keeps this within SQLite's long-standing default
    // limit on host parameters.
    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(queryBuilder.append(")").toString(), inputSize);
    // SQLite bind indices start at 1.
    int argIndex = 1;
    for (int i = 0; i < tagsByRatingId.size(); i++)
    {
      statement.bindLong(argIndex, tagsByRatingId.keyAt(i));
      argIndex++;
    }
    Cursor cursor = DBUtil.query(this.__db, statement, false, null);
    try
    {
      int keyIndex = CursorUtil.getColumnIndex(cursor, "orderRatingId");
      // getColumnIndex returns -1 for an absent column. Then no tags are attached and the finally
      // block still closes the cursor.
      if (keyIndex == -1) {
        return;
      }
      int tagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagId");
      int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int orderRatingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderRatingId");
      while (cursor.moveToNext())
      {
        if (!cursor.isNull(keyIndex))
        {
          // Rows whose orderRatingId is not a key of this map are skipped.
          ArrayList tags = (ArrayList)tagsByRatingId.get(cursor.getLong(keyIndex));
          if (tags != null)
          {
            int tagId = cursor.getInt(tagIdIndex);
            // Title is nullable, so a SQL NULL becomes a Java null rather than a string.
            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
            int orderRatingId = cursor.getInt(orderRatingIdIndex);
            tags.add(new TagDb(tagId, title, orderRatingId));
          }
        }
      }
    }
    finally
    {
      cursor.close();
    }
  }
  
  public static List getRequiredConverters()
  {
    return Collections.EMPTY_LIST;
  }
  
  @Override
  public Single<List<OrderRatingWithTagsDb>> getOrderRatings()
  {
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM order_ratings", 0);
    // The Callable runs on each subscription, so every subscriber re-reads the tables.
    return RxRoom.createSingle(new Callable()
    {
      @Override
      public List<OrderRatingWithTagsDb> call()
      {
        // The transaction keeps the ratings query and the tag query consistent with each other.
        OrderRatingDaoImpl.this.__db.beginTransaction();
        List<OrderRatingWithTagsDb> result;
        try
        {
          Cursor cursor = DBUtil.query(OrderRatingDaoImpl.this.__db, query, true, null);
          try
          {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            int tagRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagRequired");
            // Maps each rating id to the list that will hold its tags. A rating id that appears on
            // several rows shares one list.
            LongSparseArray tagsByRatingId = new LongSparseArray();
            while (cursor.moveToNext())
            {
              if (!cursor.isNull(idIndex))
              {
                long ratingId = cursor.getLong(idIndex);
                if ((ArrayList)tagsByRatingId.get(ratingId) == null) {
                  tagsByRatingId.put(ratingId, new ArrayList());
                }
              }
            }
            // Rewinds to before the first row so the second loop starts again at row 0 after the
            // key-collection pass.
            cursor.moveToPosition(-1);
            // Must run before the second pass so each list is already filled when it is attached
            // to its rating.
            OrderRatingDaoImpl.this.__fetchRelationshiptagAsruYktEdaModelDataDatabaseEntityTagDb(tagsByRatingId);
            result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext())
            {
              OrderRatingDb rating;
              // A row whose columns are all null has no rating entity
              if (cursor.isNull(idIndex) && cursor.isNull(titleIndex) && cursor.isNull(descIndex) && cursor.isNull(tagRequiredIndex))
              {
                rating = null;
              }
              else
              {
                int id = cursor.getInt(idIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String desc = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                // tagRequired is stored as an integer, and any non-zero value reads as true.
                boolean tagRequired = cursor.getInt(tagRequiredIndex) != 0;
                rating = new OrderRatingDb(id, title, desc, tagRequired);
              }
              ArrayList tags;
              // A row with a null id has no key in the map, so it gets a new empty list. The tags
              // field is never null.
              if (!cursor.isNull(idIndex)) {
                tags = (ArrayList)tagsByRatingId.get(cursor.getLong(idIndex));
              } else {
                tags = null;
              }
              if (tags == null) {
                tags = new ArrayList();
              }
              OrderRatingWithTagsDb ratingWithTags = new OrderRatingWithTagsDb();
              ratingWithTags.orderRatingDb = rating;
              ratingWithTags.tags = tags;
              result.add(ratingWithTags);
            }
            // Committed only after every row has mapped. An exception skips this line, and
            // endTransaction then ends the transaction without marking it successful.
            OrderRatingDaoImpl.this.__db.setTransactionSuccessful();
          }
          finally
          {
            cursor.close();
          }
        }
        finally
        {
          OrderRatingDaoImpl.this.__db.endTransaction();
        }
        return result;
      }
      
      @Override
      protected void finalize()
      {
        query.release();
      }
    });
  }
}
