// Stand-in for the app's GraphQL server (not the real server): the stub's data store.
// Loads data.json (a fresh copy per server instance), keeps it in memory as plain maps and lists,
// resolves "table:id" references between records, and holds users, their tokens and the per-user
// state (favourites, progress, history, preferences, settings) that the mutations change.
package stubs.graphql;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class StubData {
    /** Reference prefix ("single:s1") → table name in data.json and the GraphQL type of its records. */
    static final Map<String, String[]> TABLES = new LinkedHashMap<>();

    static {
        String[][] t = {
            {"single", "singles", "Single"}, {"course", "courses", "Course"},
            {"session", "sessions", "CourseSession"}, {"bundle", "bundles", "Bundle"},
            {"producer", "producers", "Producer"}, {"topic", "topics", "Topic"},
            {"collection", "collections", "TagCollection"}, {"feed", "feeds", "TagFeed"},
            {"feature", "features", "Feature"}, {"poster", "posters", "Poster"},
            {"quicklink", "quickLinks", "QuickLink"}, {"daily", "dailies", "Daily"},
            {"quote", "quotes", "Quote"}, {"media", "media", "Media"},
            {"sound", "ambientSounds", "AmbientSound"}, {"soundgroup", "ambientSoundGroups", "AmbientSoundGroup"},
            {"plan", "plans", "Plan"}, {"sheet", "questionSheets", "QuestionSheet"},
            {"user", "users", "User"},
        };
        for (String[] e : t) TABLES.put(e[0], new String[] {e[1], e[2]});
    }

    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls().create();

    final Map<String, Object> root;
    final Map<String, String> tokens = new LinkedHashMap<>();

    private StubData(Map<String, Object> root) {
        this.root = root;
        for (Map.Entry<String, String[]> e : TABLES.entrySet()) {
            String type = e.getValue()[1];
            for (Object rec : table(e.getValue()[0]).values()) {
                Map<String, Object> m = asMap(rec);
                if (!m.containsKey("__typename")) m.put("__typename", type);
            }
        }
        Object t = root.get("tokens");
        if (t instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) t).entrySet()) tokens.put(e.getKey().toString(), e.getValue().toString());
    }

    /** Loads the bundled data.json (fresh each call), or the file at path when path is non-null. */
    static StubData load(Path path) throws IOException {
        if (path != null) {
            try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                return new StubData(parse(r));
            }
        }
        try (InputStream in = StubData.class.getResourceAsStream("/stubs/graphql/data.json")) {
            if (in == null) throw new IOException("stubs/graphql/data.json not on the class path");
            return new StubData(parse(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }
    }

    private static Map<String, Object> parse(Reader r) {
        return GSON.fromJson(r, new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
    }

    static String toJson(Object o) {
        return GSON.toJson(o);
    }

    static Map<String, Object> fromJson(String s) {
        return GSON.fromJson(s, new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
    }

    // ---- generic access -------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : null;
    }

    @SuppressWarnings("unchecked")
    static List<Object> asList(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    /** The records of a table by reference prefix ("single"), keyed by id. */
    Map<String, Object> table(String prefix) {
        String[] t = TABLES.get(prefix);
        String name = t == null ? prefix : t[0];
        Map<String, Object> m = asMap(root.get(name));
        if (m == null) {
            m = new LinkedHashMap<>();
            root.put(name, m);
        }
        return m;
    }

    Map<String, Object> get(String prefix, String id) {
        return id == null ? null : asMap(table(prefix).get(id));
    }

    Map<String, Object> section(String name) {
        Map<String, Object> m = asMap(root.get(name));
        return m == null ? new LinkedHashMap<>() : m;
    }

    /** Follows "table:id" references; lists are followed element by element. Other values pass. */
    Object deref(Object v) {
        if (v instanceof String s) {
            int i = s.indexOf(':');
            if (i > 0 && TABLES.containsKey(s.substring(0, i))) {
                return get(s.substring(0, i), s.substring(i + 1));
            }
            return v;
        }
        if (v instanceof List<?> l) {
            List<Object> out = new ArrayList<>();
            for (Object o : l) {
                Object d = deref(o);
                if (d != null) out.add(d);
            }
            return out;
        }
        return v;
    }

    /** Finds any record by id in the content tables (singles, courses, bundles, sessions, dailies). */
    Map<String, Object> findContent(String id) {
        for (String p : new String[] {"single", "course", "bundle", "session", "daily", "collection", "topic"}) {
            Map<String, Object> m = get(p, id);
            if (m != null) return m;
        }
        return null;
    }

    // ---- users and tokens -----------------------------------------------------------------

    Map<String, Object> userForToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : get("user", id);
    }

    Map<String, Object> findUser(String key, String value) {
        for (Object o : table("user").values()) {
            Map<String, Object> u = asMap(o);
            if (value != null && value.equalsIgnoreCase(String.valueOf(u.get(key)))) return u;
        }
        return null;
    }

    Map<String, Object> createUser(String email, String fullName) {
        String id = "u" + (table("user").size() + 1) + "-" + UUID.randomUUID().toString().substring(0, 8);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("__typename", "User");
        u.put("id", id);
        u.put("publicId", "p-" + id);
        // The app reads a user's email and names as strings: a user made without them (a guest, a
        // Google or Facebook account) has them empty.
        u.put("email", email == null ? "" : email);
        u.put("fullName", fullName == null ? "" : fullName);
        if (fullName != null && fullName.contains(" ")) {
            u.put("firstName", fullName.substring(0, fullName.indexOf(' ')));
            u.put("lastName", fullName.substring(fullName.indexOf(' ') + 1));
        } else {
            u.put("firstName", fullName == null ? "" : fullName);
            u.put("lastName", "");
        }
        u.put("cohorts", new ArrayList<>());
        u.put("missingInfo", new ArrayList<>());
        u.put("subscriptions", new ArrayList<>());
        u.put("createdAt", Instant.now().toString());
        u.put("premium", false);
        Map<String, Object> defaults = section("defaults");
        u.put("limits", copy(defaults.get("limits")));
        u.put("preferences", copy(defaults.get("preferences")));
        u.put("notificationSettings", copy(defaults.get("notificationSettings")));
        table("user").put(id, u);
        return u;
    }

    /**
     * A new token for [user]. A guest's (signed up anonymously) is JWT-shaped, unsigned, with the user-type claim
     * "a" the app reads ("anonymous"); the others carry no claim.
     */
    String issueToken(Map<String, Object> user) {
        String token = "stub-" + UUID.randomUUID();
        if ("ANONYMOUS".equals(user.get("strategy"))) {
            java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
            token = b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"a\":\"anonymous\",\"jti\":\"" + token + "\"}").getBytes(StandardCharsets.UTF_8)) + ".stub";
        }
        tokens.put(token, (String) user.get("id"));
        return token;
    }

    Map<String, Object> authPayload(Map<String, Object> user, String strategy) {
        user.put("strategy", strategy);
        return sessionPayload(user, issueToken(user));
    }

    /** The payload of a signed-in token: its user, the strategy they last signed in with, a year's life. */
    Map<String, Object> sessionPayload(Map<String, Object> user, String token) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("user", user);
        p.put("strategy", user.get("strategy"));
        p.put("token", token);
        p.put("createdAt", Instant.now().toString());
        p.put("expiresAt", Instant.now().plusSeconds(3600L * 24 * 365).toString());
        return p;
    }

    static Object copy(Object o) {
        return o == null ? null : GSON.fromJson(GSON.toJson(o), Object.class);
    }

    /** A per-user state map (favourites, progress, ...) created on first use. */
    static Map<String, Object> userMap(Map<String, Object> user, String key) {
        Map<String, Object> m = asMap(user.get(key));
        if (m == null) {
            m = new LinkedHashMap<>();
            user.put(key, m);
        }
        return m;
    }

    static List<Object> userList(Map<String, Object> user, String key) {
        Object l = user.get(key);
        if (!(l instanceof List)) {
            l = new ArrayList<>();
            user.put(key, l);
        }
        return asList(l);
    }

    static boolean premium(Map<String, Object> user) {
        return user != null && Boolean.TRUE.equals(user.get("premium"));
    }

    /** Records a play of a single for a user: progress, history of the day, totals. */
    void recordPlay(Map<String, Object> user, String singleId, long seconds, double percent) {
        Map<String, Object> single = get("single", singleId);
        if (single == null) return;
        String now = Instant.now().toString();
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("lastPlayedAt", now);
        p.put("lastPlayedSeconds", seconds);
        p.put("lastPlayedPercent", percent);
        userMap(user, "progress").put(singleId, p);
        recordHistory(user, singleId);
        // A course session's progress follows the plays of the singles its activities hold.
        Map<String, Object> progress = userMap(user, "progress");
        for (Object o : table("session").values()) {
            Map<String, Object> s = asMap(o);
            int total = 0, done = 0;
            boolean holds = false;
            for (Object a : asList(s.get("activities"))) {
                Object ref = asMap(a).get("single");
                if (ref == null) continue;
                String sid = ref.toString().substring(ref.toString().indexOf(':') + 1);
                total++;
                if (progress.containsKey(sid)) done++;
                if (sid.equals(singleId)) holds = true;
            }
            if (!holds) continue;
            Map<String, Object> sp = userMap(userMap(user, "sessionProgress"), (String) s.get("id"));
            sp.put("lastPlayedAt", now);
            sp.put("completedActivities", done);
            sp.put("completedPercent", 100.0 * done / total);
            if (done == total) sp.putIfAbsent("completedAt", now);
        }
        Map<String, Object> totals = userMap(user, "totals");
        totals.put("playedSeconds", num(totals.get("playedSeconds")) + seconds);
        totals.put("playedSessions", num(totals.get("playedSessions")) + 1);
    }

    /** Puts a single in the user's history of the day it is played (any event of its session). */
    void recordHistory(Map<String, Object> user, String singleId) {
        if (get("single", singleId) == null) return;
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        List<Object> history = userList(user, "history");
        Map<String, Object> day = null;
        for (Object o : history) if (today.equals(asMap(o).get("date"))) day = asMap(o);
        if (day == null) {
            day = new LinkedHashMap<>();
            day.put("date", today);
            day.put("singles", new ArrayList<>());
            history.add(day);
        }
        List<Object> singles = userList(day, "singles");
        if (!singles.contains(singleId)) singles.add(singleId);
    }

    static long num(Object o) {
        return o instanceof Number n ? n.longValue() : 0L;
    }
}
