// Stand-in for the ad SDK's pkg-mgr server (not served here): a small HTTP server on this machine
// that answers every pkg-mgr request with code 200 and the config it is given. Tests and tries
// start it and point SdkUrls.PKG_MGR_URL at it.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class PkgMgrServer {

    private final HttpServer server;
    /** The query strings of the requests answered, oldest first. */
    public final List<String> requests = new ArrayList<>();

    public PkgMgrServer(String configJson) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pkgmgr", exchange -> {
            synchronized (requests) {
                requests.add(exchange.getRequestURI().getRawQuery());
            }
            byte[] body = ("{\"code\":200,\"config\":" + configJson + "}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/pkgmgr";
    }

    public void stop() {
        server.stop(0);
    }
}
