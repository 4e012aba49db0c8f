package Q;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migration {
  public final int endVersion;

  public final int startVersion;

  /**
   * Creates a new migration between {@code startVersion} and
   * {@code endVersion}.
   *
   * @param startVersion The start version of the database.
   * @param endVersion The end version of the database after this migration is applied.
   */
  public Migration(int startVersion, int endVersion) {
    this.startVersion = startVersion;
    this.endVersion = endVersion;
  }

  /**
   * Should run the necessary migrations.
   *
   * @param db The database instance.
   */
  public abstract void migrate(SupportSQLiteDatabase db);
}
