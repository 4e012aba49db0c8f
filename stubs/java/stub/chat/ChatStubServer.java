/*
 * Stand-in for the support chat service's server (not the real one), for the chat SDK embedded in
 * the app (com.fensanix.sdk). It runs on OkHttp's MockWebServer at http://127.0.0.1:<port>/ and keeps
 * everything in memory; its agent answers from the seed (stubs/data/chat-seed.json, see ChatSeed).
 * Point the SDK at it with the SDK's endpoint setting (KeyValueStorage.endpoint, or
 * SupportChat.setWidget(id, baseUrl(), "")).
 *
 * WebSocket ws://127.0.0.1:<port>/chat/<widgetId>?client=<clientId>, one JSON SocketMessage
 * {type, data, id, context, to, from, parent} per text frame, every value a string:
 *   on connect      -> atom/me.id data=<clientId> (a new id unless the client sent a known one);
 *                      atom/user.name|title|photo and atom/user (status), from=<agentId>;
 *                      the newest page of history as message frames, then atom/me.history
 *   client: {type: text/plain or a file's MIME type, data: text or file URL, id: local id}
 *                   -> atom/message.id id=<local id> data=<server id>;
 *                      atom/user.typing from=<agentId> data="true";
 *                      the agent's answer {type: text/plain, id, from=<agentId>, data, context=<seconds>};
 *                      after a closing phrase also atom/chat.rate data=<chatId>
 *                      (a local id seen before is only confirmed again)
 *   client: atom/me.history data=<message id> (empty: newest)
 *                   -> the page of messages older than it (client's own with from=<clientId>),
 *                      then atom/me.history data=<oldest id sent> if older ones remain, else ""
 *   client: atom/chat.rate data={"rate","comment"} to=<chatId> -> stored; the agent thanks
 *   client: atom/me.contacts data={"name","phone","email","timestamp"} -> stored
 *   client: atom/me.custom_data data=[{"content","title","key","link"}] -> stored
 *   client: atom/message.ack id=<message id> -> stored as the last read message
 *   requestRating(clientId) sends atom/chat.rate to the client's open sockets.
 * REST (answers JSON; errors {"ok":false,"error_list":[...]}):
 *   POST|DELETE /push/{widgetId}/{clientId} body {"device_id","platform","token"} -> {"ok":true}
 *   GET /history/{widgetId}/{clientId}?before=&count= -> {"ok":true,"result":{"messages":[{type, text,
 *       msg_id, chat_id, from ("client"|"agent"), created_ts, from_id}]}}, oldest first
 *   GET /upload/{widgetId}/{clientId}?name=&type= -> {"ok":true, url, key, date, policy, credential,
 *       algorithm, signature}; the multipart POST to url (its fields plus the part "file") stores the
 *       file, then GET|HEAD url/key serves it (Content-Type, Content-Length, Content-Disposition)
 * Push: an agent message for a client with no open socket and a registered token is kept as the FCM
 * data a push would carry (pushes(clientId)): u={"jivosdk":true}, notification={"body_loc_key":
 * "JV_MESSAGE","body_loc_args":[agent name, text]}.
 */
package stub.chat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class ChatStubServer {

    public static final int PAGE = 20;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** One chat message as the server keeps it. */
    public static final class Message {
        public final long id;
        public final String type;
        public final boolean fromClient;
        public final String text;
        public final long createdTs;

        Message(long id, String type, boolean fromClient, String text, long createdTs) {
            this.id = id;
            this.type = type;
            this.fromClient = fromClient;
            this.text = text;
            this.createdTs = createdTs;
        }
    }

    /** A rating the client sent for one chat. */
    public static final class Rating {
        public final String chatId;
        public final String rate;
        public final String comment;

        Rating(String chatId, String rate, String comment) {
            this.chatId = chatId;
            this.rate = rate;
            this.comment = comment;
        }
    }

    private static final class Client {
        final String id;
        final long chatId;
        final List<Message> history = new ArrayList<>();
        final Map<String, Long> localIds = new HashMap<>();
        final Set<String> pushTokens = new LinkedHashSet<>();
        final List<Rating> ratings = new ArrayList<>();
        final List<Map<String, String>> pushes = new ArrayList<>();
        final List<WebSocket> sockets = new ArrayList<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileTypes = new HashMap<>();
        final Map<String, String> uploadSignatures = new HashMap<>();
        JsonObject contactInfo;
        JsonArray customData;
        String lastReadId = "";

        Client(String id, long chatId) {
            this.id = id;
            this.chatId = chatId;
        }
    }

    private final ChatSeed seed;
    private final Map<String, Client> clients = new LinkedHashMap<>();
    private final MockWebServer server = new MockWebServer();
    private long nextMessageId = 1;
    private long nextChatId = 1;
    private int nextClient = 1;

    public ChatStubServer(Path seedFile) throws IOException {
        seed = new ChatSeed(seedFile);
        long now = now();
        for (JsonElement entry : seed.clients) {
            JsonObject stored = entry.getAsJsonObject();
            Client client = new Client(stored.get("id").getAsString(), nextChatId++);
            for (JsonElement line : stored.getAsJsonArray("history")) {
                JsonObject message = line.getAsJsonObject();
                client.history.add(new Message(nextMessageId++, "text/plain", "client".equals(message.get("from").getAsString()),
                        message.get("text").getAsString(), now - message.get("ago").getAsLong()));
            }
            clients.put(client.id, client);
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return ChatStubServer.this.dispatch(request);
                } catch (RuntimeException e) {
                    return error(400, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /** Starts listening on 127.0.0.1 (port 0: any free port). */
    public ChatStubServer start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void stop() throws IOException {
        synchronized (this) {
            clients.values().forEach(client -> client.sockets.forEach(socket -> socket.close(1001, "server stops")));
        }
        server.shutdown();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("chat.stub.port", 8090);
        Path seedFile = Paths.get(System.getProperty("chat.stub.seed", "stubs/data/chat-seed.json"));
        ChatStubServer stub = new ChatStubServer(seedFile).start(port);
        System.out.println("Chat stand-in server at " + stub.baseUrl() + " (WebSocket "
                + stub.baseUrl().replace("http:", "ws:") + "chat/<widgetId>)");
        new CountDownLatch(1).await();
    }

    // ---- what tests look at and do

    public synchronized List<String> clientIds() {
        return new ArrayList<>(clients.keySet());
    }

    /** The client's chat, oldest first. */
    public synchronized List<Message> history(String clientId) {
        return new ArrayList<>(client(clientId).history);
    }

    /** The messages the client sent. */
    public synchronized List<Message> received(String clientId) {
        List<Message> sent = new ArrayList<>();
        client(clientId).history.stream().filter(message -> message.fromClient).forEach(sent::add);
        return sent;
    }

    public synchronized List<Rating> ratings(String clientId) {
        return new ArrayList<>(client(clientId).ratings);
    }

    public synchronized Set<String> pushTokens(String clientId) {
        return new LinkedHashSet<>(client(clientId).pushTokens);
    }

    /** The contact form the client sent (name, phone, email, timestamp), or null. */
    public synchronized JsonObject contactInfo(String clientId) {
        JsonObject info = client(clientId).contactInfo;
        return info == null ? null : info.deepCopy();
    }

    /** The app's custom fields the client sent, or null. */
    public synchronized JsonArray customData(String clientId) {
        JsonArray data = client(clientId).customData;
        return data == null ? null : data.deepCopy();
    }

    /** The FCM data of the pushes kept for the client (agent messages sent while it was offline). */
    public synchronized List<Map<String, String>> pushes(String clientId) {
        return new ArrayList<>(client(clientId).pushes);
    }

    /** Asks the client to rate its chat; false when the client has no open socket. */
    public synchronized boolean requestRating(String clientId) {
        Client client = client(clientId);
        client.sockets.forEach(socket -> send(socket, frame("atom/chat.rate", String.valueOf(client.chatId), null, null)));
        return !client.sockets.isEmpty();
    }

    /** The agent writes [text] to the client (over its sockets, or kept as a push when it has none). */
    public synchronized void sendAgentMessage(String clientId, String text) {
        agentSays(client(clientId), text);
    }

    // ---- WebSocket

    private final class Socket extends WebSocketListener {
        private final String requestedId;
        private Client client;

        Socket(String requestedId) {
            this.requestedId = requestedId;
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (ChatStubServer.this) {
                client = requestedId == null ? null : clients.get(requestedId);
                if (client == null) {
                    client = newClient();
                }
                client.sockets.add(socket);
                send(socket, frame("atom/me.id", client.id, null, null));
                send(socket, frame("atom/user.name", seed.agentName, null, seed.agentId));
                send(socket, frame("atom/user.title", seed.agentTitle, null, seed.agentId));
                if (!seed.agentPhoto.isEmpty()) {
                    send(socket, frame("atom/user.photo", seed.agentPhoto, null, seed.agentId));
                }
                send(socket, frame("atom/user", seed.agentStatus, null, seed.agentId));
                sendPage(socket, client, "");
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            try {
                receive(client, socket, JsonParser.parseString(text).getAsJsonObject());
            } catch (RuntimeException e) {
                System.err.println("Chat stand-in: frame not understood: " + text + " (" + e + ")");
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(code, null);
            closed(socket);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            closed(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            closed(socket);
        }

        private void closed(WebSocket socket) {
            synchronized (ChatStubServer.this) {
                if (client != null) {
                    client.sockets.remove(socket);
                }
            }
        }
    }

    private synchronized void receive(Client client, WebSocket socket, JsonObject frame) {
        String type = string(frame, "type");
        String data = string(frame, "data");
        String id = string(frame, "id");
        switch (type) {
            case "atom/me.history":
                sendPage(socket, client, data == null ? "" : data);
                break;
            case "atom/message.ack":
                client.lastReadId = id == null ? "" : id;
                break;
            case "atom/me.contacts":
                client.contactInfo = JsonParser.parseString(data).getAsJsonObject();
                break;
            case "atom/me.custom_data":
                client.customData = JsonParser.parseString(data).getAsJsonArray();
                break;
            case "atom/chat.rate":
                JsonObject rating = JsonParser.parseString(data).getAsJsonObject();
                Rating stored = new Rating(string(frame, "to"), string(rating, "rate"), string(rating, "comment"));
                client.ratings.add(stored);
                agentSays(client, String.format(seed.ratingReply, stored.rate));
                break;
            default:
                if (type.contains("/") && !type.startsWith("atom/") && !type.startsWith("status/") && id != null && data != null) {
                    clientMessage(client, socket, type, data, id);
                }
        }
    }

    private void clientMessage(Client client, WebSocket socket, String type, String data, String localId) {
        Long known = client.localIds.get(localId);
        if (known != null) {
            send(socket, frame("atom/message.id", String.valueOf(known), localId, null));
            return;
        }
        Message message = add(client, type, true, data);
        client.localIds.put(localId, message.id);
        send(socket, frame("atom/message.id", String.valueOf(message.id), localId, null));
        boolean text = "text/plain".equals(type);
        String fileName = data.substring(data.lastIndexOf('/') + 1);
        agentSays(client, text ? seed.answer(data) : String.format(seed.fileReceived, fileName.substring(fileName.indexOf('-') + 1)));
        if (text && seed.isClosing(data)) {
            requestRating(client.id);
        }
    }

    private void agentSays(Client client, String text) {
        Message message = add(client, "text/plain", false, text);
        if (client.sockets.isEmpty() && !client.pushTokens.isEmpty()) {
            JsonObject notification = new JsonObject();
            notification.addProperty("body_loc_key", "JV_MESSAGE");
            JsonArray args = new JsonArray();
            args.add(seed.agentName);
            args.add(text);
            notification.add("body_loc_args", args);
            Map<String, String> push = new LinkedHashMap<>();
            push.put("u", "{\"jivosdk\":true}");
            push.put("notification", GSON.toJson(notification));
            client.pushes.add(push);
        }
        for (WebSocket socket : client.sockets) {
            send(socket, frame("atom/user.typing", "true", null, seed.agentId));
            send(socket, messageFrame(client, message));
        }
    }

    /** The messages older than [before] (empty: the newest), a page of them, then atom/me.history. */
    private void sendPage(WebSocket socket, Client client, String before) {
        List<Message> older = older(client, before);
        List<Message> page = older.subList(Math.max(0, older.size() - PAGE), older.size());
        page.forEach(message -> send(socket, messageFrame(client, message)));
        String more = older.size() > page.size() ? String.valueOf(page.get(0).id) : "";
        send(socket, frame("atom/me.history", more, null, null));
    }

    private static List<Message> older(Client client, String before) {
        long limit = Long.MAX_VALUE;
        if (before != null && !before.isEmpty()) {
            try {
                limit = Long.parseLong(before);
            } catch (NumberFormatException e) {
                return new ArrayList<>();
            }
        }
        List<Message> older = new ArrayList<>();
        for (Message message : client.history) {
            if (message.id < limit) {
                older.add(message);
            }
        }
        return older;
    }

    private JsonObject messageFrame(Client client, Message message) {
        JsonObject frame = frame(message.type, message.text, String.valueOf(message.id), message.fromClient ? client.id : seed.agentId);
        frame.addProperty("context", String.valueOf(message.createdTs));
        return frame;
    }

    private static JsonObject frame(String type, String data, String id, String from) {
        JsonObject frame = new JsonObject();
        frame.addProperty("type", type);
        frame.addProperty("data", data);
        if (id != null) {
            frame.addProperty("id", id);
        }
        if (from != null) {
            frame.addProperty("from", from);
        }
        return frame;
    }

    private static void send(WebSocket socket, JsonObject frame) {
        socket.send(GSON.toJson(frame));
    }

    // ---- REST

    private MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> path = url.pathSegments();
        String method = request.getMethod();
        switch (path.get(0)) {
            case "chat":
                if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                    return new MockResponse().withWebSocketUpgrade(new Socket(url.queryParameter("client")));
                }
                break;
            case "push":
                if (path.size() == 3 && ("POST".equals(method) || "DELETE".equals(method))) {
                    return push("POST".equals(method), path.get(2), request.getBody().readUtf8());
                }
                break;
            case "history":
                if (path.size() == 3 && "GET".equals(method)) {
                    String count = url.queryParameter("count");
                    return history(path.get(2), url.queryParameter("before"), count == null ? 50 : Integer.parseInt(count));
                }
                break;
            case "upload":
                if (path.size() == 3 && "GET".equals(method)) {
                    return access(path.get(2), url.queryParameter("name"), url.queryParameter("type"));
                }
                break;
            case "files":
                if (path.size() == 2 && "POST".equals(method)) {
                    return store(path.get(1), request);
                }
                if (path.size() == 3 && ("GET".equals(method) || "HEAD".equals(method))) {
                    return file(path.get(1), path.get(2), "HEAD".equals(method));
                }
                break;
            default:
        }
        return error(404, "no such path: " + method + " " + url.encodedPath());
    }

    private synchronized MockResponse push(boolean register, String clientId, String body) {
        Client client = clients.get(clientId);
        if (client == null) {
            return error(404, "unknown client " + clientId);
        }
        String token = string(JsonParser.parseString(body).getAsJsonObject(), "token");
        if (token == null || token.isEmpty()) {
            return error(400, "no token");
        }
        if (register) {
            client.pushTokens.add(token);
        } else {
            client.pushTokens.remove(token);
        }
        return ok(new JsonObject());
    }

    private synchronized MockResponse history(String clientId, String before, int count) {
        Client client = clients.get(clientId);
        if (client == null) {
            return error(404, "unknown client " + clientId);
        }
        List<Message> older = older(client, before);
        JsonArray messages = new JsonArray();
        for (Message message : older.subList(Math.max(0, older.size() - count), older.size())) {
            JsonObject item = new JsonObject();
            item.addProperty("type", message.type);
            item.addProperty("text", message.text);
            item.addProperty("msg_id", message.id);
            item.addProperty("chat_id", client.chatId);
            item.addProperty("from", message.fromClient ? "client" : "agent");
            item.addProperty("created_ts", message.createdTs);
            item.addProperty("from_id", message.fromClient ? client.id : seed.agentId);
            messages.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("messages", messages);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return ok(answer);
    }

    private synchronized MockResponse access(String clientId, String name, String type) {
        Client client = clients.get(clientId);
        if (client == null || name == null || name.isEmpty()) {
            return error(client == null ? 404 : 400, client == null ? "unknown client " + clientId : "no name");
        }
        String key = (nextMessageId++) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        String signature = UUID.randomUUID().toString();
        client.uploadSignatures.put(key, signature);
        client.fileTypes.put(key, type == null || type.isEmpty() ? "application/octet-stream" : type);
        JsonObject policy = new JsonObject();
        policy.addProperty("key", key);
        policy.addProperty("type", client.fileTypes.get(key));
        JsonObject answer = new JsonObject();
        answer.addProperty("url", baseUrl() + "files/" + clientId);
        answer.addProperty("key", key);
        answer.addProperty("date", String.valueOf(now()));
        answer.addProperty("policy", Base64.getEncoder().encodeToString(GSON.toJson(policy).getBytes(StandardCharsets.UTF_8)));
        answer.addProperty("credential", clientId);
        answer.addProperty("algorithm", "stand-in");
        answer.addProperty("signature", signature);
        return ok(answer);
    }

    private synchronized MockResponse store(String clientId, RecordedRequest request) {
        Client client = clients.get(clientId);
        String contentType = request.getHeader("Content-Type");
        if (client == null || contentType == null) {
            return error(client == null ? 404 : 400, "unknown client or no form");
        }
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        try (MultipartReader reader = new MultipartReader(request.getBody(), MediaType.get(contentType).parameter("boundary"))) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                Matcher name = PART_NAME.matcher(String.valueOf(part.headers().get("Content-Disposition")));
                String field = name.find() ? name.group(1) : "";
                if ("file".equals(field)) {
                    file = part.body().readByteArray();
                } else {
                    fields.put(field, part.body().readUtf8());
                }
                part.close();
            }
        } catch (IOException e) {
            return error(400, "bad form: " + e.getMessage());
        }
        String key = fields.get("key");
        if (key == null || file == null || !String.valueOf(client.uploadSignatures.get(key)).equals(fields.get("x-amz-signature"))) {
            return error(403, "no upload access for this form");
        }
        client.uploadSignatures.remove(key);
        client.files.put(key, file);
        return new MockResponse().setResponseCode(204);
    }

    private synchronized MockResponse file(String clientId, String key, boolean head) {
        Client client = clients.get(clientId);
        byte[] file = client == null ? null : client.files.get(key);
        if (file == null) {
            return error(404, "no such file");
        }
        MockResponse response = new MockResponse()
                .setHeader("Content-Type", client.fileTypes.get(key))
                .setHeader("Content-Disposition", "attachment; filename=\"" + key.substring(key.indexOf('-') + 1) + "\"");
        if (head) {
            return response.setBody("").setHeader("Content-Length", file.length);
        }
        return response.setBody(new Buffer().write(file));
    }

    // ---- data

    private Client newClient() {
        String id;
        do {
            id = "client-" + nextClient++;
        } while (clients.containsKey(id));
        Client client = new Client(id, nextChatId++);
        clients.put(id, client);
        add(client, "text/plain", false, seed.greeting);
        return client;
    }

    private Message add(Client client, String type, boolean fromClient, String text) {
        Message message = new Message(nextMessageId++, type, fromClient, text, now());
        client.history.add(message);
        return message;
    }

    private Client client(String clientId) {
        Client client = clients.get(clientId);
        if (client == null) {
            throw new IllegalArgumentException("unknown client " + clientId);
        }
        return client;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static MockResponse ok(JsonObject answer) {
        answer.addProperty("ok", true);
        return json(200, answer);
    }

    private static MockResponse error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", false);
        JsonArray errors = new JsonArray();
        errors.add(message);
        answer.add("error_list", errors);
        return json(code, answer);
    }

    private static MockResponse json(int code, JsonElement answer) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(answer));
    }
}
