package ru.rallevel.eda.model.data.database.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class OrderWithItemsDb {
    @Embedded public OrderDb orderDb;
    @Relation public List<OrderItemDb> items;
}
