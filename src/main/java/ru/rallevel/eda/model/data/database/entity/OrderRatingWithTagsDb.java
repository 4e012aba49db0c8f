/*
 * Room relation holder pairing one order rating row with the tag rows whose orderRatingId equals
 * its id.
 */
package ru.rallevel.eda.model.data.database.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class OrderRatingWithTagsDb {
    @Embedded public OrderRatingDb orderRatingDb;
    @Relation(parentColumn = "id", entityColumn = "orderRatingId") public List<TagDb> tags;
}
