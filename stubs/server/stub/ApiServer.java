/*
 * Stand-in for the app's backend server, which can't be had: a small HTTP server on loopback that
 * answers every call of the app's ApiService from a JSON data file (stubs/server/sample.json is
 * one). It joins each match's teams and score, picks today's matches by its own date, orders the
 * schedule, and records votes per match. A table set to null in the file has no data: the calls
 * that read it answer a false status.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    private final JsonObject data;
    /** match id to team id to the number of votes for that team */
    private final Map<String, Map<String, Integer>> votes = new HashMap<>();
    private final HttpServer server;

    public ApiServer(String json, int port) throws IOException {
        data = new JsonParser().parse(json).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(form(read(exchange.getRequestBody())));
        }
        JsonObject answer;
        synchronized (this) {
            answer = answer(exchange.getRequestURI().getPath(), params);
        }
        byte[] body = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String path, Map<String, String> params) {
        switch (path) {
            case "/teams":
                return list(rows("teams"));
            case "/players":
                return list(where(rows("players"), "team_id", params.get("team_id")));
            case "/points_table":
                return list(rows("points"));
            case "/stadiums":
                return list(rows("stadiums"));
            case "/streams":
                return list(where(rows("streams"), "match_id", params.get("match_id")));
            case "/schedule":
                return list(matches());
            case "/today_matches":
                return list(where(matches(), "match_date", LocalDate.now().toString()));
            case "/match_score": {
                JsonObject match = match(params.get("match_id"));
                JsonObject answer = status(match != null);
                answer.add("data", match);
                return answer;
            }
            case "/votes": {
                JsonObject match = match(params.get("match_id"));
                JsonObject answer = status(match != null);
                if (match != null) {
                    Map<String, Integer> counts = votes.getOrDefault(text(match, "id"), new HashMap<>());
                    int team1 = counts.getOrDefault(text(match, "team_id_1"), 0);
                    int total = team1 + counts.getOrDefault(text(match, "team_id_2"), 0);
                    int share1 = total == 0 ? 0 : Math.round(100f * team1 / total);
                    answer.addProperty("team_1", share1);
                    answer.addProperty("team_2", total == 0 ? 0 : 100 - share1);
                }
                return answer;
            }
            case "/vote": {
                JsonObject match = match(params.get("match_id"));
                String team = params.getOrDefault("team_id", "");
                if (match == null || "end".equals(text(match, "status"))
                        || !(team.equals(text(match, "team_id_1")) || team.equals(text(match, "team_id_2")))) {
                    return status(false);
                }
                votes.computeIfAbsent(text(match, "id"), id -> new HashMap<>()).merge(team, 1, Integer::sum);
                JsonObject vote = new JsonObject();
                vote.addProperty("match_id", text(match, "id"));
                vote.addProperty("team_id", team);
                JsonObject answer = status(true);
                answer.add("data", vote);
                return answer;
            }
            default:
                return null;
        }
    }

    /** Every match with its two teams and its score joined in, by date and then time. */
    private List<JsonObject> matches() {
        List<JsonObject> matches = new ArrayList<>();
        List<JsonObject> rows = rows("matches");
        if (rows == null) {
            return null;
        }
        for (JsonObject row : rows) {
            JsonObject match = row.deepCopy();
            match.add("team_1", first(where(rows("teams"), "id", text(row, "team_id_1"))));
            match.add("team_2", first(where(rows("teams"), "id", text(row, "team_id_2"))));
            JsonObject score = first(where(rows("scores"), "match_id", text(row, "id")));
            match.add("score", score == null ? new JsonObject() : score);
            matches.add(match);
        }
        matches.sort(Comparator.comparing((JsonObject m) -> LocalDate.parse(text(m, "match_date")))
                .thenComparing(m -> text(m, "match_time")));
        return matches;
    }

    private JsonObject match(String id) {
        return first(where(matches(), "id", id));
    }

    private List<JsonObject> rows(String table) {
        if (data.has(table) && data.get(table).isJsonNull()) {
            return null;
        }
        List<JsonObject> rows = new ArrayList<>();
        if (data.has(table)) {
            for (JsonElement row : data.getAsJsonArray(table)) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    private static List<JsonObject> where(List<JsonObject> rows, String key, String value) {
        if (rows == null) {
            return null;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (text(row, key).equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }

    private static String text(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    private static JsonObject status(boolean status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    private static JsonObject list(List<JsonObject> rows) {
        if (rows == null) {
            return status(false);
        }
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        JsonObject answer = status(true);
        answer.add("data", array);
        return answer;
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return params;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
