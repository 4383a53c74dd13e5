// Stand-in for the game center (a game server that can't be had): a small HTTP server on loopback answering the
// redeem protocol of com.ralrino.net.GameCenterClient. It knows the codes of a small file (codes.txt beside it:
// "CODE coins diamonds" a line); a known code pays its items once, an unknown or used one answers a _msg.
package gamecenter;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class GameCenterServer {
    private final Map<String, int[]> codes = new HashMap<>();
    private final Set<String> used = new HashSet<>();
    private final HttpServer server;

    /** Starts the server on a free loopback port with the codes of the given file. */
    public GameCenterServer(Path codesFile) throws IOException {
        for (String line : Files.readAllLines(codesFile, StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length == 3) {
                codes.put(parts[0], new int[] {Integer.parseInt(parts[1]), Integer.parseInt(parts[2])});
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/redeem", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = redeem(form(body).get("code")).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** The base url to give GameCenterClient (system property gamecenter.url). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String redeem(String code) {
        int[] items = code == null ? null : codes.get(code);
        if (items == null) {
            return "{\"_msg\":\"兑换码无效\"}";
        }
        if (!used.add(code)) {
            return "{\"_msg\":\"兑换码已使用\"}";
        }
        return "[{\"item1\":1,\"icount1\":" + items[0] + ",\"item2\":2,\"icount2\":" + items[1] + "}]";
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
