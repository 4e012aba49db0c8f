/*
 * Stores and reads the app's basic catalogue data in a Room SQLite database: kitchens, categories,
 * companies with their work times and phones, order ratings with their tags, and pickup points.
 * Each entity type has an insertion adapter whose prepared INSERT OR REPLACE statement is filled
 * field by field in column order, and each "delete all" has a reusable shared statement. Every
 * insert and delete method except insertBasic asserts it is off the main thread, opens a
 * transaction, runs one adapter or statement, marks success, and ends the transaction in finally,
 * so a thrown error rolls that write back. insertBasic runs a helper that receives this DAO inside
 * one outer transaction, and getCompanyPickupPoints maps cursor rows of selected pickup points
 * back into objects.
 */
package ru.rallevel.eda.model.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.rallevel.eda.entity.Action;
import ru.rallevel.eda.entity.Basic;
import ru.rallevel.eda.entity.CompanyTag;
import ru.rallevel.eda.model.data.database.converter.IntListListConverter;
import ru.rallevel.eda.model.data.database.converter.StringListConverter;
import ru.rallevel.eda.model.data.database.entity.CategoryDb;
import ru.rallevel.eda.model.data.database.entity.CompanyDb;
import ru.rallevel.eda.model.data.database.entity.CompanyPhoneDb;
import ru.rallevel.eda.model.data.database.entity.CompanyPickupPointDb;
import ru.rallevel.eda.model.data.database.entity.CompanyWorkTimeDb;
import ru.rallevel.eda.model.data.database.entity.KitchenDb;
import ru.rallevel.eda.model.data.database.entity.OrderRatingDb;
import ru.rallevel.eda.model.data.database.entity.TagDb;

/**
 * All adapters and shared statements are built once in the constructor and reused on every call,
 * so each method only binds values and executes.
 */
public final class BasicDaoImpl implements BasicDao {
    /**
     * The database every adapter and statement is created against; its
     * beginTransaction/endTransaction pair wraps each write below.
     */
    private final RoomDatabase database;

    /**
     * Writes KitchenDb rows into the kitchens table; used only by insertKitchens.
     */
    private final EntityInsertionAdapter<KitchenDb> kitchenInsertionAdapter;

    /**
     * Writes CategoryDb rows into the categories table; used only by insertCategories.
     */
    private final EntityInsertionAdapter<CategoryDb> categoryInsertionAdapter;

    /**
     * Turns a company's kitchenIds list into the string stored in the kitchenIds column. It is an
     * instance field because the company adapter reaches it through BasicDaoImpl.this.
     */
    private final StringListConverter cityIdsConverter = new StringListConverter();

    /**
     * Turns a company's workTimes list of lists into the string stored in the workTimes column.
     */
    private final IntListListConverter workTimesConverter = new IntListListConverter();

    /**
     * Writes one flattened company row, including its optional tag and action, into companies.
     */
    private final EntityInsertionAdapter<CompanyDb> companyInsertionAdapter;

    /**
     * Writes CompanyWorkTimeDb rows, each tied to a company by companyId.
     */
    private final EntityInsertionAdapter<CompanyWorkTimeDb> companyWorkTimeInsertionAdapter;

    /**
     * Writes CompanyPhoneDb rows, each tied to a company by companyId.
     */
    private final EntityInsertionAdapter<CompanyPhoneDb> companyPhoneInsertionAdapter;

    /**
     * Writes OrderRatingDb rows into order_ratings.
     */
    private final EntityInsertionAdapter<OrderRatingDb> orderRatingInsertionAdapter;

    /**
     * Writes TagDb rows into order_rating_tags, each linked to its rating by orderRatingId.
     */
    private final EntityInsertionAdapter<TagDb> orderRatingTagInsertionAdapter;

    /**
     * This and the next three statements each clear a whole table with no WHERE clause. They take
     * no arguments and are acquired and released around each use.
     */
    private final SharedSQLiteStatement deleteAllKitchensQuery;

    private final SharedSQLiteStatement deleteAllCategoriesQuery;

    private final SharedSQLiteStatement deleteAllCompaniesQuery;

    private final SharedSQLiteStatement deleteAllOrderRatingsQuery;

    /**
     * Inserts or replaces one pickup point from eight bound values. Unlike the adapters, it is
     * bound by hand in insertPickupPoint.
     */
    private final SharedSQLiteStatement insertPickupPointQuery;

    /**
     * Nothing touches the database here. Each createQuery string is only compiled when its
     * statement is first acquired, so a wrong column name surfaces on first use, not at
     * construction.
     */
    public BasicDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Binds five values in the query's column order. The boolean type is stored as 1 for true
        // and 0 for false.
        this.kitchenInsertionAdapter = new EntityInsertionAdapter<KitchenDb>(roomDatabase) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that clashes with an existing one on a primary or
                // unique key replaces it. Re-inserting a kitchen with a known id therefore
                // overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `kitchens` (`id`,`name`,`order`,`cityId`,`type`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KitchenDb value) {
                // Statement indexes are 1-based and follow the column list in the query. Adding a
                // column means changing both the query and every index after it.
                statement.bindLong(1, value.getId());
                // A null name binds SQL NULL. The check is needed because bindString does not
                // accept null.
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                statement.bindLong(3, value.getOrder());
                statement.bindLong(4, value.getCityId());
                statement.bindLong(5, value.getType() ? 1 : 0);
            }
        };
        // Name, logo and logoUrl may be null and bind NULL; blocked becomes 1 or 0. For example, a
        // category with a null logo and blocked false stores NULL in column 5 and 0 in column 7.
        this.categoryInsertionAdapter = new EntityInsertionAdapter<CategoryDb>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `categories` (`id`,`name`,`companyId`,`order`,`logo`,`logoUrl`,`blocked`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryDb value) {
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                statement.bindLong(3, value.getCompanyId());
                statement.bindLong(4, value.getOrder());
                if (value.getLogo() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLogo());
                }
                if (value.getLogoUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getLogoUrl());
                }
                statement.bindLong(7, value.getBlocked() ? 1 : 0);
            }
        };
        // Flattens a CompanyDb, its optional CompanyTag and its optional Action into one 52-column
        // row.
        this.companyInsertionAdapter = new EntityInsertionAdapter<CompanyDb>(roomDatabase) {
            @Override
            public String createQuery() {
                // The list holds 35 company columns, then tagname at 36, then the 16
                // action-prefixed columns at 37 to 52. The 52 placeholders must stay in step with
                // this list.
                return "INSERT OR REPLACE INTO `companies` (`id`,`name`,`kitchens`,`kitchenIds`,`offline`,`address`,`deliverText`,`description`,`workTime`,`workTimes`,`minPrice`,`legalInfo`,`card`,`vip`,`vipStartDate`,`vipEndDate`,`ordersCount`,`blocked`,`synonyms`,`logo`,`logoUrl`,`background`,`backgroundUrl`,`importantInfo`,`avgRate`,`rateCount`,`hasAction`,`hideReviews`,`hideRate`,`hideTags`,`pickupDescription`,`pickupDiscount`,`isOnlyPickup`,`canPayOnline`,`hasDeliveryZones`,`tagname`,`actionid`,`actiontext`,`actioncompanyId`,`actioncompanyName`,`actionlogo`,`actionlogoUrl`,`actionshowOnMain`,`actionorder`,`actiondate`,`actiondateEndAsFriendly`,`actiontargetType`,`actiontargetData`,`actiondescription`,`actionlegalInfo`,`actionmarkLabel`,`actionmarkBright`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CompanyDb companyDb) {
                // Every parameter is bound on each call, null or not. The compiled statement is
                // reused for each entity in a batch, so a slot left unbound could keep the
                // previous company's value.
                statement.bindLong(1, companyDb.getId());
                if (companyDb.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, companyDb.getName());
                }
                if (companyDb.getKitchens() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, companyDb.getKitchens());
                }
                // kitchenIds is stored as the string returned by cityIdsConverter.toJson; if the
                // converter returns null, column 4 gets NULL.
                String _tmp = BasicDaoImpl.this.cityIdsConverter.toJson(companyDb.getKitchenIds());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                statement.bindLong(5, companyDb.getOffline() ? 1 : 0);
                if (companyDb.getAddress() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, companyDb.getAddress());
                }
                if (companyDb.getDeliverText() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, companyDb.getDeliverText());
                }
                if (companyDb.getDescription() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, companyDb.getDescription());
                }
                if (companyDb.getWorkTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, companyDb.getWorkTime());
                }
                // workTimes goes through the list-of-lists converter into column 10, with the same
                // rule that a null result binds NULL.
                String _tmp_1 = BasicDaoImpl.this.workTimesConverter.toJson(companyDb.getWorkTimes());
                if (_tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_1);
                }
                // minPrice, ordersCount and the VIP start and end values are bound as plain longs
                // with no conversion.
                statement.bindLong(11, companyDb.getMinPrice());
                if (companyDb.getLegalInfo() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, companyDb.getLegalInfo());
                }
                statement.bindLong(13, companyDb.getCard() ? 1 : 0);
                statement.bindLong(14, companyDb.getVip() ? 1 : 0);
                statement.bindLong(15, companyDb.getVipStartDate());
                statement.bindLong(16, companyDb.getVipEndDate());
                statement.bindLong(17, companyDb.getOrdersCount());
                statement.bindLong(18, companyDb.getBlocked() ? 1 : 0);
                if (companyDb.getSynonyms() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, companyDb.getSynonyms());
                }
                if (companyDb.getLogo() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, companyDb.getLogo());
                }
                if (companyDb.getLogoUrl() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, companyDb.getLogoUrl());
                }
                if (companyDb.getBackground() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, companyDb.getBackground());
                }
                if (companyDb.getBackgroundUrl() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, companyDb.getBackgroundUrl());
                }
                if (companyDb.getImportantInfo() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, companyDb.getImportantInfo());
                }
                // avgRate is the only floating-point value in the row, so it is the only field
                // bound with bindDouble.
                statement.bindDouble(25, companyDb.getAvgRate());
                statement.bindLong(26, companyDb.getRateCount());
                statement.bindLong(27, companyDb.getHasAction() ? 1 : 0);
                statement.bindLong(28, companyDb.getHideReviews() ? 1 : 0);
                statement.bindLong(29, companyDb.getHideRate() ? 1 : 0);
                statement.bindLong(30, companyDb.getHideTags() ? 1 : 0);
                if (companyDb.getPickupDescription() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, companyDb.getPickupDescription());
                }
                // pickupDiscount is a boxed Integer, so an absent discount is stored as NULL
                // rather than 0.
                if (companyDb.getPickupDiscount() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindLong(32, (long) companyDb.getPickupDiscount().intValue());
                }
                statement.bindLong(33, companyDb.isOnlyPickup() ? 1 : 0);
                statement.bindLong(34, companyDb.getCanPayOnline() ? 1 : 0);
                statement.bindLong(35, companyDb.getHasDeliveryZones() ? 1 : 0);
                // Only the tag's name is stored. A missing tag and a tag with a null name both
                // give NULL in tagname.
                CompanyTag _tmpTag = companyDb.getTag();
                if (_tmpTag != null) {
                    if (_tmpTag.getName() == null) {
                        statement.bindNull(36);
                    } else {
                        statement.bindString(36, _tmpTag.getName());
                    }
                } else {
                    statement.bindNull(36);
                }
                Action _tmpAction = companyDb.getAction();
                // When an action exists, its 16 fields fill columns 37 to 52 in order. Int fields
                // are widened to long and showOnMain becomes 1 or 0.
                if (_tmpAction != null) {
                    statement.bindLong(37, (long) _tmpAction.getId());
                    if (_tmpAction.getText() == null) {
                        statement.bindNull(38);
                    } else {
                        statement.bindString(38, _tmpAction.getText());
                    }
                    statement.bindLong(39, (long) _tmpAction.getCompanyId());
                    if (_tmpAction.getCompanyName() == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindString(40, _tmpAction.getCompanyName());
                    }
                    if (_tmpAction.getLogo() == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindString(41, _tmpAction.getLogo());
                    }
                    if (_tmpAction.getLogoUrl() == null) {
                        statement.bindNull(42);
                    } else {
                        statement.bindString(42, _tmpAction.getLogoUrl());
                    }
                    statement.bindLong(43, _tmpAction.getShowOnMain() ? 1 : 0);
                    statement.bindLong(44, (long) _tmpAction.getOrder());
                    statement.bindLong(45, _tmpAction.getDate());
                    if (_tmpAction.getDateEndAsFriendly() == null) {
                        statement.bindNull(46);
                    } else {
                        statement.bindString(46, _tmpAction.getDateEndAsFriendly());
                    }
                    statement.bindLong(47, (long) _tmpAction.getTargetType());
                    if (_tmpAction.getTargetData() == null) {
                        statement.bindNull(48);
                    } else {
                        statement.bindString(48, _tmpAction.getTargetData());
                    }
                    if (_tmpAction.getDescription() == null) {
                        statement.bindNull(49);
                    } else {
                        statement.bindString(49, _tmpAction.getDescription());
                    }
                    if (_tmpAction.getLegalInfo() == null) {
                        statement.bindNull(50);
                    } else {
                        statement.bindString(50, _tmpAction.getLegalInfo());
                    }
                    if (_tmpAction.getMarkLabel() == null) {
                        statement.bindNull(51);
                    } else {
                        statement.bindString(51, _tmpAction.getMarkLabel());
                    }
                    // Each branch returns after the last column. Nothing follows in this branch,
                    // so the return skips no binding.
                    if (_tmpAction.getMarkBright() == null) {
                        statement.bindNull(52);
                        return;
                    } else {
                        statement.bindString(52, _tmpAction.getMarkBright());
                        return;
                    }
                } else {
                    // A company without an action binds NULL to all 16 action columns, 37 through
                    // 52. Replacing a company that used to have an action therefore empties those
                    // columns.
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                    statement.bindNull(43);
                    statement.bindNull(44);
                    statement.bindNull(45);
                    statement.bindNull(46);
                    statement.bindNull(47);
                    statement.bindNull(48);
                    statement.bindNull(49);
                    statement.bindNull(50);
                    statement.bindNull(51);
                    statement.bindNull(52);
                }
            }
        };
        // The id and the four time fields are nullable Integers, each bound as NULL when absent;
        // companyId and dayOfWeek are always bound. For example, a day with no lunch break stores
        // NULL in lunchStart and lunchEnd.
        this.companyWorkTimeInsertionAdapter = new EntityInsertionAdapter<CompanyWorkTimeDb>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `company_work_times` (`workTimeId`,`companyId`,`dayOfWeek`,`start`,`end`,`lunchStart`,`lunchEnd`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CompanyWorkTimeDb value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) value.getId().intValue());
                }
                statement.bindLong(2, value.getCompanyId());
                statement.bindLong(3, value.getDayOfWeek());
                if (value.getStart() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, (long) value.getStart().intValue());
                }
                if (value.getEnd() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, (long) value.getEnd().intValue());
                }
                if (value.getLunchStart() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, (long) value.getLunchStart().intValue());
                }
                if (value.getLunchEnd() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, (long) value.getLunchEnd().intValue());
                }
            }
        };
        // phoneId, phone and description may each be null and bind NULL. companyId is always bound
        // and links the phone to its company.
        this.companyPhoneInsertionAdapter = new EntityInsertionAdapter<CompanyPhoneDb>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `company_phones` (`phoneId`,`phone`,`description`,`companyId`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CompanyPhoneDb value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) value.getId().intValue());
                }
                if (value.getPhone() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPhone());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDescription());
                }
                statement.bindLong(4, value.getCompanyId());
            }
        };
        // title and desc may be null. tagRequired is stored as 1 or 0.
        this.orderRatingInsertionAdapter = new EntityInsertionAdapter<OrderRatingDb>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `order_ratings` (`id`,`title`,`desc`,`tagRequired`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OrderRatingDb value) {
                statement.bindLong(1, (long) value.getId());
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getDesc() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDesc());
                }
                statement.bindLong(4, value.getTagRequired() ? 1 : 0);
            }
        };
        // The tag id and orderRatingId are always bound; only the title may be NULL.
        this.orderRatingTagInsertionAdapter = new EntityInsertionAdapter<TagDb>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `order_rating_tags` (`tagId`,`title`,`orderRatingId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TagDb tagDb) {
                statement.bindLong(1, (long) tagDb.getId());
                if (tagDb.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tagDb.getTitle());
                }
                statement.bindLong(3, (long) tagDb.getOrderRatingId());
            }
        };
        // The shared statement built here is handed out by acquire and must be returned with
        // release so it can be reused.
        this.deleteAllKitchensQuery = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM kitchens";
            }
        };
        this.deleteAllCategoriesQuery = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM categories";
            }
        };
        this.deleteAllCompaniesQuery = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM companies";
            }
        };
        this.deleteAllOrderRatingsQuery = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM order_ratings";
            }
        };
        this.insertPickupPointQuery = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Uses INSERT ... SELECT with eight placeholders instead of VALUES. The effect is
                // still one row, replacing any row that conflicts on a key.
                return "INSERT OR REPLACE INTO company_pickup_points (id, companyId, name, address, latitude, longitude, isWork, selected) SELECT ?, ?, ?, ?, ?, ?, ?, ?";
            }
        };
    }

    /**
     * Reports that no type converters have to be supplied from outside, since this class creates
     * its two converters itself. The result is a raw, empty list.
     */
    public static List getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Inserts or replaces every kitchen in the list in one transaction, so either all rows land
     * or, if any insert throws, none do. An empty list opens and commits an empty transaction.
     */
    @Override // ru.rallevel.eda.model.data.database.dao.BasicDao
    public void insertKitchens(List<KitchenDb> kitchens) {
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries. It runs before beginTransaction, so a failure here leaves no transaction open.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.kitchenInsertionAdapter.insert(kitchens);
            // Reached only when the insert did not throw. Without this call, endTransaction rolls
            // every row back.
            this.database.setTransactionSuccessful();
        } finally {
            // In finally, so the transaction is committed or rolled back even when the insert
            // throws.
            this.database.endTransaction();
        }
    }

    /**
     * Same pattern as insertKitchens: all categories are written in one transaction or none are.
     */
    @Override // ru.rallevel.eda.model.data.database.dao.BasicDao
    public void insertCategories(List<CategoryDb> categories) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.categoryInsertionAdapter.insert(categories);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes the single company row only. Its work times and phones live in separate tables,
     * written by insertWorkTimes and insertPhones.
     */
    @Override // ru.rallevel.eda.model.data.database.dao.BasicDao
    public void insertCompany(CompanyDb company) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.companyInsertionAdapter.insert(company);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * All work-time rows in the list are written in one transaction.
     */
    @Override // ru.rallevel.eda.model.data.database.dao.BasicDao
    public void insertWorkTimes(List<CompanyWorkTimeDb> workTimes) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.companyWorkTimeInsertionAdapter.insert(workTimes);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * All phone rows in the list are written in one transaction.
     */
    @Override // ru.rallevel.eda.model.data.database.dao.BasicDao
    public void insertPhones(List<CompanyPhoneDb> phones) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.companyPhoneInsertionAdapter.insert(phones);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes one rating row. Its tags are written separately through insertTags.
     */
    @Override // ru.rallevel.eda.model.data.database.dao.BasicDao
    public void insertOrderRating(OrderRatingDb item) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.orderRatingInsertionAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * All tag rows in the list are written in one transaction.
     */
    @Override // ru.rallevel.eda.model.data.database.dao.BasicDao
    public void insertTags(List<TagDb> tags) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.orderRatingTagInsertionAdapter.insert(tags);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes every kitchen row inside a transaction. On an empty table it succeeds and deletes
     * nothing.
     */
    @Override // ru.rallevel.eda.model.data.database.dao.BasicDao
    public void deleteKitchens() {
        this.database.assertNotMainThread();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back for reuse even when the delete throws.
        SupportSQLiteStatement _stmt = this.deleteAllKitchensQuery.acquire();
        this.database.beginTransaction();
        try {
            // The count of deleted rows is ignored.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllKitchensQuery.release(_stmt);
        }
    }

    /**
     * Same acquire, transaction, release pattern, applied to categories.
     */
    @Override // ru.rallevel.eda.model.data.database.dao.BasicDao
    public void deleteCategories() {
        this.database.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.deleteAllCategoriesQuery.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllCategoriesQuery.release(_stmt);
        }
    }

    /**
     * This statement itself touches only the companies table. Work times, phones and pickup points
     * are not named in its query.
     */
    @Override // ru.rallevel.eda.model.data.database.dao.BasicDao
    public void deleteCompanies() {
        this.database.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.deleteAllCompaniesQuery.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllCompaniesQuery.release(_stmt);
        }
    }

    /**
     * This statement itself touches only order_ratings, not order_rating_tags.
     */
    @Override // ru.rallevel.eda.model.data.database.dao.BasicDao
    public void deleteOrderRatings() {
        this.database.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.deleteAllOrderRatingsQuery.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllOrderRatingsQuery.release(_stmt);
        }
    }

    /**
     * Binds all eight arguments before the transaction starts. Name and address may be null;
     * isWork and selected are stored as 1 or 0. For example, isWork true and selected false store
     * 1 in column 7 and 0 in column 8.
     */
    @Override // ru.rallevel.eda.model.data.database.dao.BasicDao
    public void insertPickupPoint(int id, int companyId, String name, String address, double latitude, double longitude, boolean isWork, boolean selected) {
        this.database.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.insertPickupPointQuery.acquire();
        _stmt.bindLong(1, (long) id);
        _stmt.bindLong(2, (long) companyId);
        if (name == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, name);
        }
        if (address == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, address);
        }
        _stmt.bindDouble(5, latitude);
        _stmt.bindDouble(6, longitude);
        _stmt.bindLong(7, isWork ? 1 : 0);
        _stmt.bindLong(8, selected ? 1 : 0);
        // Binding happens outside the transaction; only the insert itself runs between begin and
        // end.
        this.database.beginTransaction();
        try {
            // executeInsert returns the new row id, which is discarded.
            _stmt.executeInsert();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction, in finally, so the shared statement is returned even
            // when the insert throws.
            this.insertPickupPointQuery.release(_stmt);
        }
    }

    /**
     * Returns a new list built from only the rows whose selected column is 1, in the order SQLite
     * yields them. When no row matches, the list is empty.
     */
    @Override // ru.rallevel.eda.model.data.database.dao.BasicDao
    public List<CompanyPickupPointDb> getCompanyPickupPoints() {
        // The query takes zero bind arguments. The RoomSQLiteQuery comes from Room's pool and is
        // released in the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM company_pickup_points WHERE selected = 1", 0);
        this.database.assertNotMainThread();
        // false means the cursor is used directly rather than copied; null means no cancellation
        // signal.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are looked up once by name before the loop. A missing column throws
            // before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfIsWork = CursorUtil.getColumnIndexOrThrow(_cursor, "isWork");
            int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
            // getCount only sizes the list up front; rows are still added one by one.
            ArrayList<CompanyPickupPointDb> arrayList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                int _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                String _tmpAddress = null;
                // A NULL name or address is read back as null rather than as an empty string.
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                if (!_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                // isWork and selected are read as ints and turned into booleans by != 0, reversing
                // the 1/0 written by insertPickupPoint. Because of the WHERE clause, selected is
                // true for every object built here.
                arrayList.add(new CompanyPickupPointDb(_tmpId, _tmpCompanyId, _tmpName, _tmpAddress, _cursor.getDouble(_cursorIndexOfLatitude), _cursor.getDouble(_cursorIndexOfLongitude), _cursor.getInt(_cursorIndexOfIsWork) != 0, _cursor.getInt(_cursorIndexOfSelected) != 0));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the pooled query is released, whether the mapping
            // succeeded or threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs BasicDaoHelper.saveBasic inside one transaction, so if the helper throws, nothing it
     * wrote through this database is committed. Unlike the other writes, this method does not call
     * assertNotMainThread itself.
     */
    @Override // ru.rallevel.eda.model.data.database.dao.BasicDao
    public void insertBasic(Basic basic) {
        this.database.beginTransaction();
        try {
            // The helper receives this DAO. Any of its insert or delete methods that the helper
            // calls open nested transactions that join this outer one, so they commit or roll back
            // together.
            BasicDao.BasicDaoHelper.saveBasic(this, basic);
            this.database.setTransactionSuccessful();
        } finally {
            // In finally, so the outer transaction is always ended. It commits only if
            // setTransactionSuccessful was reached and every nested transaction was marked
            // successful.
            this.database.endTransaction();
        }
    }
}
