/*
 * Stand-in for the app's API server (ApiConfig.baseUrl), which can't be had here.
 * A small HTTP server on the JDK's com.sun.net.httpserver that answers every path the app calls
 * with the JSON shapes of data/network/models, computed from the request, from the data set in
 * stubs/api/data (read from the working directory) and from what it keeps in memory: users and
 * their sessions, bookmarks and follow log, shares, votes, devices, sent mails and uploads.
 * Every answer has the envelope {"status":{"error":0|1,"msg":...},"response":...}; a refused
 * request answers HTTP 200 with error 1 and a message, an unknown path HTTP 404.
 * Tests and ./start call start(port) and point the app at baseUrl() through the system property
 * api.base.url (read by ApiConfig); main serves on the port given as first argument.
 */
package com.jaltenix.android.stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class ApiServer {

    static final String DATA_DIR = "stubs/api/data";
    static final String SITE = "https://www.citybuzz.example";
    static final String[] ENTITY_FILES = {"stories", "critic_reviews", "places", "restaurants", "shopping",
            "malls", "events", "new_events", "videos", "web_series"};

    private static ApiServer running;

    private final HttpServer http;
    private final Map<String, JsonArray> data = new HashMap<>();
    private JsonObject constants;
    private final List<JsonObject> entities = new ArrayList<>();
    private final Map<String, JsonObject> byId = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> verifyTokens = new HashMap<>();
    private final Map<String, String> resetTokens = new HashMap<>();
    private final Map<String, List<String[]>> mails = new HashMap<>();
    private final Map<String, Integer> shares = new HashMap<>();
    private final Map<String, Integer> votes = new HashMap<>();
    private final Map<String, String> votingCodes = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final List<File> uploads = new ArrayList<>();
    private final Random random = new Random();
    private long dataTime;
    private File uploadDir;

    /** A user the server keeps: credentials, sessions, bookmarks and the log of follow changes. */
    static class User {
        String id, email, password, firstName, lastName, userName, cityId;
        int emailVerified;
        final Set<String> sessions = new HashSet<>();
        final Map<String, Long> bookmarks = new LinkedHashMap<>();
        final List<Object[]> log = new ArrayList<>(); // {entity id, followed (Boolean), time received (Long)}
    }

    // ---- start / stop ------------------------------------------------------------------------

    /** Starts a fresh server (data reloaded, nothing kept) on the port, 0 for any; returns the port. */
    public static int start(int port) throws IOException {
        stop();
        synchronized (ApiServer.class) {
            running = new ApiServer(port);
            return running.http.getAddress().getPort();
        }
    }

    /** Stopping waits for the requests in hand, which take the class lock: so it is not held here. */
    public static void stop() {
        ApiServer server;
        synchronized (ApiServer.class) {
            server = running;
            running = null;
        }
        if (server != null) {
            server.http.stop(0);
        }
    }

    /** The URL to hand the app as api.base.url, with its trailing slash. */
    public static String baseUrl() {
        return "http://localhost:" + running.http.getAddress().getPort() + "/";
    }

    /** The link in the last mail sent to this address (verification or password reset), or null. */
    public static synchronized String lastMail(String email) {
        List<String[]> list = running.mails.get(email.toLowerCase());
        return list == null ? null : list.get(list.size() - 1)[1];
    }

    /** The devices registered on user/registerDevice: device id to user id ("" when signed out). */
    public static synchronized Map<String, String> devices() {
        return new HashMap<>(running.devices);
    }

    /** The files received on user/saveMedia, oldest first. */
    public static synchronized List<File> uploads() {
        return new ArrayList<>(running.uploads);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ApiServer PORT");
            System.exit(2);
        }
        start(Integer.parseInt(args[0]));
        System.out.println("API stand-in serving on " + baseUrl());
    }

    private ApiServer(int port) throws IOException {
        load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---- data set ----------------------------------------------------------------------------

    private void load() throws IOException {
        File[] files = new File(DATA_DIR).listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) throw new IOException("no data set in " + new File(DATA_DIR).getAbsolutePath());
        for (File f : files) {
            try (Reader r = new FileReader(f)) {
                JsonElement json = new JsonParser().parse(r);
                if (json.isJsonArray()) data.put(f.getName().replace(".json", ""), json.getAsJsonArray());
                else constants = json.getAsJsonObject();
            }
            dataTime = Math.max(dataTime, f.lastModified() / 1000);
        }
        for (String name : ENTITY_FILES) {
            for (JsonElement e : data.get(name)) {
                entities.add(e.getAsJsonObject());
                byId.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
            }
        }
        for (JsonObject e : entities) fill(e);
        for (JsonObject e : entities) {
            if (e.has("author")) e.add("authorInfo", author(str(e, "author")));
            if (byId.containsKey(str(e, "place"))) e.add("placeInfo", placeInfo(byId.get(str(e, "place"))));
            if (e.has("startTime") && e.has("placeInfo")) e.add("places", venues(e));
        }
    }

    /** Fills in what the data files give in short: interest tags by slug, dates relative to today, a place closed today. */
    private void fill(JsonObject e) {
        if (e.has("tags")) {
            JsonArray tags = new JsonArray();
            for (JsonElement t : e.getAsJsonArray("tags")) {
                JsonObject interest = find("interests", "slug", t.getAsString());
                if (interest != null) tags.add(interest);
            }
            e.add("tags", tags);
        }
        if (e.has("startsInDays") || e.has("startsOnWeekend")) {
            LocalDate day = LocalDate.now();
            int dow = day.getDayOfWeek().getValue();
            day = e.has("startsOnWeekend") ? day.plusDays(dow >= 6 ? 0 : 6 - dow) : day.plusDays(num(str(e, "startsInDays"), 0));
            long start = day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + 3600L * num(str(e, "startHour"), 0);
            long end = start + 3600L * num(str(e, "hours"), 1);
            e.addProperty("startTime", start);
            e.addProperty("endTime", end);
            if (e.has("placeDetails")) {
                for (JsonElement p : e.getAsJsonArray("placeDetails")) {
                    p.getAsJsonObject().addProperty("startTime", start);
                    p.getAsJsonObject().addProperty("endTime", end);
                }
            }
        }
        if (e.has("closedToday")) {
            // today's weekday (1 Monday to 7 Sunday, as the timings count) drops out of every location
            int today = LocalDate.now().getDayOfWeek().getValue();
            for (JsonElement l : e.getAsJsonArray("locations")) {
                JsonArray timings = l.getAsJsonObject().getAsJsonArray("timings");
                for (int i = timings.size() - 1; i >= 0; i--) if (num(str(timings.get(i).getAsJsonObject(), "day"), 0) == today) timings.remove(i);
            }
        }
    }

    /** A linked place as the older place model reads it: no place type, contact numbers as plain strings. */
    static JsonObject placeInfo(JsonObject place) {
        JsonObject p = place.deepCopy();
        p.remove("placeType");
        JsonArray contact = new JsonArray();
        if (p.has("contact")) for (JsonElement c : p.getAsJsonArray("contact")) contact.add(c.isJsonObject() ? c.getAsJsonObject().get("phone") : c);
        p.add("contact", contact);
        return p;
    }

    /**
     * An event's venue list: its place, then the places its "morePlaces" name, each with the
     * event's time as a slot on each of its "days" (one when not given).
     */
    private JsonArray venues(JsonObject e) {
        JsonArray places = new JsonArray();
        places.add(e.getAsJsonObject("placeInfo").deepCopy());
        if (e.has("morePlaces")) for (JsonElement id : e.getAsJsonArray("morePlaces")) places.add(placeInfo(byId.get(id.getAsString())));
        for (JsonElement place : places) {
            place.getAsJsonObject().add("slots", new JsonArray());
            for (int day = 0; day < num(str(e, "days"), 1); day++) {
                JsonObject slot = new JsonObject();
                slot.addProperty("id", str(e, "id") + "-" + (day + 1));
                slot.addProperty("startTime", e.get("startTime").getAsLong() + 86400L * day);
                slot.addProperty("endTime", e.get("endTime").getAsLong() + 86400L * day);
                place.getAsJsonObject().getAsJsonArray("slots").add(slot);
            }
        }
        return places;
    }

    private JsonObject author(String userName) {
        JsonObject a = find("authors", "userName", userName);
        if (a != null) {
            int count = 0;
            for (JsonObject e : entities) if (userName.equals(str(e, "author"))) count++;
            a.addProperty("storiesCount", count);
            return a;
        }
        for (User u : users.values()) if (userName.equals(u.userName)) return userJson(u);
        return null;
    }

    private JsonObject find(String file, String key, String value) {
        for (JsonElement e : data.get(file)) {
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }

    // ---- HTTP --------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject out;
        try {
            URI uri = ex.getRequestURI();
            String[] seg = uri.getPath().split("/");
            String path = seg.length >= 2 ? seg[seg.length - 2] + "/" + seg[seg.length - 1] : uri.getPath();
            Map<String, List<String>> q = parseQuery(uri.getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            synchronized (ApiServer.class) {
                out = dispatch(path, q, body, ex.getRequestHeaders().getFirst("Content-Type"), session(q));
            }
            if (out == null) {
                code = 404;
                out = fail("Unknown path " + uri.getPath());
            }
        } catch (Exception e) {
            code = 500;
            out = fail("Server error: " + e);
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** One entry per path the app calls; null for an unknown path. */
    private JsonObject dispatch(String path, Map<String, List<String>> q, byte[] body, String contentType, User user)
            throws IOException {
        String city = q(q, "cityId");
        switch (path) {
            case "core/getConstants": return constants();
            case "entities/getDetail": return detail(q, user);
            case "entities/getRandomContent": return randomContent(city, user);
            case "entities/getRecentStories": return page(recent(q), q, user, "items");
            case "entities/getPopularStories": return page(popular(city), q, user, "items");
            case "entities/getNearbyPlaces": return page(nearby(q(q, "id")), q, user, "items");
            case "entities/getSimilar": return page(similar(q(q, "id")), q, user, "items");
            case "entities/getMedia": return page(moreStories(q(q, "id")), q, user, "items");
            case "entities/search": return page(search(q, false), q, user, "items");
            case "entities/exactSearch": return page(search(q, true), q, user, "items");
            case "entities/searchAndFilter": return page(searchAndFilter(q), q, user, "items");
            case "entities/getCategoryResults": return page(categoryResults(q), q, user, "items");
            case "entities/getSpotLight": return spotLight(q, user, "spotlight", "1");
            case "entities/getSpotlightVideos": return spotLight(q, user, "featured", "1");
            case "entities/getLatestVideos": return page(latestVideos(city, q(q, "wid")), q, user, "data");
            case "entities/getWebSeries": return page(webSeries(city), q, user, "data");
            case "entities/getMalls": return page(malls(city, q(q, "filter")), q, user, "items");
            case "entities/getMallStories": return page(mallStories(q(q, "id")), q, user, "items");
            case "entities/getMallPlaces": return page(mallPlaces(q(q, "id"), q(q, "mcat")), q, user, "items");
            case "entities/getMallCategories": return ok(data.get("mall_categories"));
            case "entities/getMallCityFilter": return ok(mallHubs(city));
            case "entities/getPlaceSubCategories": return ok(wrap("data", select("subcategories", "type", q(q, "type"))));
            case "entities/getCategories": return ok(wrap("items", eventCategories(city)));
            case "entities/getHubs": return ok(select("hubs", "cityId", city));
            case "entities/getDeepLinkInfo": return ok(deepLinkInfo(q(q, "url"), user));
            case "entities/notificationApi": return notifications(user);
            case "entities/getVotingCities": return ok(wrap("data", votingCities(q(q, "year"))));
            case "entities/getVotingData": return votingData(q(q, "city"), q(q, "year"));
            case "entities/saveVoting": return saveVoting(new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            case "user/signUp": return signUp(q);
            case "user/login": return login(q(q, "email"), q(q, "password"));
            case "user/forgotpassword": return forgotPassword(q(q, "email"));
            case "user/verifyAccount": return verifyAccount(q(q, "email"), q(q, "token"));
            case "user/updatePassword": return updatePassword(q(q, "email"), q(q, "token"), q(q, "password"));
            case "user/setCity": return setCity(user, q(q, "cityId"));
            case "user/logOut": return logOut(user, q);
            case "user/registerDevice": return registerDevice(user, q(q, "deviceId"));
            case "user/toggleBookmark": return user == null ? loginFirst() : toggleBookmark(user, q(q, "id"));
            case "user/followUnfollow": return user == null ? loginFirst() : followUnfollow(user, q(q, "entities"));
            case "user/getBookmarks": return user == null ? loginFirst() : bookmarks(user, q);
            case "user/getActivityLog": return user == null ? loginFirst() : activityLog(user, q);
            case "user/shareUrl": return shareUrl(q(q, "id"), user);
            case "user/getDetailFromUserName": return authorDetail(q(q, "userName"));
            case "user/getAuthorCreated": return page(authorStories(q(q, "userName")), q, user, "items");
            case "user/saveMedia": return saveMedia(body, contentType);
            default: return null;
        }
    }

    // ---- envelope and paging -----------------------------------------------------------------

    static JsonObject status(int error, String msg) {
        JsonObject status = new JsonObject();
        status.addProperty("error", error);
        status.addProperty("msg", msg);
        JsonObject out = new JsonObject();
        out.add("status", status);
        return out;
    }

    static JsonObject ok(JsonElement response) {
        JsonObject out = status(0, "Success");
        if (response != null) out.add("response", response);
        return out;
    }

    static JsonObject fail(String msg) {
        return status(1, msg);
    }

    static JsonObject loginFirst() {
        return fail("Please log in first");
    }

    /** One page of items by start/limit, each seen by the user; paging fields in response and at top. */
    private JsonObject page(List<JsonObject> items, Map<String, List<String>> q, User user, String key) {
        int start = Math.max(0, num(q(q, "start"), 0));
        int limit = num(q(q, "limit"), 10);
        if (limit <= 0) limit = 10;
        JsonArray list = new JsonArray();
        for (int i = start; i < Math.min(items.size(), start + limit); i++) list.add(view(items.get(i), user));
        JsonObject response = wrap(key, list);
        JsonObject out = ok(response);
        for (JsonObject o : new JsonObject[]{response, out}) {
            o.addProperty("nextPage", start + limit < items.size() ? start / limit + 2 : 0);
            o.addProperty("limit", limit);
            o.addProperty("total", items.size());
        }
        return out;
    }

    /** A copy of the item as this user sees it: bookmark state, followers and shares counted. */
    private JsonObject view(JsonObject e, User user) {
        String id = str(e, "id");
        if (!byId.containsKey(id)) return e;
        JsonObject v = e.deepCopy();
        v.addProperty("following", user != null && user.bookmarks.containsKey(id) ? 1 : 0);
        if (user != null && user.bookmarks.containsKey(id)) v.addProperty("followedOn", user.bookmarks.get(id));
        v.addProperty("followerCount", followers(id));
        v.addProperty("shareCount", num(str(e, "shareCount"), 0) + shares.getOrDefault(id, 0));
        return v;
    }

    // ---- selection helpers -------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static int num(String s, int def) {
        try {
            return (int) Double.parseDouble(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    static long time(JsonObject e) {
        return e.has("time") ? e.get("time").getAsLong() : 0;
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static String norm(String s) {
        return s.toLowerCase().replace(" ", "").replace("&", "");
    }

    private JsonArray select(String file, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.get(file)) {
            if (value.isEmpty() || value.equalsIgnoreCase(str(e.getAsJsonObject(), key))) out.add(e);
        }
        return out;
    }

    /**
     * Items of a type: content covers stories and critic reviews, slot the dated ones (events and
     * new events); empty or all means every kind.
     */
    private List<JsonObject> pool(String type, String city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : entities) {
            String t = str(e, "entityType");
            boolean typeOk = type.isEmpty() || type.equals("all") ? !t.equals("webseries")
                    : type.equals("content") ? t.equals("content") || t.equals("criticReview") || t.equals("collection")
                    : type.equals("slot") ? e.has("startTime")
                    : t.equalsIgnoreCase(type);
            if (typeOk && inCity(e, city)) out.add(e);
        }
        return out;
    }

    static boolean inCity(JsonObject e, String city) {
        return city.isEmpty() || !e.has("cityId") || city.equals(str(e, "cityId"));
    }

    static String placeKind(JsonObject e) {
        return e.has("placeType") ? str(e.getAsJsonObject("placeType"), "slug") : "";
    }

    static String kind(JsonObject e) {
        String t = str(e, "entityType");
        return (t.equals("criticReview") ? "content" : t) + "/" + placeKind(e);
    }

    /** Ids and names of the item's tags, sub-categories, new tags, category and mall category. */
    static Set<String> labels(JsonObject e) {
        Set<String> out = new HashSet<>();
        for (String key : new String[]{"tags", "subCategories", "newTags"}) {
            if (!e.has(key)) continue;
            for (JsonElement t : e.getAsJsonArray(key)) {
                for (String k : new String[]{"slug", "id", "name"}) {
                    if (!str(t.getAsJsonObject(), k).isEmpty()) out.add(norm(str(t.getAsJsonObject(), k)));
                }
            }
        }
        if (e.has("category")) {
            out.add(norm(str(e.getAsJsonObject("category"), "id")));
            out.add(norm(str(e.getAsJsonObject("category"), "name")));
        }
        for (String key : new String[]{"shoppingCategory", "hubId", "cityId"}) if (e.has(key)) out.add(norm(str(e, key)));
        if (e.has("location")) out.add(norm(str(e.getAsJsonObject("location"), "localityName")));
        return out;
    }

    static String text(JsonObject e) {
        StringBuilder sb = new StringBuilder();
        for (String key : new String[]{"name", "videoTitle", "shortBio", "summary", "description", "videoDescription", "placeName"}) {
            sb.append(str(e, key)).append(' ');
        }
        return sb.toString().toLowerCase();
    }

    /** A filter value matches an item when it names one of its labels. */
    static boolean labelled(JsonObject e, String value) {
        return value.isEmpty() || labels(e).contains(norm(value));
    }

    /** A search value matches an item when it names one of its labels or is found in its text. */
    static boolean matches(JsonObject e, String value) {
        return labelled(e, value) || text(e).contains(value.toLowerCase());
    }

    static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparingLong(ApiServer::time).reversed());
        return list;
    }

    static double distanceKm(JsonObject a, JsonObject b) {
        double[] p = coords(a), r = coords(b);
        if (p == null || r == null) return Double.MAX_VALUE;
        double dLat = Math.toRadians(r[0] - p[0]), dLng = Math.toRadians(r[1] - p[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(p[0])) * Math.cos(Math.toRadians(r[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    static double[] coords(JsonObject e) {
        JsonObject at = e.has("latitude") ? e : e.has("location") ? e.getAsJsonObject("location") : null;
        return at == null || !at.has("latitude") ? null
                : new double[]{at.get("latitude").getAsDouble(), at.get("longitude").getAsDouble()};
    }

    /** The time slot today, tomorrow or weekend as [from, to) in epoch seconds; null for none. */
    static long[] slot(String name) {
        LocalDate today = LocalDate.now();
        int dow = today.getDayOfWeek().getValue();
        LocalDate from;
        int days;
        switch (name.toLowerCase()) {
            case "today": from = today; days = 1; break;
            case "tomorrow": from = today.plusDays(1); days = 1; break;
            case "weekend": from = dow == 7 ? today.minusDays(1) : today.plusDays(6 - dow); days = 2; break;
            default: return null;
        }
        long start = from.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        return new long[]{start, start + 86400L * days};
    }

    static boolean inSlot(JsonObject e, long[] slot) {
        return slot == null || e.has("startTime")
                && e.get("startTime").getAsLong() < slot[1] && e.get("endTime").getAsLong() > slot[0];
    }

    // ---- entities ----------------------------------------------------------------------------

    private JsonObject constants() {
        JsonArray quotes = constants.getAsJsonArray("quotes");
        JsonObject response = new JsonObject();
        response.add("cities", data.get("cities"));
        response.add("interestTags", data.get("interests"));
        response.add("randomQuote", wrap("text", quotes.get(random.nextInt(quotes.size()))));
        for (String key : new String[]{"about", "terms", "privacy"}) response.add(key, constants.get(key));
        JsonObject out = ok(response);
        out.addProperty("masterUpdateTime", dataTime);
        return out;
    }

    private JsonObject detail(Map<String, List<String>> q, User user) {
        JsonObject e = byId.get(q(q, "id"));
        for (JsonObject o : entities) if (e == null && !str(o, "urlSlug").isEmpty() && q(q, "id").equals(str(o, "urlSlug"))) e = o;
        if (e == null) e = byId.get(q(q, "type"));
        if (e == null) return fail("Not found");
        JsonObject v = view(e, user);
        v.addProperty("isPartialData", 0);
        if (str(e, "entityType").equals("webseriesvideo") || str(e, "entityType").equals("webseries")) {
            String series = e.has("webseriesId") ? str(e, "webseriesId") : str(e, "id");
            JsonArray episodes = new JsonArray();
            for (JsonObject o : pool("webseriesvideo", "")) if (series.equals(str(o, "webseriesId"))) episodes.add(view(o, user));
            v.add("episodes", episodes);
        }
        return ok(v);
    }

    private JsonObject randomContent(String city, User user) {
        List<JsonObject> stories = pool("content", city);
        if (stories.isEmpty()) stories = pool("content", "");
        return ok(view(stories.get(random.nextInt(stories.size())), user));
    }

    /** Newest of a kind (contentType or type, stories by default); items tied to id come first. */
    private List<JsonObject> recent(Map<String, List<String>> q) {
        String type = !q(q, "contentType").isEmpty() ? q(q, "contentType") : q(q, "type").isEmpty() ? "content" : q(q, "type");
        String id = q(q, "id");
        List<JsonObject> list = newestFirst(pool(type, q(q, "cityId")));
        list.removeIf(e -> str(e, "id").equals(q(q, "exclude")) || str(e, "id").equals(id));
        list.sort(Comparator.comparing((JsonObject e) -> id.isEmpty() || !id.equals(str(e, "place"))));
        return list;
    }

    private List<JsonObject> popular(String city) {
        List<JsonObject> list = newestFirst(pool("content", city));
        list.sort(Comparator.comparingInt((JsonObject e) -> -popularity(e)));
        return list;
    }

    private int popularity(JsonObject e) {
        return followers(str(e, "id")) + num(str(e, "shareCount"), 0) + shares.getOrDefault(str(e, "id"), 0);
    }

    private int followers(String id) {
        int count = 0;
        for (User u : users.values()) if (u.bookmarks.containsKey(id)) count++;
        return count;
    }

    /** Places of the same city with a position, nearest first, each with its distance in km. */
    private List<JsonObject> nearby(String id) {
        JsonObject base = byId.get(id);
        List<JsonObject> list = new ArrayList<>();
        if (base == null || coords(base) == null) return list;
        for (JsonObject e : entities) {
            if (e != base && coords(e) != null && str(e, "entityType").matches("place|malls") && inCity(e, str(base, "cityId"))) {
                JsonObject v = e.deepCopy();
                v.addProperty("distance", Math.round(distanceKm(base, e) * 10) / 10.0);
                list.add(v);
            }
        }
        list.sort(Comparator.comparingDouble((JsonObject e) -> e.get("distance").getAsDouble()));
        return list;
    }

    /** Items of the same kind and city, most shared labels first. */
    private List<JsonObject> similar(String id) {
        JsonObject base = byId.get(id);
        List<JsonObject> list = new ArrayList<>();
        if (base == null) return list;
        Set<String> mine = labels(base);
        mine.remove(norm(str(base, "cityId")));
        for (JsonObject e : entities) {
            if (e != base && kind(e).equals(kind(base)) && inCity(e, str(base, "cityId"))) list.add(e);
        }
        newestFirst(list);
        list.sort(Comparator.comparingInt((JsonObject e) -> {
            Set<String> common = labels(e);
            common.retainAll(mine);
            return -common.size();
        }));
        return list;
    }

    /** More stories for a story: same city, same author first. */
    private List<JsonObject> moreStories(String id) {
        JsonObject base = byId.get(id);
        List<JsonObject> list = newestFirst(pool("content", base == null ? "" : str(base, "cityId")));
        list.remove(base);
        String author = str(base, "author");
        list.sort(Comparator.comparing((JsonObject e) -> author.isEmpty() || !author.equals(str(e, "author"))));
        return list;
    }

    /** All words of the query (exact: the whole query) in the item's text. */
    private List<JsonObject> search(Map<String, List<String>> q, boolean exact) {
        String query = q(q, "query").toLowerCase().trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : newestFirst(pool(q(q, "type"), q(q, "cityId")))) {
            boolean hit = !query.isEmpty();
            for (String word : exact ? new String[]{query} : query.split("\\s+")) hit &= text(e).contains(word);
            if (hit) list.add(e);
        }
        return list;
    }

    /** Events and new events in the slot that the JSON filter names, soonest first. */
    private List<JsonObject> searchAndFilter(Map<String, List<String>> q) {
        String date = "";
        if (!q(q, "filter").isEmpty()) {
            JsonObject slot = new JsonParser().parse(q(q, "filter")).getAsJsonObject().getAsJsonObject("slot");
            date = slot == null ? "" : str(slot, "date");
        }
        long[] slot = slot(date);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : entities) {
            if (e.has("startTime") && inCity(e, q(q, "cityId")) && inSlot(e, slot) && matches(e, q(q, "query"))) list.add(e);
        }
        list.sort(Comparator.comparingLong((JsonObject e) -> e.get("startTime").getAsLong()));
        return list;
    }

    /**
     * A category listing. content: by interest tag. newevent: category keyword and date slot.
     * place: kind (entitySubType), sub-category (restype) and tag filters (newtag, query); a
     * newtag/query pair of numbers is a position and sorts the list by distance.
     */
    private List<JsonObject> categoryResults(Map<String, List<String>> q) {
        String type = q(q, "type");
        List<JsonObject> list = newestFirst(pool(type, q(q, "cityId")));
        String newtag = q(q, "newtag"), query = q(q, "query");
        boolean position = isNumber(newtag) && isNumber(query);
        long[] slot = slot(q(q, "filter"));
        list.removeIf(e -> !labelled(e, q(q, "tag")) || !labelled(e, q(q, "category")) || !labelled(e, q(q, "restype"))
                || !inSlot(e, slot)
                || !q(q, "entitySubType").isEmpty() && !q(q, "entitySubType").equalsIgnoreCase(placeKind(e))
                || !position && (!matches(e, newtag) || !matches(e, query)));
        if (position) {
            JsonObject at = new JsonObject();
            at.addProperty("latitude", Double.parseDouble(newtag));
            at.addProperty("longitude", Double.parseDouble(query));
            list.sort(Comparator.comparingDouble((JsonObject e) -> distanceKm(at, e)));
        } else if (slot != null || type.equals("newevent")) {
            list.sort(Comparator.comparingLong((JsonObject e) -> e.has("startTime") ? e.get("startTime").getAsLong() : 0));
        }
        return list;
    }

    /** Items of the city flagged with key=value, at most limit, under "spotLight". */
    private JsonObject spotLight(Map<String, List<String>> q, User user, String key, String value) {
        JsonArray list = new JsonArray();
        int limit = num(q(q, "limit"), 10);
        for (JsonObject e : newestFirst(pool("", q(q, "cityId")))) {
            if (value.equals(str(e, key)) && list.size() < limit) list.add(view(e, user));
        }
        JsonObject response = wrap("spotLight", list);
        response.addProperty("entityType", "spotLight");
        return ok(response);
    }

    private List<JsonObject> latestVideos(String city, String excluded) {
        List<JsonObject> list = newestFirst(pool("webseriesvideo", city));
        list.removeIf(e -> str(e, "id").equals(excluded));
        return list;
    }

    /** Web series with episodes in the city, each with those episodes. */
    private List<JsonObject> webSeries(String city) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject series : newestFirst(pool("webseries", ""))) {
            JsonArray episodes = new JsonArray();
            for (JsonObject v : latestVideos(city, "")) if (str(series, "id").equals(str(v, "webseriesId"))) episodes.add(v);
            if (episodes.size() == 0) continue;
            JsonObject s = series.deepCopy();
            s.add("episodes", episodes);
            s.addProperty("totalEpisodes", episodes.size());
            list.add(s);
        }
        return list;
    }

    private List<JsonObject> malls(String city, String hub) {
        List<JsonObject> list = newestFirst(pool("malls", city));
        list.removeIf(e -> !hub.isEmpty() && !hub.equals(str(e, "hubId")));
        return list;
    }

    /** Shopping stories of the mall's city. */
    private List<JsonObject> mallStories(String mallId) {
        JsonObject mall = byId.get(mallId);
        List<JsonObject> list = newestFirst(pool("content", mall == null ? "" : str(mall, "cityId")));
        list.removeIf(e -> !labels(e).contains("shopping"));
        return list;
    }

    /** Shops in the mall, of the mall category when one is given (by id or name). */
    private List<JsonObject> mallPlaces(String mallId, String category) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : entities) {
            if (mallId.equals(str(e, "mallId")) && (category.isEmpty() || norm(category).equals(norm(str(e, "shoppingCategory"))))) list.add(e);
        }
        return list;
    }

    /** The localities of the city that have malls. */
    private JsonArray mallHubs(String city) {
        JsonArray out = new JsonArray();
        for (JsonElement h : select("hubs", "cityId", city)) {
            if (!malls(city, str(h.getAsJsonObject(), "id")).isEmpty()) out.add(h);
        }
        return out;
    }

    /** The categories of the city's new events. */
    private JsonArray eventCategories(String city) {
        JsonArray out = new JsonArray();
        for (JsonObject e : pool("newevent", city)) {
            if (e.has("category") && !out.contains(e.get("category"))) out.add(e.get("category"));
        }
        return out;
    }

    /** What a link opens: an item or author (detail), an account link, a link out (browser), or else a web page. */
    private JsonObject deepLinkInfo(String url, User user) {
        String key = url.replaceFirst("^\\w+://", "").replaceFirst("[?#].*$", "").replaceFirst("/$", "");
        JsonObject response = new JsonObject();
        List<JsonObject> candidates = new ArrayList<>(entities);
        for (JsonElement a : data.get("authors")) candidates.add(a.getAsJsonObject());
        for (JsonObject e : candidates) {
            for (String field : new String[]{"url", "shareUrl"}) {
                if (!str(e, field).isEmpty() && key.equals(str(e, field).replaceFirst("^\\w+://", "").replaceFirst("/$", ""))) {
                    response.addProperty("dataType", "detail");
                    response.add("dataInfo", str(e, "entityType").equals("user") ? author(str(e, "userName")) : view(e, user));
                    return response;
                }
            }
        }
        Map<String, List<String>> params = parseQuery(URI.create(url).getRawQuery());
        String path = URI.create(url).getPath() == null ? "" : URI.create(url).getPath();
        JsonObject info = new JsonObject();
        if (path.endsWith("/verify") || path.endsWith("/reset-password")) {
            response.addProperty("dataType", path.endsWith("/verify") ? "verification" : "changePassword");
            info.addProperty("email", q(params, "email"));
            info.addProperty("token", q(params, "token"));
        } else if (path.equals("/out") && !q(params, "url").isEmpty()) {
            // the site's link out to another site opens in the browser
            response.addProperty("dataType", "browser");
            info.addProperty("url", q(params, "url"));
        } else {
            response.addProperty("dataType", "webview");
            info.addProperty("url", url);
        }
        response.add("dataInfo", info);
        return response;
    }

    /** The mails sent to the user's address, newest first, as notifications under "data". */
    private JsonObject notifications(User user) {
        JsonArray list = new JsonArray();
        List<String[]> sent = user == null ? null : mails.get(user.email);
        for (int i = sent == null ? -1 : sent.size() - 1; i >= 0; i--) {
            JsonObject n = new JsonObject();
            n.addProperty("id", i + 1);
            n.addProperty("entityType", "webview");
            n.addProperty("name", sent.get(i)[0]);
            n.addProperty("body", sent.get(i)[0]);
            n.addProperty("url", sent.get(i)[1]);
            n.addProperty("time", Long.parseLong(sent.get(i)[2]));
            n.addProperty("seen", 0);
            list.add(n);
        }
        JsonObject response = wrap("notifications", list);
        response.addProperty("nextPage", 0);
        response.addProperty("total", list.size());
        JsonObject out = status(0, "Success");
        out.add("data", response);
        return out;
    }

    // ---- voting ------------------------------------------------------------------------------

    private JsonArray votingCities(String year) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : select("voting_cities", "year", year)) {
            if (num(str(c.getAsJsonObject(), "status"), 0) == 1) list.add(c.getAsJsonObject());
        }
        list.sort(Comparator.comparingInt((JsonObject c) -> num(str(c, "city_order"), 0)));
        JsonArray out = new JsonArray();
        for (JsonObject c : list) out.add(c);
        return out;
    }

    private List<JsonObject> questions(String city, String year) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : select("voting_questions", "year", year)) {
            JsonObject question = e.getAsJsonObject();
            if (!question.has("city") || city.equals(str(question, "city"))) list.add(question);
        }
        return list;
    }

    /** The questions of the city and year, each option with its votes and the leader as winner. */
    private JsonObject votingData(String city, String year) {
        if (find("voting_cities", "id", city) == null) return fail("Unknown voting city");
        JsonArray list = new JsonArray();
        for (JsonObject question : questions(city, year)) {
            JsonObject copy = question.deepCopy();
            int best = 0;
            for (JsonElement o : copy.getAsJsonArray("options")) {
                JsonObject option = o.getAsJsonObject();
                int count = num(str(option, "votes"), 0) + votes.getOrDefault(city + "/" + str(option, "id"), 0);
                option.addProperty("votes", count);
                best = Math.max(best, count);
            }
            for (JsonElement o : copy.getAsJsonArray("options")) {
                JsonObject option = o.getAsJsonObject();
                option.addProperty("winner", best > 0 && option.get("votes").getAsInt() == best ? 1 : 0);
            }
            list.add(copy);
        }
        String code = UUID.randomUUID().toString();
        votingCodes.put(code, city + "/" + year);
        JsonObject response = wrap("data", list);
        response.addProperty("_nek", code);
        return ok(response);
    }

    /** Stores a vote sent as JSON: the code from getVotingData and one option id per question. */
    private JsonObject saveVoting(JsonObject vote) {
        String city = str(vote, "city"), year = str(vote, "year");
        if (!(city + "/" + year).equals(votingCodes.get(str(vote, "_cc")))) return fail("Voting session expired");
        if (str(vote, "user_full_name").isEmpty() || !str(vote, "email").contains("@")) return fail("Name and email are required");
        Set<String> valid = new HashSet<>();
        for (JsonObject question : questions(city, year)) {
            for (JsonElement o : question.getAsJsonArray("options")) valid.add(str(o.getAsJsonObject(), "id"));
        }
        JsonArray quiz = vote.has("quiz") ? vote.getAsJsonArray("quiz") : new JsonArray();
        if (quiz.size() == 0) return fail("Please answer at least one question");
        for (JsonElement a : quiz) {
            if (!valid.contains(str(a.getAsJsonObject(), "optionId"))) return fail("Unknown option");
        }
        for (JsonElement a : quiz) votes.merge(city + "/" + str(a.getAsJsonObject(), "optionId"), 1, Integer::sum);
        return status(0, "Thank you for voting");
    }

    // ---- users -------------------------------------------------------------------------------

    /** The signed-in user: a known userId whose session token is among the token values. */
    private User session(Map<String, List<String>> q) {
        User user = users.get(q(q, "userId"));
        if (user == null) return null;
        for (String token : q.getOrDefault("token", Collections.emptyList())) {
            if (user.sessions.contains(token)) return user;
        }
        return null;
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("entityType", "user");
        o.addProperty("firstName", u.firstName);
        o.addProperty("lastName", u.lastName);
        o.addProperty("userName", u.userName);
        o.addProperty("email", u.email);
        o.addProperty("url", SITE + "/user/" + u.userName);
        o.addProperty("emailVerified", u.emailVerified);
        o.addProperty("phoneVerified", 0);
        o.addProperty("followingCount", u.bookmarks.size());
        if (u.cityId != null) o.add("location", find("cities", "cityId", u.cityId));
        JsonObject type = new JsonObject();
        type.addProperty("label", "User");
        type.addProperty("slug", "user");
        o.add("userType", type);
        return o;
    }

    /** Opens a session: the user's details and a new token. */
    private JsonObject loginResult(User u) {
        String token = UUID.randomUUID().toString();
        u.sessions.add(token);
        JsonObject response = new JsonObject();
        response.add("userInfo", userJson(u));
        response.addProperty("token", token);
        response.addProperty("showHubs", 0);
        response.addProperty("showInfluencers", 0);
        response.addProperty("showInterests", 0);
        return ok(response);
    }

    private void mail(String email, String subject, String link) {
        mails.computeIfAbsent(email.toLowerCase(), k -> new ArrayList<>())
                .add(new String[]{subject, link, String.valueOf(System.currentTimeMillis() / 1000)});
        System.out.println("[api] mail to " + email + ": " + subject + " " + link);
    }

    private String link(String path, String email, String token) {
        try {
            return SITE + path + "?email=" + URLEncoder.encode(email, "UTF-8") + "&token=" + token;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Email sign-up creates the user and mails a verification link; Facebook and Google sign in or up by email. */
    private JsonObject signUp(Map<String, List<String>> q) {
        String type = q(q, "registrationType"), email = q(q, "email").trim();
        User user = byEmail(email);
        if (type.equals("email")) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Please enter a valid email");
            if (q(q, "password").isEmpty()) return fail("Please enter a password");
            if (user != null) return fail("This email is already registered");
        } else if (q(q, type.equals("facebook") ? "fbToken" : "gToken").isEmpty() || email.isEmpty()) {
            return fail("Sign-in with " + type + " failed");
        }
        if (user == null) {
            user = new User();
            user.id = "u" + (users.size() + 1);
            user.email = email.toLowerCase();
            String name = q(q, "name").trim().isEmpty() ? email.split("@")[0] : q(q, "name").trim();
            user.firstName = name.split(" ", 2)[0];
            user.lastName = name.contains(" ") ? name.split(" ", 2)[1] : "";
            user.userName = email.split("@")[0].toLowerCase() + "." + user.id;
            users.put(user.id, user);
            if (type.equals("email")) {
                user.password = q(q, "password");
                String token = UUID.randomUUID().toString();
                verifyTokens.put(user.email, token);
                mail(user.email, "Verify your email", link("/verify", user.email, token));
            } else {
                user.emailVerified = 1;
            }
        }
        return loginResult(user);
    }

    private JsonObject login(String email, String password) {
        User user = byEmail(email);
        if (user == null) return fail("No account found for this email");
        if (user.password == null || !user.password.equals(password)) return fail("Incorrect password");
        return loginResult(user);
    }

    private JsonObject forgotPassword(String email) {
        User user = byEmail(email);
        if (user == null) return fail("No account found for this email");
        String token = UUID.randomUUID().toString();
        resetTokens.put(user.email, token);
        mail(user.email, "Reset your password", link("/reset-password", user.email, token));
        return status(0, "A link to reset your password has been sent to " + user.email);
    }

    private JsonObject verifyAccount(String email, String token) {
        User user = byEmail(email);
        if (user == null || !token.equals(verifyTokens.get(user.email))) return fail("This verification link is invalid or has expired");
        verifyTokens.remove(user.email);
        user.emailVerified = 1;
        return status(0, "Your email is verified");
    }

    private JsonObject updatePassword(String email, String token, String password) {
        User user = byEmail(email);
        if (user == null || !token.equals(resetTokens.get(user.email))) return fail("This link is invalid or has expired");
        if (password.isEmpty()) return fail("Please enter a password");
        resetTokens.remove(user.email);
        user.password = password;
        return ok(userJson(user));
    }

    /** Stores the city of a signed-in user; anyone else just gets the city checked. */
    private JsonObject setCity(User user, String cityId) {
        if (find("cities", "cityId", cityId) == null) return fail("Unknown city");
        if (user == null) return ok(null);
        user.cityId = cityId;
        return ok(userJson(user));
    }

    /** Ends the session; the status also stands at the top, where a bare status is read. */
    private JsonObject logOut(User user, Map<String, List<String>> q) {
        if (user != null) user.sessions.removeAll(q.getOrDefault("token", Collections.emptyList()));
        JsonObject out = status(0, "Logged out");
        out.addProperty("error", 0);
        out.addProperty("msg", "Logged out");
        return out;
    }

    private JsonObject registerDevice(User user, String deviceId) {
        if (deviceId.isEmpty()) return fail("Device id missing");
        devices.put(deviceId, user == null ? "" : user.id);
        return status(0, "Device registered");
    }

    /** Bookmarks or unbookmarks an item as of the given time; the log keeps when the server learnt it. */
    private void follow(User user, String id, boolean followed, long time) {
        if (followed) user.bookmarks.put(id, time);
        else user.bookmarks.remove(id);
        user.log.add(new Object[]{id, followed, System.currentTimeMillis() / 1000});
    }

    private JsonObject toggleBookmark(User user, String id) {
        JsonObject e = byId.get(id);
        if (e == null) return fail("Not found");
        follow(user, id, !user.bookmarks.containsKey(id), System.currentTimeMillis() / 1000);
        return ok(view(e, user));
    }

    /** Applies follow changes sent as a JSON array of {id, type, follow, timestamp}. */
    private JsonObject followUnfollow(User user, String json) {
        for (JsonElement c : new JsonParser().parse(json.isEmpty() ? "[]" : json).getAsJsonArray()) {
            JsonObject change = c.getAsJsonObject();
            String follow = str(change, "follow");
            long time = num(str(change, "timestamp"), 0) > 0 ? (long) Double.parseDouble(str(change, "timestamp")) : System.currentTimeMillis() / 1000;
            if (byId.containsKey(str(change, "id"))) follow(user, str(change, "id"), follow.equals("1") || follow.equals("true"), time);
        }
        return status(0, "Synced");
    }

    /** The user's bookmarks of a type (content includes critic reviews), last bookmarked first. */
    private JsonObject bookmarks(User user, Map<String, List<String>> q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : pool(q(q, "type"), "")) if (user.bookmarks.containsKey(str(e, "id"))) list.add(e);
        list.sort(Comparator.comparingLong((JsonObject e) -> -user.bookmarks.get(str(e, "id"))));
        JsonObject out = page(list, q, user, "items");
        JsonObject response = out.getAsJsonObject("response");
        response.add("data", response.get("items"));
        return out;
    }

    /** The latest follow change of each item since timestamp, newest first, with the item's state. */
    private JsonObject activityLog(User user, Map<String, List<String>> q) {
        long since = num(q(q, "timestamp"), 0);
        Set<String> seen = new HashSet<>();
        List<JsonObject> list = new ArrayList<>();
        for (int i = user.log.size() - 1; i >= 0; i--) {
            Object[] change = user.log.get(i);
            if ((Long) change[2] < since || !seen.add((String) change[0])) continue;
            JsonObject shown = view(byId.get((String) change[0]), user);
            JsonObject item = wrap("entityDetail", shown);
            // a place with a placeType (a shop, restaurant or hotel) also stands whole in its entry, where the app reads it
            if (shown.has("placeType")) for (Map.Entry<String, JsonElement> f : shown.entrySet()) item.add(f.getKey(), f.getValue());
            item.addProperty("time", (Long) change[2]);
            list.add(item);
        }
        return page(list, q, user, "items");
    }

    /** Counts a share of an item and answers with it. */
    private JsonObject shareUrl(String id, User user) {
        JsonObject e = byId.get(id);
        if (e == null) return fail("Not found");
        shares.merge(id, 1, Integer::sum);
        return ok(view(e, user));
    }

    private JsonObject authorDetail(String userName) {
        JsonObject a = author(userName);
        return a == null ? fail("No such author") : ok(a);
    }

    private List<JsonObject> authorStories(String userName) {
        List<JsonObject> list = newestFirst(pool("content", ""));
        list.removeIf(e -> !userName.equals(str(e, "author")));
        return list;
    }

    /** Keeps each file part of a multipart upload in a temp dir; answers with their media. */
    private JsonObject saveMedia(byte[] body, String contentType) throws IOException {
        if (contentType == null || !contentType.contains("boundary=")) return fail("No file");
        byte[] boundary = ("--" + contentType.split("boundary=")[1].replace("\"", "").split(";")[0]).getBytes(StandardCharsets.ISO_8859_1);
        if (uploadDir == null) uploadDir = Files.createTempDirectory("api-uploads").toFile();
        JsonArray media = new JsonArray();
        for (int at = indexOf(body, boundary, 0); at >= 0; ) {
            int next = indexOf(body, boundary, at + boundary.length);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            String headers = new String(body, at, Math.max(0, headerEnd - at), StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("filename=\"");
            if (headerEnd > 0 && headerEnd < next && nameAt >= 0) {
                String name = new File(headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10))).getName();
                File file = new File(uploadDir, (uploads.size() + 1) + "-" + name);
                Files.write(file.toPath(), java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2));
                uploads.add(file);
                JsonObject m = new JsonObject();
                m.addProperty("url", "/media/" + file.getName());
                m.addProperty("mediaType", headers.toLowerCase().contains("image/") ? "image" : "video");
                media.add(m);
            }
            at = next;
        }
        if (media.size() == 0) return fail("No file");
        JsonObject out = status(0, "Uploaded");
        out.add("data", media);
        return out;
    }

    // ---- request parsing ---------------------------------------------------------------------

    /** The first value of a query parameter, or "". */
    static String q(Map<String, List<String>> q, String key) {
        List<String> values = q.get(key);
        return values == null || values.isEmpty() ? "" : values.get(0);
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                q.computeIfAbsent(URLDecoder.decode(kv[0], "UTF-8"), k -> new ArrayList<>())
                        .add(kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return q;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
