/*
 * Stand-in for the club's results sheet server (the resultsheet.php that HomeFragment2's ServerURL
 * names), which can't be had here. An HTTP server on 127.0.0.1 that takes the form POST of
 * InsertData(), decodes playerID and result, prints each submission and keeps it in submissions.
 * Run it with: java stubs/resultsheet/ResultSheetServer.java [port]
 */
package resultsheet;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ResultSheetServer {

    /** Each form received, its fields by name, in the order the forms came. */
    public final BlockingQueue<Map<String, String>> submissions = new LinkedBlockingQueue<>();
    private final HttpServer server;

    /** Starts listening on 127.0.0.1; port 0 takes a free one. */
    public ResultSheetServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::receive);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void receive(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] field = pair.split("=", 2);
            form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
                    field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
        }
        System.out.println("playerID=" + form.get("playerID") + " result=" + form.get("result"));
        submissions.add(form);
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        ResultSheetServer server = new ResultSheetServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Results sheet stand-in on http://127.0.0.1:" + server.port() + "/resultsheet.php");
    }
}
