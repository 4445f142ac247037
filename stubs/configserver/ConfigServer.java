// Stand-in for the remote config server: serves one JSON file of ad unit ids over HTTP on this
// machine. On its own: java stubs/configserver/ConfigServer.java [port] [file]
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {
    public static final String DEFAULT_FILE = "stubs/configserver/remote_config.json";

    // Every GET answers with the file as it is at that moment.
    public static HttpServer start(int port, final Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
        Path file = Paths.get(args.length > 1 ? args[1] : DEFAULT_FILE);
        start(port, file);
        System.out.println("config server on http://127.0.0.1:" + port + "/ serving " + file);
    }
}
