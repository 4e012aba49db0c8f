/*
 * Stand-in for the support chat service's server (not the real one): the stored data its agent
 * answers from, read from the seed file (stubs/data/chat-seed.json): the agent's name, title and
 * photo, a greeting, an FAQ of keywords and answers, reply templates and returning clients' history.
 */
package stub.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class ChatSeed {

    final String agentId;
    final String agentName;
    final String agentTitle;
    final String agentPhoto;
    final String agentStatus;
    final String greeting;
    final String fallback;
    final String fileReceived;
    final String ratingReply;
    final List<String> closing;
    final JsonArray clients;
    private final List<List<String>> faqKeywords = new ArrayList<>();
    private final List<String> faqAnswers = new ArrayList<>();

    ChatSeed(Path file) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject agent = seed.getAsJsonObject("agent");
        agentId = agent.get("id").getAsString();
        agentName = agent.get("name").getAsString();
        agentTitle = agent.get("title").getAsString();
        agentPhoto = agent.get("photo").getAsString();
        agentStatus = agent.get("status").getAsString();
        greeting = seed.get("greeting").getAsString();
        fallback = seed.get("fallback").getAsString();
        fileReceived = seed.get("fileReceived").getAsString();
        ratingReply = seed.get("ratingReply").getAsString();
        closing = strings(seed.getAsJsonArray("closing"));
        clients = seed.getAsJsonArray("clients");
        for (JsonElement entry : seed.getAsJsonArray("faq")) {
            faqKeywords.add(strings(entry.getAsJsonObject().getAsJsonArray("keywords")));
            faqAnswers.add(entry.getAsJsonObject().get("answer").getAsString());
        }
    }

    /** The FAQ answer whose keywords the text holds most often; the fallback (quoting the text) if none. */
    String answer(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        int best = -1;
        int bestHits = 0;
        for (int i = 0; i < faqKeywords.size(); i++) {
            int hits = 0;
            for (String keyword : faqKeywords.get(i)) {
                if (lower.contains(keyword)) {
                    hits++;
                }
            }
            if (hits > bestHits) {
                best = i;
                bestHits = hits;
            }
        }
        return best >= 0 ? faqAnswers.get(best) : String.format(fallback, text.trim());
    }

    /** True when the text holds a closing phrase: the agent then asks for a rating. */
    boolean isClosing(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        return closing.stream().anyMatch(lower::contains);
    }

    private static List<String> strings(JsonArray array) {
        List<String> values = new ArrayList<>();
        array.forEach(value -> values.add(value.getAsString().toLowerCase(Locale.ROOT)));
        return values;
    }
}
