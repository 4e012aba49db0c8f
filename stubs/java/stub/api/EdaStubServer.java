/*
 * Stand-in for the app's API server (not the real server). It serves every endpoint of the app's
 * EdaApi (ru/rallevel/eda/model/data/server/EdaApi.kt) at the root of http://127.0.0.1:<port>/, with
 * answers computed from the seed file (stubs/data/eda-seed.json) and from what clients sent before;
 * everything is kept in memory. Run it standalone with main, or in-process from tests.
 *
 * Wire details the app's code leaves open, chosen here (the constants below are the one place):
 *   phone/verify commands, data = {phone, command, code?}:
 *     "methods"  ways to confirm the phone: data ["sms", "phone"] ("phone" = by an incoming call)
 *     "sms"      send an SMS code; the code is the phone's last five digits reversed (lastCode(phone))
 *     "call"     ask to confirm by calling: data {phone: the number to call, all_phones}
 *     "status"   poll the call: data {status: "wait" | "accepted" | "error"}, with auth_token and
 *                refresh_token once "accepted" (a test makes the call arrive with receiveCall(phone))
 *     "confirm"  confirm the SMS code: auth_token and refresh_token
 *   auth token: in the fcmToken field of order, in the path of decline, and optionally in the
 *     X-Auth-Token header of orders/{uid} and order/{id} (checked when sent); API key headers are
 *     neither required nor checked
 *   payment page: GET /pay/page/{orderId}?code=<provider>, its form completes the payment at
 *     /pay/complete/{orderId}; pay/status is then "accepted" (before: "waiting", declined: "declined")
 *   toggles: GET /toggles
 *   appliedDiscounts discountType: 1 pickup, 2 online payment, 5 promo (the request's "promocode")
 *   orders: companyOrderStatusCode 20 once done; declineCode -1 = not declined, 1 = declined by the user
 */
package stub.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EdaStubServer {

    public static final String CMD_METHODS = "methods";
    public static final String CMD_SEND_SMS = "sms";
    public static final String CMD_REQUEST_CALL = "call";
    public static final String CMD_STATUS = "status";
    public static final String CMD_CONFIRM = "confirm";
    public static final String VERIFY_WAIT = "wait";
    public static final String VERIFY_ACCEPTED = "accepted";
    public static final String VERIFY_ERROR = "error";

    public static final String AUTH_TOKEN_HEADER = "X-Auth-Token";
    public static final String PAY_PAGE_PATH = "/pay/page/";
    public static final String PAY_COMPLETE_PATH = "/pay/complete/";
    public static final String PAY_STATUS_ACCEPTED = "accepted";
    public static final String PAY_STATUS_WAITING = "waiting";
    public static final String PAY_STATUS_DECLINED = "declined";
    public static final String TOGGLES_PATH = "/toggles";
    public static final String PUSH_SUBSCRIBE = "subscribe";

    public static final int DISCOUNT_PICKUP = 1;
    public static final int DISCOUNT_ONLINE = 2;
    public static final int DISCOUNT_PROMO = 5;
    public static final int ORDER_STATUS_DONE = 20;
    public static final int DECLINE_NONE = -1;
    public static final int DECLINE_BY_CLIENT = 1;

    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final String HTML_TYPE = "text/html; charset=utf-8";

    private static final class Route {
        final Pattern pattern;
        final Function<Request, Reply> handler;

        Route(Pattern pattern, Function<Request, Reply> handler) {
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final String body;

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One request: the route's match (path groups), query and form fields, and headers. */
    private static final class Request {
        final Matcher path;
        final Map<String, String> query;
        final Map<String, String> form;
        final String authToken;

        Request(Matcher path, HttpExchange exchange) throws IOException {
            this.path = path;
            query = fields(exchange.getRequestURI().getRawQuery());
            form = fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            authToken = exchange.getRequestHeaders().getFirst(AUTH_TOKEN_HEADER);
        }

        /** Fields of a query string or an application/x-www-form-urlencoded body. */
        private static Map<String, String> fields(String encoded) {
            Map<String, String> fields = new HashMap<>();
            if (encoded != null && !encoded.isEmpty()) {
                for (String pair : encoded.split("&")) {
                    int equals = pair.indexOf('=');
                    String name = equals < 0 ? pair : pair.substring(0, equals);
                    String value = equals < 0 ? "" : pair.substring(equals + 1);
                    fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            return fields;
        }

        int pathInt(int group) {
            return Integer.parseInt(path.group(group));
        }

        String query(String name) {
            String value = query.get(name);
            if (value == null) {
                throw new ApiError("missing query parameter " + name);
            }
            return value;
        }

        int intQuery(String name) {
            return Integer.parseInt(query(name));
        }

        double doubleQuery(String name) {
            return Double.parseDouble(query(name));
        }

        /** The JSON of the form field "data", which carries most requests. */
        JsonObject data() {
            return Json.parse(form.get("data"));
        }
    }

    private final Catalog catalog;
    private final Accounts accounts;
    private final Orders orders;
    private final Set<String> pushTokens = new LinkedHashSet<>();
    private final List<JsonObject> callRequests = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private int port;

    public EdaStubServer(Path seedFile) throws IOException {
        catalog = new Catalog(seedFile);
        List<String> callPhones = new ArrayList<>();
        catalog.city.getAsJsonArray("verifyCallPhones").forEach(phone -> callPhones.add(phone.getAsString()));
        accounts = new Accounts(callPhones);
        orders = new Orders(catalog, accounts);

        json("POST /v5/api/auth/check", request -> accounts.check(request.data()));
        json("POST /v5/api/auth/refresh", request -> accounts.refresh(request.query.get("refresh_token")));
        json("POST /v5/api/phone/verify", request -> accounts.verify(request.data()));

        json("GET /v5/api/basic", request -> catalog.basic(request.intQuery("cityId")));
        json("GET /v5/api/news", request -> catalog.news(request.intQuery("cityId")));
        json("GET /v4/api/items/(\\d+)", request -> catalog.items(request.pathInt(1)));
        json("GET /v4/api/item/(\\d+)", request -> catalog.item(request.pathInt(1)));
        json("GET /v4/api/reviews/(\\d+)", request -> catalog.reviews(request.pathInt(1),
                request.intQuery("offset"), request.intQuery("limit")));
        json("POST /v5/api/recommendate", request -> catalog.recommendations(request.intQuery("cityId"), request.data()));
        json("GET /v5/api/pay/info/(\\d+)", request -> catalog.payInfo(request.pathInt(1)));
        json("GET /v5/api/address_suggest", request -> request.query.containsKey("address")
                ? catalog.suggestByText(request.query("address"))
                : catalog.suggestByPoint(request.doubleQuery("lat"), request.doubleQuery("lon")));
        json("POST /v5/api/get_delivery_zone/(\\d+)", request -> catalog.deliveryZone(request.pathInt(1), request.data()));
        json("POST /v5/api/calculate_order", request -> catalog.price(Json.parse(request.query("data"))).toJson());
        json("GET " + TOGGLES_PATH, request -> catalog.toggles());

        json("POST /v5/api/order", request -> orders.place(request.data()));
        json("GET /v5/api/orders/([^/]+)", request -> orders.list(request.path.group(1), request.authToken));
        json("GET /v5/api/order/(\\d+)", request -> orders.get(request.pathInt(1), request.authToken));
        json("POST /v5/api/order/decline/([^/]+)", request -> orders.decline(request.path.group(1), request.data()));
        json("GET /v5/api/order/change_type_pay/(\\d+)", request -> orders.changeTypePay(request.pathInt(1),
                request.intQuery("typePayIsOnline")));
        json("GET /v5/api/order/pay/(\\d+)", request -> orders.paymentLinks(request.pathInt(1), baseUrl()));
        json("GET /v5/api/order/pay/status/(\\d+)", request -> orders.payStatus(request.pathInt(1)));
        json("POST /v4/api/order/review", request -> orders.review(request.data()));
        html("GET " + PAY_PAGE_PATH + "(\\d+)", request -> orders.paymentPage(request.pathInt(1), request.query.get("code")));
        html("(?:GET|POST) " + PAY_COMPLETE_PATH + "(\\d+)", request -> orders.completePayment(request.pathInt(1),
                request.form.getOrDefault("code", request.query.get("code"))));

        json("POST /v4/api/push", request -> subscribe(request.data()));
        json("POST /v4/api/call", request -> callBack(request.data()));
    }

    /** A route whose handler answers JSON; an ApiError becomes the app's error shape. */
    private void json(String route, Function<Request, JsonElement> handler) {
        routes.add(new Route(Pattern.compile(route), request -> {
            try {
                return new Reply(200, JSON_TYPE, Json.GSON.toJson(handler.apply(request)));
            } catch (ApiError error) {
                JsonObject answer = Json.object("result", error.result, "message", error.getMessage(),
                        "userMessage", error.userMessage);
                return new Reply(200, JSON_TYPE, Json.GSON.toJson(answer));
            }
        }));
    }

    /** A route whose handler answers an HTML page; an ApiError becomes a page with its message. */
    private void html(String route, Function<Request, String> handler) {
        routes.add(new Route(Pattern.compile(route), request -> {
            try {
                return new Reply(200, HTML_TYPE, handler.apply(request));
            } catch (ApiError error) {
                return new Reply(409, HTML_TYPE, Html.page("Ошибка", error.getMessage()));
            }
        }));
    }

    /** POST /v4/api/push, data = {"command": "subscribe", "fcmToken": ...}. */
    private JsonObject subscribe(JsonObject request) {
        if (!PUSH_SUBSCRIBE.equals(request.get("command").getAsString())) {
            throw ApiError.forUser("Неизвестная команда");
        }
        pushTokens.add(request.get("fcmToken").getAsString());
        return Json.object("result", "ok");
    }

    /** POST /v4/api/call, data = CallRequest {companyId, from, to, uid, ...}: a request to call the user back. */
    private JsonObject callBack(JsonObject request) {
        catalog.company(request.get("companyId").getAsInt());
        callRequests.add(request);
        return Json.object("result", "ok");
    }

    // --- lifecycle -----------------------------------------------------------------------------

    /** Starts serving on 127.0.0.1 at the port (0 = any free port) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
        return this.port;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        synchronized (this) {
            reply = dispatch(exchange);
        }
        byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String target = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        for (Route route : routes) {
            Matcher match = route.pattern.matcher(target);
            if (match.matches()) {
                Request request = new Request(match, exchange);
                try {
                    return route.handler.apply(request);
                } catch (RuntimeException malformed) {
                    JsonObject answer = Json.object("result", "error", "message", "bad request: " + malformed);
                    return new Reply(400, JSON_TYPE, Json.GSON.toJson(answer));
                }
            }
        }
        JsonObject answer = Json.object("result", "error", "message", "not found: " + target);
        return new Reply(404, JSON_TYPE, Json.GSON.toJson(answer));
    }

    // --- for tests: what the server stored, and events from outside the app ---------------------

    /** The SMS code sent to the phone and not yet confirmed, or null. */
    public synchronized String lastCode(String phone) {
        return accounts.lastCode(phone);
    }

    /** The phone calls the number "call" gave it; false when no call was awaited from it. */
    public synchronized boolean receiveCall(String phone) {
        return accounts.receiveCall(phone);
    }

    /** Every auth token issued so far stops working (answers "bad auth"); refresh tokens stay valid. */
    public synchronized void expireAuthTokens() {
        accounts.expireAuthTokens();
    }

    /** The FCM tokens subscribed through /v4/api/push, in order. */
    public synchronized List<String> pushTokens() {
        return new ArrayList<>(pushTokens);
    }

    /** The call-back requests (CallRequest JSON) received through /v4/api/call, in order. */
    public synchronized List<JsonObject> callRequests() {
        List<JsonObject> copies = new ArrayList<>();
        callRequests.forEach(request -> copies.add(request.deepCopy()));
        return copies;
    }

    /** The OrderRequest JSON of every order placed (POST /v5/api/order), in order, as the app sent it. */
    public synchronized List<JsonObject> placedOrders() {
        return orders.placedRequests();
    }

    /**
     * Runs the stand-in until the process is stopped. The port is the first argument, else the
     * system property eda.stub.port (default 8080); the seed file is the system property
     * eda.stub.seed (default stubs/data/eda-seed.json, relative to the working directory).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("eda.stub.port", 8080);
        Path seed = Paths.get(System.getProperty("eda.stub.seed", "stubs/data/eda-seed.json"));
        EdaStubServer server = new EdaStubServer(seed);
        server.start(port);
        System.out.println("EDA API stand-in (not the real server) at " + server.baseUrl() + ", seed " + seed);
    }
}
