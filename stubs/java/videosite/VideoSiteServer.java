/*
 * Replacement for the video site's data API and video streams, which can't be reached here: a
 * plain JDK HTTP server over a catalogue JSON file that the caller makes. It searches that
 * catalogue for real and answers in the Data API v3 shape the app reads.
 *
 * Catalogue: {"videos": [{"id", "title", "channel", "thumbnail", "file"}],
 *             "playlists": [{"id", "title", "channel", "thumbnail", "videos": [video ids]}]}
 * "thumbnail" and "file" are file names relative to the catalogue's folder.
 *
 *   GET /search?q=             videos and playlists whose title or channel holds q (any case)
 *   GET /playlistItems?playlistId=   the playlist's videos; 404 for an unknown playlist
 *   GET /stream?id=            the bytes of the video's file; 404 for an unknown video
 *   GET /thumbnail?id=         the bytes of the video's or playlist's thumbnail
 *
 * Run: java videosite.VideoSiteServer PORT CATALOGUE.json
 */
package videosite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the catalogue once, when the server is built, into maps keyed by id, and answers every
 * request from those maps. Edits to the JSON after start are not seen, but the media files are
 * read again on each request. Unlike the real Data API, it needs no key or part parameter. It
 * reads only q, playlistId and id, and its responses carry no paging token, etag or pageInfo.
 */
public class VideoSiteServer implements HttpHandler {
    private final File folder;
    private final Map<String, JSONObject> videos = new HashMap<>();
    private final Map<String, JSONObject> playlists = new HashMap<>();
    private final JSONObject catalogue;
    private String base;

    private VideoSiteServer(File catalogueFile) throws Exception {
        folder = catalogueFile.getAbsoluteFile().getParentFile();
        catalogue = new JSONObject(new String(Files.readAllBytes(catalogueFile.toPath()), StandardCharsets.UTF_8));
        index(catalogue.optJSONArray("videos"), videos);
        index(catalogue.optJSONArray("playlists"), playlists);
    }

    private static void index(JSONArray array, Map<String, JSONObject> into) throws Exception {
        for (int i = 0; array != null && i < array.length(); i++)
            into.put(array.getJSONObject(i).getString("id"), array.getJSONObject(i));
    }

    /** Serves the catalogue on 127.0.0.1:port (0 takes a free port). */
    public static HttpServer start(int port, File catalogue) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        VideoSiteServer handler = new VideoSiteServer(catalogue);
        handler.base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", handler);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("video site on http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/search")) {
                send(exchange, 200, search(query.getOrDefault("q", "")));
            } else if (path.equals("/playlistItems") && playlists.containsKey(query.get("playlistId"))) {
                send(exchange, 200, playlistItems(playlists.get(query.get("playlistId"))));
            } else if (path.equals("/stream") && videos.containsKey(query.get("id"))) {
                send(exchange, 200, file(videos.get(query.get("id")), "file"));
            } else if (path.equals("/thumbnail") && (videos.containsKey(query.get("id")) || playlists.containsKey(query.get("id")))) {
                JSONObject entry = videos.containsKey(query.get("id")) ? videos.get(query.get("id")) : playlists.get(query.get("id"));
                send(exchange, 200, file(entry, "thumbnail"));
            } else {
                send(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"Not Found\"}}".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null)
            return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    /**
     * Unlike the real search, it does no relevance ranking and no paging. Every video, then every
     * playlist, whose title or channel contains q in any case comes back in catalogue order. An
     * empty q matches all entries.
     */
    private byte[] search(String q) throws Exception {
        String needle = q.toLowerCase(Locale.ROOT);
        JSONArray items = new JSONArray();
        for (String kind : new String[] {"video", "playlist"}) {
            JSONArray entries = catalogue.optJSONArray(kind + "s");
            for (int i = 0; entries != null && i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                if (!entry.getString("title").toLowerCase(Locale.ROOT).contains(needle)
                        && !entry.optString("channel").toLowerCase(Locale.ROOT).contains(needle))
                    continue;
                JSONObject id = new JSONObject().put("kind", "youtube#" + kind).put(kind + "Id", entry.getString("id"));
                items.put(new JSONObject().put("kind", "youtube#searchResult").put("id", id).put("snippet", snippet(entry)));
            }
        }
        return new JSONObject().put("kind", "youtube#searchListResponse").put("items", items).toString()
                .getBytes(StandardCharsets.UTF_8);
    }

    private byte[] playlistItems(JSONObject playlist) throws Exception {
        JSONArray items = new JSONArray();
        JSONArray ids = playlist.getJSONArray("videos");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject video = videos.get(ids.getString(i));
            if (video == null)
                continue;
            JSONObject snippet = snippet(video).put("playlistId", playlist.getString("id")).put("position", i)
                    .put("resourceId", new JSONObject().put("kind", "youtube#video").put("videoId", video.getString("id")));
            items.put(new JSONObject().put("kind", "youtube#playlistItem").put("snippet", snippet));
        }
        return new JSONObject().put("kind", "youtube#playlistItemListResponse").put("items", items).toString()
                .getBytes(StandardCharsets.UTF_8);
    }

    private JSONObject snippet(JSONObject entry) throws Exception {
        // Only a default size is given, and its url points back at this server, where the real API
        // lists several sizes on its own image host.
        JSONObject thumbnail = new JSONObject().put("url", base + "/thumbnail?id=" + entry.getString("id"));
        return new JSONObject().put("title", entry.getString("title")).put("channelTitle", entry.optString("channel"))
                .put("thumbnails", new JSONObject().put("default", thumbnail));
    }

    private byte[] file(JSONObject entry, String key) throws Exception {
        return Files.readAllBytes(new File(folder, entry.getString(key)).toPath());
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
