// Stand-in for the web servers the app calls (tile servers, the DOC service, elevation and geocoding
// lookups): a plain JDK HttpServer on this machine (127.0.0.1, a free port) that answers each request
// from what the run registered for its path, and 404 for anything else. Runs and tests point the app
// at it through a setting the code has (e.g. the custom background tile URL), or, where the code holds
// a fixed address and offers only its HTTP client, route that client here with route(client); where
// it builds its own client for a fixed https address, serveHttps(names) answers for those names.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class LocalServer {
    private static LocalServer instance;

    private final HttpServer server;
    private HttpsServer https;
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final List<String> requests = new ArrayList<>();

    /** What the server sends back for a path. */
    public static final class Answer {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Answer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "LocalServer");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** The one server of this run, started on first use. */
    public static synchronized LocalServer get() {
        if (instance == null) {
            try {
                instance = new LocalServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    /** The server's address for a path (e.g. url("/tiles/{z}/{x}/{y}.png")). */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Answers requests for this path (the query is not part of it) with the given status and body;
     * a path ending in "*" answers every path that begins with what comes before the "*".
     */
    public void answer(String path, int status, String contentType, byte[] body) {
        answers.put(path, new Answer(status, contentType, body));
    }

    /** Answers requests for this path with 200 and a JSON body. */
    public void answerJson(String path, String json) {
        answer(path, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Forgets every registered answer and every recorded request. */
    public void clear() {
        answers.clear();
        synchronized (requests) {
            requests.clear();
        }
    }

    /** The paths (with their query) asked for so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /**
     * A copy of the client that sends every request to this server instead of the host its URL
     * names (path and query kept), for code that holds a fixed server address.
     */
    public OkHttpClient route(OkHttpClient client) {
        HttpUrl local = HttpUrl.get(url("/"));
        return client.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl here = request.url().newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
            return chain.proceed(request.newBuilder().url(here).build());
        }).build();
    }

    /**
     * Also answers, with the same registered answers, HTTPS requests for these fixed host names
     * (code that builds its own client for a fixed https URL): an HttpsServer on port 443 of a
     * loopback address, the names mapped to that address in the file named by the
     * jdk.net.hosts.file property, and a keytool-made certificate for the names written to the
     * trust store named by javax.net.ssl.trustStore (password javax.net.ssl.trustStorePassword).
     * Both properties must be given to the JVM at its start (the build's test argLine does).
     */
    public synchronized void serveHttps(String... hostNames) {
        if (https != null) {
            return;
        }
        try {
            File trustStore = new File(System.getProperty("javax.net.ssl.trustStore"));
            File hosts = new File(System.getProperty("jdk.net.hosts.file"));
            String password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit");
            File dir = trustStore.getAbsoluteFile().getParentFile();
            dir.mkdirs();
            File keyStore = new File(dir, "server.p12");
            File cert = new File(dir, "server.pem");
            keyStore.delete();
            cert.delete();
            trustStore.delete();
            StringBuilder names = new StringBuilder();
            for (String name : hostNames) {
                names.append(names.length() == 0 ? "SAN=" : ",").append("dns:").append(name);
            }
            keytool("-genkeypair", "-alias", "localserver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + hostNames[0], "-ext", names.toString(),
                    "-keystore", keyStore.getPath(), "-storetype", "PKCS12", "-storepass", password, "-keypass", password);
            keytool("-exportcert", "-rfc", "-alias", "localserver", "-keystore", keyStore.getPath(), "-storepass", password,
                    "-file", cert.getPath());
            keytool("-importcert", "-noprompt", "-alias", "localserver", "-file", cert.getPath(),
                    "-keystore", trustStore.getPath(), "-storetype", "PKCS12", "-storepass", password);
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore)) {
                keys.load(in, password.toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            // Each run takes a loopback address of its own, so runs on one machine don't share port 443.
            Random random = new Random();
            HttpsServer bound = null;
            byte[] address = null;
            for (int attempt = 0; bound == null; attempt++) {
                address = new byte[]{127, 0, (byte) random.nextInt(256), (byte) (2 + random.nextInt(250))};
                try {
                    bound = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(address), 443), 0);
                } catch (BindException e) {
                    if (attempt > 20) {
                        throw e;
                    }
                }
            }
            bound.setHttpsConfigurator(new HttpsConfigurator(context));
            bound.createContext("/", this::handle);
            bound.setExecutor(server.getExecutor());
            bound.start();
            StringBuilder lines = new StringBuilder("127.0.0.1 localhost\n");
            String ip = InetAddress.getByAddress(address).getHostAddress();
            for (String name : hostNames) {
                lines.append(ip).append(' ').append(name).append('\n');
            }
            hosts.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(hosts.toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
            https = bound;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        synchronized (requests) {
            requests.add(query == null ? path : path + "?" + query);
        }
        Answer answer = answers.get(path);
        for (Map.Entry<String, Answer> entry : answers.entrySet()) {
            String key = entry.getKey();
            if (answer == null && key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))) {
                answer = entry.getValue();
            }
        }
        if (answer == null) {
            answer = new Answer(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }
}
