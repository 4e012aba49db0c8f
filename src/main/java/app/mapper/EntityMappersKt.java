/*
 * Converts between the stored row types (the classes ending in Db) and the entity classes, with
 * one static method per direction for each kind of record. The ...FromDb methods read a row, or a
 * row joined with its child rows, and build the entity; they map child lists one element at a time
 * through the smaller converters in this class. The ...ToDb methods go the other way for a single
 * row only: child rows such as phones, work times, pickup points, order items and tags are written
 * by their own converters, which take the parent id as an extra argument. Several nullable URL and
 * address strings become empty strings on the way in but are written back unchanged, so a null
 * read from storage comes back as "" after one round trip.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.rallevel.eda.entity.Action;
import ru.rallevel.eda.entity.AppliedDiscount;
import ru.rallevel.eda.entity.Category;
import ru.rallevel.eda.entity.Company;
import ru.rallevel.eda.entity.CompanyTag;
import ru.rallevel.eda.entity.Dish;
import ru.rallevel.eda.entity.Kitchen;
import ru.rallevel.eda.entity.Order;
import ru.rallevel.eda.entity.OrderItem;
import ru.rallevel.eda.entity.OrderRating;
import ru.rallevel.eda.entity.Phone;
import ru.rallevel.eda.entity.PickupPoint;
import ru.rallevel.eda.entity.Tag;
import ru.rallevel.eda.entity.WorkTime;
import ru.rallevel.eda.model.data.database.entity.CategoryDb;
import ru.rallevel.eda.model.data.database.entity.CompanyDb;
import ru.rallevel.eda.model.data.database.entity.CompanyPhoneDb;
import ru.rallevel.eda.model.data.database.entity.CompanyPickupPointDb;
import ru.rallevel.eda.model.data.database.entity.CompanyWithWorkTimesAndPhones;
import ru.rallevel.eda.model.data.database.entity.CompanyWorkTimeDb;
import ru.rallevel.eda.model.data.database.entity.DishDb;
import ru.rallevel.eda.model.data.database.entity.KitchenDb;
import ru.rallevel.eda.model.data.database.entity.OrderDb;
import ru.rallevel.eda.model.data.database.entity.OrderItemDb;
import ru.rallevel.eda.model.data.database.entity.OrderRatingDb;
import ru.rallevel.eda.model.data.database.entity.OrderRatingWithTagsDb;
import ru.rallevel.eda.model.data.database.entity.OrderWithItemsDb;
import ru.rallevel.eda.model.data.database.entity.TagDb;

/**
 * Holds only static methods and is abstract, so it is never instantiated; every converter reads
 * its argument without a null check, so callers must pass a non-null row or entity.
 */
public abstract class EntityMappersKt {

    /**
     * Builds a Category from one category row, replacing a missing logo URL with "" so the entity
     * never holds null there.
     */
    public static final Category categoryFromDb(CategoryDb categoryDb) {
        String name = categoryDb.getName();
        int companyId = categoryDb.getCompanyId();
        int order = categoryDb.getOrder();
        String logo = categoryDb.getLogo();
        String logoUrl = categoryDb.getLogoUrl();
        // A null logoUrl becomes "", so a row with a null URL mapped here and then back through
        // categoryToDb is stored as "" rather than null.
        if (logoUrl == null) {
            logoUrl = "";
        }
        return new Category(categoryDb.getId(), name, companyId, order, logo, logoUrl, categoryDb.getBlocked());
    }

    /**
     * Builds a Company from a company row joined with its phone, work time and pickup point rows.
     * Each child list is converted in its original order by phoneFromDb, workTimeFromDb and
     * pickupPointFromDb, and the scalar fields are copied from companyDb.
     */
    public static final Company companyFromDb(CompanyWithWorkTimesAndPhones companyWithWorkTimesAndPhones) {
        boolean offline = companyWithWorkTimesAndPhones.companyDb.getOffline();
        String address = companyWithWorkTimesAndPhones.companyDb.getAddress();
        String deliverText = companyWithWorkTimesAndPhones.companyDb.getDeliverText();
        String description = companyWithWorkTimesAndPhones.companyDb.getDescription();
        String logoUrl = companyWithWorkTimesAndPhones.companyDb.getLogoUrl();
        // A null logo URL is replaced with "" before it is passed to the constructor as str.
        if (logoUrl == null) {
            logoUrl = "";
        }
        String str = logoUrl;
        String logo = companyWithWorkTimesAndPhones.companyDb.getLogo();
        String name = companyWithWorkTimesAndPhones.companyDb.getName();
        List<CompanyPhoneDb> list = companyWithWorkTimesAndPhones.phones;
        // collectionSizeOrDefault returns the list's size because a List is a Collection, so the
        // new list is presized exactly; for example, three phone rows give a capacity of 3 and
        // three Phone objects in the same order.
        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (CompanyPhoneDb companyPhoneDb : list) {
            arrayList.add(phoneFromDb(companyPhoneDb));
        }
        // Two separate work time sources are kept: this nested integer list stored on the company
        // row itself, and below, the mapped per-day WorkTime list built from the joined rows. Both
        // are passed to Company.
        List<List<Integer>> workTimes = companyWithWorkTimesAndPhones.companyDb.getWorkTimes();
        String workTime = companyWithWorkTimesAndPhones.companyDb.getWorkTime();
        List<CompanyWorkTimeDb> list2 = companyWithWorkTimesAndPhones.workTimes;
        List arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (CompanyWorkTimeDb companyWorkTimeDb : list2) {
            arrayList2.add(workTimeFromDb(companyWorkTimeDb));
        }
        int id = companyWithWorkTimesAndPhones.companyDb.getId();
        String kitchens = companyWithWorkTimesAndPhones.companyDb.getKitchens();
        List<Integer> kitchenIds = companyWithWorkTimesAndPhones.companyDb.getKitchenIds();
        int minPrice = companyWithWorkTimesAndPhones.companyDb.getMinPrice();
        boolean card = companyWithWorkTimesAndPhones.companyDb.getCard();
        boolean vip = companyWithWorkTimesAndPhones.companyDb.getVip();
        long vipStartDate = companyWithWorkTimesAndPhones.companyDb.getVipStartDate();
        long vipEndDate = companyWithWorkTimesAndPhones.companyDb.getVipEndDate();
        int ordersCount = companyWithWorkTimesAndPhones.companyDb.getOrdersCount();
        boolean blocked = companyWithWorkTimesAndPhones.companyDb.getBlocked();
        String synonyms = companyWithWorkTimesAndPhones.companyDb.getSynonyms();
        String background = companyWithWorkTimesAndPhones.companyDb.getBackground();
        String backgroundUrl = companyWithWorkTimesAndPhones.companyDb.getBackgroundUrl();
        boolean hasAction = companyWithWorkTimesAndPhones.companyDb.getHasAction();
        String importantInfo = companyWithWorkTimesAndPhones.companyDb.getImportantInfo();
        double avgRate = companyWithWorkTimesAndPhones.companyDb.getAvgRate();
        CompanyTag tag = companyWithWorkTimesAndPhones.companyDb.getTag();
        Action action = companyWithWorkTimesAndPhones.companyDb.getAction();
        int rateCount = companyWithWorkTimesAndPhones.companyDb.getRateCount();
        boolean hideReviews = companyWithWorkTimesAndPhones.companyDb.getHideReviews();
        boolean hideRate = companyWithWorkTimesAndPhones.companyDb.getHideRate();
        boolean hideTags = companyWithWorkTimesAndPhones.companyDb.getHideTags();
        String legalInfo = companyWithWorkTimesAndPhones.companyDb.getLegalInfo();
        // Pickup points come from their own joined rows, not from the company row, so they appear
        // on the entity only when the caller's query loaded them.
        List<CompanyPickupPointDb> list3 = companyWithWorkTimesAndPhones.pickupPoints;
        List arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
        for (CompanyPickupPointDb companyPickupPointDb : list3) {
            arrayList3.add(pickupPointFromDb(companyPickupPointDb));
        }
        // The arguments are positional and their order differs from the CompanyDb constructor used
        // in companyToDb, so a field added or moved must be placed by each constructor's own
        // order. The trailing false is a fixed value that companyToDb never writes back.
        return new Company(id, name, kitchens, kitchenIds, offline, address, deliverText, description, arrayList, workTime, workTimes, arrayList2, minPrice, legalInfo, card, vip, vipStartDate, vipEndDate, ordersCount, blocked, synonyms, logo, str, background, backgroundUrl, importantInfo, avgRate, rateCount, tag, hasAction, action, hideReviews, hideRate, hideTags, arrayList3, companyWithWorkTimesAndPhones.companyDb.getPickupDescription(), companyWithWorkTimesAndPhones.companyDb.getPickupDiscount(), companyWithWorkTimesAndPhones.companyDb.isOnlyPickup(), companyWithWorkTimesAndPhones.companyDb.getCanPayOnline(), companyWithWorkTimesAndPhones.companyDb.getHasDeliveryZones(), false);
    }

    /**
     * Builds a Dish, turning a null photo URL into "". Company id comes before category id here,
     * while dishToDb passes them in the opposite order to DishDb, so the two calls cannot be
     * edited by copying one into the other.
     */
    public static final Dish dishFromDb(DishDb dishDb) {
        return new Dish(dishDb.getId(), dishDb.getName(), dishDb.getCompanyId(), dishDb.getCategoryId(), dishDb.getPhoto(), dishDb.getPhotoUrl() != null ? dishDb.getPhotoUrl() : "", dishDb.getDescription(), dishDb.getPrice(), dishDb.getOrdersCount(), dishDb.getDiscountPrice(), dishDb.getHasDiscount(), dishDb.getDiscount(), dishDb.getVip(), dishDb.getBlocked(), dishDb.isRecommendation());
    }

    /**
     * The Kitchen gets a fixed false as its last argument; kitchenToDb does not store that value,
     * so it is false again after every reload.
     */
    public static final Kitchen kitchenFromDb(KitchenDb kitchenDb) {
        return new Kitchen(kitchenDb.getId(), kitchenDb.getName(), kitchenDb.getOrder(), kitchenDb.getCityId(), kitchenDb.getType(), false);
    }

    /**
     * Builds an Order from an order row joined with its item rows, mapping each item through
     * orderItemFromDb in order and copying the pickup point, discounts and payment fields straight
     * from the order row.
     */
    public static final Order orderFromDb(OrderWithItemsDb orderWithItemsDb) {
        int id = orderWithItemsDb.orderDb.getId();
        int companyId = orderWithItemsDb.orderDb.getCompanyId();
        String companyName = orderWithItemsDb.orderDb.getCompanyName();
        String companyLogo = orderWithItemsDb.orderDb.getCompanyLogo();
        String companyLogoUrl = orderWithItemsDb.orderDb.getCompanyLogoUrl();
        // companyLogoUrl, street, houseNumber and sumDelivery are all normalized from null to "",
        // so the entity's string fields for them are never null even for old or pickup orders with
        // no address parts.
        if (companyLogoUrl == null) {
            companyLogoUrl = "";
        }
        String createDate = orderWithItemsDb.orderDb.getCreateDate();
        String address = orderWithItemsDb.orderDb.getAddress();
        String street = orderWithItemsDb.orderDb.getStreet();
        if (street == null) {
            street = "";
        }
        String houseNumber = orderWithItemsDb.orderDb.getHouseNumber();
        if (houseNumber == null) {
            houseNumber = "";
        }
        String sum = orderWithItemsDb.orderDb.getSum();
        boolean canReview = orderWithItemsDb.orderDb.getCanReview();
        boolean haveLastReview = orderWithItemsDb.orderDb.getHaveLastReview();
        List<String> companyPhones = orderWithItemsDb.orderDb.getCompanyPhones();
        List<OrderItemDb> list = orderWithItemsDb.items;
        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (OrderItemDb orderItemDb : list) {
            arrayList.add(orderItemFromDb(orderItemDb));
        }
        // The null passed between the applied discounts and the company online-payment flag fills
        // a constructor slot that orderToDb never reads, so it is null on every order loaded here.
        return new Order(id, companyId, companyName, companyLogo, companyLogoUrl, createDate, address, street, houseNumber, sum, orderWithItemsDb.orderDb.getDeliveryZoneId(), orderWithItemsDb.orderDb.getSumDelivery() == null ? "" : orderWithItemsDb.orderDb.getSumDelivery(), canReview, haveLastReview, companyPhones, arrayList, orderWithItemsDb.orderDb.isPickup(), orderWithItemsDb.orderDb.getPickupPoint(), orderWithItemsDb.orderDb.getCompanyOrderStatusCode(), orderWithItemsDb.orderDb.isPayOnline(), orderWithItemsDb.orderDb.getOnlinePayed(), orderWithItemsDb.orderDb.getDeclineCode(), orderWithItemsDb.orderDb.getAppliedDiscount(), null, orderWithItemsDb.orderDb.isCompanyCanPayOnline());
    }

    /**
     * Builds an OrderItem from one item row, replacing a null photo URL with "". The owning order
     * id in the row is not copied into the item.
     */
    public static final OrderItem orderItemFromDb(OrderItemDb orderItemDb) {
        return new OrderItem(orderItemDb.getItemId(), orderItemDb.getName(), orderItemDb.getPhoto(), orderItemDb.getPhotoUrl() != null ? orderItemDb.getPhotoUrl() : "", orderItemDb.getDescription(), orderItemDb.getPrice(), orderItemDb.getCount(), orderItemDb.getHasDiscount(), orderItemDb.getDiscountPrice(), orderItemDb.getDiscount());
    }

    /**
     * Builds an OrderRating from a rating row and its joined tag rows, converting each tag through
     * tagFromDb and keeping their order.
     */
    public static final OrderRating orderRatingFromDb(OrderRatingWithTagsDb orderRatingWithTagsDb) {
        int id = orderRatingWithTagsDb.orderRatingDb.getId();
        String title = orderRatingWithTagsDb.orderRatingDb.getTitle();
        String desc = orderRatingWithTagsDb.orderRatingDb.getDesc();
        boolean tagRequired = orderRatingWithTagsDb.orderRatingDb.getTagRequired();
        List<TagDb> list = orderRatingWithTagsDb.tags;
        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (TagDb tagDb : list) {
            arrayList.add(tagFromDb(tagDb));
        }
        return new OrderRating(id, title, desc, tagRequired, arrayList);
    }

    /**
     * Copies only the number and description, so whatever else the phone row holds is not part of
     * Phone.
     */
    public static final Phone phoneFromDb(CompanyPhoneDb companyPhoneDb) {
        return new Phone(companyPhoneDb.getPhone(), companyPhoneDb.getDescription());
    }

    /**
     * Copies every pickup point column, including the selected flag, which orderToDb does not
     * store in its flattened pickup point columns.
     */
    public static final PickupPoint pickupPointFromDb(CompanyPickupPointDb companyPickupPointDb) {
        return new PickupPoint(companyPickupPointDb.getId(), companyPickupPointDb.getCompanyId(), companyPickupPointDb.getName(), companyPickupPointDb.getAddress(), companyPickupPointDb.getLatitude(), companyPickupPointDb.getLongitude(), companyPickupPointDb.isWork(), companyPickupPointDb.getSelected());
    }

    public static final Tag tagFromDb(TagDb tagDb) {
        return new Tag(tagDb.getId(), tagDb.getTitle());
    }

    /**
     * Copies the day of week, the opening and closing values and the lunch break bounds one to
     * one.
     */
    public static final WorkTime workTimeFromDb(CompanyWorkTimeDb companyWorkTimeDb) {
        return new WorkTime(companyWorkTimeDb.getDayOfWeek(), companyWorkTimeDb.getStart(), companyWorkTimeDb.getEnd(), companyWorkTimeDb.getLunchStart(), companyWorkTimeDb.getLunchEnd());
    }

    /**
     * Writes a Category back as a row. The logo URL is passed as is, so an entity that came from
     * categoryFromDb stores "" where the row once had null.
     */
    public static final CategoryDb categoryToDb(Category category) {
        String name = category.getName();
        int companyId = category.getCompanyId();
        int order = category.getOrder();
        String logo = category.getLogo();
        String logoUrl = category.getLogoUrl();
        int id = category.getId();
        return new CategoryDb(id, name, companyId, order, logo, logoUrl, category.getBlocked());
    }

    /**
     * Writes only the company row itself. Phones, work times and pickup points are left out and
     * must be saved separately with phoneToDb, workTimeToDb and pickupPointToDb, each given this
     * company's id.
     */
    public static final CompanyDb companyToDb(Company company) {
        boolean offline = company.getOffline();
        String address = company.getAddress();
        String deliverText = company.getDeliverText();
        String description = company.getDescription();
        String logo = company.getLogo();
        String logoUrl = company.getLogoUrl();
        String name = company.getName();
        List<List<Integer>> workTimes = company.getWorkTimes();
        String workTime = company.getWorkTime();
        int id = company.getId();
        String kitchens = company.getKitchens();
        List<Integer> kitchenIds = company.getKitchenIds();
        int minPrice = company.getMinPrice();
        boolean card = company.getCard();
        boolean vip = company.getVip();
        long vipStartDate = company.getVipStartDate();
        long vipEndDate = company.getVipEndDate();
        int ordersCount = company.getOrdersCount();
        boolean blocked = company.getBlocked();
        String synonyms = company.getSynonyms();
        String background = company.getBackground();
        String backgroundUrl = company.getBackgroundUrl();
        boolean hasAction = company.getHasAction();
        String importantInfo = company.getImportantInfo();
        double avgRate = company.getAvgRate();
        CompanyTag tag = company.getTag();
        Action action = company.getAction();
        return new CompanyDb(id, name, kitchens, kitchenIds, offline, address, deliverText, description, workTime, workTimes, minPrice, company.getLegalInfo(), card, vip, vipStartDate, vipEndDate, ordersCount, blocked, synonyms, logo, logoUrl, background, backgroundUrl, importantInfo, avgRate, company.getRateCount(), tag, hasAction, action, company.getHideReviews(), company.getHideRate(), company.getHideTags(), company.getPickupDescription(), company.getPickupDiscount(), company.isOnlyPickup(), company.getCanPayOnline(), company.getHasDeliveryZones());
    }

    /**
     * Passes null as the first constructor value and ties the row to the company through
     * companyId, so the same Phone saved twice gives two rows that differ only in that first
     * value.
     */
    public static final CompanyPhoneDb phoneToDb(Phone phone, int companyId) {
        return new CompanyPhoneDb(null, phone.getPhone(), phone.getDescription(), companyId);
    }

    /**
     * The companyId argument, not pickupPoint.getCompanyId(), is written, so the caller decides
     * which company owns the stored point.
     */
    public static final CompanyPickupPointDb pickupPointToDb(PickupPoint pickupPoint, int companyId) {
        return new CompanyPickupPointDb(pickupPoint.getId(), companyId, pickupPoint.getName(), pickupPoint.getAddress(), pickupPoint.getLatitude(), pickupPoint.getLongitude(), pickupPoint.isWork(), pickupPoint.getSelected());
    }

    /**
     * Like phoneToDb, passes null first and takes the owning company from the argument; the day
     * and time values are copied unchanged.
     */
    public static final CompanyWorkTimeDb workTimeToDb(WorkTime workTime, int companyId) {
        return new CompanyWorkTimeDb(null, companyId, workTime.getDayOfWeek(), workTime.getStart(), workTime.getEnd(), workTime.getLunchStart(), workTime.getLunchEnd());
    }

    /**
     * Stores the photo URL as it is, so a Dish built by dishFromDb writes "" where the original
     * row held null.
     */
    public static final DishDb dishToDb(Dish dish) {
        return new DishDb(dish.getId(), dish.getName(), dish.getDescription(), dish.getPrice(), dish.getCategoryId(), dish.getCompanyId(), dish.getPhoto(), dish.getPhotoUrl(), dish.getOrdersCount(), dish.getHasDiscount(), dish.getDiscountPrice(), dish.getDiscount(), dish.getVip(), dish.getBlocked(), dish.isRecommendation());
    }

    /**
     * Drops the entity's extra flag, because KitchenDb has no slot for it.
     */
    public static final KitchenDb kitchenToDb(Kitchen kitchen) {
        return new KitchenDb(kitchen.getId(), kitchen.getName(), kitchen.getOrder(), kitchen.getCityId(), kitchen.getType());
    }

    /**
     * Writes the order row only; its items must be saved with orderItemToDb using this order's id.
     * The nested pickup point is flattened into separate nullable columns.
     */
    public static final OrderDb orderToDb(Order order) {
        int id = order.getId();
        int companyId = order.getCompanyId();
        String companyName = order.getCompanyName();
        String companyLogo = order.getCompanyLogo();
        String companyLogoUrl = order.getCompanyLogoUrl();
        String createDate = order.getCreateDate();
        String address = order.getAddress();
        String street = order.getStreet();
        String houseNumber = order.getHouseNumber();
        String sum = order.getSum();
        boolean canReview = order.getCanReview();
        boolean haveLastReview = order.getHaveLastReview();
        List<String> companyPhones = order.getCompanyPhones();
        Boolean pickup = order.isPickup();
        PickupPoint pickupPoint = order.getPickupPoint();
        // Each pickup point column is read after its own null check, so an order without a pickup
        // point stores null in all six columns. For example, a delivery order gives a null id,
        // name, address, latitude, longitude and isWork.
        Integer pickupPointId = pickupPoint != null ? Integer.valueOf(pickupPoint.getId()) : null;
        PickupPoint pickupPoint2 = order.getPickupPoint();
        String name = pickupPoint2 != null ? pickupPoint2.getName() : null;
        PickupPoint pickupPoint3 = order.getPickupPoint();
        String address2 = pickupPoint3 != null ? pickupPoint3.getAddress() : null;
        PickupPoint pickupPoint4 = order.getPickupPoint();
        Double pickupPointLatitude = pickupPoint4 != null ? Double.valueOf(pickupPoint4.getLatitude()) : null;
        PickupPoint pickupPoint5 = order.getPickupPoint();
        Double pickupPointLongitude = pickupPoint5 != null ? Double.valueOf(pickupPoint5.getLongitude()) : null;
        PickupPoint pickupPoint6 = order.getPickupPoint();
        Boolean pickupPointIsWork = pickupPoint6 != null ? Boolean.valueOf(pickupPoint6.isWork()) : null;
        List<AppliedDiscount> appliedDiscount = order.getAppliedDiscount();
        Integer companyOrderStatusCode = order.getCompanyOrderStatusCode();
        boolean payOnline = order.isPayOnline();
        String onlinePayed = order.getOnlinePayed();
        int declineCode = order.getDeclineCode();
        return new OrderDb(id, companyId, companyName, companyLogo, companyLogoUrl, createDate, address, street, houseNumber, sum, order.getDeliveryZoneId(), order.getSumDelivery(), canReview, haveLastReview, companyPhones, pickup, pickupPointId, name, address2, pickupPointLatitude, pickupPointLongitude, pickupPointIsWork, companyOrderStatusCode, payOnline, onlinePayed, declineCode, order.isCompanyCanPayOnline(), appliedDiscount);
    }

    /**
     * The orderId argument links the item row to its order; the null in the last position is
     * written as is and is not read back by orderItemFromDb.
     */
    public static final OrderItemDb orderItemToDb(OrderItem orderItem, int orderId) {
        return new OrderItemDb(orderItem.getItemId(), orderId, orderItem.getName(), orderItem.getPhoto(), orderItem.getPhotoUrl(), orderItem.getDescription(), orderItem.getPrice(), orderItem.getCount(), orderItem.getHasDiscount(), orderItem.getDiscountPrice(), orderItem.getDiscount(), null);
    }

    /**
     * Stores the rating's own fields only; its tags are saved separately through tagToDb with this
     * rating's id.
     */
    public static final OrderRatingDb orderRatingToDb(OrderRating orderRating) {
        return new OrderRatingDb(orderRating.getId(), orderRating.getTitle(), orderRating.getDesc(), orderRating.getTagRequired());
    }

    /**
     * The orderRatingId argument ties the tag row to its rating; tagFromDb later reads back only
     * the id and title.
     */
    public static final TagDb tagToDb(Tag tag, int orderRatingId) {
        return new TagDb(tag.getId(), tag.getTitle(), orderRatingId);
    }
}
