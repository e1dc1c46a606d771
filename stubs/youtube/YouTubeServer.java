/*
 * Answers searches from the videos.tsv catalog by shared tags, serves a single-colour 120×90 PNG
 * per thumbnail and each ID.mp4 at /watch, all on loopback.
 */
package youtube;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Stand-in for the YouTube Data API v3 search endpoint and the video site, which can't be had here; on the JDK
 * alone. It serves a catalog folder: videos.tsv (id, title and comma-separated tags, a line each video) and
 * ID.mp4, each video's bytes. Related videos are those sharing a tag; each has a plain PNG thumbnail.
 * Run alone: java stubs/youtube/YouTubeServer.java stubs/catalog 8080
 */
public class YouTubeServer {
    private final Map<String, String[]> videos = new LinkedHashMap<>();
    private final Path catalog;
    private final HttpServer server;

    public YouTubeServer(Path catalog, int port) throws IOException {
        this.catalog = catalog;
        for (String line : Files.readAllLines(catalog.resolve("videos.tsv"))) {
            String[] video = line.split("\t");
            videos.put(video[0], video);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Serving on port " + new YouTubeServer(Paths.get(args[0]), Integer.parseInt(args[1])).port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", StandardCharsets.UTF_8));
        }
        String path = exchange.getRequestURI().getPath();
        // Any path ending in /search matches, so the real /youtube/v3/search prefix works; part, q
        // and paging parameters are ignored.
        if (path.endsWith("/search")) {
            search(exchange, query);
        } else if (path.startsWith("/thumb/") && videos.containsKey(path.substring(7).replace(".png", ""))) {
            BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
            int color = Color.HSBtoRGB((path.hashCode() & 0xFF) / 255f, 0.6f, 0.9f);
            for (int x = 0; x < 120; x++) for (int y = 0; y < 90; y++) image.setRGB(x, y, color);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } else if (path.equals("/watch") && videos.containsKey(query.get("v"))
                && Files.exists(catalog.resolve(query.get("v") + ".mp4"))) {
            // Returns the raw MP4 bytes, where the real site serves an HTML watch page.
            send(exchange, 200, "video/mp4", Files.readAllBytes(catalog.resolve(query.get("v") + ".mp4")));
        } else {
            send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The videos sharing a tag with relatedToVideoId, at most maxResults, in the API's JSON shape. */
    private void search(HttpExchange exchange, Map<String, String> query) throws IOException {
        String[] video = videos.get(query.get("relatedToVideoId"));
        // Any non-empty key is accepted, unlike the real API, which validates it.
        if (query.getOrDefault("key", "").isEmpty()) {
            error(exchange, 403, "The request is missing a valid API key.");
        } else if (video == null) {
            error(exchange, 404, "Requested entity was not found.");
        } else {
            List<String> tags = Arrays.asList(video[2].split(","));
            // maxResults defaults to 5 as in the API but is not capped at 50.
            int max = Integer.parseInt(query.getOrDefault("maxResults", "5"));
            StringBuilder items = new StringBuilder();
            int count = 0;
            for (String[] other : videos.values()) {
                if (other == video || count == max || Collections.disjoint(tags, Arrays.asList(other[2].split(",")))) {
                    continue;
                }
                String thumbnail = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/thumb/" + other[0] + ".png";
                items.append(count++ == 0 ? "" : ",").append("{\"id\":{\"kind\":\"youtube#video\",\"videoId\":")
                        .append(json(other[0])).append("},\"snippet\":{\"title\":").append(json(other[1]))
                        .append(",\"thumbnails\":{\"default\":{\"url\":").append(json(thumbnail)).append("}}}}");
            }
            send(exchange, 200, "application/json",
                    ("{\"kind\":\"youtube#searchListResponse\",\"items\":[" + items + "]}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        send(exchange, code, "application/json", ("{\"error\":{\"code\":" + code + ",\"message\":" + json(message) + "}}")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
