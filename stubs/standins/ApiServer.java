// Stand-in for the app's API server: an HTTP server answering from a data file and its fonts folder.
package standins;

import com.google.gson.*;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.StreamSupport;

public final class ApiServer {
    public static HttpServer start(int port, File data) throws IOException {
        JsonObject json = JsonParser.parseReader(new FileReader(data)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            String[] path = uri.getPath().split("/");
            Map<String, String> query = new HashMap<>();
            for (String pair : uri.getQuery() == null ? new String[0] : uri.getQuery().split("&")) {
                query.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            File font = new File(data.getParentFile(), "fonts/" + path[path.length - 1]);
            JsonElement answer = path.length == 4 ? json.getAsJsonObject("values").get(path[2]) : json.get(path[1]);
            if (query.containsKey("page")) {
                String search = query.getOrDefault("search", "").toLowerCase();
                int perPage = Integer.parseInt(query.get("per_page"));
                JsonArray page = new JsonArray();
                StreamSupport.stream(answer.getAsJsonArray().spliterator(), false).filter(item -> item.getAsJsonObject().get("name").getAsString().toLowerCase().contains(search))
                        .skip((Integer.parseInt(query.get("page")) - 1L) * perPage).limit(perPage).forEach(page::add);
                answer = page;
            }
            byte[] body = path[1].equals("fonts") ? Files.readAllBytes(font.toPath())
                    : answer == null ? null : answer.toString().getBytes("UTF-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
