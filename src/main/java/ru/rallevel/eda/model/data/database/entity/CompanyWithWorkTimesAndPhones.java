/*
 * Room relation holder that loads one company row together with every work-time, phone and
 * pickup-point row whose companyId equals that company's id.
 */
package ru.rallevel.eda.model.data.database.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class CompanyWithWorkTimesAndPhones {
    @Embedded public CompanyDb companyDb;
    @Relation(parentColumn = "id", entityColumn = "companyId") public List<CompanyWorkTimeDb> workTimes;
    @Relation(parentColumn = "id", entityColumn = "companyId") public List<CompanyPhoneDb> phones;
    @Relation(parentColumn = "id", entityColumn = "companyId") public List<CompanyPickupPointDb> pickupPoints;
}
