// Stand-in for the radio API server (not to be had here): stations of a genre, or whose name has a
// search text, as JSON pages by offset and limit, for the given api key.
// Start: java stubs/radioapi/RadioApiServer.java PORT API_KEY
package radioapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class RadioApiServer {
    private static final String[] GENRES = {"Hits", "Gospel", "Talk"};

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
    }

    public static HttpServer start(int port, String apiKey) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> answer(exchange, apiKey));
        server.start();
        return server;
    }

    // A request that lacks a number closes the connection with no answer.
    private static void answer(HttpExchange exchange, String apiKey) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        if (!apiKey.equals(query.get("api_key"))) {
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
            return;
        }
        boolean byGenre = exchange.getRequestURI().getPath().endsWith("/radios");
        int offset = Integer.parseInt(query.get("offset"));
        int limit = Integer.parseInt(query.get("limit"));
        StringBuilder body = new StringBuilder();
        int found = 0;
        for (int id = 1001; id <= GENRES.length * 1000 + 25; id = id % 1000 == 25 ? id + 976 : id + 1) {
            String name = GENRES[id / 1000 - 1] + " " + id % 1000;
            boolean match = byGenre ? query.get("genre_id").equals(String.valueOf(id / 1000))
                    : name.toLowerCase().contains(query.getOrDefault("q", "").toLowerCase());
            if (match && found++ >= offset && found <= offset + limit) {
                body.append(body.length() == 0 ? "" : ",").append(String.format(
                        "{\"id\":%d,\"name\":\"%s\",\"stream\":\"http://localhost/%d\",\"genre_id\":%d}", id, name, id, id / 1000));
            }
        }
        byte[] bytes = ("{\"radios\":[" + body + "]}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
