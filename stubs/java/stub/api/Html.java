/*
 * Stand-in for the app's API server (not the real server): the plain HTML pages of its payment page.
 */
package stub.api;

final class Html {

    private Html() {
    }

    /** A page with a title and a line of text. */
    static String page(String title, String text) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + escape(title) + "</title></head>\n<body><h1>" + escape(title) + "</h1>\n<p>"
                + escape(text) + "</p>\n</body></html>\n";
    }

    /** A page with a title, a line of text and a form posting one hidden "code" field to the action. */
    static String page(String title, String text, String action, String code, String button) {
        String form = "<form method=\"post\" action=\"" + escape(action) + "\">"
                + "<input type=\"hidden\" name=\"code\" value=\"" + escape(code) + "\">"
                + "<button type=\"submit\" id=\"pay\">" + escape(button) + "</button></form>\n";
        return page(title, text).replace("</body>", form + "</body>");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
