/*
 * Room relation holder pairing one order row with all item rows whose orderId equals its id.
 */
package ru.rallevel.eda.model.data.database.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class OrderWithItemsDb {
    @Embedded public OrderDb orderDb;
    @Relation(parentColumn = "id", entityColumn = "orderId") public List<OrderItemDb> items;
}
