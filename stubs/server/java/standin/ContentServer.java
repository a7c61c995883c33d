// Part of the content server stand-in: the server itself, one proxy port for every *.example host the app calls.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for every server the app calls (hosts ending in .example), reached as the JVM's HTTP
 * and HTTPS proxy. One port takes both: plain requests with absolute URLs, and CONNECT, after
 * which it speaks TLS with the certificate in stubs/server/standin.p12 (names
 * isub.service.example and ad.api.example). Both kinds are passed, decrypted, to an internal
 * HttpServer on a loopback port, which dispatches on host and path.
 */
public final class ContentServer {
    public static final String KEYSTORE = "stubs/server/standin.p12";
    public static final String KEYSTORE_PASSWORD = "standin";

    private final Store store;
    private final Api api;
    private final HttpServer http;
    private final ServerSocket front;
    private final ExecutorService pool;
    private final KeyStore keys;
    private final SSLContext tls;

    private ContentServer(int port, Store store) throws IOException {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        this.store = store;
        this.api = new Api(store);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "standin");
                t.setDaemon(true);
                return t;
            }
        });
        keys = loadKeys();
        tls = keys != null ? context(keys, true) : null;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        http.createContext("/", new Handler());
        http.setExecutor(pool);
        http.start();
        front = new ServerSocket();
        front.bind(new InetSocketAddress(port), 50);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        });
    }

    /** Starts on port (0: a free one) with the seeded store. */
    public static ContentServer start(int port) throws IOException {
        return start(port, new Store());
    }

    public static ContentServer start(int port, Store store) throws IOException {
        return new ContentServer(port, store);
    }

    public int port() {
        return front.getLocalPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException e) {
            // closing anyway
        }
        http.stop(0);
        pool.shutdownNow();
    }

    /**
     * Points this JVM's HTTP and HTTPS traffic at the server (http(s).proxyHost/proxyPort) and
     * makes HttpsURLConnection trust its certificate.
     */
    public void useAsProxy() {
        String port = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        if (keys != null) {
            HttpsURLConnection.setDefaultSSLSocketFactory(context(keys, false).getSocketFactory());
        }
    }

    /** The keystore from -Dstandin.keystore, else stubs/server/standin.p12 under the working folder; null if absent. */
    private static KeyStore loadKeys() {
        File file = new File(System.getProperty("standin.keystore", KEYSTORE));
        if (!file.isFile()) {
            System.err.println("standin: no keystore at " + file.getAbsolutePath() + ", https is off");
            return null;
        }
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            InputStream in = new FileInputStream(file);
            try {
                ks.load(in, KEYSTORE_PASSWORD.toCharArray());
            } finally {
                in.close();
            }
            return ks;
        } catch (Exception e) {
            throw new IllegalStateException("standin: can not read " + file, e);
        }
    }

    private static SSLContext context(KeyStore ks, boolean server) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            if (server) {
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
                context.init(kmf.getKeyManagers(), null, null);
            } else {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(ks);
                context.init(null, tmf.getTrustManagers(), null);
            }
            return context;
        } catch (Exception e) {
            throw new IllegalStateException("standin: TLS setup failed", e);
        }
    }

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                final Socket client = front.accept();
                // an accept blocked when stop closed the socket may still take one: refuse it, not leave it hanging
                if (front.isClosed()) {
                    close(client);
                    break;
                }
                try {
                    pool.execute(new Runnable() {
                        @Override
                        public void run() {
                            serve(client);
                        }
                    });
                } catch (RejectedExecutionException e) {
                    close(client);
                    break;
                }
            } catch (IOException e) {
                // closed, or one failed accept
            }
        }
    }

    /** Reads one line byte by byte, so nothing after it is consumed; null at end of stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            line.write(b);
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        return line.toString("ISO-8859-1").replace("\r", "");
    }

    private void serve(Socket client) {
        Socket inner = null;
        try {
            InputStream in = client.getInputStream();
            String first = readLine(in);
            if (first == null) {
                return;
            }
            Socket outer = client;
            if (first.startsWith("CONNECT ")) {
                String header;
                do {
                    header = readLine(in);
                } while (header != null && !header.isEmpty());
                OutputStream out = client.getOutputStream();
                if (tls == null) {
                    out.write("HTTP/1.1 502 No TLS here\r\nContent-Length: 0\r\n\r\n".getBytes("ISO-8859-1"));
                    return;
                }
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("ISO-8859-1"));
                out.flush();
                // The TLS layer wraps the same accepted socket. readLine reads the CONNECT head
                // one byte at a time, so the client's first handshake bytes are still unread here.
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(client, null, client.getPort(), true);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                outer = ssl;
                in = ssl.getInputStream();
            }
            inner = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort());
            // A plain proxy request has already lost its request line to readLine, so it is
            // replayed to the inner server. After CONNECT the request line arrives inside TLS, so
            // nothing is replayed.
            if (outer == client) {
                inner.getOutputStream().write((first + "\r\n").getBytes("ISO-8859-1"));
            }
            final InputStream from = in;
            final Socket to = inner;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        copy(from, to.getOutputStream());
                        to.shutdownOutput();
                    } catch (IOException e) {
                        // the other direction closes both
                    }
                }
            });
            copy(inner.getInputStream(), outer.getOutputStream());
            outer.close();
        } catch (IOException e) {
            // client gone or handshake failed
        } finally {
            close(inner);
            close(client);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[16384];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            out.flush();
        }
    }

    private static void close(Socket socket) {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            // nothing to do
        }
    }

    static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!name.isEmpty()) {
                into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private final class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange ex) throws IOException {
            try {
                URI uri = ex.getRequestURI();
                Api.Request r = new Api.Request();
                r.method = ex.getRequestMethod();
                String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
                r.host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
                r.path = uri.getPath() == null ? "/" : uri.getPath();
                // A last segment without a dot gets a trailing slash: "/a/b" becomes "/a/b/",
                // while "/a/b.txt" and "/a/" stay as they are.
                if (!r.path.endsWith("/") && r.path.lastIndexOf('.') < r.path.lastIndexOf('/')) {
                    r.path += "/";
                }
                parseForm(uri.getRawQuery(), r.params);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                copy(ex.getRequestBody(), body);
                r.body = body.toString("UTF-8");
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(r.body, r.params);
                }
                List<String> cookies = ex.getRequestHeaders().get("Cookie");
                for (int i = 0; cookies != null && i < cookies.size(); i++) {
                    for (String c : cookies.get(i).split(";")) {
                        // "sessionid=" is 10 characters, so an empty value is skipped. If several
                        // cookies match, the last one wins.
                        if (c.trim().startsWith("sessionid=") && c.trim().length() > 10) {
                            r.session = c.trim().substring(10);
                        }
                    }
                }
                send(ex, api.handle(r));
            } catch (Exception e) {
                byte[] text = ("stand-in error: " + e + "\n").getBytes("UTF-8");
                send(ex, new Api.Reply(500, "text/plain", text));
            } finally {
                ex.close();
            }
        }

        /** Sends the reply; a file honours "Range: bytes=N-" with 206. */
        private void send(HttpExchange ex, Api.Reply reply) throws IOException {
            byte[] body = reply.body;
            int status = reply.status;
            String range = ex.getRequestHeaders().getFirst("Range");
            // Only the open-ended form "bytes=N-" is honoured. Any other Range, or a start at or
            // past the end, gets the whole body with the reply's own status.
            if (reply.file && range != null && range.matches("bytes=\\d+-")) {
                int start = Integer.parseInt(range.substring(6, range.length() - 1));
                if (start < body.length) {
                    ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + (body.length - 1) + "/" + body.length);
                    byte[] rest = new byte[body.length - start];
                    System.arraycopy(body, start, rest, 0, rest.length);
                    body = rest;
                    status = 206;
                }
            }
            ex.getResponseHeaders().set("Content-Type", reply.type);
            for (Map.Entry<String, String> h : reply.headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            if (reply.file) {
                ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            }
            boolean head = "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
            if (!head && body.length > 0) {
                ex.getResponseBody().write(body);
            }
        }
    }

    /** Serves on the port given (default 0: a free one) until killed; prints the port. */
    public static void main(String[] args) throws Exception {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("standin content server on port " + server.port()
                + " (use -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port()
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + server.port()
                + " -Djavax.net.ssl.trustStore=" + KEYSTORE + " -Djavax.net.ssl.trustStorePassword=" + KEYSTORE_PASSWORD + ")");
        Thread.currentThread().join();
    }
}
