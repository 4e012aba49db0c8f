/*
 * Stand-in for the app's API server (not the real server): an answer with a result other than "ok".
 * The server writes it as {"result": ..., "message": ..., "userMessage": ...}, the shape the app's
 * response classes parse.
 */
package stub.api;

final class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    static final String BAD_AUTH = "bad auth";

    final String result;
    final String userMessage;

    /** An "error" whose message is for the app's code only (e.g. "bad auth"). */
    ApiError(String message) {
        this("error", message, null);
    }

    ApiError(String result, String message, String userMessage) {
        super(message);
        this.result = result;
        this.userMessage = userMessage;
    }

    /** An "error" whose message the app may show to the user as it is. */
    static ApiError forUser(String text) {
        return new ApiError("error", text, text);
    }

    static ApiError badAuth() {
        return new ApiError(BAD_AUTH);
    }
}
