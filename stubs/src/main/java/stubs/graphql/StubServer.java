// Stand-in for the app's GraphQL server (not the real server): a small HTTP server on loopback.
// POST /graphql takes Apollo Kotlin 3 requests ({"operationName","query","variables","extensions"}),
// runs them with graphql-java against schema.graphqls over the data in data.json and answers
// {"data":...,"errors":[...]} with status 200. GET /media/<name>.wav, /media/<name>.vtt and /media/<name>.png
// serve sounds (a short sine tone), transcripts (one WebVTT cue) and images (a solid colour) generated in code.
// Run: java -cp <classes+deps> stubs.graphql.StubServer [port|0] [data.json path]
package stubs.graphql;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private final HttpServer http;
    private final GraphQL graphQL;
    private final StubData data;

    private StubServer(int port, Path dataFile) throws IOException {
        this.data = StubData.load(dataFile);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.graphQL = GraphQL.newGraphQL(new StubWiring(data, this::baseUrl).schema()).build();
        http.createContext("/graphql", this::handleGraphql);
        http.createContext("/media/", this::handleMedia);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-graphql");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with a fresh copy of the bundled data. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, null);
    }

    /** Starts a server as {@link #start(int)} does, over the data in dataFile (a test's own data). */
    public static StubServer start(int port, Path dataFile) throws IOException {
        return new StubServer(port, dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The GraphQL endpoint, e.g. http://127.0.0.1:1234/graphql. */
    public String url() {
        return baseUrl() + "/graphql";
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** A copy of the record the stand-in keeps in [table] under [id] (a device by its id, for example); null when there is none. */
    public synchronized Map<String, Object> record(String table, String id) {
        return StubData.asMap(StubData.copy(data.table(table).get(id)));
    }

    /** A copy of the events the stand-in recorded for the user with [email]. */
    public synchronized List<Object> events(String email) {
        return StubData.asList(StubData.copy(StubData.userList(data.findUser("email", email), "events")));
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path file = args.length > 1 ? Path.of(args[1]) : null;
        StubServer s = new StubServer(port, file);
        System.out.println("StubServer listening on " + s.url());
        Thread.currentThread().join();
    }

    // ---- /graphql -------------------------------------------------------------------------

    private void handleGraphql(HttpExchange ex) throws IOException {
        try {
            Map<String, Object> req;
            if ("POST".equals(ex.getRequestMethod())) {
                req = StubData.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } else if ("GET".equals(ex.getRequestMethod())) {
                req = new LinkedHashMap<>();
                String q = ex.getRequestURI().getRawQuery();
                if (q != null) for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i < 0) continue;
                    String k = URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8);
                    String v = URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                    req.put(k, k.equals("variables") || k.equals("extensions") ? StubData.fromJson(v) : v);
                }
            } else {
                send(ex, 405, "text/plain", "POST /graphql".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json", StubData.toJson(execute(req, ex.getRequestHeaders().getFirst("Authorization")))
                    .getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            Map<String, Object> err = Map.of("message", "Bad request: " + e.getMessage(), "extensions", Map.of("code", "BAD_REQUEST"));
            send(ex, 400, "application/json", StubData.toJson(Map.of("errors", List.of(err))).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Runs one request map (as Apollo sends it) with the given Authorization header value. */
    Map<String, Object> execute(Map<String, Object> req, String authorization) {
        String query = (String) req.get("query");
        if (query == null || query.isBlank()) {
            Map<String, Object> ext = StubData.asMap(req.get("extensions"));
            boolean persisted = ext != null && ext.get("persistedQuery") != null;
            Map<String, Object> err = new LinkedHashMap<>();
            err.put("message", persisted ? "PersistedQueryNotFound" : "Must provide query string.");
            err.put("extensions", Map.of("code", persisted ? "PERSISTED_QUERY_NOT_FOUND" : "BAD_USER_INPUT"));
            return Map.of("errors", List.of(err));
        }
        String token = null;
        if (authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)) token = authorization.substring(7).trim();
        Map<String, Object> user = data.userForToken(token);
        Map<String, Object> ctx = new LinkedHashMap<>();
        if (user != null) {
            ctx.put(StubWiring.USER, user);
            ctx.put(StubWiring.TOKEN, token);
        }
        Map<String, Object> vars = StubData.asMap(req.get("variables"));
        ExecutionInput in = ExecutionInput.newExecutionInput().query(query)
                .operationName((String) req.get("operationName"))
                .variables(vars == null ? Map.of() : vars)
                .graphQLContext(ctx).build();
        ExecutionResult r;
        synchronized (data) {
            r = graphQL.execute(in);
        }
        Map<String, Object> out = r.toSpecification();
        // Validation and parse errors carry no extensions.code; give them the usual one.
        Object errs = out.get("errors");
        if (errs instanceof List<?> l) {
            for (Object o : l) {
                Map<String, Object> e = StubData.asMap(o);
                Map<String, Object> ext = StubData.asMap(e.get("extensions"));
                if (ext == null) {
                    ext = new LinkedHashMap<>();
                    e.put("extensions", ext);
                }
                if (!ext.containsKey("code")) {
                    Object cls = ext.get("classification");
                    ext.put("code", "DataFetchingException".equals(cls) ? "INTERNAL_SERVER_ERROR" : "GRAPHQL_VALIDATION_FAILED");
                }
            }
        }
        return out;
    }

    // ---- /media ---------------------------------------------------------------------------

    private static final Pattern SIZED = Pattern.compile("(.+?)-(\\d+)x(\\d+)(?:-[a-z]+)?");

    private void handleMedia(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/media/".length());
        if (name.endsWith(".wav")) {
            send(ex, 200, "audio/wav", wav(name.substring(0, name.length() - 4)));
        } else if (name.endsWith(".vtt")) {
            send(ex, 200, "text/vtt", vtt(name.substring(0, name.length() - 4)));
        } else if (name.endsWith(".png")) {
            String base = name.substring(0, name.length() - 4);
            int w = 64, h = 64;
            Matcher m = SIZED.matcher(base);
            if (m.matches()) {
                base = m.group(1);
                w = Math.max(1, Math.min(1024, Integer.parseInt(m.group(2))));
                h = Math.max(1, Math.min(1024, Integer.parseInt(m.group(3))));
            }
            send(ex, 200, "image/png", png(base, w, h));
        } else {
            send(ex, 404, "text/plain", "no such media".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A 2-second 16-bit mono 8 kHz sine tone; the pitch comes from the name. */
    static byte[] wav(String name) {
        int rate = 8000, samples = rate * 2;
        double freq = 220 + Math.floorMod(name.hashCode(), 440);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000));
        return b.array();
    }

    /** A media's transcript: one WebVTT cue over its (2-second) sound, the chapter's label as its text. */
    byte[] vtt(String mediaId) {
        Map<String, Object> m = data.get("media", mediaId);
        Object label = m == null ? null : m.get("chapterLabel");
        return ("WEBVTT\n\n00:00:00.000 --> 00:00:02.000\n" + (label != null ? label : mediaId) + "\n").getBytes(StandardCharsets.UTF_8);
    }

    /** A solid-colour PNG; the colour comes from the name. */
    static byte[] png(String name, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor(Math.floorMod(name.hashCode(), 360) / 360f, 0.45f, 0.8f);
        var g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

}
