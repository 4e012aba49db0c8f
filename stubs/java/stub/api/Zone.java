/*
 * Stand-in for the app's API server (not the real server): a company's delivery zone from the seed
 * file, an area (a polygon of [lat, lon] corners or a circle with a radius in metres) with its
 * delivery sum, free-delivery sum (rubles) and delivery time (minutes).
 */
package stub.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Zone {

    private static final double EARTH_RADIUS_M = 6_371_000;

    final int id;
    final int companyId;
    final int sum;
    final int freeSum;
    final int timeDelivery;
    private final double[][] polygon;
    private final double[] center;
    private final double radius;

    Zone(JsonObject seed) {
        id = seed.get("id").getAsInt();
        companyId = seed.get("companyId").getAsInt();
        sum = seed.get("sum").getAsInt();
        freeSum = seed.get("freeSum").getAsInt();
        timeDelivery = seed.get("timeDelivery").getAsInt();
        if (seed.has("polygon")) {
            polygon = Json.GSON.fromJson(seed.get("polygon"), double[][].class);
            center = null;
            radius = 0;
        } else {
            JsonObject circle = seed.getAsJsonObject("circle");
            polygon = null;
            center = new double[] {circle.get("lat").getAsDouble(), circle.get("lon").getAsDouble()};
            radius = circle.get("radius").getAsDouble();
        }
    }

    boolean contains(double lat, double lon) {
        if (polygon == null) {
            return distance(center[0], center[1], lat, lon) <= radius;
        }
        // Ray casting along the latitude line: count the edges crossed east of the point.
        boolean inside = false;
        for (int i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
            double[] a = polygon[i];
            double[] b = polygon[j];
            if ((a[0] > lat) != (b[0] > lat)
                    && lon < (b[1] - a[1]) * (lat - a[0]) / (b[0] - a[0]) + a[1]) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** The zone as the app's DeliveryPriceData reads it. */
    JsonElement toJson() {
        return Json.object("id", id, "companyId", companyId, "timeDelivery", timeDelivery,
                "sum", sum, "freeSum", freeSum);
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
