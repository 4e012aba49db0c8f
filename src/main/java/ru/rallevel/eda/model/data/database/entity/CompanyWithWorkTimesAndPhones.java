package ru.rallevel.eda.model.data.database.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class CompanyWithWorkTimesAndPhones {
    @Embedded public CompanyDb companyDb;
    @Relation public List<CompanyWorkTimeDb> workTimes;
    @Relation public List<CompanyPhoneDb> phones;
    @Relation public List<CompanyPickupPointDb> pickupPoints;
}
