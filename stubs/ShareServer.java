// Stands in for the outside document share services of PEASx: the S3-like file store that a bill's PDF
// is uploaded to (PUT /files/..., served back by GET at the same URL, the link sent to the customer), and
// the message service that sends the customer the bill (POST /share/?url=home/save with the form fields
// SHARE_TO, SHARE_VIA, SHARED_BY, DOC_DETAIL, VALID_TILL). Files are kept under <folder>/files, each
// message as <folder>/messages/<n>.txt with one decoded field a line (KEY=value).
// Run from the repository root: java stubs/ShareServer.java [port, default 8766] [folder, default tfiles/share]

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicInteger;

public class ShareServer {

    static final AtomicInteger COUNT = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8766;
        Path dir = Paths.get(args.length > 1 ? args[1] : "tfiles/share").toAbsolutePath();
        Path files = Files.createDirectories(dir.resolve("files"));
        Path messages = Files.createDirectories(dir.resolve("messages"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/files/", ex -> {
            Path file = files.resolve(ex.getRequestURI().getPath().substring("/files/".length())).normalize();
            if (!file.startsWith(files)) {
                send(ex, 403, "forbidden", "text/plain");
            } else if (ex.getRequestMethod().equals("PUT")) {
                Files.createDirectories(file.getParent());
                Files.write(file, ex.getRequestBody().readAllBytes());
                System.out.println("Stored " + file);
                send(ex, 200, "{\"SUCCESS\":1}", "application/json");
            } else if (Files.isRegularFile(file)) {
                String type = URLConnection.guessContentTypeFromName(file.toString());
                send(ex, 200, Files.readAllBytes(file), type == null ? "application/octet-stream" : type);
            } else {
                send(ex, 404, "not found", "text/plain");
            }
        });
        server.createContext("/share/", ex -> {
            if (!ex.getRequestMethod().equals("POST")) {
                send(ex, 405, "POST only", "text/plain");
                return;
            }
            StringBuilder text = new StringBuilder();
            for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                text.append(URLDecoder.decode(kv[0], StandardCharsets.UTF_8)).append('=')
                        .append(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "").append('\n');
            }
            Path part = messages.resolve("message.part");
            Path file = messages.resolve(System.currentTimeMillis() + "-" + COUNT.incrementAndGet() + ".txt");
            synchronized (COUNT) {
                Files.write(part, text.toString().getBytes(StandardCharsets.UTF_8));
                Files.move(part, file, StandardCopyOption.ATOMIC_MOVE);
            }
            System.out.println("Stored " + file);
            send(ex, 200, "{\"SUCCESS\":1}", "application/json");
        });
        server.start();
        System.out.println("Share services stand-in on http://localhost:" + port + "/, kept in " + dir);
    }

    static void send(HttpExchange ex, int code, String text, String type) throws IOException {
        send(ex, code, text.getBytes(StandardCharsets.UTF_8), type);
    }

    static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
