// Stand-in for the app's GraphQL server (not the real server): the schema wiring of the stub.
// Builds the executable schema from schema.graphqls: one generic fetcher reads fields from the
// JSON maps of StubData (following "table:id" references, turning image names into sized image
// URLs served by the stub), and specific fetchers answer the root queries, the mutations and the
// per-user fields (userData, limits) from the data and the call's arguments.
package stubs.graphql;

import graphql.GraphQLContext;
import graphql.GraphqlErrorBuilder;
import graphql.execution.CoercedVariables;
import graphql.execution.DataFetcherResult;
import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.EnumValue;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.NullValue;
import graphql.language.ObjectField;
import graphql.language.ObjectValue;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLNamedType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.GraphQLTypeUtil;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import static stubs.graphql.StubData.asList;
import static stubs.graphql.StubData.asMap;

/**
 * Builds a graphql-java executable schema from the schema.graphqls resource on the class path: six
 * scalars pass values through unchanged, four abstract types resolve by each map's "__typename", a
 * default fetcher reads the field from the source map (SignedUrl fields become sized image URLs
 * under the stub's /media/ path, non-leaf values go through StubData.deref), and named fetchers
 * answer the root queries, the mutations and per-type fields such as userData. The signed-in user
 * and token come from the GraphQL context under USER and TOKEN, which the caller puts there;
 * fetchers wrapped by authed answer an UNAUTHENTICATED error when no user is present. Mutations
 * change the StubData maps in place (user records, the share and device tables, a single's
 * ratings), so a later query against the same data sees them. Failures are returned as a
 * DataFetcherResult carrying an error with an extensions code and an optional reason, not thrown.
 */
final class StubWiring {
    static final String USER = "stub.user";
    static final String TOKEN = "stub.token";

    private final StubData data;
    private final Supplier<String> baseUrl;

    StubWiring(StubData data, Supplier<String> baseUrl) {
        this.data = data;
        this.baseUrl = baseUrl;
    }

    GraphQLSchema schema() throws IOException {
        String sdl;
        try (InputStream in = StubWiring.class.getResourceAsStream("/stubs/graphql/schema.graphqls")) {
            if (in == null) throw new IOException("stubs/graphql/schema.graphqls not on the class path");
            sdl = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        TypeDefinitionRegistry reg = new SchemaParser().parse(sdl);
        RuntimeWiring.Builder w = RuntimeWiring.newRuntimeWiring();
        for (String s : new String[] {"Date", "DateTime", "JSON", "NotificationID", "RecommendationSource", "ShareLinkType"}) {
            w.scalar(passThrough(s));
        }
        TypeResolver byTypename = env -> {
            Map<String, Object> m = asMap(env.getObject());
            Object t = m == null ? null : m.get("__typename");
            return t == null ? null : env.getSchema().getObjectType(t.toString());
        };
        for (String u : new String[] {"Activity", "SessionItem", "MixedResult", "QuestionOptionItem"}) {
            w.type(u, b -> b.typeResolver(byTypename));
        }
        w.codeRegistry(graphql.schema.GraphQLCodeRegistry.newCodeRegistry()
                .defaultDataFetcher(env -> this::generic));
        w.type("Query", b -> b.dataFetchers(queries()));
        w.type("Mutation", b -> b.dataFetchers(mutations()));
        w.type("Single", b -> b.dataFetcher("userData", this::singleUserData));
        w.type("Course", b -> b.dataFetcher("userData", this::courseUserData)
                .dataFetcher("sessionsCount", env -> asList(src(env).get("sessions")).size()));
        w.type("CourseSession", b -> b.dataFetcher("userData", this::sessionUserData));
        w.type("SingleActivity", b -> b.dataFetcher("userData", this::activityUserData));
        w.type("TextActivity", b -> b.dataFetcher("userData", this::activityUserData));
        w.type("Bundle", b -> b.dataFetcher("userData", this::bundleUserData)
                .dataFetcher("sessionsCount", env -> asList(src(env).get("items")).size()));
        w.type("Daily", b -> b.dataFetcher("userData", this::dailyUserData)
                .dataFetcher("played", env -> {
                    Map<String, Object> u = user(env);
                    Map<String, Object> m = asMap(src(env).get("meditation"));
                    String id = m != null ? (String) m.get("id") : refId(src(env).get("meditation"));
                    boolean played = u != null && StubData.userMap(u, "progress").containsKey(id);
                    return played ? List.of(data.deref(src(env).get("meditation"))) : List.of();
                }));
        w.type("TagCollection", b -> b.dataFetcher("results", this::results));
        w.type("Media", b -> b.dataFetcher("source", env -> Map.of("url", media(src(env).get("id") + ".wav")))
                .dataFetcher("transcript", env -> Map.of("url", media(src(env).get("id") + ".vtt"))));
        w.type("User", b -> b.dataFetcher("hasActiveSubscription", env -> StubData.premium(src(env)))
                .dataFetcher("subscriptions", env -> data.deref(src(env).get("subscriptions")))
                .dataFetcher("upgradeTo", env -> StubData.premium(src(env)) ? null : "PREMIUM"));
        w.type("MobileConfig", b -> b.dataFetcher("badgeCount", this::badgeCount));
        return new SchemaGenerator().makeExecutableSchema(reg, w.build());
    }

    // ---- generic field access -------------------------------------------------------------

    private static Map<String, Object> src(DataFetchingEnvironment env) {
        Map<String, Object> m = asMap(env.getSource());
        return m == null ? new LinkedHashMap<>() : m;
    }

    private static String refId(Object v) {
        if (v == null) return null;
        String s = v.toString();
        return s.contains(":") ? s.substring(s.indexOf(':') + 1) : s;
    }

    /** Reads env's field from the source map; images become sized URLs, references are followed. */
    private Object generic(DataFetchingEnvironment env) {
        Map<String, Object> m = asMap(env.getSource());
        if (m == null) return null;
        String field = env.getField().getName();
        GraphQLNamedType type = (GraphQLNamedType) GraphQLTypeUtil.unwrapAll(env.getFieldType());
        if (type.getName().equals("SignedUrl")) return image(m, field, env.getArgument("size"));
        Object v = m.get(field);
        if (GraphQLTypeUtil.isLeaf(type)) return v;
        return data.deref(v);
    }

    /** An image field: the record's image name (the field's own value, else "image", else its id). */
    private Map<String, Object> image(Map<String, Object> m, String field, Map<String, Object> size) {
        Object name = m.get(field);
        if (name instanceof Map) name = asMap(name).get("name");
        if (name == null) name = m.get("image");
        if (name == null) name = m.get("id");
        if (name == null) return null;
        int w = size != null && size.get("width") != null ? ((Number) size.get("width")).intValue() : 0;
        int h = size != null && size.get("height") != null ? ((Number) size.get("height")).intValue() : 0;
        if (w <= 0 && h <= 0) { w = 600; h = 400; }
        else if (w <= 0) w = h;
        else if (h <= 0) h = w * 2 / 3;
        Object pos = size == null ? null : size.get("position");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("url", media(name + "-" + w + "x" + h + (pos != null ? "-" + pos.toString().toLowerCase(Locale.ROOT) : "") + ".png"));
        r.put("originalUrl", media(name + ".png"));
        r.put("aspect", (double) w / h);
        return r;
    }

    /** A number the app sent as a number or as its text; null when it is neither. */
    static Long number(Object o) {
        if (o instanceof Number n) return n.longValue();
        try {
            return o == null ? null : Long.valueOf(o.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String media(String file) {
        return baseUrl.get() + "/media/" + file.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    // ---- auth and errors ------------------------------------------------------------------

    static Map<String, Object> user(DataFetchingEnvironment env) {
        GraphQLContext c = env.getGraphQlContext();
        return c.get(USER);
    }

    static DataFetcherResult<Object> error(DataFetchingEnvironment env, String code, String reason, String message) {
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("code", code);
        if (reason != null) ext.put("reason", reason);
        return DataFetcherResult.newResult().error(GraphqlErrorBuilder.newError(env).message(message).extensions(ext).build()).build();
    }

    static DataFetcherResult<Object> unauthenticated(DataFetchingEnvironment env) {
        return error(env, "UNAUTHENTICATED", "TOKEN_MISSING_OR_INVALID", "Authentication required: send Authorization: Bearer <token>");
    }

    /** Wraps a fetcher that needs a signed-in user. */
    private static DataFetcher<Object> authed(java.util.function.BiFunction<DataFetchingEnvironment, Map<String, Object>, Object> f) {
        return env -> {
            Map<String, Object> u = user(env);
            return u == null ? unauthenticated(env) : f.apply(env, u);
        };
    }

    private static DataFetcherResult<Object> notFound(DataFetchingEnvironment env, String what, Object id) {
        return error(env, "NOT_FOUND", "NOT_FOUND", what + " " + id + " not found");
    }

    // ---- per-user fields ------------------------------------------------------------------

    private Object singleUserData(DataFetchingEnvironment env) {
        return singleUserDataFor(user(env), src(env));
    }

    private Object courseUserData(DataFetchingEnvironment env) {
        Map<String, Object> c = src(env);
        Map<String, Object> u = user(env);
        List<Object> sessions = asList(c.get("sessions"));
        int done = 0;
        String last = null;
        for (Object ref : sessions) {
            Map<String, Object> p = u == null ? null : asMap(StubData.userMap(u, "sessionProgress").get(refId(ref)));
            if (p != null && p.get("completedAt") != null) done++;
            if (p != null && p.get("lastPlayedAt") != null) last = (String) p.get("lastPlayedAt");
        }
        boolean locked = Boolean.TRUE.equals(c.get("premium")) && !StubData.premium(u);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("completedSessions", done);
        r.put("completedPercent", sessions.isEmpty() ? 0.0 : 100.0 * done / sessions.size());
        r.put("completedAt", !sessions.isEmpty() && done == sessions.size() ? last : null);
        r.put("lastPlayedAt", last);
        r.put("isFavourite", u != null && asList(u.get("favouriteCourses")).contains(c.get("id")));
        r.put("locked", locked);
        r.put("nextSessionIndex", Math.min(done, Math.max(0, sessions.size() - 1)));
        r.put("upgradeTo", locked ? "PREMIUM" : null);
        return r;
    }

    /** An activity is completed once the user has played its single; a text activity has nothing to play. */
    private Object activityUserData(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        Object single = src(env).get("single");
        Map<String, Object> p = u == null || single == null ? null : asMap(StubData.userMap(u, "progress").get(refId(single)));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("completedAt", p == null ? null : p.get("lastPlayedAt"));
        return r;
    }

    private Object sessionUserData(DataFetchingEnvironment env) {
        Map<String, Object> s = src(env);
        Map<String, Object> u = user(env);
        Map<String, Object> r = new LinkedHashMap<>();
        boolean locked = Boolean.TRUE.equals(s.get("premium")) && !StubData.premium(u);
        r.put("locked", locked);
        r.put("upgradeTo", locked ? "PREMIUM" : null);
        r.put("completedActivities", 0);
        r.put("completedPercent", 0.0);
        Map<String, Object> p = u == null ? null : asMap(StubData.userMap(u, "sessionProgress").get(s.get("id")));
        if (p != null) r.putAll(p);
        return r;
    }

    private Map<String, Object> bundleState(Map<String, Object> u, Map<String, Object> b) {
        String id = (String) b.get("id");
        Map<String, Object> r = new LinkedHashMap<>();
        Map<String, Object> joined = u == null ? null : asMap(StubData.userMap(u, "joinedBundles").get(id));
        boolean redeemed = u != null && StubData.userMap(u, "redeemedBundles").containsKey(id);
        boolean locked = Boolean.TRUE.equals(b.get("premium")) && !StubData.premium(u) && !redeemed;
        r.put("joined", joined != null);
        r.put("joinedAt", joined == null ? null : joined.get("joinedAt"));
        r.put("locked", redeemed ? "REDEEMED" : locked ? "LOCKED" : "UNLOCKED");
        r.put("freeAccessEndsAt", redeemed ? StubData.userMap(u, "redeemedBundles").get(id) : null);
        List<Object> items = asList(b.get("items"));
        int done = 0;
        if (u != null) for (Object ref : items) if (StubData.userMap(u, "progress").containsKey(refId(ref))) done++;
        r.put("completedSessions", done);
        r.put("completedPercent", items.isEmpty() ? 0 : 100 * done / items.size());
        r.put("nextSessionIndex", Math.min(done, Math.max(0, items.size() - 1)));
        r.put("upgradeTo", locked ? "PREMIUM" : null);
        r.put("isFavourite", u != null && asList(u.get("favouriteBundles")).contains(id));
        return r;
    }

    private Object bundleUserData(DataFetchingEnvironment env) {
        return bundleState(user(env), src(env));
    }

    private Object dailyUserData(DataFetchingEnvironment env) {
        Map<String, Object> u = user(env);
        Map<String, Object> d = src(env);
        Map<String, Object> limits = u == null ? asMap(data.section("defaults").get("limits")) : asMap(u.get("limits"));
        Map<String, Object> r = new LinkedHashMap<>();
        long limit = StubData.num(limits == null ? null : limits.get("freeDailyLimit"));
        long remaining = StubData.num(limits == null ? null : limits.get("freeDailyRemaining"));
        boolean used = u != null && asList(u.get("freeDailies")).contains(d.get("id"));
        r.put("playLimit", (int) limit);
        r.put("playCount", (int) (limit - remaining));
        r.put("locked", Boolean.TRUE.equals(d.get("premium")) && !StubData.premium(u) && !used);
        List<Object> all = new ArrayList<>(data.table("daily").keySet());
        r.put("isLastInSeries", !all.isEmpty() && all.get(all.size() - 1).equals(d.get("id")));
        return r;
    }

    // ---- paging ---------------------------------------------------------------------------

    private static int arg(Map<String, Object> page, String k, int def) {
        Object v = page == null ? null : page.get(k);
        return v instanceof Number n ? n.intValue() : def;
    }

    private static Map<String, Object> pageOf(List<Object> all, Map<String, Object> page, List<Object> out) {
        int skip = Math.max(0, arg(page, "skip", 0));
        int take = Math.max(0, arg(page, "take", 20));
        for (int i = skip; i < Math.min(all.size(), skip + take); i++) out.add(all.get(i));
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("skip", skip);
        p.put("take", take);
        p.put("total", all.size());
        p.put("more", skip + take < all.size());
        return p;
    }

    private Object results(DataFetchingEnvironment env) {
        Map<String, Object> c = src(env);
        Object refs = c.get("items");
        if (Boolean.TRUE.equals(c.get("userFavourites"))) {
            // The signed-in user's favourites, as the favourite mutations keep them.
            List<Object> own = new ArrayList<>();
            Map<String, Object> u = user(env);
            if (u != null) for (String kind : new String[] {"single", "bundle"})
                for (Object id : StubData.userList(u, kind.equals("single") ? "favouriteSingles" : "favouriteBundles")) own.add(kind + ":" + id);
            refs = own;
        }
        List<Object> all = asList(data.deref(refs));
        List<Object> items = new ArrayList<>();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("page", pageOf(all, env.getArgument("page"), items));
        r.put("type", c.getOrDefault("resultType", "MIXED"));
        r.put("items", items);
        return r;
    }

    private Object badgeCount(DataFetchingEnvironment env) {
        Map<String, Object> lastSeen = env.getArgument("lastSeen");
        Map<String, Object> badges = asMap(src(env).get("badgeCount"));
        Map<String, Object> r = new LinkedHashMap<>();
        if (badges != null) for (Map.Entry<String, Object> e : badges.entrySet()) {
            boolean seen = lastSeen != null && lastSeen.get(e.getKey()) != null;
            r.put(e.getKey(), seen ? 0 : e.getValue());
        }
        return r;
    }

    // ---- queries --------------------------------------------------------------------------

    private Map<String, DataFetcher> queries() {
        Map<String, DataFetcher> q = new LinkedHashMap<>();
        q.put("userLimits", authed((env, u) -> u.get("limits")));
        q.put("userMetrics", authed((env, u) -> userMetrics(u)));
        q.put("userDailyMetrics", authed(this::userDailyMetrics));
        q.put("ambientSoundGroups", env -> new ArrayList<>(data.table("soundgroup").values()));
        for (String[] byId : new String[][] {{"bundle", "bundle"}, {"course", "course"}, {"courseSession", "session"},
                {"single", "single"}, {"daily", "daily"}, {"tagCollection", "collection"}, {"tagFeed", "feed"}}) {
            q.put(byId[0], env -> {
                Object id = env.getArgument("id");
                Map<String, Object> m = data.get(byId[1], (String) id);
                if (m == null && byId[1].equals("feed")) m = feedForTopic((String) id);
                return m != null ? m : notFound(env, byId[0], id);
            });
        }
        q.put("currentDaily", env -> {
            String today = LocalDate.now(ZoneOffset.UTC).toString();
            Map<String, Object> best = null;
            for (Object o : data.table("daily").values()) {
                Map<String, Object> d = asMap(o);
                String date = String.valueOf(d.get("date"));
                if (best == null || (date.compareTo(today) <= 0 && date.compareTo(String.valueOf(best.get("date"))) > 0)) best = d;
            }
            return best;
        });
        q.put("onboardingEnding", env -> data.section("onboardingEnding"));
        q.put("dailys", env -> {
            List<Object> all = new ArrayList<>(data.table("daily").values());
            all.sort(Comparator.comparing((Object o) -> String.valueOf(asMap(o).get("date"))).reversed());
            List<Object> items = new ArrayList<>();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("page", pageOf(all, env.getArgument("page"), items));
            r.put("items", items);
            return r;
        });
        q.put("mobileConfig", env -> data.section("mobileConfig"));
        q.put("nextSession", env -> nextSession(env));
        q.put("notificationSettings", authed((env, u) -> u.get("notificationSettings")));
        q.put("currentPlans", env -> new ArrayList<>(data.table("plan").values()));
        q.put("preferences", authed((env, u) -> u.get("preferences")));
        q.put("questionSheets", env -> {
            String id = env.getArgument("id");
            String group = env.getArgument("group");
            List<Object> out = new ArrayList<>();
            for (Object o : data.table("sheet").values()) {
                Map<String, Object> s = asMap(o);
                if (id != null && !id.equals(s.get("id"))) continue;
                if (group != null && !group.equals(s.get("group"))) continue;
                out.add(s);
            }
            // The sheet an id names comes first, then the sheets its options lead on to (NEXT), so its run goes on.
            for (int i = 0; id != null && i < out.size(); i++)
                for (Object item : asList(asMap(out.get(i)).get("groupedOptions")))
                    for (Object option : asMap(item).containsKey("options") ? asList(asMap(item).get("options")) : List.of(item)) {
                        Map<String, Object> next = "NEXT".equals(asMap(option).get("nextAction")) ? data.get("sheet", String.valueOf(asMap(option).get("nextValue"))) : null;
                        if (next != null && !out.contains(next)) out.add(next);
                    }
            return out;
        });
        q.put("recommendations", env -> recommendations(env));
        q.put("search", env -> search(env));
        q.put("session", authed((env, u) -> data.sessionPayload(u, env.getGraphQlContext().get(TOKEN))));
        q.put("sleepRecommendation", env -> {
            List<Object> sleep = new ArrayList<>();
            for (Object o : data.table("single").values()) {
                Map<String, Object> s = asMap(o);
                if (!asList(s.get("tagSlugs")).contains("sleep")) continue;
                boolean ok = true;
                for (String k : new String[] {"purpose", "voice", "type", "story"}) {
                    String want = env.getArgument(k);
                    Object have = asMap(s.getOrDefault("sleep", Map.of())).get(k);
                    if (want != null && have != null && !want.equalsIgnoreCase(have.toString())) ok = false;
                }
                if (ok) sleep.add(s);
            }
            return sleep.isEmpty() ? null : sleep.get(0);
        });
        q.put("todaysQuote", env -> {
            List<Object> quotes = new ArrayList<>(data.table("quote").values());
            return quotes.isEmpty() ? null : quotes.get((int) (LocalDate.now(ZoneOffset.UTC).toEpochDay() % quotes.size()));
        });
        q.put("topics", env -> {
            boolean featured = Boolean.TRUE.equals(env.getArgument("featuredOnly"));
            List<Object> out = new ArrayList<>();
            for (Object o : data.table("topic").values()) if (!featured || Boolean.TRUE.equals(asMap(o).get("featured"))) out.add(o);
            return out;
        });
        return q;
    }

    private Map<String, Object> userMetrics(Map<String, Object> u) {
        Map<String, Object> totals = StubData.userMap(u, "totals");
        List<String> days = new ArrayList<>();
        for (Object o : asList(u.get("history"))) days.add(String.valueOf(asMap(o).get("date")));
        days.sort(null);
        int longest = 0, run = 0;
        LocalDate prev = null;
        for (String d : days) {
            LocalDate ld = LocalDate.parse(d);
            run = prev != null && ChronoUnit.DAYS.between(prev, ld) == 1 ? run + 1 : 1;
            longest = Math.max(longest, run);
            prev = ld;
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        int current = prev != null && ChronoUnit.DAYS.between(prev, today) <= 1 ? run : 0;
        int week = 0;
        for (String d : days) if (ChronoUnit.DAYS.between(LocalDate.parse(d), today) < 7) week++;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("user", u);
        r.put("totalPlayedSeconds", StubData.num(totals.get("playedSeconds")));
        r.put("totalPlayedSessions", StubData.num(totals.get("playedSessions")));
        r.put("longestStreak", Map.of("days", longest));
        r.put("currentStreak", Map.of("days", current));
        r.put("currentWeekStreak", Map.of("days", week));
        return r;
    }

    private Object userDailyMetrics(DataFetchingEnvironment env, Map<String, Object> u) {
        String start = String.valueOf(env.<Object>getArgument("startDate")).substring(0, 10);
        String end = String.valueOf(env.<Object>getArgument("endDate")).substring(0, 10);
        List<Object> out = new ArrayList<>();
        for (Object o : asList(u.get("history"))) {
            Map<String, Object> day = asMap(o);
            String date = String.valueOf(day.get("date"));
            if (date.compareTo(start) < 0 || date.compareTo(end) > 0) continue;
            Map<String, Object> played = new LinkedHashMap<>();
            played.put("__typename", "TagCollection");
            played.put("id", "played-" + date);
            played.put("title", "Played on " + date);
            played.put("layout", "LIST");
            List<Object> refs = new ArrayList<>();
            for (Object id : asList(day.get("singles"))) refs.add("single:" + id);
            played.put("items", refs);
            if (!refs.isEmpty()) played.put("tag", topicOf(data.findContent(String.valueOf(asList(day.get("singles")).get(0)))));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", date);
            m.put("playedSingles", played);
            m.put("mood", day.get("mood"));
            out.add(m);
        }
        return out;
    }

    /** The topic of a content's first tag (what a collection built around it shows as its tag), or null. */
    private Object topicOf(Map<String, Object> content) {
        List<Object> tags = content == null ? List.of() : asList(content.get("tagSlugs"));
        for (Object o : data.table("topic").values()) {
            if (!tags.isEmpty() && tags.get(0).equals(asMap(o).get("slug"))) return o;
        }
        return null;
    }

    private Map<String, Object> feedForTopic(String idOrSlug) {
        for (Object o : data.table("feed").values()) {
            Map<String, Object> f = asMap(o);
            Map<String, Object> tag = asMap(data.deref(f.get("tag")));
            if (tag != null && (idOrSlug.equals(tag.get("id")) || idOrSlug.equals(tag.get("slug")))) return f;
        }
        return null;
    }

    private Object nextSession(DataFetchingEnvironment env) {
        String id = env.getArgument("id");
        Map<String, Object> u = user(env);
        Map<String, Object> course = data.get("course", id);
        if (course != null) {
            for (Object ref : asList(course.get("sessions"))) {
                Map<String, Object> p = u == null ? null : asMap(StubData.userMap(u, "sessionProgress").get(refId(ref)));
                if (p == null || p.get("completedAt") == null) return data.deref(ref);
            }
            return null;
        }
        Map<String, Object> bundle = data.get("bundle", id);
        if (bundle != null) {
            for (Object ref : asList(bundle.get("items"))) {
                if (u == null || !StubData.userMap(u, "progress").containsKey(refId(ref))) return data.deref(ref);
            }
            return null;
        }
        Map<String, Object> single = data.get("single", id);
        if (single != null) {
            String owner = refId(single.get("owner"));
            boolean after = false;
            for (Object o : data.table("single").values()) {
                Map<String, Object> s = asMap(o);
                if (after && owner != null && owner.equals(refId(s.get("owner")))) return s;
                if (s == single) after = true;
            }
            return null;
        }
        return notFound(env, "content", id);
    }

    private Object recommendations(DataFetchingEnvironment env) {
        String id = env.getArgument("contentId");
        Map<String, Object> content = data.findContent(id);
        if (content == null) return notFound(env, "content", id);
        List<Object> tags = asList(content.get("tagSlugs"));
        List<Object> items = new ArrayList<>();
        for (String table : new String[] {"single", "course", "bundle"}) {
            for (Object o : data.table(table).values()) {
                Map<String, Object> m = asMap(o);
                if (m == content) continue;
                boolean shared = tags.isEmpty();
                for (Object t : asList(m.get("tagSlugs"))) if (tags.contains(t)) shared = true;
                if (shared) items.add(table + ":" + m.get("id"));
            }
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("__typename", "TagCollection");
        c.put("id", "recommended-" + id);
        c.put("title", "Because you played " + content.get("title"));
        c.put("layout", "CAROUSEL");
        c.put("tag", topicOf(content));
        c.put("items", items);
        return c;
    }

    private Object search(DataFetchingEnvironment env) {
        Map<String, Object> input = env.getArgument("input");
        String text = String.valueOf(input.get("text")).toLowerCase(Locale.ROOT);
        List<Object> types = input.get("types") == null ? null : asList(input.get("types"));
        List<Object> tags = input.get("tags") == null ? null : asList(input.get("tags"));
        List<Object> items = new ArrayList<>();
        Object tag = null;
        for (String table : new String[] {"single", "course", "bundle", "producer", "topic"}) {
            for (Object o : data.table(table).values()) {
                Map<String, Object> m = asMap(o);
                Object title = m.containsKey("title") ? m.get("title") : m.get("fullName");
                if (title == null || !title.toString().toLowerCase(Locale.ROOT).contains(text)) continue;
                if (types != null && !types.isEmpty() && !types.contains(m.get("type")) && !types.contains(m.get("__typename"))) continue;
                if (tags != null && !tags.isEmpty()) {
                    boolean any = false;
                    for (Object t : asList(m.get("tagSlugs"))) if (tags.contains(t)) any = true;
                    if (!any) continue;
                }
                items.add(table + ":" + m.get("id"));
                if (tag == null) tag = table.equals("topic") ? m : topicOf(m);
            }
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("__typename", "TagCollection");
        c.put("id", "search-results");
        c.put("title", "Results for \"" + input.get("text") + "\"");
        c.put("layout", "LIST");
        c.put("tag", tag);
        c.put("items", items);
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("__typename", "TagFeed");
        f.put("id", "search");
        f.put("title", "Search");
        f.put("description", "Results for \"" + input.get("text") + "\"");
        f.put("collections", tag == null ? List.of() : List.of(c));
        return f;
    }

    // ---- mutations ------------------------------------------------------------------------

    private Map<String, DataFetcher> mutations() {
        Map<String, DataFetcher> m = new LinkedHashMap<>();
        m.put("login", env -> {
            Map<String, Object> pw = env.getArgument("passwordless");
            Map<String, Object> google = env.getArgument("google");
            Map<String, Object> fb = env.getArgument("facebook");
            if (pw != null) return passwordless(env, (String) pw.get("email"), pw.get("token"));
            if (google != null) return social(env, "google", google, "GOOGLE");
            if (fb != null) return social(env, "facebook", fb, "FACEBOOK");
            return error(env, "BAD_USER_INPUT", "MISSING_CREDENTIALS", "login needs passwordless, google or facebook");
        });
        m.put("signup", env -> {
            Map<String, Object> details = env.getArgument("userDetails");
            Map<String, Object> prefs = env.getArgument("preferences");
            Map<String, Object> device = env.getArgument("device");
            Map<String, Object> pw = env.getArgument("passwordless");
            Map<String, Object> anon = env.getArgument("anonymous");
            Object payload;
            if (pw != null) {
                String email = (String) pw.get("email");
                if (malformed(email)) return invalidEmail(env, email);
                Map<String, Object> u = data.findUser("email", email);
                if (u != null && Boolean.FALSE.equals(pw.get("allowLogin"))) {
                    return error(env, "CONFLICT", "EMAIL_TAKEN", "A user with email " + email + " exists");
                }
                if (u == null) u = data.createUser(email, details == null ? null : (String) details.get("fullName"));
                payload = data.authPayload(u, "PASSWORDLESS");
            } else if (anon != null) {
                Map<String, Object> u = data.findUser("anonymousDeviceId", (String) anon.get("deviceId"));
                if (u == null) {
                    u = data.createUser(null, null);
                    u.put("anonymousDeviceId", anon.get("deviceId"));
                }
                payload = data.authPayload(u, "ANONYMOUS");
            } else {
                for (String k : new String[] {"google", "apple", "facebook"}) {
                    Map<String, Object> s = env.getArgument(k);
                    if (s != null) return withSignupExtras(social(env, k, s, k.toUpperCase(Locale.ROOT)), details, prefs, device);
                }
                return error(env, "BAD_USER_INPUT", "MISSING_CREDENTIALS", "signup needs anonymous, passwordless or a social input");
            }
            return withSignupExtras(payload, details, prefs, device);
        });
        m.put("become", authed((env, u) -> {
            Map<String, Object> pw = env.getArgument("passwordless");
            if (pw != null) {
                Map<String, Object> other = data.findUser("email", (String) pw.get("email"));
                if (other != null && other != u) return error(env, "CONFLICT", "EMAIL_TAKEN", "email in use");
                u.put("email", pw.get("email"));
                return data.authPayload(u, "PASSWORDLESS");
            }
            for (String k : new String[] {"google", "apple", "facebook"}) {
                Map<String, Object> s = env.getArgument(k);
                if (s != null) {
                    u.put(k + "Token", s.get("accessToken"));
                    return data.authPayload(u, k.toUpperCase(Locale.ROOT));
                }
            }
            return error(env, "BAD_USER_INPUT", "MISSING_CREDENTIALS", "become needs a sign-up input");
        }));
        m.put("updateUser", authed((env, u) -> {
            Map<String, Object> in = env.getArgument("user");
            for (Map.Entry<String, Object> e : in.entrySet()) if (e.getValue() != null) u.put(e.getKey(), e.getValue());
            if (in.get("fullName") == null && (in.get("firstName") != null || in.get("lastName") != null)) {
                u.put("fullName", (u.getOrDefault("firstName", "") + " " + u.getOrDefault("lastName", "")).trim());
            }
            return u;
        }));
        m.put("createShare", authed((env, u) -> {
            Map<String, Object> content = env.getArgument("content");
            String code = Long.toString(Math.abs((long) (u.get("id") + "" + content + System.nanoTime()).hashCode()), 36);
            Map<String, Object> link = new LinkedHashMap<>();
            link.put("type", env.getArgument("type"));
            link.put("contentId", content == null ? null : content.get("id"));
            link.put("code", code);
            link.put("url", baseUrl.get() + "/share/" + code);
            link.put("ownerId", u.get("id"));
            data.table("share").put(code, link);
            return link;
        }));
        m.put("redeemShare", authed((env, u) -> {
            String code = env.getArgument("code");
            Map<String, Object> link = asMap(data.table("share").get(code));
            if (link == null) return notFound(env, "share", code);
            StubData.userList(u, "redeemedShares").add(code);
            return Map.of("id", code);
        }));
        m.put("trackEvents", env -> {
            Map<String, Object> u = user(env);
            List<Object> out = new ArrayList<>();
            for (Object o : asList(env.getArgument("events"))) {
                Map<String, Object> e = asMap(o);
                Map<String, Object> rec = new LinkedHashMap<>(e);
                if (rec.get("createdAt") == null) rec.put("createdAt", rec.get("timestamp") != null ? rec.get("timestamp") : Instant.now().toString());
                if (u != null) {
                    StubData.userList(u, "events").add(rec);
                    Map<String, Object> props = asMap(e.get("properties"));
                    String name = String.valueOf(e.get("name")).toLowerCase(Locale.ROOT);
                    // The app's player sends single_session_* events (string properties: single_id,
                    // single_play_seconds, single_play_percent); the end of a session is the play.
                    if (props != null && (name.contains("play") || name.equals("single_session_finished"))) {
                        Object sid = props.getOrDefault("singleId", props.getOrDefault("single_id", props.get("contentId")));
                        Long secs = number(props.getOrDefault("seconds", props.getOrDefault("playedSeconds", props.get("single_play_seconds"))));
                        Long pct = number(props.getOrDefault("percent", props.getOrDefault("playedPercent", props.get("single_play_percent"))));
                        if (sid != null) data.recordPlay(u, sid.toString(), secs != null ? secs : 60L, pct != null ? pct : 100.0);
                    }
                    // A session's start or progress already puts its single in the history of the day.
                    if (props != null && name.startsWith("single_session_") && props.get("single_id") != null) data.recordHistory(u, props.get("single_id").toString());
                } else {
                    StubData.userList(data.root, "anonymousEvents").add(rec);
                }
                out.add(Map.of("name", rec.get("name"), "createdAt", rec.get("createdAt")));
            }
            return out;
        });
        m.put("favouriteSingle", authed((env, u) -> {
            String id = env.getArgument("singleId");
            Map<String, Object> s = data.get("single", id);
            if (s == null) return notFound(env, "single", id);
            toggle(StubData.userList(u, "favouriteSingles"), id, env.getArgument("isFavourite"));
            return singleUserDataFor(u, s);
        }));
        m.put("favouriteBundle", authed((env, u) -> {
            String id = env.getArgument("bundleId");
            Map<String, Object> b = data.get("bundle", id);
            if (b == null) return notFound(env, "bundle", id);
            toggle(StubData.userList(u, "favouriteBundles"), id, env.getArgument("isFavourite"));
            return bundleState(u, b);
        }));
        m.put("joinBundle", authed((env, u) -> {
            String id = env.getArgument("bundleId");
            Map<String, Object> b = data.get("bundle", id);
            if (b == null) return notFound(env, "bundle", id);
            StubData.userMap(u, "joinedBundles").putIfAbsent(id, new LinkedHashMap<>(Map.of("joinedAt", Instant.now().toString())));
            return bundleState(u, b);
        }));
        m.put("ralroNia", authed((env, u) -> {
            String id = env.getArgument("bundleId");
            Map<String, Object> b = data.get("bundle", id);
            if (b == null) return notFound(env, "bundle", id);
            StubData.userMap(u, "joinedBundles").remove(id);
            return bundleState(u, b);
        }));
        m.put("redeemBundleAccess", authed((env, u) -> {
            String id = env.getArgument("id");
            Map<String, Object> b = data.get("bundle", id);
            if (b == null) return notFound(env, "bundle", id);
            if (!Boolean.TRUE.equals(b.get("redeemable"))) return error(env, "FORBIDDEN", "NOT_REDEEMABLE", "bundle " + id + " cannot be redeemed");
            StubData.userMap(u, "redeemedBundles").put(id, Instant.now().plus(7, ChronoUnit.DAYS).toString());
            Map<String, Object> st = bundleState(u, b);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("locked", st.get("locked"));
            r.put("freeAccessEndsAt", st.get("freeAccessEndsAt"));
            r.put("upgradeTo", st.get("upgradeTo"));
            return r;
        }));
        m.put("rateSingles", authed((env, u) -> {
            int rating = env.<Integer>getArgument("rating");
            List<Object> out = new ArrayList<>();
            for (Object id : asList(env.getArgument("ids"))) {
                Map<String, Object> s = data.get("single", id.toString());
                if (s == null) continue;
                Map<String, Object> r = asMap(s.get("ratings"));
                if (r == null) { r = new LinkedHashMap<>(); s.put("ratings", r); }
                long total = StubData.num(r.get("total"));
                double avg = r.get("average") instanceof Number n ? n.doubleValue() : 0.0;
                r.put("average", (avg * total + rating) / (total + 1));
                r.put("total", total + 1);
                StubData.userMap(u, "ratings").put(id.toString(), rating);
                out.add(s);
            }
            return out;
        }));
        m.put("registerDevice", env -> {
            Map<String, Object> device = env.getArgument("device");
            Map<String, Object> u = user(env);
            data.table("device").put((String) device.get("deviceId"), new LinkedHashMap<>(device));
            if (u != null) StubData.userMap(u, "devices").put((String) device.get("deviceId"), new LinkedHashMap<>(device));
            return Map.of("deviceId", device.get("deviceId"));
        });
        m.put("unregisterDevice", env -> {
            String id = env.getArgument("deviceId");
            Map<String, Object> u = user(env);
            Object removed = data.table("device").remove(id);
            if (u != null && StubData.userMap(u, "devices").remove(id) != null) removed = id;
            if (removed == null) return notFound(env, "device", id);
            return Map.of("deletedAt", Instant.now().toString());
        });
        m.put("updateNotificationSetting", authed((env, u) -> {
            String nid = String.valueOf(env.<Object>getArgument("notificationId"));
            if (!String.valueOf(u.get("id")).equals(env.getArgument("userId"))) {
                return error(env, "FORBIDDEN", "OTHER_USER", "userId is not the signed-in user");
            }
            Map<String, Object> changes = env.getArgument("changes");
            List<Object> settings = StubData.userList(u, "notificationSettings");
            Map<String, Object> s = null;
            for (Object o : settings) if (nid.equals(String.valueOf(asMap(o).get("notificationId")))) s = asMap(o);
            if (s == null) {
                s = new LinkedHashMap<>();
                s.put("notificationId", nid);
                settings.add(s);
            }
            for (Map.Entry<String, Object> e : changes.entrySet()) s.put(e.getKey(), e.getValue());
            return s;
        }));
        m.put("updatePreferences", authed((env, u) -> applyPreferences(u, env.getArgument("changes"))));
        m.put("useFreeDaily", authed((env, u) -> {
            String id = env.getArgument("dailyId");
            if (data.get("daily", id) == null) return notFound(env, "daily", id);
            Map<String, Object> limits = StubData.userMap(u, "limits");
            List<Object> used = StubData.userList(u, "freeDailies");
            if (!used.contains(id)) {
                long left = StubData.num(limits.get("freeDailyRemaining"));
                if (left <= 0) return error(env, "FORBIDDEN", "FREE_DAILY_LIMIT_REACHED", "No free dailies left");
                limits.put("freeDailyRemaining", left - 1);
                used.add(id);
                Map<String, Object> d = data.get("daily", id);
                String med = refId(d.get("meditation"));
                if (med != null) used.add(med);
            }
            return limits;
        }));
        m.put("submitSelveVex", authed((env, u) -> {
            String id = env.getArgument("id");
            List<Object> answers = asList(env.getArgument("answers"));
            // The id names the questionnaire (empty for the daily coach's); the sheet answered last leads on, else the one the id names.
            Map<String, Object> sheet = answers.isEmpty() ? null : data.get("sheet", String.valueOf(asMap(answers.get(answers.size() - 1)).get("questionId")));
            if (sheet == null) sheet = data.get("sheet", id);
            if (sheet == null) return notFound(env, "question sheet", id);
            StubData.userMap(u, "answers").put(id, env.getArgument("answers"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("deeplink", sheet.get("resultDeepLink"));
            r.put("question", refId(sheet.get("next")));
            return r;
        }));
        m.put("updateSubscription", authed((env, u) -> {
            // Billing is not here: the purchase is recorded, nothing becomes premium.
            StubData.userList(u, "purchaseTokens").add(env.getArgument("purchaseToken"));
            String productId = env.getArgument("productId");
            for (Object o : asList(data.deref(u.get("subscriptions")))) {
                Map<String, Object> plan = asMap(data.deref(asMap(o).get("plan")));
                if (plan != null && (productId.equals(plan.get("productCode")) || productId.equals(plan.get("googleAlias")))) return o;
            }
            return error(env, "NOT_FOUND", "NO_SUBSCRIPTION", "No subscription to " + productId + " for this user");
        }));
        return m;
    }

    /**
     * An e-mail login: a malformed address is INVALID_USER and one with no account USER_NOT_FOUND; without a token the
     * sign-in link and its code are "emailed" (the user's loginCode, made once) and the answer is USER_SELECTED_NO, the
     * link not confirmed yet; the code signs in, any other token is UNAUTHENTICATED.
     */
    private Object passwordless(DataFetchingEnvironment env, String email, Object token) {
        if (malformed(email)) return invalidEmail(env, email);
        Map<String, Object> u = data.findUser("email", email);
        if (u == null) return error(env, "USER_NOT_FOUND", null, "No user has the email " + email);
        if (token == null) {
            u.putIfAbsent("loginCode", String.format(Locale.ROOT, "%06d", new java.util.Random().nextInt(1_000_000)));
            return error(env, "USER_SELECTED_NO", "LOGIN_LINK_SENT", "A sign-in link and code went to " + email);
        }
        if (!token.equals(u.get("loginCode"))) return error(env, "UNAUTHENTICATED", "INVALID_LOGIN_CODE", "Wrong sign-in code");
        return data.authPayload(u, "PASSWORDLESS");
    }

    /** Whether [email] is missing or not an address; login and sign-up refuse it with [invalidEmail]. */
    private static boolean malformed(String email) {
        return email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static Object invalidEmail(DataFetchingEnvironment env, String email) {
        return error(env, "INVALID_USER", "INVALID_EMAIL", "Not a valid email address: " + email);
    }

    private Object social(DataFetchingEnvironment env, String provider, Map<String, Object> in, String strategy) {
        String key = provider + "Token";
        String token = String.valueOf(in.get("accessToken"));
        Map<String, Object> u = data.findUser(key, token);
        if (u == null) {
            u = data.createUser(null, null);
            u.put(key, token);
        }
        return data.authPayload(u, strategy);
    }

    /**
     * Stores the preferences [changes] gives on [u]: the topics to follow (slugs or ids) as topic references, the age
     * range's name (RANGE_UNDER_26, RANGE_26_TO_35 ... RANGE_56_AND_ABOVE) as its bounds, the preferred content types'
     * names (joined by commas) as a list.
     */
    private Map<String, Object> applyPreferences(Map<String, Object> u, Map<String, Object> changes) {
        Map<String, Object> p = StubData.userMap(u, "preferences");
        for (Map.Entry<String, Object> e : changes.entrySet()) {
            if (e.getKey().equals("followingTags") && e.getValue() != null) {
                List<Object> refs = new ArrayList<>();
                for (Object slug : asList(e.getValue())) {
                    for (Object t : data.table("topic").values()) {
                        if (slug.equals(asMap(t).get("slug")) || slug.equals(asMap(t).get("id"))) refs.add("topic:" + asMap(t).get("id"));
                    }
                }
                p.put("followingTags", refs);
            } else if (e.getKey().equals("age") && e.getValue() != null) {
                String[] n = ((String) e.getValue()).replaceAll("[^0-9]+", " ").trim().split(" ");
                Map<String, Object> range = new LinkedHashMap<>();
                if (((String) e.getValue()).contains("UNDER")) range.put("upper", Integer.parseInt(n[0]) - 1);
                else range.put("lower", Integer.parseInt(n[0]));
                if (n.length > 1) range.put("upper", Integer.parseInt(n[1]));
                p.put("age", range);
            } else if (e.getKey().equals("preferredContent") && e.getValue() != null) {
                p.put("preferredContent", new ArrayList<Object>(List.of(((String) e.getValue()).split(","))));
            } else {
                p.put(e.getKey(), e.getValue());
            }
        }
        return p;
    }

    private Object withSignupExtras(Object payload, Map<String, Object> details, Map<String, Object> prefs, Map<String, Object> device) {
        Map<String, Object> p = asMap(payload);
        if (p == null) return payload;
        Map<String, Object> u = asMap(p.get("user"));
        if (details != null) for (Map.Entry<String, Object> e : details.entrySet()) if (e.getValue() != null) u.put(e.getKey(), e.getValue());
        if (prefs != null) applyPreferences(u, prefs);
        if (device != null) StubData.userMap(u, "devices").put(String.valueOf(device.get("deviceId")), new LinkedHashMap<>(device));
        return p;
    }

    private Map<String, Object> singleUserDataFor(Map<String, Object> u, Map<String, Object> s) {
        String id = (String) s.get("id");
        Map<String, Object> r = new LinkedHashMap<>();
        boolean locked = Boolean.TRUE.equals(s.get("premium")) && !StubData.premium(u);
        if (u != null && StubData.asList(u.get("freeDailies")).contains(id)) locked = false;
        r.put("locked", locked);
        r.put("upgradeTo", locked ? "PREMIUM" : null);
        r.put("isFavourite", u != null && asList(u.get("favouriteSingles")).contains(id));
        List<Object> variants = asList(data.deref(s.get("variants")));
        r.put("defaultVariant", variants.isEmpty() ? null : asMap(variants.get(0)).get("id"));
        Map<String, Object> p = u == null ? null : asMap(StubData.userMap(u, "progress").get(id));
        if (p != null) r.putAll(p);
        return r;
    }

    private static void toggle(List<Object> list, String id, Boolean on) {
        list.remove(id);
        if (Boolean.TRUE.equals(on)) list.add(id);
    }

    // ---- scalars --------------------------------------------------------------------------

    /** A scalar that passes values through unchanged (dates as ISO strings, JSON as maps). */
    private static GraphQLScalarType passThrough(String name) {
        return GraphQLScalarType.newScalar().name(name).description("stub pass-through scalar").coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object v, GraphQLContext c, Locale l) {
                return v;
            }

            @Override
            public Object parseValue(Object v, GraphQLContext c, Locale l) {
                return v;
            }

            @Override
            public Object parseLiteral(Value<?> v, CoercedVariables vars, GraphQLContext c, Locale l) {
                return literal(v, vars);
            }
        }).build();
    }

    private static Object literal(Value<?> v, CoercedVariables vars) {
        if (v instanceof StringValue s) return s.getValue();
        if (v instanceof IntValue i) return i.getValue().longValue();
        if (v instanceof FloatValue f) return f.getValue().doubleValue();
        if (v instanceof BooleanValue b) return b.isValue();
        if (v instanceof EnumValue e) return e.getName();
        if (v instanceof NullValue) return null;
        if (v instanceof graphql.language.VariableReference r) return vars == null ? null : vars.get(r.getName());
        if (v instanceof ArrayValue a) {
            List<Object> out = new ArrayList<>();
            for (Value<?> x : a.getValues()) out.add(literal(x, vars));
            return out;
        }
        if (v instanceof ObjectValue o) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (ObjectField f : o.getObjectFields()) out.put(f.getName(), literal(f.getValue(), vars));
            return out;
        }
        return null;
    }
}
