/*
 * Maps ReviewDb objects to and from the reviews table through Room, and the two reads return
 * RxJava Singles. Two insertion adapters bind the same six columns and differ only in their
 * conflict clause. Two shared statements do a bulk delete and a visibility update. The tagIds list
 * is stored as one text column through StringListConverter, and show is stored as 1 or 0. Each
 * write first asserts it is not inside a suspending transaction, then runs in its own transaction.
 * Shared statements are released in finally after endTransaction, so they can be reused.
 */
package app.company.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import ru.rallevel.eda.model.data.database.converter.StringListConverter;
import ru.rallevel.eda.model.data.database.dao.ReviewDao;
import ru.rallevel.eda.model.data.database.entity.ReviewDb;

public final class ReviewDaoImpl
  implements ReviewDao
{
  private final RoomDatabase __db;
  /**
   * Binds with INSERT OR REPLACE; used only by updateReview.
   */
  private final EntityInsertionAdapter<ReviewDb> __insertionAdapterOfReviewDb;
  /**
   * Binds with INSERT OR IGNORE; used only by insertReview.
   */
  private final EntityInsertionAdapter<ReviewDb> __insertionAdapterOfReviewDb_1;
  private final SharedSQLiteStatement __preparedStmtOfDeleteReviews;
  private final SharedSQLiteStatement __preparedStmtOfUpdateReviewVisibility;
  /**
   * Converter shared by both binders and both readers, so tagIds is written and read in one text
   * format.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();
  
  public ReviewDaoImpl(RoomDatabase database)
  {
    this.__db = database;
    this.__insertionAdapterOfReviewDb = new EntityInsertionAdapter<ReviewDb>(database)
    {
      @Override
      public void bind(SupportSQLiteStatement statement, ReviewDb review)
      {
        // Bind positions 1 to 6 follow the column order in createQuery below.
        statement.bindLong(1, review.getOrderId());
        statement.bindLong(2, review.getCompanyId());
        statement.bindLong(3, review.getRate());
        // A null result from the converter is stored as SQL NULL.
        String tagIds = ReviewDaoImpl.this.__stringListConverter.toJson(review.getTagIds());
        if (tagIds == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, tagIds);
        }
        if (review.getComment() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, review.getComment());
        }
        // The boolean is stored as 1 or 0, which matches the show = 1 filter in getReviews.
        statement.bindLong(6, review.getShow() ? 1L : 0L);
      }
      
      @Override
      public String createQuery()
      {
        // On a constraint conflict, the existing row is removed and the new row is inserted.
        return "INSERT OR REPLACE INTO `reviews` (`orderId`,`companyId`,`rate`,`tagIds`,`comment`,`show`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfReviewDb_1 = new EntityInsertionAdapter<ReviewDb>(database)
    {
      @Override
      public void bind(SupportSQLiteStatement statement, ReviewDb review)
      {
        statement.bindLong(1, review.getOrderId());
        statement.bindLong(2, review.getCompanyId());
        statement.bindLong(3, review.getRate());
        String tagIds = ReviewDaoImpl.this.__stringListConverter.toJson(review.getTagIds());
        if (tagIds == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, tagIds);
        }
        if (review.getComment() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, review.getComment());
        }
        statement.bindLong(6, review.getShow() ? 1L : 0L);
      }
      
      @Override
      public String createQuery()
      {
        // On a constraint conflict, the existing row stays and the new row is dropped without an
        // error.
        return "INSERT OR IGNORE INTO `reviews` (`orderId`,`companyId`,`rate`,`tagIds`,`comment`,`show`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteReviews = new SharedSQLiteStatement(database)
    {
      @Override
      public String createQuery()
      {
        // Removes every review whose order has canReview = 0 in my_orders, and leaves other
        // reviews untouched.
        return "DELETE FROM reviews WHERE orderId IN (SELECT id FROM my_orders WHERE canReview = 0)";
      }
    };
    this.__preparedStmtOfUpdateReviewVisibility = new SharedSQLiteStatement(database)
    {
      @Override
      public String createQuery()
      {
        // Parameter 1 is show and parameter 2 is orderId, matching the bind order in
        // updateReviewVisibility.
        return "UPDATE reviews SET show = ? WHERE orderId = ?";
      }
    };
  }
  
  public static List getRequiredConverters()
  {
    return Collections.EMPTY_LIST;
  }
  
  @Override
  public void deleteReviews()
  {
    // Room check that fails when called from inside a suspending transaction.
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement statement = this.__preparedStmtOfDeleteReviews.acquire();
    this.__db.beginTransaction();
    try
    {
      // The count of affected rows is not used; deleting zero rows still commits.
      statement.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return;
    }
    finally
    {
      this.__db.endTransaction();
      // Released after endTransaction so the same compiled statement can be acquired again.
      this.__preparedStmtOfDeleteReviews.release(statement);
    }
  }
  
  @Override
  public Single<List<ReviewDb>> getReview(int orderId)
  {
    // The query is bound once here, so every subscription reads the same orderId.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reviews WHERE orderId = ?", 1);
    query.bindLong(1, orderId);
    return RxRoom.createSingle(new Callable()
    {
      @Override
      protected void finalize()
      {
        query.release();
      }
      
      @Override
      public List<ReviewDb> call()
      {
        // Returns every row matching the orderId, or an empty list when none match.
        Cursor cursor = DBUtil.query(ReviewDaoImpl.this.__db, query, false, null);
        try
        {
          int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
          int companyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
          int rateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rate");
          int tagIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagIds");
          int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
          int showIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show");
          ArrayList reviews = new ArrayList(cursor.getCount());
          while (cursor.moveToNext())
          {
            int reviewOrderId = cursor.getInt(orderIdIndex);
            int companyId = cursor.getInt(companyIdIndex);
            int rate = cursor.getInt(rateIndex);
            String tagIdsText;
            if (cursor.isNull(tagIdsIndex)) {
              tagIdsText = null;
            } else {
              tagIdsText = cursor.getString(tagIdsIndex);
            }
            // The converter receives null when the tagIds column is NULL.
            List tagIds = ReviewDaoImpl.this.__stringListConverter.toList(tagIdsText);
            String comment;
            if (cursor.isNull(commentIndex)) {
              comment = null;
            } else {
              comment = cursor.getString(commentIndex);
            }
            boolean show;
            // Any non-zero value reads as visible, so a stored 2 gives show = true here.
            if (cursor.getInt(showIndex) != 0) {
              show = true;
            } else {
              show = false;
            }
            reviews.add(new ReviewDb(reviewOrderId, companyId, rate, tagIds, comment, show));
          }
          return reviews;
        }
        finally
        {
          cursor.close();
        }
      }
    });
  }
  
  @Override
  public Single<List<ReviewDb>> getReviews()
  {
    // Only rows with show exactly 1 are returned. A row whose show value is 2 is read as visible
    // by getReview but excluded here.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reviews WHERE show = 1", 0);
    return RxRoom.createSingle(new Callable()
    {
      @Override
      protected void finalize()
      {
        query.release();
      }
      
      @Override
      public List<ReviewDb> call()
      {
        Cursor cursor = DBUtil.query(ReviewDaoImpl.this.__db, query, false, null);
        try
        {
          int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
          int companyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "companyId");
          int rateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rate");
          int tagIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagIds");
          int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
          int showIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show");
          ArrayList reviews = new ArrayList(cursor.getCount());
          while (cursor.moveToNext())
          {
            int orderId = cursor.getInt(orderIdIndex);
            int companyId = cursor.getInt(companyIdIndex);
            int rate = cursor.getInt(rateIndex);
            String tagIdsText;
            if (cursor.isNull(tagIdsIndex)) {
              tagIdsText = null;
            } else {
              tagIdsText = cursor.getString(tagIdsIndex);
            }
            List tagIds = ReviewDaoImpl.this.__stringListConverter.toList(tagIdsText);
            String comment;
            if (cursor.isNull(commentIndex)) {
              comment = null;
            } else {
              comment = cursor.getString(commentIndex);
            }
            boolean show;
            if (cursor.getInt(showIndex) != 0) {
              show = true;
            } else {
              show = false;
            }
            reviews.add(new ReviewDb(orderId, companyId, rate, tagIds, comment, show));
          }
          return reviews;
        }
        finally
        {
          cursor.close();
        }
      }
    });
  }
  
  @Override
  public void insertReview(ReviewDb review)
  {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try
    {
      // Uses the OR IGNORE adapter, so inserting over an existing review keeps the old row.
      this.__insertionAdapterOfReviewDb_1.insert(review);
      this.__db.setTransactionSuccessful();
      return;
    }
    finally
    {
      this.__db.endTransaction();
    }
  }
  
  @Override
  public void updateReview(ReviewDb review)
  {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try
    {
      // Uses the OR REPLACE adapter, so the stored row is overwritten, or created if none exists.
      this.__insertionAdapterOfReviewDb.insert(review);
      this.__db.setTransactionSuccessful();
      return;
    }
    finally
    {
      this.__db.endTransaction();
    }
  }
  
  @Override
  public void updateReviewVisibility(int orderId, int show)
  {
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement statement = this.__preparedStmtOfUpdateReviewVisibility.acquire();
    // show is bound as given, not as 0 or 1. Only the value 1 makes the review appear in
    // getReviews.
    statement.bindLong(1, show);
    statement.bindLong(2, orderId);
    this.__db.beginTransaction();
    try
    {
      statement.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return;
    }
    finally
    {
      this.__db.endTransaction();
      this.__preparedStmtOfUpdateReviewVisibility.release(statement);
    }
  }
}
