/*
 * Local replacement server (a stand-in, not the real services) for the servers the app calls
 * that can't be had here. Start it with main() (see README) or start(port)/stop() from tests, and
 * point the app at it with -Dstub.server.url=http://127.0.0.1:<port>/ .
 * - Currency rates, as the CDN serves them:
 *   GET .../currency-api@{latest|yyyy-MM-dd}/v1/currencies/{code}.json answers
 *   {"date": "...", "{code}": {"{other code}": rate, ...}}. The cross rates are computed from the
 *   one table per date in rates.json (units of each currency per 1 EUR); unknown date or code: 404.
 * - AI chat endpoint: POST .../chat/completions answers a plain stand-in reply built from the
 *   prompt and the image it got (no AI runs here).
 * - The app's feedback endpoint: POST .../feedback with {"issue": ..., "option": ...} stores the
 *   feedback for the server's life (feedback() lists it) and answers 201.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalServer {
    private static final Pattern RATES_PATH = Pattern.compile(".*@([^/]+)/v1/currencies/([a-z0-9]+)\\.json");

    private final HttpServer server;
    /** date -> rates table (currency code -> units per 1 EUR), newest date last. */
    private final TreeMap<String, JsonObject> tables = new TreeMap<>();
    /** Feedback received, oldest first. */
    private final List<JsonObject> feedback = new ArrayList<>();

    private LocalServer(int port, Path ratesFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(ratesFile, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                tables.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        // Binds to loopback only, unlike the public services, so only clients on this machine
        // reach it.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the port (0: any free one) with the rates file of the "stub.rates.file" property. */
    public static LocalServer start(int port) throws IOException {
        return new LocalServer(port, Paths.get(System.getProperty("stub.rates.file", "stubs/localserver/rates.json")));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A copy of the feedback stored so far. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher rates = RATES_PATH.matcher(path);
        if (rates.matches()) {
            rates(exchange, rates.group(1), rates.group(2));
        } else if (path.endsWith("/chat/completions") && "POST".equals(exchange.getRequestMethod())) {
            chat(exchange);
        } else if (path.endsWith("/feedback") && "POST".equals(exchange.getRequestMethod())) {
            storeFeedback(exchange);
        } else {
            send(exchange, 404, "{\"error\":\"not found\"}");
        }
    }

    private void rates(HttpExchange exchange, String version, String code) throws IOException {
        // latest is pinned to the newest date in rates.json, whereas the CDN's latest moves on as
        // new days are published.
        String date = "latest".equals(version) ? tables.lastKey() : version;
        JsonObject table = tables.get(date);
        if (table == null || !table.has(code)) {
            send(exchange, 404, "{\"error\":\"unknown date or currency\"}");
            return;
        }
        double base = table.get(code).getAsDouble();
        JsonObject cross = new JsonObject();
        for (Map.Entry<String, JsonElement> e : table.entrySet()) {
            cross.addProperty(e.getKey(), e.getValue().getAsDouble() / base);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("date", date);
        answer.add(code, cross);
        send(exchange, 200, answer.toString());
    }

    private void chat(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        StringBuilder prompt = new StringBuilder();
        int imageBytes = 0;
        // Each message's content must be an array of parts here, though the chat completions
        // format also allows a plain string; model and the other request fields go unread.
        for (JsonElement message : request.getAsJsonArray("messages")) {
            for (JsonElement part : message.getAsJsonObject().getAsJsonArray("content")) {
                JsonObject p = part.getAsJsonObject();
                if (p.has("text")) {
                    prompt.append(p.get("text").getAsString());
                } else if (p.has("image_url")) {
                    String url = p.getAsJsonObject("image_url").get("url").getAsString();
                    imageBytes += java.util.Base64.getDecoder().decode(url.substring(url.indexOf(',') + 1)).length;
                }
            }
        }
        JsonObject message = new JsonObject();
        message.addProperty("role", "assistant");
        message.addProperty("content", "Local stand-in, no AI here. Prompt: \"" + prompt
                + "\"; image: " + imageBytes + " bytes.");
        JsonObject choice = new JsonObject();
        choice.add("message", message);
        JsonArray choices = new JsonArray();
        choices.add(choice);
        // The answer holds only choices[0].message, while a real chat completions answer also
        // carries id, model, usage and finish_reason.
        JsonObject answer = new JsonObject();
        answer.add("choices", choices);
        send(exchange, 200, answer.toString());
    }

    private void storeFeedback(HttpExchange exchange) throws IOException {
        JsonObject body = JsonParser.parseString(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        synchronized (this) {
            feedback.add(body);
        }
        send(exchange, 201, "{}");
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Local server at " + server.baseUrl()
                + " ; run with -Dstub.server.url=" + server.baseUrl());
    }
}
