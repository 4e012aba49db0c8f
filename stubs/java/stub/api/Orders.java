/*
 * Stand-in for the app's API server (not the real server): the orders users placed, their payment on
 * the stand-in's own payment page, declines and reviews. There is no kitchen behind it, so an order
 * counts as done (status 20, reviewable) as soon as it is settled: at once when paid in cash, or
 * when its online payment is completed. Until then (an online order waiting for payment) it can be
 * paid, switched to cash or declined.
 */
package stub.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class Orders {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private static final class Order {
        final int id;
        /** The user's phone. */
        final String uid;
        /** The OrderRequest as sent (typePay is rewritten when the payment type changes). */
        final JsonObject request;
        final JsonObject pickupPoint;
        final String createDate;
        Catalog.Price price;
        boolean payOnline;
        String paidAt;
        int declineCode = EdaStubServer.DECLINE_NONE;
        Integer statusCode;
        boolean canReview;
        boolean haveLastReview;

        Order(int id, String uid, JsonObject request, JsonObject pickupPoint, String createDate) {
            this.id = id;
            this.uid = uid;
            this.request = request;
            this.pickupPoint = pickupPoint;
            this.createDate = createDate;
        }

        int companyId() {
            return request.get("companyId").getAsInt();
        }

        boolean awaitsPayment() {
            return payOnline && paidAt == null && declineCode == EdaStubServer.DECLINE_NONE;
        }

        void settle() {
            statusCode = EdaStubServer.ORDER_STATUS_DONE;
            canReview = true;
        }
    }

    private final Catalog catalog;
    private final Accounts accounts;
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private int nextId = 1;

    Orders(Catalog catalog, Accounts accounts) {
        this.catalog = catalog;
        this.accounts = accounts;
    }

    private Order order(int orderId) {
        Order order = orders.get(orderId);
        if (order == null) {
            throw ApiError.forUser("Заказ не найден");
        }
        return order;
    }

    private String now(DateTimeFormatter format) {
        return ZonedDateTime.now(catalog.timeZone).format(format);
    }

    /** A token sent in the auth header (null when none was sent) must be valid and be the user's. */
    private void checkToken(String authToken, String uid) {
        if (authToken != null && !uid.equals(accounts.phoneOf(authToken))) {
            throw ApiError.badAuth();
        }
    }

    /** POST /v5/api/order: the auth token is in fcmToken, uid is the user's phone. */
    JsonObject place(JsonObject request) {
        String phone = accounts.phoneOf(Json.getString(request, "fcmToken", null));
        if (phone == null || !phone.equals(request.get("uid").getAsString())) {
            throw ApiError.badAuth();
        }
        int companyId = request.get("companyId").getAsInt();
        JsonObject company = catalog.company(companyId);
        if (company.get("offline").getAsBoolean()) {
            throw ApiError.forUser("Ресторан временно не принимает заказы");
        }
        Catalog.Price price = catalog.price(request);
        int pickupPointId = Json.getInt(request, "pickupPointId", 0);
        JsonObject pickupPoint = null;
        if (pickupPointId != 0) {
            pickupPoint = pickupPoint(company, pickupPointId);
        } else if (company.get("isOnlyPickup").getAsBoolean()) {
            throw ApiError.forUser("Ресторан работает только на самовывоз");
        } else if (price.zone == null) {
            throw ApiError.forUser("Адрес вне зоны доставки");
        }
        int minPrice = company.get("minPrice").getAsInt();
        if (price.sum * 100 < minPrice) {
            throw ApiError.forUser("Минимальная сумма заказа — " + minPrice / 100 + " ₽");
        }
        boolean payOnline = Json.getInt(request, "typePay", 0) == 1;
        if (payOnline && catalog.onlineProviders(companyId).isEmpty()) {
            throw ApiError.forUser("Ресторан не принимает оплату онлайн");
        }
        Order order = new Order(nextId++, phone, request.deepCopy(), pickupPoint, now(DATE_TIME));
        order.price = price;
        order.payOnline = payOnline;
        if (!payOnline) {
            order.settle();
        }
        orders.put(order.id, order);
        return Json.object("result", "ok", "data", Json.object("orderId", order.id));
    }

    /** The orders' requests as the app sent them, in order (copies). */
    List<JsonObject> placedRequests() {
        return orders.values().stream().map(order -> order.request.deepCopy()).collect(Collectors.toList());
    }

    private static JsonObject pickupPoint(JsonObject company, int pickupPointId) {
        for (JsonObject point : Json.objects(company.get("pickupPoints"))) {
            if (point.get("id").getAsInt() == pickupPointId) {
                if (!point.get("isWork").getAsBoolean()) {
                    throw ApiError.forUser("Пункт самовывоза сейчас не работает");
                }
                return point;
            }
        }
        throw ApiError.forUser("Пункт самовывоза не найден");
    }

    /** GET /v5/api/orders/{uid}: the user's orders, newest first. */
    JsonObject list(String uid, String authToken) {
        checkToken(authToken, uid);
        List<JsonObject> list = orders.values().stream().filter(order -> order.uid.equals(uid))
                .sorted(Comparator.comparingInt((Order order) -> order.id).reversed())
                .map(this::toJson).collect(Collectors.toList());
        return Json.object("result", "ok", "data", list);
    }

    /** GET /v5/api/order/{orderId}. */
    JsonObject get(int orderId, String authToken) {
        Order order = order(orderId);
        checkToken(authToken, order.uid);
        return Json.object("result", "ok", "order", toJson(order));
    }

    /** POST /v5/api/order/decline/{authToken}, data = {orderId, declineText}. */
    JsonObject decline(String authToken, JsonObject request) {
        String phone = accounts.phoneOf(authToken);
        if (phone == null) {
            throw ApiError.badAuth();
        }
        Order order = order(request.get("orderId").getAsInt());
        if (!order.uid.equals(phone)) {
            throw ApiError.forUser("Заказ не найден");
        }
        if (!order.awaitsPayment()) {
            throw ApiError.forUser(order.declineCode != EdaStubServer.DECLINE_NONE
                    ? "Заказ уже отменён" : "Заказ уже передан в ресторан, отменить его нельзя");
        }
        order.declineCode = EdaStubServer.DECLINE_BY_CLIENT;
        return Json.object("result", "ok");
    }

    /** GET /v5/api/order/change_type_pay/{orderId}?typePayIsOnline=0|1, while the order waits for payment. */
    JsonObject changeTypePay(int orderId, int typePayIsOnline) {
        Order order = order(orderId);
        if (!order.awaitsPayment()) {
            throw ApiError.forUser("Способ оплаты этого заказа уже не изменить");
        }
        if (typePayIsOnline == 0) {
            order.request.addProperty("typePay", 0);
            order.request.addProperty("isPayOnline", false);
            order.price = catalog.price(order.request);
            order.payOnline = false;
            order.settle();
        }
        return Json.object("result", "ok");
    }

    /** GET /v5/api/order/pay/{orderId}: one link per online provider, to the stand-in's payment page. */
    JsonObject paymentLinks(int orderId, String baseUrl) {
        Order order = order(orderId);
        if (!order.awaitsPayment()) {
            throw ApiError.forUser(order.paidAt != null ? "Заказ уже оплачен" : "Заказ не ждёт оплаты");
        }
        String page = baseUrl + EdaStubServer.PAY_PAGE_PATH.substring(1) + orderId;
        List<JsonObject> links = new ArrayList<>();
        for (JsonObject provider : catalog.onlineProviders(order.companyId())) {
            links.add(Json.object("url", page + "?code=" + provider.get("code").getAsString(),
                    "name", provider.get("name"), "code", provider.get("code"), "icon", provider.get("icon")));
        }
        return Json.object("result", "ok", "data", Json.object("links", links, "simpleLink", page));
    }

    /** GET /v5/api/order/pay/status/{orderId}. */
    JsonObject payStatus(int orderId) {
        Order order = order(orderId);
        String status = order.paidAt != null ? EdaStubServer.PAY_STATUS_ACCEPTED
                : order.declineCode != EdaStubServer.DECLINE_NONE ? EdaStubServer.PAY_STATUS_DECLINED
                : EdaStubServer.PAY_STATUS_WAITING;
        return Json.object("result", "ok", "data", Json.object("status", status));
    }

    /** The payment page (HTML): the sum to pay and a form that posts to the completion path. */
    String paymentPage(int orderId, String code) {
        Order order = order(orderId);
        JsonObject company = catalog.company(order.companyId());
        if (!order.awaitsPayment()) {
            return Html.page("Оплата заказа №" + orderId, order.paidAt != null ? "Заказ уже оплачен." : "Заказ не ждёт оплаты.");
        }
        JsonObject provider = provider(order, code);
        int total = order.price.sum + order.price.sumDelivery;
        return Html.page("Оплата заказа №" + orderId,
                company.get("name").getAsString() + ". К оплате: " + total + " ₽. Способ: "
                        + provider.get("name").getAsString() + ".",
                EdaStubServer.PAY_COMPLETE_PATH + orderId, provider.get("code").getAsString(),
                "Оплатить " + total + " ₽");
    }

    /** Completes the online payment (the form of the payment page), which settles the order. */
    String completePayment(int orderId, String code) {
        Order order = order(orderId);
        if (!order.awaitsPayment()) {
            throw ApiError.forUser(order.paidAt != null ? "Заказ уже оплачен" : "Заказ не ждёт оплаты");
        }
        provider(order, code);
        order.paidAt = now(DATE_TIME);
        order.settle();
        return Html.page("Оплата заказа №" + orderId, "Оплата прошла успешно. Вернитесь в приложение.");
    }

    /** The order company's online provider with the code; with no code, the first one. */
    private JsonObject provider(Order order, String code) {
        for (JsonObject provider : catalog.onlineProviders(order.companyId())) {
            if (code == null || provider.get("code").getAsString().equals(code)) {
                return provider;
            }
        }
        throw ApiError.forUser("Способ оплаты недоступен");
    }

    /** POST /v4/api/order/review, data = ReviewRequest: becomes one of the company's reviews. */
    JsonObject review(JsonObject request) {
        Order order = order(request.get("orderId").getAsInt());
        if (!order.uid.equals(request.get("uid").getAsString()) || order.companyId() != request.get("companyId").getAsInt()) {
            throw ApiError.forUser("Заказ не найден");
        }
        if (!order.canReview) {
            throw ApiError.forUser("Этот заказ нельзя оценить");
        }
        JsonObject rating = catalog.orderRating(request.get("rateId").getAsInt());
        List<Integer> tagIds = new ArrayList<>();
        request.getAsJsonArray("tagIds").forEach(tagId -> tagIds.add(tagId.getAsInt()));
        List<String> tags = Json.objects(rating.get("tags")).stream()
                .filter(tag -> tagIds.contains(tag.get("id").getAsInt()))
                .map(tag -> tag.get("title").getAsString()).collect(Collectors.toList());
        if (rating.get("tagRequired").getAsBoolean() && tags.isEmpty()) {
            throw ApiError.forUser("Выберите причину");
        }
        String name = Json.getString(order.request, "name", "");
        catalog.addReview(Json.object("companyId", order.companyId(), "name", name.isEmpty() ? "Гость" : name,
                "text", request.get("text"), "rate", rating.get("id"), "createDate", now(DATE),
                "tags", tags, "tagTitle", rating.get("title")));
        order.canReview = false;
        order.haveLastReview = true;
        return Json.object("result", "ok");
    }

    /**
     * A dish's unit price in the order, in kopecks, with the order's discounts (pickup, promo, online payment) spread
     * over its items as the app reads them: the order details add the items' discounted prices up. The dish's own
     * discount price when the order has no discount of its own.
     */
    private static int discountedUnit(Order order, JsonObject dish) {
        int discountPrice = dish.get("discountPrice").getAsInt();
        if (order.price.sum == order.price.initialSum) {
            return discountPrice;
        }
        int unit = discountPrice > 0 ? discountPrice : dish.get("price").getAsInt();
        return (int) Math.round((double) unit * order.price.sum / order.price.initialSum);
    }

    private static JsonObject itemJson(int dishId, JsonObject dish, int count, int discountPrice) {
        return Json.object("itemId", dishId, "name", dish.get("name"), "photo", dish.get("photo"),
                "photoUrl", dish.get("photoUrl"), "description", dish.get("description"),
                "price", dish.get("price"), "count", count, "hasDiscount", dish.get("hasDiscount"),
                "discountPrice", discountPrice, "discount", dish.get("discount"));
    }

    /** The order as the app's Order entity reads it; sums are strings in rubles. */
    private JsonObject toJson(Order order) {
        JsonObject request = order.request;
        int companyId = order.companyId();
        JsonObject company = catalog.company(companyId);
        JsonObject address = Json.has(request, "addressExtended") ? request.getAsJsonObject("addressExtended") : new JsonObject();
        List<JsonElement> phones = new ArrayList<>();
        Json.objects(company.get("phones2")).forEach(phone -> phones.add(phone.get("phone")));
        List<JsonObject> items = new ArrayList<>();
        Map<Integer, Integer> counts = catalog.itemCounts(request, companyId);
        // Each unit's discounted price is rounded on its own: the last item's units take the rounding's rest (the ones a
        // kopeck dearer in a row of their own), so that the items add up to the order's sum
        int rest = order.price.sum * 100;
        int left = counts.size();
        for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            JsonObject dish = Catalog.dishJson(catalog.dish(entry.getKey()));
            int count = entry.getValue();
            int unit = discountedUnit(order, dish);
            int dearer = 0;
            rest -= unit * count;
            if (--left == 0 && order.price.sum != order.price.initialSum) {
                unit += Math.floorDiv(rest, count);
                dearer = Math.floorMod(rest, count);
            }
            items.add(itemJson(entry.getKey(), dish, count - dearer, unit));
            if (dearer > 0) {
                items.add(itemJson(entry.getKey(), dish, dearer, unit + 1));
            }
        }
        return Json.object("id", order.id, "companyId", companyId, "companyName", company.get("name"),
                "companyLogo", company.get("logo"), "companyLogoUrl", company.get("logoUrl"),
                "createDate", order.createDate, "address", Json.getString(request, "address", ""),
                "street", Json.getString(address, "street", ""), "houseNumber", Json.getString(address, "houseNumber", ""),
                "sum", String.valueOf(order.price.sum),
                "deliveryZoneId", order.price.zone == null ? null : order.price.zone.id,
                "sumDelivery", String.valueOf(order.price.sumDelivery),
                "canReview", order.canReview, "haveLastReview", order.haveLastReview,
                "companyPhones", phones, "items", items,
                "isPickup", order.pickupPoint != null, "pickupPoint", order.pickupPoint,
                "companyOrderStatusCode", order.statusCode, "isPayOnline", order.payOnline,
                "onlinePayed", order.paidAt, "declineCode", order.declineCode,
                "appliedDiscounts", order.price.appliedDiscounts,
                "isCompanyCanPayOnline", !catalog.onlineProviders(companyId).isEmpty());
    }
}
