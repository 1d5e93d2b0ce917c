// Stands in for the app's CMS and user backend: answers each request from content files (see README.md).

package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Usage: java stubs/backend/Backend.java [port] [contentDir]
 * (defaults: 8686, stubs/backend/content). A request path maps to a file under contentDir:
 * /api/x/y?k=v tries api/x/y/k=v.json (each query parameter in order), then api/x/y.json; a path
 * that names a file (static/t/bottom_menu.json, res/a.png) is that file. A directory named "_" and
 * a file named "_.json" stand for any segment that has no file of its own. No match gives 404.
 */
public class Backend {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        Path root = Path.of(args.length > 1 ? args[1] : "stubs/backend/content").toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                handle(exchange, root);
            } catch (IOException | RuntimeException e) {
                System.out.println("error: " + e);
            }
        });
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/ serving " + root);
    }

    private static void handle(HttpExchange exchange, Path root) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            body.readAllBytes();
        }
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        Path file = find(root, path, query);
        String line = exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query);
        if (file == null) {
            System.out.println(line + " -> 404");
            byte[] msg = ("{\"code\":404,\"msg\":\"no content for " + path.replace("\"", "")
                    + "\",\"success\":false,\"data\":null}").getBytes(StandardCharsets.UTF_8);
            send(exchange, 404, "application/json; charset=utf-8", msg);
            return;
        }
        System.out.println(line + " -> " + root.relativize(file));
        String type = file.toString().endsWith(".json") ? "application/json; charset=utf-8"
                : file.toString().endsWith(".html") ? "text/html; charset=utf-8"
                : Files.probeContentType(file);
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The content file for a request, or null. */
    public static Path find(Path root, String path, String query) {
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (s.isEmpty()) continue;
            if (s.equals("..") || s.equals(".")) return null;
            segments.add(s);
        }
        if (segments.isEmpty()) return null;
        String last = segments.get(segments.size() - 1);
        if (last.contains(".")) return resolve(root, segments, 0);
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) continue;
                List<String> withQuery = new ArrayList<>(segments);
                withQuery.add(URLDecoder.decode(pair, StandardCharsets.UTF_8) + ".json");
                Path hit = resolve(root, withQuery, 0);
                if (hit != null) return hit;
            }
        }
        List<String> plain = new ArrayList<>(segments);
        plain.set(plain.size() - 1, last + ".json");
        return resolve(root, plain, 0);
    }

    /** Walks the segments from dir, preferring an exact name and falling back to "_" / "_.json". */
    private static Path resolve(Path dir, List<String> segments, int i) {
        String name = segments.get(i);
        boolean isLast = i == segments.size() - 1;
        for (String candidate : isLast ? List.of(name, name.endsWith(".json") ? "_.json" : name) : List.of(name, "_")) {
            Path p;
            try {
                p = dir.resolve(candidate).normalize();
            } catch (InvalidPathException e) {
                continue;
            }
            if (!p.startsWith(dir)) continue;
            if (isLast) {
                if (Files.isRegularFile(p)) return p;
            } else if (Files.isDirectory(p)) {
                Path hit = resolve(p, segments, i + 1);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
