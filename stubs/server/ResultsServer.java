// Stand-in for the results server (the hosted database's REST endpoints that SincronizarDatos
// reads): GET /<name>.json answers with the file <folder>/<name>.json, anything else with 404.
// Start: java stubs/server/ResultsServer.java <port> <folder>
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ResultsServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Serving " + args[1] + " on port " + server.getAddress().getPort());
    }

    /** Port 0 takes a free port; stop the returned server with stop(0). */
    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> answer(exchange, folder));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, File folder) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(folder, path.substring(1));
        // Only single-segment names match, so nested paths such as /a/b.json and missing files get
        // 404, and getPath drops any query string, so query parameters never change the answer.
        boolean found = exchange.getRequestMethod().equals("GET")
                && path.matches("/[^/]+\\.json") && file.isFile();
        byte[] body = found ? Files.readAllBytes(file.toPath()) : "Not found".getBytes();
        exchange.getResponseHeaders().set("Content-Type", found ? "application/json; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
