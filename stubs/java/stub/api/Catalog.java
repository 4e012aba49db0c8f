/*
 * Stand-in for the app's API server (not the real server): the city's catalogue loaded from the seed
 * file (companies, menus, delivery zones, reviews, news, payment providers, promo codes, streets) and
 * the answers computed from it: basic, items, reviews, news, recommendations, pay info, address
 * suggestions, delivery zones and order prices.
 */
package stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Catalog {

    /** A house farther than this from the asked point is not suggested. */
    private static final double MAX_SUGGEST_DISTANCE_M = 300;
    /** "street, 12" or "street 12a": the street part and the house number. */
    private static final Pattern STREET_AND_NUMBER = Pattern.compile("^(.*?)[,\\s]+(\\d+\\S*)$");

    final JsonObject city;
    final ZoneId timeZone;
    private final List<JsonObject> kitchens;
    private final Map<Integer, JsonObject> companies;
    private final List<JsonObject> categories;
    private final Map<Integer, JsonObject> dishes;
    private final List<Zone> zones;
    /** Newest first; order reviews are added at the front. */
    private final List<JsonObject> reviews;
    private final List<JsonObject> news;
    private final Map<Integer, JsonObject> orderRatings;
    private final JsonArray toggles;
    private final Map<String, JsonObject> paymentProviders;
    private final Map<Integer, JsonObject> payments;
    private final List<JsonObject> promos;
    private final List<JsonObject> streets;

    Catalog(Path seedFile) throws IOException {
        JsonObject seed = Json.parse(Files.readString(seedFile, StandardCharsets.UTF_8));
        city = seed.getAsJsonObject("city");
        timeZone = ZoneId.of(city.get("timeZone").getAsString());
        kitchens = Json.objects(seed.get("kitchens"));
        companies = byId(Json.objects(seed.get("companies")), "id");
        categories = Json.objects(seed.get("categories"));
        dishes = byId(Json.objects(seed.get("dishes")), "id");
        zones = Json.objects(seed.get("deliveryZones")).stream().map(Zone::new).collect(Collectors.toList());
        reviews = Json.objects(seed.get("reviews"));
        news = Json.objects(seed.get("news"));
        news.sort(Comparator.comparingInt(action -> action.get("order").getAsInt()));
        orderRatings = byId(Json.objects(seed.get("orderRating")), "id");
        toggles = seed.getAsJsonArray("toggles");
        paymentProviders = Json.objects(seed.get("paymentProviders")).stream()
                .collect(Collectors.toMap(provider -> provider.get("code").getAsString(), Function.identity()));
        payments = byId(Json.objects(seed.get("payments")), "companyId");
        promos = Json.objects(seed.get("promos"));
        streets = Json.objects(seed.get("streets"));
    }

    private static Map<Integer, JsonObject> byId(List<JsonObject> objects, String key) {
        Map<Integer, JsonObject> map = new LinkedHashMap<>();
        objects.forEach(object -> map.put(object.get(key).getAsInt(), object));
        return map;
    }

    // --- lookups -------------------------------------------------------------------------------

    JsonObject company(int companyId) {
        JsonObject company = companies.get(companyId);
        if (company == null) {
            throw ApiError.forUser("Ресторан не найден");
        }
        return company;
    }

    JsonObject dish(int dishId) {
        JsonObject dish = dishes.get(dishId);
        if (dish == null) {
            throw ApiError.forUser("Блюдо не найдено");
        }
        return dish;
    }

    JsonObject orderRating(int ratingId) {
        JsonObject rating = orderRatings.get(ratingId);
        if (rating == null) {
            throw ApiError.forUser("Неизвестная оценка");
        }
        return rating;
    }

    /** The company's online payment providers (what pay/{orderId} gives links for). */
    List<JsonObject> onlineProviders(int companyId) {
        return providers(payments.get(companyId), "providers");
    }

    void addReview(JsonObject review) {
        reviews.add(0, review);
    }

    private void checkCity(int cityId) {
        if (cityId != city.get("id").getAsInt()) {
            throw ApiError.forUser("Город не обслуживается");
        }
    }

    // --- catalogue answers ---------------------------------------------------------------------

    JsonObject basic(int cityId) {
        checkCity(cityId);
        List<JsonObject> served = companies.values().stream().map(this::companyJson).collect(Collectors.toList());
        List<JsonObject> ratings = new ArrayList<>(orderRatings.values());
        return Json.object("result", "ok", "kitchens", kitchens, "categories", categories, "companies", served,
                "courseFull", city.get("courseFull"), "courseShort", city.get("courseShort"),
                "isFilterGeo", city.get("isFilterGeo"), "orderRating", ratings,
                "supportPhone", city.get("supportPhone"), "hotlinePhone", city.get("hotlinePhone"));
    }

    /** The seed company plus what is computed: kitchen names, work times, rating, news, zones, online pay. */
    private JsonObject companyJson(JsonObject seed) {
        JsonObject company = seed.deepCopy();
        int companyId = seed.get("id").getAsInt();
        List<String> kitchenNames = new ArrayList<>();
        for (JsonElement kitchenId : seed.getAsJsonArray("kitchenIds")) {
            kitchens.stream().filter(kitchen -> kitchen.get("id").equals(kitchenId))
                    .forEach(kitchen -> kitchenNames.add(kitchen.get("name").getAsString()));
        }
        company.addProperty("kitchens", String.join(", ", kitchenNames));
        company.add("workTimes", workTimes(seed.getAsJsonArray("workingHours")));
        List<Integer> rates = companyReviews(companyId).stream()
                .map(review -> review.get("rate").getAsInt()).collect(Collectors.toList());
        double average = rates.stream().mapToInt(Integer::intValue).average().orElse(0);
        company.addProperty("avgRate", Math.round(average * 10) / 10.0);
        company.addProperty("rateCount", rates.size());
        List<JsonObject> companyNews = companyNews(companyId);
        company.addProperty("hasNews", !companyNews.isEmpty());
        if (!companyNews.isEmpty()) {
            company.add("news", companyNews.get(0));
        }
        company.addProperty("hasDeliveryZones", zones.stream().anyMatch(zone -> zone.companyId == companyId));
        company.addProperty("canPayOnline", !onlineProviders(companyId).isEmpty());
        return company;
    }

    /** workingHours entries as the lists the app's workTimes holds: [start, end(, lunchStart, lunchEnd)], [] = day off. */
    private static JsonArray workTimes(JsonArray workingHours) {
        JsonArray workTimes = new JsonArray();
        for (JsonObject day : Json.objects(workingHours)) {
            JsonArray times = new JsonArray();
            if (Json.has(day, "start")) {
                times.add(day.get("start"));
                times.add(day.get("end"));
                if (Json.getInt(day, "lunchStart", 0) != 0 && Json.getInt(day, "lunchEnd", 0) != 0) {
                    times.add(day.get("lunchStart"));
                    times.add(day.get("lunchEnd"));
                }
            }
            workTimes.add(times);
        }
        return workTimes;
    }

    JsonObject news(int cityId) {
        checkCity(cityId);
        return Json.object("result", "ok", "news", companyNews(0));
    }

    /** The news with companyName filled in; companyId 0 = all of the city's news. */
    private List<JsonObject> companyNews(int companyId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject action : news) {
            int actionCompanyId = action.get("companyId").getAsInt();
            if (companyId == 0 || actionCompanyId == companyId) {
                JsonObject served = action.deepCopy();
                served.add("companyName", companies.get(actionCompanyId).get("name"));
                list.add(served);
            }
        }
        return list;
    }

    JsonObject items(int companyId) {
        company(companyId);
        List<JsonObject> items = dishes.values().stream()
                .filter(dish -> dish.get("companyId").getAsInt() == companyId)
                .map(Catalog::dishJson).collect(Collectors.toList());
        return Json.object("result", "ok", "items", items);
    }

    JsonObject item(int dishId) {
        return Json.object("result", "ok", "item", dishJson(dish(dishId)));
    }

    /** The seed dish plus hasDiscount and discount (percent), both computed from discountPrice. */
    static JsonObject dishJson(JsonObject seed) {
        JsonObject dish = seed.deepCopy();
        int price = seed.get("price").getAsInt();
        int discountPrice = seed.get("discountPrice").getAsInt();
        dish.addProperty("hasDiscount", discountPrice > 0);
        dish.addProperty("discount", discountPrice > 0 ? Math.round(100f - discountPrice * 100f / price) : 0);
        return dish;
    }

    JsonObject reviews(int companyId, int offset, int limit) {
        company(companyId);
        List<JsonObject> list = companyReviews(companyId);
        List<JsonObject> page = list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()));
        return Json.object("result", "ok", "reviews", page);
    }

    private List<JsonObject> companyReviews(int companyId) {
        return reviews.stream().filter(review -> review.get("companyId").getAsInt() == companyId)
                .collect(Collectors.toList());
    }

    /** The company's recommended dishes that are not among the request's items (dish ids as strings). */
    JsonObject recommendations(int cityId, JsonObject request) {
        checkCity(cityId);
        int companyId = request.get("companyId").getAsInt();
        company(companyId);
        List<String> inCart = new ArrayList<>();
        request.getAsJsonArray("items").forEach(item -> inCart.add(item.getAsString()));
        List<JsonObject> items = dishes.values().stream()
                .filter(dish -> dish.get("companyId").getAsInt() == companyId)
                .filter(dish -> dish.get("isRecommendation").getAsBoolean() && !dish.get("blocked").getAsBoolean())
                .filter(dish -> !inCart.contains(dish.get("id").getAsString()))
                .map(Catalog::dishJson).collect(Collectors.toList());
        return Json.object("result", "ok", "items", items);
    }

    JsonObject payInfo(int companyId) {
        company(companyId);
        JsonObject payment = payments.get(companyId);
        return Json.object("result", "ok", "data", Json.object(
                "providers", providers(payment, "providers"),
                "otherProviders", providers(payment, "otherProviders")));
    }

    private List<JsonObject> providers(JsonObject payment, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (payment != null) {
            payment.getAsJsonArray(key).forEach(code -> list.add(paymentProviders.get(code.getAsString())));
        }
        return list;
    }

    JsonArray toggles() {
        return toggles;
    }

    // --- address suggestions -------------------------------------------------------------------

    /** The house nearest to the point (within MAX_SUGGEST_DISTANCE_M), as a one-item suggestion. */
    JsonObject suggestByPoint(double lat, double lon) {
        JsonObject nearestStreet = null;
        JsonObject nearestHouse = null;
        double nearest = MAX_SUGGEST_DISTANCE_M;
        for (JsonObject street : streets) {
            for (JsonObject house : Json.objects(street.get("houses"))) {
                double distance = Zone.distance(lat, lon, house.get("lat").getAsDouble(), house.get("lon").getAsDouble());
                if (distance <= nearest) {
                    nearest = distance;
                    nearestStreet = street;
                    nearestHouse = house;
                }
            }
        }
        List<JsonObject> items = new ArrayList<>();
        if (nearestHouse != null) {
            items.add(buildingItem(nearestStreet, nearestHouse));
        }
        return suggestions(items);
    }

    /**
     * Streets whose name holds the text; when the text ends with a house number, those streets'
     * houses whose number starts with it. Case and ё/е are ignored.
     */
    JsonObject suggestByText(String text) {
        String query = normalize(text).trim();
        String number = null;
        Matcher matcher = STREET_AND_NUMBER.matcher(query);
        if (matcher.matches()) {
            query = matcher.group(1).trim();
            number = matcher.group(2);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject street : streets) {
            if (query.isEmpty() || !normalize(street.get("name").getAsString()).contains(query)) {
                continue;
            }
            if (number == null) {
                items.add(streetItem(street));
                continue;
            }
            for (JsonObject house : Json.objects(street.get("houses"))) {
                if (house.get("number").getAsString().startsWith(number)) {
                    items.add(buildingItem(street, house));
                }
            }
        }
        return suggestions(items);
    }

    private static String normalize(String text) {
        return text.toLowerCase(Locale.ROOT).replace('ё', 'е');
    }

    private static JsonObject suggestions(List<JsonObject> items) {
        return Json.object("result", "ok", "data", Json.object("items", items, "total", items.size()));
    }

    private JsonObject buildingItem(JsonObject street, JsonObject house) {
        String streetName = street.get("name").getAsString();
        String number = house.get("number").getAsString();
        String name = streetName + ", " + number;
        JsonObject component = Json.object("number", number, "street", streetName,
                "street_id", street.get("id"), "type", "street_number");
        return Json.object("id", street.get("id").getAsString() + "-" + number, "name", name,
                "full_name", city.get("name").getAsString() + ", " + name, "type", "building",
                "address_name", name, "point", Json.object("lat", house.get("lat"), "lon", house.get("lon")),
                "address", Json.object("components", List.of(component)), "adm_div", List.of(cityDivision()));
    }

    private JsonObject streetItem(JsonObject street) {
        String streetName = street.get("name").getAsString();
        return Json.object("id", street.get("id"), "name", streetName,
                "full_name", city.get("name").getAsString() + ", " + streetName, "type", "street",
                "address", new JsonObject(), "adm_div", List.of(cityDivision()));
    }

    private JsonObject cityDivision() {
        return Json.object("id", city.get("id").getAsString(), "name", city.get("name"),
                "detailed_subtype", "city", "type", "adm_div");
    }

    // --- delivery zones and prices -------------------------------------------------------------

    /** The first of the company's zones that holds the request's point; "error" when none does. */
    JsonObject deliveryZone(int companyId, JsonObject request) {
        JsonObject company = company(companyId);
        if (company.get("offline").getAsBoolean()) {
            throw new ApiError("maintenance", "Ресторан временно не принимает заказы", null);
        }
        if (company.get("isOnlyPickup").getAsBoolean()) {
            throw ApiError.forUser("Ресторан работает только на самовывоз");
        }
        JsonObject point = request.getAsJsonObject("point");
        Zone zone = zoneAt(companyId, point.get("lat").getAsDouble(), point.get("lon").getAsDouble());
        if (zone == null) {
            throw ApiError.forUser("Адрес вне зоны доставки");
        }
        return Json.object("result", "ok", "data", List.of(zone.toJson()));
    }

    private Zone zoneAt(int companyId, double lat, double lon) {
        return zones.stream().filter(zone -> zone.companyId == companyId && zone.contains(lat, lon))
                .findFirst().orElse(null);
    }

    /** The delivery zone of an order request: the one holding lat/lon, else the one named by deliveryZoneId. */
    Zone zoneFor(int companyId, JsonObject request) {
        if (Json.has(request, "lat") && Json.has(request, "lon")) {
            return zoneAt(companyId, request.get("lat").getAsDouble(), request.get("lon").getAsDouble());
        }
        int zoneId = Json.getInt(request, "deliveryZoneId", 0);
        return zones.stream().filter(zone -> zone.id == zoneId && zone.companyId == companyId)
                .findFirst().orElse(null);
    }

    /**
     * Prices an order request (calculate_order and order). In kopecks: each unit costs its discount
     * price if the dish has one, else its price; on pickup (pickupPointId != 0) dishes without their
     * own discount get the company's pickup discount, rounded up to whole rubles. In rubles: a promo
     * (the request's "promocode", or the company's promo without a code) and the online-payment
     * discount (typePay = 1) come off the sum in turn; delivery costs the zone's sum unless the sum
     * reaches the zone's freeSum.
     */
    Price price(JsonObject request) {
        int companyId = request.get("companyId").getAsInt();
        JsonObject company = company(companyId);
        boolean pickup = Json.getInt(request, "pickupPointId", 0) != 0;
        int pickupPercent = pickup ? Json.getInt(company, "pickupDiscount", 0) : 0;
        long itemsKopecks = 0;
        long pickupKopecks = 0;
        for (Map.Entry<Integer, Integer> item : itemCounts(request, companyId).entrySet()) {
            JsonObject dish = dishes.get(item.getKey());
            int price = dish.get("price").getAsInt();
            int discountPrice = dish.get("discountPrice").getAsInt();
            int unit = discountPrice > 0 ? discountPrice : price;
            int pickupUnit = discountPrice > 0 || pickupPercent == 0
                    ? unit : toRubles(price * (100L - pickupPercent) / 100) * 100;
            itemsKopecks += (long) unit * item.getValue();
            pickupKopecks += (long) pickupUnit * item.getValue();
        }
        Price result = new Price(toRubles(itemsKopecks));
        result.discount(EdaStubServer.DISCOUNT_PICKUP, pickupPercent, result.initialSum - toRubles(pickupKopecks));
        JsonObject promo = promo(companyId, Json.getString(request, "promocode", ""), result.sum);
        if (promo != null) {
            result.discountPercent(EdaStubServer.DISCOUNT_PROMO, promo.get("percent").getAsInt());
        }
        if (Json.getInt(request, "typePay", 0) == 1 && payments.containsKey(companyId)) {
            result.discountPercent(EdaStubServer.DISCOUNT_ONLINE, payments.get(companyId).get("onlineDiscount").getAsInt());
        }
        if (!pickup) {
            result.zone = zoneFor(companyId, request);
            if (result.zone != null && result.sum < result.zone.freeSum) {
                result.sumDelivery = result.zone.sum;
            }
        }
        return result;
    }

    private static int toRubles(long kopecks) {
        return (int) ((kopecks + 99) / 100);
    }

    /** Dish id -> count; an id may repeat (the cart sends one unit per entry). */
    Map<Integer, Integer> itemCounts(JsonObject request, int companyId) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (JsonObject item : Json.objects(request.get("items"))) {
            JsonObject dish = dish(item.get("id").getAsInt());
            int count = item.get("count").getAsInt();
            if (dish.get("companyId").getAsInt() != companyId || dish.get("blocked").getAsBoolean() || count < 1) {
                throw ApiError.forUser("Блюдо «" + dish.get("name").getAsString() + "» нельзя заказать");
            }
            counts.merge(dish.get("id").getAsInt(), count, Integer::sum);
        }
        if (counts.isEmpty()) {
            throw ApiError.forUser("Корзина пуста");
        }
        return counts;
    }

    /** The promo with the given code (or, for no code, the company's automatic promo) the sum reaches. */
    private JsonObject promo(int companyId, String code, int sum) {
        for (JsonObject promo : promos) {
            if (promo.get("companyId").getAsInt() == companyId && promo.get("code").getAsString().equalsIgnoreCase(code)) {
                int minSum = promo.get("minSum").getAsInt();
                if (sum < minSum && !code.isEmpty()) {
                    throw ApiError.forUser("Промокод действует на заказ от " + minSum + " ₽");
                }
                return sum < minSum ? null : promo;
            }
        }
        if (!code.isEmpty()) {
            throw ApiError.forUser("Промокод не найден");
        }
        return null;
    }

    /** A computed price in rubles, as calculate_order answers it. */
    static final class Price {
        final int initialSum;
        int sum;
        int sumDelivery;
        Zone zone;
        final List<JsonObject> appliedDiscounts = new ArrayList<>();

        Price(int initialSum) {
            this.initialSum = initialSum;
            this.sum = initialSum;
        }

        void discount(int type, int percent, int amount) {
            if (amount > 0) {
                appliedDiscounts.add(Json.object("discountType", type, "value", percent, "sum", amount));
                sum -= amount;
            }
        }

        void discountPercent(int type, int percent) {
            discount(type, percent, sum * percent / 100);
        }

        JsonObject toJson() {
            return Json.object("result", "ok", "sum", sum, "initialSum", initialSum,
                    "sumDelivery", sumDelivery, "appliedDiscounts", appliedDiscounts);
        }
    }
}
