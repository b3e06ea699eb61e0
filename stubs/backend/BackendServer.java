/*
 * Stand-in for the app's own backend and for the outside feeds it reads (the Opta-style fixtures
 * feed, the TV service and its stream links, Instagram and Twitter), which cannot be reached here.
 * One small HTTP server on localhost; the app's base URLs (res/values/settings.xml) point at it.
 * Content comes from the JSON files in stubs/backend/data (the web view's pages from its HTML files),
 * images from stubs/backend/media; accounts, tokens, entries, votes and uploads are kept in memory
 * until stop().
 *
 * Run: java -cp <class path> backend.BackendServer [port]   (port 8089 by default)
 * Tests: BackendServer.start(8089) ... BackendServer.stop()
 * The data folder is stubs/backend under the working directory, or the system property backend.dir.
 */
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    public static final int DEFAULT_PORT = 8089;
    static final int PER_PAGE = 3;
    static final long OFFER_WINDOW_SECONDS = 600;
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private static HttpServer server;
    private static BackendServer instance;

    private final int port;
    private final Path dir;
    private final Map<String, JsonElement> data = new HashMap<>();

    // In-memory state
    private final Map<String, User> usersByEmail = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> tvTokens = new HashMap<>();
    private final Map<String, String> tvSessions = new HashMap<>(); // session id -> customer id
    private final Map<Long, Map<String, JsonObject>> devices = new HashMap<>();
    private final Map<String, Long> redeemed = new HashMap<>(); // userId:offerId -> epoch second
    private final Set<String> prizeEntries = new HashSet<>(); // userId:drawId
    private final Map<Long, Set<Long>> contestVotes = new HashMap<>(); // choiceId -> userIds
    private final Map<Long, Map<Long, Long>> starVotes = new HashMap<>(); // contestId -> userId -> starId
    private final Map<Long, Map<Long, JsonArray>> low6Entries = new HashMap<>(); // eventId -> userId -> entries
    private final List<JsonObject> uploads = new ArrayList<>();
    private final Map<String, byte[]> uploadedMedia = new HashMap<>();
    private long nextId = 1000;

    static final class User {
        long id;
        String name, lastName, email, password, facebookId;

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", name);
            if (lastName != null) {
                o.addProperty("last_name", lastName);
            }
            o.addProperty("email", email);
            return o;
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** Thrown by handlers to answer with an error body. */
    static final class Failure extends RuntimeException {
        final Reply reply;

        Failure(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    private BackendServer(int port, Path dir) {
        this.port = port;
        this.dir = dir;
        for (JsonElement e : data("accounts").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            newUser(a.get("name").getAsString(), null, a.get("email").getAsString(), a.get("password").getAsString())
                    .facebookId = str(a, "facebook_id");
        }
    }

    public static synchronized void start(int port) throws IOException {
        stop();
        Path dir = Paths.get(System.getProperty("backend.dir", "stubs/backend"));
        instance = new BackendServer(port, dir);
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", instance::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            instance = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Backend stand-in listening on http://localhost:" + port + "/");
    }

    // ---------------------------------------------------------------- plumbing

    private synchronized void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(ex.getRequestMethod(), ex.getRequestURI().getRawPath(),
                    query(ex.getRequestURI().getRawQuery()), ex);
        } catch (Failure f) {
            reply = f.reply;
        } catch (RuntimeException e) {
            reply = error(500, "Server error: " + e);
        }
        if (reply.type != null) {
            ex.getResponseHeaders().set("Content-Type", reply.type);
        }
        boolean empty = reply.body == null || reply.body.length == 0;
        ex.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                q.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static JsonObject jsonBody(HttpExchange ex) throws IOException {
        String text = new String(readBody(ex), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new Failure(error(400, "The body is not valid JSON."));
        }
    }

    /** Reads a data file once; links written for port 8089 are moved to the port in use. */
    private JsonElement data(String name) {
        JsonElement e = data.get(name);
        if (e == null) {
            try {
                String text = new String(Files.readAllBytes(dir.resolve("data").resolve(name + ".json")), StandardCharsets.UTF_8);
                e = JsonParser.parseString(text.replace("http://localhost:" + DEFAULT_PORT + "/", base()));
            } catch (IOException io) {
                throw new IllegalStateException("Missing data file " + name + ".json in " + dir, io);
            }
            data.put(name, e);
        }
        return e;
    }

    private String base() {
        return "http://localhost:" + port + "/";
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json", new GsonBuilder().disableHtmlEscaping().create().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Reply text(int status, String type, String body) {
        return new Reply(status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    /** The error shape the presenters read for app API calls: {"error":{"message","status_code"}}. */
    static Reply error(int status, String message) {
        JsonObject inner = new JsonObject();
        inner.addProperty("message", message);
        inner.addProperty("status_code", status);
        JsonObject o = new JsonObject();
        o.add("error", inner);
        return json(status, o);
    }

    /** The error shape of the newer account endpoints (ErrorSignIn): {"errors":[...],"status_code"}. */
    static Reply signError(int status, String message) {
        JsonObject o = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(message);
        o.add("errors", errors);
        o.addProperty("status_code", status);
        return json(status, o);
    }

    static JsonObject wrap(JsonElement item) {
        JsonObject o = new JsonObject();
        o.add("data", item);
        return o;
    }

    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull() && !e.getAsString().trim().isEmpty()) {
                return e.getAsString().trim();
            }
        }
        return null;
    }

    static long num(String s, long fallback) {
        try {
            return Long.parseLong(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static long id(JsonElement item) {
        return item.getAsJsonObject().get("id").getAsLong();
    }

    static String now() {
        return ZonedDateTime.now().format(DATE_TIME);
    }

    private List<JsonElement> list(String name) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : data(name).getAsJsonArray()) {
            items.add(e.deepCopy());
        }
        return items;
    }

    private JsonElement find(List<JsonElement> items, long wanted, String what) {
        for (JsonElement e : items) {
            if (id(e) == wanted) {
                return e;
            }
        }
        throw new Failure(error(404, what + " not found."));
    }

    /** The pagination meta the paging models read (PaginationResult under meta.pagination). */
    private JsonObject meta(long total, long count, long perPage, long current, String path) {
        long pages = Math.max(1, (total + perPage - 1) / perPage);
        JsonObject links = new JsonObject();
        if (current < pages) {
            links.addProperty("next", base() + path.substring(1) + "?page=" + (current + 1));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", total);
        pagination.addProperty("count", count);
        pagination.addProperty("per_page", perPage);
        pagination.addProperty("current_page", current);
        pagination.addProperty("total_pages", pages);
        pagination.add("links", links);
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        return meta;
    }

    /** One page (query "page", from 1) of items under "data", with its meta. */
    private JsonObject page(List<JsonElement> items, Map<String, String> q, String path) {
        long current = Math.max(1, num(q.get("page"), 1));
        JsonArray slice = new JsonArray();
        for (long i = (current - 1) * PER_PAGE; i < Math.min(items.size(), current * PER_PAGE); i++) {
            slice.add(items.get((int) i));
        }
        JsonObject o = wrap(slice);
        o.add("meta", meta(items.size(), slice.size(), PER_PAGE, current, path));
        return o;
    }

    // ---------------------------------------------------------------- accounts

    private User newUser(String name, String lastName, String email, String password) {
        User u = new User();
        u.id = usersByEmail.size() + 1;
        u.name = name;
        u.lastName = lastName;
        u.email = email;
        u.password = password;
        usersByEmail.put(email.toLowerCase(), u);
        return u;
    }

    private static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null) {
            return null;
        }
        h = h.trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
    }

    /** The signed-in user, or a 401 when the token is missing or unknown. */
    private User user(HttpExchange ex) {
        String token = bearer(ex);
        User u = token == null ? null : tokens.get(token);
        if (u == null) {
            throw new Failure(error(401, "Unauthenticated."));
        }
        return u;
    }

    private Reply signed(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        JsonObject o = wrap(u.toJson());
        o.addProperty("token", token);
        return json(200, o);
    }

    private Reply register(JsonObject body, boolean newer) {
        String name = str(body, "name", "first_name");
        String lastName = str(body, "last_name", "lastName");
        String email = str(body, "email");
        String password = str(body, "password");
        String problem = name == null ? "The name field is required."
                : email == null || !email.contains("@") ? "The email must be a valid email address."
                : password == null ? "The password field is required."
                : usersByEmail.containsKey(email.toLowerCase()) ? "The email has already been taken." : null;
        if (problem != null) {
            return newer ? signError(422, problem) : error(422, problem);
        }
        return signed(newUser(name, lastName, email, password));
    }

    private Reply login(JsonObject body, boolean newer) {
        String email = str(body, "email");
        String password = str(body, "password");
        User u = email == null ? null : usersByEmail.get(email.toLowerCase());
        if (u == null || password == null || !u.password.equals(password)) {
            // 422, not 401: a 401 means a missing or unknown token to the app.
            String message = "These credentials do not match our records.";
            return newer ? signError(422, message) : error(422, message);
        }
        return signed(u);
    }

    /**
     * The Facebook token cannot be checked here; a token and a Facebook user id are required. A
     * seeded account is linked to the Facebook user id in its facebook_id (data/accounts.json).
     */
    private Reply loginFacebook(JsonObject body) {
        String token = str(body, "token", "id_token", "idToken");
        String fbId = str(body, "id", "user_id", "userId");
        String email = str(body, "email");
        if (token == null || fbId == null) {
            return error(422, "The Facebook token and user id are required.");
        }
        User u = null;
        for (User each : usersByEmail.values()) {
            if (fbId.equals(each.facebookId)) {
                u = each;
            }
        }
        if (u == null && email != null) {
            u = usersByEmail.get(email.toLowerCase());
        }
        if (u == null) {
            if (email == null) {
                return error(422, "An email address is needed to create the account.");
            }
            u = newUser(email.substring(0, email.indexOf('@') < 0 ? email.length() : email.indexOf('@')), null,
                    email, UUID.randomUUID().toString());
        }
        u.facebookId = fbId;
        return signed(u);
    }

    private Reply logout(HttpExchange ex) throws IOException {
        User u = user(ex);
        String udid = str(jsonBody(ex), "udid");
        tokens.remove(bearer(ex));
        if (udid != null && devices.containsKey(u.id)) {
            devices.get(u.id).remove(udid);
        }
        return new Reply(204, null, null);
    }

    private Reply updateProfile(HttpExchange ex) throws IOException {
        User u = user(ex);
        JsonObject body = jsonBody(ex);
        String name = str(body, "name");
        String email = str(body, "email");
        if (email != null) {
            User other = usersByEmail.get(email.toLowerCase());
            if (!email.contains("@")) {
                return error(422, "The email must be a valid email address.");
            }
            if (other != null && other != u) {
                return error(422, "The email has already been taken.");
            }
            usersByEmail.remove(u.email.toLowerCase());
            u.email = email;
            usersByEmail.put(email.toLowerCase(), u);
        }
        if (name != null) {
            u.name = name;
        }
        return json(200, wrap(u.toJson()));
    }

    private Reply forgottenPassword(JsonObject body) {
        String email = str(body, "email");
        if (email == null || !usersByEmail.containsKey(email.toLowerCase())) {
            return error(422, "We can't find a user with that e-mail address.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("message", "We have e-mailed your password reset link!");
        return json(200, o);
    }

    private Reply registerDevice(HttpExchange ex) throws IOException {
        User u = user(ex);
        JsonObject body = jsonBody(ex);
        String udid = str(body, "udid");
        if (udid == null || str(body, "token") == null) {
            return error(422, "The udid and token fields are required.");
        }
        Map<String, JsonObject> mine = devices.get(u.id);
        if (mine == null) {
            devices.put(u.id, mine = new LinkedHashMap<>());
        }
        mine.put(udid, body);
        return new Reply(204, null, null);
    }

    private Reply removeDevice(HttpExchange ex, String udid) {
        User u = user(ex);
        Map<String, JsonObject> mine = devices.get(u.id);
        if (mine == null || mine.remove(udid) == null) {
            return error(404, "Device not found.");
        }
        return new Reply(204, null, null);
    }

    // ---------------------------------------------------------------- offers

    private JsonObject offer(JsonElement item, User u) {
        JsonObject o = item.getAsJsonObject();
        Long at = redeemed.get(u.id + ":" + id(o));
        if (at == null) {
            o.remove("code"); // the code is only shown once redeemed
        } else {
            o.addProperty("remaining", Math.max(0, OFFER_WINDOW_SECONDS - (System.currentTimeMillis() / 1000 - at)));
        }
        return o;
    }

    private Reply offers(HttpExchange ex, Map<String, String> q) {
        User u = user(ex);
        List<JsonElement> items = list("offers");
        for (JsonElement e : items) {
            offer(e, u);
        }
        return json(200, page(items, q, "/api/offers"));
    }

    private Reply redeem(HttpExchange ex, long offerId) {
        User u = user(ex);
        JsonElement item = find(list("offers"), offerId, "Offer");
        String key = u.id + ":" + offerId;
        Long at = redeemed.get(key);
        if (at != null && System.currentTimeMillis() / 1000 - at >= OFFER_WINDOW_SECONDS) {
            return error(422, "This offer has already been redeemed.");
        }
        if (at == null) {
            redeemed.put(key, System.currentTimeMillis() / 1000);
        }
        return json(200, wrap(offer(item, u)));
    }

    // ---------------------------------------------------------------- prize draws

    private JsonObject prizeDraw(JsonObject draw, User u) {
        long drawId = id(draw);
        int entries = 0;
        for (String key : prizeEntries) {
            if (key.endsWith(":" + drawId)) {
                entries++;
            }
        }
        draw.addProperty("alreadyEntered", prizeEntries.contains(u.id + ":" + drawId));
        draw.addProperty("entries", entries);
        return draw;
    }

    /** One draw per page: the live draw is page 1. */
    private Reply prizeDraws(HttpExchange ex, Map<String, String> q, boolean enter) {
        User u = user(ex);
        List<JsonElement> draws = list("prize-draws");
        long current = Math.max(1, num(q.get("page"), 1));
        if (current > draws.size()) {
            return error(404, "There is no live prize draw.");
        }
        JsonObject draw = draws.get((int) current - 1).getAsJsonObject();
        if (enter && !prizeEntries.add(u.id + ":" + id(draw))) {
            return error(422, "You have already entered this prize draw.");
        }
        JsonObject o = wrap(prizeDraw(draw, u));
        o.add("meta", meta(draws.size(), 1, 1, current, "/api/prize-draws/live"));
        return json(200, o);
    }

    // ---------------------------------------------------------------- media contest

    private JsonObject choice(JsonElement item, User u) {
        JsonObject o = item.getAsJsonObject();
        Set<Long> voters = contestVotes.get(id(o));
        o.addProperty("votes", voters == null ? 0 : voters.size());
        o.addProperty("alreadyVoted", voters != null && voters.contains(u.id));
        return o;
    }

    private Reply mediaContest(HttpExchange ex, Map<String, String> q) {
        User u = user(ex);
        JsonObject file = data("media-contest").getAsJsonObject();
        JsonObject contest = file.getAsJsonObject("contest").deepCopy();
        List<JsonElement> choices = new ArrayList<>();
        int votes = 0;
        for (JsonElement e : file.getAsJsonArray("choices")) {
            JsonObject c = choice(e.deepCopy(), u);
            votes += c.get("votes").getAsInt();
            choices.add(c);
        }
        choices.sort((a, b) -> Integer.compare(b.getAsJsonObject().get("votes").getAsInt(),
                a.getAsJsonObject().get("votes").getAsInt()));
        JsonArray board = new JsonArray();
        for (JsonElement c : choices.subList(0, (int) Math.min(choices.size(), num(q.get("leaderboardLimit"), 3)))) {
            board.add(c);
        }
        contest.addProperty("votes", votes);
        contest.add("leaderBoard", wrap(board));
        JsonObject o = wrap(contest);
        o.add("meta", meta(1, 1, 1, 1, "/api/media-contests/live"));
        return json(200, o);
    }

    private Reply mediaChoices(HttpExchange ex, Map<String, String> q) {
        User u = user(ex);
        List<JsonElement> choices = new ArrayList<>();
        for (JsonElement e : data("media-contest").getAsJsonObject().getAsJsonArray("choices")) {
            choices.add(choice(e.deepCopy(), u));
        }
        return json(200, page(choices, q, "/api/media-contests/live/choices"));
    }

    private Reply vote(HttpExchange ex, long choiceId, boolean add) {
        User u = user(ex);
        List<JsonElement> choices = new ArrayList<>();
        for (JsonElement e : data("media-contest").getAsJsonObject().getAsJsonArray("choices")) {
            choices.add(e.deepCopy());
        }
        JsonElement item = find(choices, choiceId, "Choice");
        Set<Long> voters = contestVotes.get(choiceId);
        if (voters == null) {
            contestVotes.put(choiceId, voters = new HashSet<>());
        }
        if (add ? !voters.add(u.id) : !voters.remove(u.id)) {
            return error(422, add ? "You have already voted for this entry." : "You have not voted for this entry.");
        }
        return json(200, wrap(choice(item, u)));
    }

    // ---------------------------------------------------------------- man of the match

    private JsonObject starContest(JsonObject contest, User u) {
        Map<Long, Long> votes = starVotes.get(id(contest));
        Map<Long, Integer> counts = new LinkedHashMap<>();
        for (JsonElement s : contest.getAsJsonArray("stars")) {
            counts.put(id(s), 0);
        }
        if (votes != null) {
            for (Long star : votes.values()) {
                counts.put(star, counts.get(star) + 1);
            }
        }
        JsonArray board = new JsonArray();
        counts.entrySet().stream()
                .sorted((a, b) -> Integer.compare(b.getValue(), a.getValue()))
                .forEach(e -> {
                    JsonObject row = new JsonObject();
                    row.addProperty("star_id", e.getKey());
                    row.addProperty("votes", e.getValue());
                    // ranks stars with equal votes: higher for the one placed first
                    row.addProperty("tie_breaker", String.valueOf(counts.size() - board.size()));
                    board.add(row);
                });
        contest.add("leaderBoard", board);
        contest.addProperty("alreadyVoted", u != null && votes != null && votes.containsKey(u.id));
        return contest;
    }

    private User optionalUser(HttpExchange ex) {
        String token = bearer(ex);
        return token == null ? null : tokens.get(token);
    }

    private Reply starContestByFeed(HttpExchange ex, String feedId) {
        for (JsonElement e : list("star-contests")) {
            if (feedId.equals(e.getAsJsonObject().get("feedId").getAsString())) {
                return json(200, wrap(starContest(e.getAsJsonObject(), optionalUser(ex))));
            }
        }
        return error(404, "No star contest for this match.");
    }

    private Reply starVote(HttpExchange ex, long starId) {
        User u = user(ex);
        for (JsonElement e : list("star-contests")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("stars")) {
                if (id(s) == starId) {
                    Map<Long, Long> votes = starVotes.get(id(e));
                    if (votes == null) {
                        starVotes.put(id(e), votes = new HashMap<>());
                    }
                    if (votes.containsKey(u.id)) {
                        return error(422, "You have already voted.");
                    }
                    votes.put(u.id, starId);
                    return json(200, wrap(starContest(e.getAsJsonObject(), u)));
                }
            }
        }
        return error(404, "Player not found.");
    }

    // ---------------------------------------------------------------- events and Low 6

    /** An event with its date and race starts set from its day offset (0 = today). */
    private JsonObject event(JsonElement e) {
        JsonObject o = e.getAsJsonObject();
        LocalDate day = LocalDate.now().plusDays(o.has("offsetDays") ? o.remove("offsetDays").getAsLong() : 0);
        o.addProperty("date", day.toString());
        JsonArray races = o.has("races") ? o.remove("races").getAsJsonArray() : new JsonArray();
        for (JsonElement r : races) {
            JsonObject race = r.getAsJsonObject();
            ZonedDateTime start = day.atTime(LocalTime.parse(race.get("startTime").getAsString())).atZone(ZoneId.systemDefault());
            race.addProperty("start", start.format(DATE_TIME));
            race.add("horses", wrap(race.remove("horses")));
        }
        o.add("races", wrap(races));
        return o;
    }

    private Reply events(Map<String, String> q) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : list("events")) {
            JsonObject ev = event(e);
            JsonObject row = new JsonObject();
            row.addProperty("id", ev.get("id").getAsString());
            row.addProperty("date", ev.get("date").getAsString());
            items.add(row);
        }
        return json(200, page(items, q, "/api/events"));
    }

    /** Finishing position of each picked horse, 10 for a horse with none; lower is better. */
    private static int score(JsonObject event, JsonArray entries) {
        int score = 0;
        for (JsonElement en : entries) {
            long horseId = en.getAsJsonObject().get("horseId").getAsLong();
            int points = 10;
            for (JsonElement r : event.getAsJsonObject("races").getAsJsonArray("data")) {
                for (JsonElement h : r.getAsJsonObject().getAsJsonObject("horses").getAsJsonArray("data")) {
                    JsonObject horse = h.getAsJsonObject();
                    if (id(horse) == horseId && horse.has("finishPosition")) {
                        points = horse.get("finishPosition").getAsInt();
                    }
                }
            }
            score += points;
        }
        return score;
    }

    private JsonObject low6(JsonElement source, User u, long limit) {
        JsonObject ev = event(source);
        long eventId = id(ev);
        Map<Long, JsonArray> entries = low6Entries.get(eventId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : ev.has("leaderBoard") ? ev.remove("leaderBoard").getAsJsonArray() : new JsonArray()) {
            rows.add(e.getAsJsonObject());
        }
        if (entries != null) {
            for (Map.Entry<Long, JsonArray> entry : entries.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("score", score(ev, entry.getValue()));
                row.addProperty("user", nameOf(entry.getKey()));
                row.addProperty("userId", entry.getKey());
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Integer.compare(a.get("score").getAsInt(), b.get("score").getAsInt()));
        JsonArray board = new JsonArray();
        JsonArray ranking = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i);
            row.addProperty("rank", i + 1);
            JsonElement owner = row.remove("userId");
            if (owner != null && owner.getAsLong() == u.id) {
                ranking.add(row);
            }
            if (i < limit) {
                board.add(row);
            }
        }
        ev.addProperty("alreadyEntered", entries != null && entries.containsKey(u.id));
        ev.add("leaderBoard", wrap(board));
        ev.add("ranking", wrap(ranking));
        return ev;
    }

    private String nameOf(long userId) {
        for (User u : usersByEmail.values()) {
            if (u.id == userId) {
                return u.lastName == null ? u.name : u.name + " " + u.lastName;
            }
        }
        return "";
    }

    private Reply liveEvent(HttpExchange ex, Map<String, String> q) {
        User u = user(ex);
        List<JsonElement> events = list("events");
        if (events.isEmpty()) {
            return error(404, "There is no live event.");
        }
        return json(200, wrap(low6(events.get(0), u, num(q.get("leaderboardLimit"), 10))));
    }

    private Reply raceCard(HttpExchange ex, long eventId, Map<String, String> q) {
        User u = user(ex);
        return json(200, wrap(low6(find(list("events"), eventId, "Event"), u, num(q.get("leaderboardLimit"), 10))));
    }

    private Reply sendLow6(HttpExchange ex, long eventId) throws IOException {
        User u = user(ex);
        JsonObject body = jsonBody(ex);
        JsonElement source = find(list("events"), eventId, "Event");
        JsonObject ev = event(source.deepCopy());
        JsonArray entries = body.has("entries") ? body.getAsJsonArray("entries") : new JsonArray();
        Set<Long> racesPicked = new HashSet<>();
        for (JsonElement en : entries) {
            JsonObject pick = en.getAsJsonObject();
            if (!pick.has("raceId") || !pick.has("horseId")) {
                return error(422, "Each entry needs a raceId and a horseId.");
            }
            boolean found = false;
            for (JsonElement r : ev.getAsJsonObject("races").getAsJsonArray("data")) {
                if (id(r) == pick.get("raceId").getAsLong()) {
                    for (JsonElement h : r.getAsJsonObject().getAsJsonObject("horses").getAsJsonArray("data")) {
                        found |= id(h) == pick.get("horseId").getAsLong();
                    }
                }
            }
            if (!found || !racesPicked.add(pick.get("raceId").getAsLong())) {
                return error(422, "The selection does not match the race card.");
            }
        }
        if (entries.size() == 0) {
            return error(422, "Pick one runner per race.");
        }
        Map<Long, JsonArray> stored = low6Entries.get(eventId);
        if (stored == null) {
            low6Entries.put(eventId, stored = new LinkedHashMap<>());
        }
        if (stored.containsKey(u.id)) {
            return error(422, "You have already entered this game.");
        }
        stored.put(u.id, entries);
        return json(200, wrap(low6(source, u, 10)));
    }

    // ---------------------------------------------------------------- club feed

    private Reply clubFeed(Map<String, String> q) {
        List<JsonElement> items = new ArrayList<>();
        for (int i = uploads.size() - 1; i >= 0; i--) {
            items.add(uploads.get(i));
        }
        items.addAll(list("club-feed"));
        return json(200, page(items, q, "/api/club-feed"));
    }

    /** Stores a multipart upload ("image" or "video" file part, optional "caption"). */
    private Reply postClubFeed(HttpExchange ex) throws IOException {
        User u = user(ex);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (b == null || !b.find()) {
            return error(422, "A multipart body is required.");
        }
        String body = new String(readBody(ex), StandardCharsets.ISO_8859_1); // keeps bytes 1:1
        String caption = null, kind = null, fileName = null;
        byte[] file = null;
        for (String part : body.split("--" + Pattern.quote(b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (filename.find()) {
                kind = name.group(1);
                fileName = filename.group(1);
                file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if ("caption".equals(name.group(1))) {
                caption = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
        }
        if (file == null || file.length == 0 || !("image".equals(kind) || "video".equals(kind))) {
            return error(422, "An image or video file is required.");
        }
        long itemId = nextId++;
        String ext = fileName.lastIndexOf('.') < 0 ? "" : fileName.substring(fileName.lastIndexOf('.'));
        String url = base() + "media/uploads/" + itemId + ext;
        uploadedMedia.put("uploads/" + itemId + ext, file);
        JsonObject item = new JsonObject();
        item.addProperty("id", itemId);
        item.addProperty("caption", caption);
        item.addProperty("user", u.name);
        item.addProperty("thumb", "image".equals(kind) ? url : base() + "media/placeholder.png");
        item.addProperty("image", "image".equals(kind) ? url : base() + "media/placeholder.png");
        if ("video".equals(kind)) {
            item.addProperty("video", url);
        }
        item.addProperty("uploadedAt", now());
        item.addProperty("approvedAt", now());
        uploads.add(item);
        return json(200, wrap(item));
    }

    // ---------------------------------------------------------------- TV

    private Reply tvVideos() {
        JsonArray categories = data("tv").getAsJsonObject().getAsJsonArray("categories").deepCopy();
        JsonArray all = new JsonArray();
        for (JsonElement c : categories) {
            JsonObject cat = c.getAsJsonObject();
            cat.addProperty("TotalCount", cat.getAsJsonArray("Streams").size());
            all.addAll(cat.getAsJsonArray("Streams"));
        }
        JsonObject d = new JsonObject();
        d.add("Categories", categories);
        d.add("Streams", all);
        JsonObject o = new JsonObject();
        o.addProperty("Success", true);
        o.add("Data", d);
        return json(200, o);
    }

    private Reply tvCategory(String category, Map<String, String> q) {
        for (JsonElement c : data("tv").getAsJsonObject().getAsJsonArray("categories")) {
            JsonObject cat = c.getAsJsonObject().deepCopy();
            if (category.equalsIgnoreCase(cat.get("Category").getAsString())
                    || category.equalsIgnoreCase(cat.get("Title").getAsString())) {
                List<JsonElement> streams = new ArrayList<>();
                cat.getAsJsonArray("Streams").forEach(streams::add);
                JsonObject paged = page(streams, q, "/tv/api/video/" + category);
                JsonObject pagination = paged.getAsJsonObject("meta").getAsJsonObject("pagination");
                JsonObject d = new JsonObject();
                d.add("Streams", paged.get("data"));
                d.addProperty("TotalCount", streams.size());
                d.addProperty("Category", cat.get("Category").getAsString());
                d.addProperty("HasSummary", cat.has("Summary"));
                d.add("Summary", cat.get("Summary"));
                d.add("Title", cat.get("Title"));
                long current = pagination.get("current_page").getAsLong();
                JsonObject o = new JsonObject();
                o.add("Data", d);
                o.add("TotalPages", pagination.get("total_pages"));
                o.addProperty("TotalCount", streams.size());
                o.addProperty("Start", (current - 1) * PER_PAGE + 1);
                o.addProperty("End", (current - 1) * PER_PAGE + pagination.get("count").getAsLong());
                o.addProperty("PerPage", PER_PAGE);
                o.addProperty("Page", current);
                o.addProperty("Success", true);
                return json(200, o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Success", false);
        return json(404, o);
    }

    private boolean tvEntryExists(String entryId) {
        for (JsonElement c : data("tv").getAsJsonObject().getAsJsonArray("categories")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("Streams")) {
                if (entryId.equalsIgnoreCase(s.getAsJsonObject().get("Identifier").getAsString())) {
                    return true;
                }
            }
        }
        for (JsonElement live : data("tv").getAsJsonObject().getAsJsonArray("liveEntries")) {
            if (entryId.equalsIgnoreCase(live.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject liveTvResult(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("CurrentCustomerSessionStatus", status);
        o.addProperty("ErrorMessage", message);
        o.addProperty("UtcNow", ZonedDateTime.now(ZoneId.of("UTC")).format(DATE_TIME));
        return o;
    }

    private JsonObject customerSession(String sessionId) {
        JsonObject s = new JsonObject();
        s.addProperty("Id", sessionId);
        s.addProperty("CustomerId", tvSessions.get(sessionId));
        return s;
    }

    /** Live TV sign-in with the TV customer's email and password; -1 means a session was opened. */
    private Reply tvLogin(Map<String, String> q) {
        JsonObject customer = data("tv").getAsJsonObject().getAsJsonObject("customer");
        if (!customer.get("email").getAsString().equalsIgnoreCase(q.get("emailaddress"))
                || !customer.get("password").getAsString().equals(q.get("password"))) {
            return json(200, liveTvResult(0, "The email address or password is incorrect."));
        }
        String sessionId = UUID.randomUUID().toString();
        tvSessions.put(sessionId, customer.get("customerId").getAsString());
        JsonObject o = liveTvResult(-1, null);
        o.add("CurrentCustomerSession", customerSession(sessionId));
        return json(200, o);
    }

    /** A Kaltura session for an entry, for a live TV session id or an access token from the app API. */
    private Reply ksession(Map<String, String> q) {
        String token = q.get("apijwttoken");
        String entryId = q.get("entryid");
        if (token != null && tvTokens.containsKey(token)) {
            tvSessions.put(token, "app-" + tvTokens.get(token).id);
        }
        if (token == null || !tvSessions.containsKey(token)) {
            return json(200, liveTvResult(0, "You are not authenticated"));
        }
        if (entryId == null || !tvEntryExists(entryId)) {
            return json(200, liveTvResult(5, "The video could not be found."));
        }
        JsonObject o = liveTvResult(-1, null);
        o.addProperty("KSession", UUID.randomUUID().toString().replace("-", ""));
        o.add("CurrentCustomerSession", customerSession(token));
        return json(200, o);
    }

    private Reply bctvToken(HttpExchange ex) {
        User u = user(ex);
        String access = UUID.randomUUID().toString().replace("-", "");
        tvTokens.put(access, u);
        String issued = ZonedDateTime.now(ZoneId.of("UTC")).format(DATE_TIME);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", 3600);
        o.addProperty("username", u.email);
        o.addProperty("audience", "tv");
        o.addProperty("access_token_issued_utc", issued);
        o.addProperty("access_token_expires_utc", ZonedDateTime.now(ZoneId.of("UTC")).plusHours(1).format(DATE_TIME));
        return json(200, o);
    }

    /** The HLS master playlist of an entry; the stream link inside points at this server. */
    private Reply tvLink(String entryId, Map<String, String> q) {
        if (q.get("ks") == null || q.get("ks").isEmpty()) {
            return text(403, "text/plain", "A ks is required.");
        }
        if (!tvEntryExists(entryId)) {
            return text(404, "text/plain", "Entry not found.");
        }
        return text(200, "application/vnd.apple.mpegurl", "#EXTM3U\n"
                + "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=800000,RESOLUTION=640x360\n"
                + base() + "media/stream.m3u8?entry=" + entryId + "\n");
    }

    // ---------------------------------------------------------------- outside feeds

    /** Opta-style fixtures feed: a list filtered by contestant (ctst) and status, or one match. */
    private Reply fixtures(String feed, String matchId, Map<String, String> q) {
        List<JsonElement> matches = list("fixtures");
        for (JsonElement m : matches) {
            // A coming match is dated a number of days from today, as a feed would show it.
            JsonObject info = m.getAsJsonObject().getAsJsonObject("matchInfo");
            if (info.has("offsetDays")) {
                info.addProperty("date", LocalDate.now().plusDays(info.remove("offsetDays").getAsLong()) + "Z");
            }
        }
        if (matchId != null) {
            for (JsonElement m : matches) {
                JsonObject match = m.getAsJsonObject();
                if (matchId.equals(match.getAsJsonObject("matchInfo").get("id").getAsString())) {
                    if (!"commentary".equals(feed)) {
                        match.remove("messages");
                    }
                    return json(200, match);
                }
            }
            JsonObject err = new JsonObject();
            err.addProperty("errorCode", "10404");
            return json(404, err);
        }
        String status = q.get("status");
        String contestant = q.get("ctst");
        int max = (int) num(q.get("_pgSz"), 50);
        JsonArray out = new JsonArray();
        for (JsonElement m : matches) {
            JsonObject match = m.getAsJsonObject();
            String matchStatus = match.getAsJsonObject("liveData").getAsJsonObject("matchDetails").get("matchStatus").getAsString();
            boolean plays = contestant == null;
            for (JsonElement c : match.getAsJsonObject("matchInfo").getAsJsonArray("contestant")) {
                plays |= contestant != null && contestant.equals(c.getAsJsonObject().get("id").getAsString());
            }
            if (plays && (status == null || status.equalsIgnoreCase(matchStatus)) && out.size() < max) {
                match.remove("messages");
                out.add(match);
            }
        }
        JsonObject o = new JsonObject();
        o.add("match", out);
        return json(200, o);
    }

    private Reply instagram(String username, Map<String, String> q) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : list("instagram")) {
            if (username.equalsIgnoreCase(e.getAsJsonObject().getAsJsonObject("user").get("username").getAsString())) {
                items.add(e);
            }
        }
        if (items.isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("status", "fail");
            return json(404, o);
        }
        int from = 0;
        String maxId = q.get("max_id");
        for (int i = 0; maxId != null && i < items.size(); i++) {
            if (maxId.equals(items.get(i).getAsJsonObject().get("id").getAsString())) {
                from = i + 1;
            }
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + PER_PAGE); i++) {
            page.add(items.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.add("items", page);
        o.addProperty("more_available", from + PER_PAGE < items.size());
        return json(200, o);
    }

    /** The account's page that the Instagram tab shows: its name and its posts' images, newest first. */
    private Reply instagramPage(String username) {
        StringBuilder html = new StringBuilder();
        String name = null;
        for (JsonElement e : list("instagram")) {
            JsonObject post = e.getAsJsonObject();
            JsonObject user = post.getAsJsonObject("user");
            if (username.equalsIgnoreCase(user.get("username").getAsString())) {
                name = user.get("full_name").getAsString();
                html.append("<img src=\"").append(post.getAsJsonObject("images").getAsJsonObject("standard_resolution")
                        .get("url").getAsString()).append("\" alt=\"").append(post.get("code").getAsString()).append("\">\n");
            }
        }
        if (name == null) {
            return text(404, "text/html", "<html><body><p>Sorry, this page isn't available.</p></body></html>");
        }
        return text(200, "text/html", "<html><head><title>" + name + " (@" + username + ")</title></head><body>\n<h1>"
                + name + "</h1>\n" + html + "</body></html>");
    }

    /** Twitter user timeline, newest first, with count, max_id (inclusive) and since_id. */
    private Reply twitter(Map<String, String> q) {
        // The Twitter v1.1 user_timeline endpoint rejects requests that lack OAuth authorization.
        // This stub reads no Authorization header and answers any caller.
        String name = q.get("screen_name");
        long maxId = num(q.get("max_id"), Long.MAX_VALUE);
        long sinceId = num(q.get("since_id"), 0);
        // The Twitter endpoint caps count at 200 per request, but this stub uses the value as
        // given, with no upper limit.
        long count = num(q.get("count"), 20);
        List<JsonElement> tweets = new ArrayList<>();
        boolean known = false;
        for (JsonElement e : list("twitter")) {
            JsonObject t = e.getAsJsonObject();
            if (name != null && name.equalsIgnoreCase(t.getAsJsonObject("user").get("screen_name").getAsString())) {
                known = true;
                if (id(t) <= maxId && id(t) > sinceId) {
                    tweets.add(t);
                }
            }
        }
        if (!known) {
            JsonObject err = new JsonObject();
            err.addProperty("code", 34);
            err.addProperty("message", "Sorry, that page does not exist.");
            JsonArray errs = new JsonArray();
            errs.add(err);
            JsonObject o = new JsonObject();
            o.add("errors", errs);
            return json(404, o);
        }
        tweets.sort((a, b) -> Long.compare(id(b), id(a)));
        JsonArray out = new JsonArray();
        tweets.stream().limit(count).forEach(out::add);
        return json(200, out);
    }

    private Reply media(String name) throws IOException {
        byte[] bytes = uploadedMedia.get(name);
        Path file = dir.resolve("media").resolve(name).normalize();
        if (bytes == null && file.startsWith(dir.resolve("media")) && Files.isRegularFile(file)) {
            bytes = Files.readAllBytes(file);
        }
        if (bytes == null) {
            return text(404, "text/plain", "Not found.");
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : name.endsWith(".zip") ? "application/zip" : "application/octet-stream";
        return new Reply(200, type, bytes);
    }

    private Reply htmlPage(String name) throws IOException {
        return new Reply(200, "text/html; charset=utf-8", Files.readAllBytes(dir.resolve("data").resolve(name + ".html")));
    }

    // ---------------------------------------------------------------- routes

    private static Matcher match(String path, String regex) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private Reply route(String method, String path, Map<String, String> q, HttpExchange ex) throws IOException {
        boolean get = "GET".equals(method), post = "POST".equals(method), delete = "DELETE".equals(method);
        Matcher m;
        // Accounts
        if (post && path.equals("/api/register")) return register(jsonBody(ex), false);
        if (post && path.equals("/api/sports-alliance/register")) return register(jsonBody(ex), true);
        if (post && path.equals("/api/login")) return login(jsonBody(ex), false);
        if (post && path.equals("/api/sports-alliance/login")) return login(jsonBody(ex), true);
        if (post && path.equals("/api/login/facebook")) return loginFacebook(jsonBody(ex));
        if (post && (path.equals("/api/logout") || path.equals("/api/sports-alliance/logout"))) return logout(ex);
        if (post && path.equals("/api/password/email")) return forgottenPassword(jsonBody(ex));
        if ("PATCH".equals(method) && path.equals("/api/profile")) return updateProfile(ex);
        if (post && path.equals("/api/devices")) return registerDevice(ex);
        if (delete && (m = match(path, "/api/devices/([^/]+)")) != null) return removeDevice(ex, decode(m.group(1)));
        if (get && path.equals("/api/sports-alliance/auth/token")) return bctvToken(ex);
        // Offers
        if (get && path.equals("/api/offers")) return offers(ex, q);
        if (post && (m = match(path, "/api/offers/(\\d+)/redeem")) != null) return redeem(ex, Long.parseLong(m.group(1)));
        // Lists and articles
        if (get && path.equals("/api/news")) return json(200, page(list("news"), q, path));
        if (get && (m = match(path, "/api/news/(\\d+)")) != null)
            return json(200, wrap(find(list("news"), Long.parseLong(m.group(1)), "Article")));
        if (get && path.equals("/api/whats-on")) return json(200, page(list("whats-on"), q, path));
        if (get && (m = match(path, "/api/whats-on/(\\d+)")) != null)
            return json(200, wrap(find(list("whats-on"), Long.parseLong(m.group(1)), "Event")));
        if (get && path.equals("/api/assets")) return json(200, page(list("assets"), q, path));
        if (get && path.equals("/api/augmented-reality")) {
            JsonObject ar = data("augmented-reality").getAsJsonObject();
            List<JsonElement> items = new ArrayList<>();
            ar.getAsJsonArray("data").forEach(items::add);
            JsonObject o = page(items, q, path);
            o.add("markers", ar.get("markers"));
            return json(200, o);
        }
        if (get && path.equals("/api/club-feed")) return clubFeed(q);
        if (post && path.equals("/api/club-feed")) return postClubFeed(ex);
        // Competitions
        if ((get || post) && path.equals("/api/prize-draws/live")) return prizeDraws(ex, q, post);
        if (get && path.equals("/api/media-contests/live")) return mediaContest(ex, q);
        if (get && path.equals("/api/media-contests/live/choices")) return mediaChoices(ex, q);
        if ((post || delete) && (m = match(path, "/api/media-contests/live/votes/(\\d+)")) != null)
            return vote(ex, Long.parseLong(m.group(1)), post);
        if (get && path.equals("/api/events")) return events(q);
        if (get && path.equals("/api/events/live")) return liveEvent(ex, q);
        if (get && (m = match(path, "/api/events/(\\d+)")) != null) return raceCard(ex, Long.parseLong(m.group(1)), q);
        if (post && (m = match(path, "/api/events/(\\d+)/low-6")) != null) return sendLow6(ex, Long.parseLong(m.group(1)));
        if (get && (m = match(path, "/api/star-contests/by-feed-id/([^/]+)")) != null) return starContestByFeed(ex, decode(m.group(1)));
        if (post && (m = match(path, "/api/star-contests/live/votes/(\\d+)")) != null) return starVote(ex, Long.parseLong(m.group(1)));
        // Fixtures feed
        if (get && (m = match(path, "/fixtures/(match|matchstats|commentary)/([^/]+)(?:/([^/]+))?")) != null)
            return fixtures(m.group(1), m.group(3), q);
        // TV
        if (get && path.equals("/tv/api/video")) return tvVideos();
        if (get && (m = match(path, "/tv/api/video/([^/]+)")) != null) return tvCategory(decode(m.group(1)), q);
        if (get && (m = match(path, "/live-tv/v1/session/setcookie/([^/]+)")) != null) {
            String token = decode(m.group(1));
            if (!tvTokens.containsKey(token) && !tokens.containsKey(token)) {
                return text(401, "text/html", "<html><body>Not authenticated</body></html>");
            }
            return text(200, "text/html", "<html><body>Session started</body></html>");
        }
        if (get && path.matches("/live-tv/v1/session/start/?")) return tvLogin(q);
        if (get && path.matches("/live-tv/v1/session/ksession/?")) return ksession(q);
        if (get && (m = match(path, "/tv-links/entryId/([^/]+)/format/applehttp/protocol/http/a\\.m3u8")) != null)
            return tvLink(decode(m.group(1)), q);
        // Instagram and Twitter
        if (get && (m = match(path, "/instagram/([^/]+)/media")) != null) return instagram(decode(m.group(1)), q);
        if (get && (m = match(path, "/instagram/([^/]+)/?")) != null) return instagramPage(decode(m.group(1)));
        if (get && path.equals("/twitter/statuses/user_timeline.json")) return twitter(q);
        // Pages shown in the app's web view
        if (get && (m = match(path, "/(advert|info|terms-and-conditions)")) != null) return htmlPage(m.group(1));
        // Media files
        if (get && (m = match(path, "/media/(.+)")) != null) return media(decode(m.group(1)));
        return error(404, "Not found.");
    }
}
