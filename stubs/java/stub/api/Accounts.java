/*
 * Stand-in for the app's API server (not the real server): phone confirmation and tokens. Each phone
 * has at most one pending confirmation, by SMS code or by an incoming call; confirming it makes the
 * phone a known user and issues an auth token and a refresh token. The commands are named in
 * EdaStubServer.
 */
package stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Accounts {

    static final Duration AUTH_TOKEN_LIFETIME = Duration.ofHours(1);
    static final Duration REFRESH_TOKEN_LIFETIME = Duration.ofDays(30);
    /** How long a requested call is awaited before the status turns to "error". */
    static final Duration CALL_WAIT = Duration.ofMinutes(5);
    static final int CODE_ATTEMPTS = 3;

    /** A pending confirmation: an SMS code, or a call awaited from the phone (tokens once it came). */
    private static final class Pending {
        final String code;
        final Instant callDeadline;
        int attemptsLeft = CODE_ATTEMPTS;
        JsonObject tokens;

        Pending(String code, Instant callDeadline) {
            this.code = code;
            this.callDeadline = callDeadline;
        }
    }

    private static final class Token {
        final String phone;
        final Instant expiresAt;

        Token(String phone, Instant expiresAt) {
            this.phone = phone;
            this.expiresAt = expiresAt;
        }
    }

    private final List<String> callPhones;
    private final Map<String, Pending> pending = new HashMap<>();
    private final Set<String> users = new HashSet<>();
    private final Map<String, Token> authTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();

    Accounts(List<String> callPhones) {
        this.callPhones = callPhones;
    }

    /** The SMS code for a phone: its last five digits in reverse order. */
    private static String smsCode(String phone) {
        return new StringBuilder(phone.substring(phone.length() - 5)).reverse().toString();
    }

    /** The code of the SMS waiting to be confirmed for the phone, or null. */
    String lastCode(String phone) {
        Pending confirmation = pending.get(phone);
        return confirmation == null ? null : confirmation.code;
    }

    /** The phone called the number it was given, which confirms it; false when no call was awaited from it. */
    boolean receiveCall(String phone) {
        Pending confirmation = pending.get(phone);
        if (confirmation == null || confirmation.callDeadline == null || confirmation.tokens != null
                || Instant.now().isAfter(confirmation.callDeadline)) {
            return false;
        }
        confirmation.tokens = issueTokens(phone);
        return true;
    }

    /** Every auth token issued so far stops working, as when they expire; refresh tokens stay valid. */
    void expireAuthTokens() {
        authTokens.clear();
    }

    /** The phone (the user id) an auth token belongs to, or null when the token is unknown or expired. */
    String phoneOf(String authToken) {
        Token token = authToken == null ? null : authTokens.get(authToken);
        return token == null || Instant.now().isAfter(token.expiresAt) ? null : token.phone;
    }

    /** POST v5/api/phone/verify, data = {phone, command, code?}. */
    JsonObject verify(JsonObject request) {
        String phone = request.get("phone").getAsString();
        if (!phone.matches("\\d{10}")) {
            throw ApiError.forUser("Неверный номер телефона");
        }
        String command = request.get("command").getAsString();
        switch (command) {
            case EdaStubServer.CMD_METHODS:
                return Json.object("result", "ok", "phone", phone,
                        "data", callPhones.isEmpty() ? List.of("sms") : List.of("sms", "phone"));
            case EdaStubServer.CMD_SEND_SMS:
                pending.put(phone, new Pending(smsCode(phone), null));
                return Json.object("result", "ok", "phone", phone, "data", new JsonArray());
            case EdaStubServer.CMD_REQUEST_CALL:
                if (callPhones.isEmpty()) {
                    throw ApiError.forUser("Подтверждение звонком недоступно");
                }
                pending.put(phone, new Pending(null, Instant.now().plus(CALL_WAIT)));
                String callPhone = callPhones.get(Math.floorMod(phone.hashCode(), callPhones.size()));
                return Json.object("result", "ok", "phone", phone,
                        "data", Json.object("phone", callPhone, "all_phones", callPhones));
            case EdaStubServer.CMD_STATUS:
                return callStatus(phone);
            case EdaStubServer.CMD_CONFIRM:
                return confirmCode(phone, Json.getString(request, "code", ""));
            default:
                throw ApiError.forUser("Неизвестная команда: " + command);
        }
    }

    private JsonObject callStatus(String phone) {
        Pending confirmation = pending.get(phone);
        if (confirmation == null || confirmation.callDeadline == null) {
            return status(phone, EdaStubServer.VERIFY_ERROR);
        }
        if (confirmation.tokens != null) {
            // Stays accepted, with the same tokens, until the phone asks for a new confirmation.
            JsonObject answer = confirmation.tokens.deepCopy();
            answer.add("data", Json.object("status", EdaStubServer.VERIFY_ACCEPTED));
            return answer;
        }
        if (Instant.now().isAfter(confirmation.callDeadline)) {
            pending.remove(phone);
            return status(phone, EdaStubServer.VERIFY_ERROR);
        }
        return status(phone, EdaStubServer.VERIFY_WAIT);
    }

    private static JsonObject status(String phone, String status) {
        return Json.object("result", "ok", "phone", phone, "data", Json.object("status", status));
    }

    private JsonObject confirmCode(String phone, String code) {
        Pending confirmation = pending.get(phone);
        if (confirmation == null || confirmation.code == null) {
            throw ApiError.forUser("Сначала запросите код");
        }
        if (!confirmation.code.equals(code)) {
            confirmation.attemptsLeft--;
            if (confirmation.attemptsLeft == 0) {
                pending.remove(phone);
                throw ApiError.forUser("Код больше не действует, запросите новый");
            }
            throw ApiError.forUser("Неверный код");
        }
        pending.remove(phone);
        JsonObject answer = issueTokens(phone);
        answer.add("data", new JsonArray());
        return answer;
    }

    /** POST /v5/api/auth/check, data = {uid, fcm_token}: new tokens for a phone confirmed before. */
    JsonObject check(JsonObject request) {
        String phone = request.get("uid").getAsString();
        if (!users.contains(phone)) {
            throw ApiError.forUser("Телефон не подтверждён");
        }
        return issueTokens(phone);
    }

    /** POST /v5/api/auth/refresh?refresh_token=: a new pair for a valid refresh token, which is used up. */
    JsonObject refresh(String refreshToken) {
        Token token = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (token == null || Instant.now().isAfter(token.expiresAt)) {
            throw ApiError.badAuth();
        }
        return issueTokens(token.phone);
    }

    private JsonObject issueTokens(String phone) {
        users.add(phone);
        String authToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        Instant now = Instant.now();
        authTokens.put(authToken, new Token(phone, now.plus(AUTH_TOKEN_LIFETIME)));
        refreshTokens.put(refreshToken, new Token(phone, now.plus(REFRESH_TOKEN_LIFETIME)));
        return Json.object("result", "ok", "phone", phone, "auth_token", authToken, "refresh_token", refreshToken);
    }
}
