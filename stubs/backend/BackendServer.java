/*
 * handle serves GET /media/ paths with one fixed image; every other request runs route under the
 * server's lock, which the synchronized public methods share, so the maps and the id counter
 * change one request at a time. route parses the body as a form unless Content-Type is JSON; four
 * auth routes need no key, and every other route, even an unknown one, first needs the Bearer key
 * of a device whose user still exists, else 401. Handlers end early by throwing Answer, whose code
 * and body are sent; a null result gives 204 and a RuntimeException gives 500 with its text.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Stands in for the app's REST backend (the service behind api.RestApi), on 127.0.0.1 only. It
 * signs users up and in with salted PBKDF2 password hashes and random device keys, keeps users,
 * devices, properties, weights, finished workouts, survey answers, purchases and invitations in
 * memory, and serves programs, workouts, exercises and menus from a catalogue file
 * (stubs/backend/catalogue.json). The third accepted invitation grants the referrer a gift subscription of GIFT_DAYS
 * days, active until its end date. The catalogue's pictures name paths under media/ on this server, which answers each
 * with one plain placeholder image (stubs/backend/placeholder.png). Bad input gets HTTP 422 with a list of {field, message} (as
 * errors.ErrorMapper reads it), a missing or unknown key 401, and programs and menus carry an ETag
 * and answer 304 to a matching If-None-Match. It cannot reach Google Play or Facebook: a
 * subscription is recorded as pending unless a test confirmed its token (confirmSubscription), and a Facebook token
 * is known only when a test registers it (registerFacebookToken).
 * Start: java -cp target/classes:GSON_JAR backend.BackendServer [port] [catalogue]
 */
public final class BackendServer {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final int MIN_PASSWORD_LENGTH = 6;
    private static final int PAYMENT_PENDING = 0;
    private static final int PAYMENT_RECEIVED = 1;
    private static final int GIFT_INVITATIONS = 3;
    private static final long GIFT_DAYS = 30;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final JsonObject catalogue;
    private final byte[] placeholderImage;
    private final Map<Long, JsonObject> exercises = new LinkedHashMap<>();
    private final Map<Long, JsonObject> workouts = new LinkedHashMap<>();
    private final Map<Long, Long> programOfWorkout = new LinkedHashMap<>();
    private final Map<Long, JsonObject> dishes = new LinkedHashMap<>();

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Set<String> paidTokens = new HashSet<>();
    private final Map<String, Device> devicesByKey = new LinkedHashMap<>();
    private final Map<String, JsonObject> facebookTokens = new LinkedHashMap<>();
    private long nextId = 1;

    public BackendServer(int port, String cataloguePath) throws IOException {
        this.catalogue = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(cataloguePath)), StandardCharsets.UTF_8)).getAsJsonObject();
        indexCatalogue();
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::handle);
        this.placeholderImage = Files.readAllBytes(Paths.get(cataloguePath).resolveSibling("placeholder.png"));
        linkMedia(catalogue);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String path = args.length > 1 ? args[1] : "stubs/backend/catalogue.json";
        BackendServer backend = new BackendServer(port, path);
        backend.start();
        System.out.println("backend on " + backend.baseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** What the newest user has sent: its properties, finished workouts, survey answers, daily push time and data requests. */
    public synchronized JsonObject newestUserRecord() {
        User newest = null;
        for (User user : users.values()) {
            newest = user;
        }
        JsonObject record = new JsonObject();
        if (newest != null) {
            record.add("properties", newest.properties);
            record.add("finished_workouts", gson.toJsonTree(newest.finishedWorkouts));
            record.add("answers", gson.toJsonTree(newest.answers));
            record.addProperty("daily_push_time", newest.dailyPushTime);
            record.add("data_requests", gson.toJsonTree(newest.dataRequests));
        }
        return record;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give Retrofit (the bettermen.backend.url property). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Makes a Facebook access token known, as Facebook would vouch for it. */
    public synchronized void registerFacebookToken(String token, long clientId, String firstName, String lastName, String email) {
        JsonObject facebookUser = new JsonObject();
        facebookUser.addProperty("client_id", String.valueOf(clientId));
        facebookUser.addProperty("first_name", firstName);
        facebookUser.addProperty("last_name", lastName);
        facebookUser.add("photo_url", JsonNull.INSTANCE);
        facebookUser.addProperty("email", email);
        facebookTokens.put(token, facebookUser);
    }

    // ---- catalogue

    private void indexCatalogue() {
        for (JsonElement e : catalogue.getAsJsonArray("exercises")) {
            exercises.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement p : catalogue.getAsJsonArray("programs")) {
            for (JsonElement w : p.getAsJsonObject().getAsJsonArray("workouts")) {
                long id = w.getAsJsonObject().get("id").getAsLong();
                workouts.put(id, w.getAsJsonObject());
                programOfWorkout.put(id, p.getAsJsonObject().get("id").getAsLong());
            }
        }
        for (JsonElement d : catalogue.getAsJsonArray("dishes")) {
            dishes.put(d.getAsJsonObject().get("id").getAsLong(), d.getAsJsonObject());
        }
    }

    /** Makes each picture's path under media/ a URL of this server. */
    private void linkMedia(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                linkMedia(e);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                if (field.getKey().equals("image") && field.getValue().isJsonPrimitive() && field.getValue().getAsString().startsWith("media/")) {
                    field.setValue(new JsonPrimitive(baseUrl() + field.getValue().getAsString()));
                } else {
                    linkMedia(field.getValue());
                }
            }
        }
    }

    /** Programs with their workouts and each workout's exercises in full; counts are worked out. */
    private JsonArray programs() {
        JsonArray result = new JsonArray();
        for (JsonElement p : catalogue.getAsJsonArray("programs")) {
            JsonObject program = p.getAsJsonObject().deepCopy();
            JsonArray fullWorkouts = new JsonArray();
            for (JsonElement w : program.getAsJsonArray("workouts")) {
                JsonObject workout = w.getAsJsonObject();
                JsonArray fullExercises = new JsonArray();
                for (JsonElement id : workout.getAsJsonArray("exercises")) {
                    fullExercises.add(exercises.get(id.getAsLong()));
                }
                workout.add("exercises", fullExercises);
                workout.addProperty("exercises_count", fullExercises.size());
                fullWorkouts.add(workout);
            }
            program.add("workouts", fullWorkouts);
            program.addProperty("workouts_count", fullWorkouts.size());
            result.add(program);
        }
        return result;
    }

    /** Weeks of days of dishes; a user with a menu type gets only that type's dishes. */
    private JsonArray menus(User user) {
        int menuType = user.properties.get("menu_type_id").getAsInt();
        JsonArray weeks = new JsonArray();
        for (JsonElement w : catalogue.getAsJsonArray("menus")) {
            JsonArray days = new JsonArray();
            for (JsonElement d : w.getAsJsonArray()) {
                JsonArray day = new JsonArray();
                for (JsonElement id : d.getAsJsonArray()) {
                    JsonObject dish = dishes.get(id.getAsLong());
                    if (menuType == 0 || dish.getAsJsonObject("menu_type").get("id").getAsInt() == menuType) {
                        day.add(dish);
                    }
                }
                days.add(day);
            }
            weeks.add(days);
        }
        return weeks;
    }

    // ---- state

    private static final class User {
        long id;
        JsonObject emailUser;
        String passwordSalt;
        String passwordHash;
        String resetKeyHash;
        JsonObject facebookUser;
        String facebookToken;
        final JsonObject properties = new JsonObject();
        final JsonObject subscription = new JsonObject();
        final JsonObject giftSubscription = new JsonObject();
        long acceptTimestamp;
        String segment;
        String dailyPushTime;
        Long invitedBy;
        final Map<String, JsonObject> weights = new TreeMap<>();
        final List<JsonObject> finishedWorkouts = new ArrayList<>();
        final List<JsonObject> answers = new ArrayList<>();
        final List<JsonObject> purchases = new ArrayList<>();
        final List<JsonObject> pushStatistics = new ArrayList<>();
        final List<String> dataRequests = new ArrayList<>();
        JsonElement abConfigs = new JsonArray();
    }

    private static final class Device {
        long id;
        long userId;
        String authKey;
        final JsonObject fields = new JsonObject();
        long createdAt;
        long updatedAt;
    }

    private long newId() {
        return nextId++;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private User newUser() {
        User user = new User();
        user.id = newId();
        user.properties.addProperty("id", user.id);
        for (String name : new String[]{"weight", "height", "target_weight", "initial_weight", "activity_statistic_sync_date", "birthday", "physically_activity", "goal", "place"}) {
            user.properties.add(name, JsonNull.INSTANCE);
        }
        user.properties.add("problem_areas", new JsonArray());
        user.properties.addProperty("menu_type_id", 0);
        user.properties.addProperty("onboarding_passed", false);
        user.properties.addProperty("demo_workout_passed", false);
        user.properties.addProperty("updated_at", now());
        user.subscription.addProperty("subscribed", false);
        user.subscription.addProperty("active", false);
        user.subscription.add("expire", JsonNull.INSTANCE);
        user.giftSubscription.addProperty("invited_count", 0);
        user.giftSubscription.addProperty("active", false);
        user.giftSubscription.add("expired_at", JsonNull.INSTANCE);
        users.put(user.id, user);
        return user;
    }

    private Device newDevice(User user, Map<String, List<String>> form) {
        Device device = new Device();
        device.id = newId();
        device.userId = user.id;
        byte[] key = new byte[32];
        random.nextBytes(key);
        device.authKey = hex(key);
        device.createdAt = now();
        setDeviceFields(device, form);
        devicesByKey.put(device.authKey, device);
        return device;
    }

    private static void setDeviceFields(Device device, Map<String, List<String>> form) {
        device.fields.addProperty("device_type", intOr(first(form, "device_type"), 0));
        device.fields.addProperty("token", first(form, "push_token"));
        device.fields.addProperty("hardware_id", first(form, "hardware_id"));
        device.fields.addProperty("adv_id", first(form, "adv_id"));
        device.fields.addProperty("time_zone", first(form, "time_zone"));
        device.fields.addProperty("app_version", first(form, "app_version"));
        device.updatedAt = now();
    }

    /** The user as UserModel reads it, with the device the call came from. */
    private JsonObject userJson(User user, Device device) {
        JsonObject d = new JsonObject();
        d.addProperty("id", device.id);
        d.addProperty("user_id", device.userId);
        d.addProperty("auth_key", device.authKey);
        d.add("app_version", device.fields.get("app_version"));
        d.add("time_zone", device.fields.get("time_zone"));
        d.add("hardware_id", device.fields.get("hardware_id"));
        d.add("adv_id", device.fields.get("adv_id"));
        d.addProperty("maximus_id", 0);
        d.add("device_type", device.fields.get("device_type"));
        d.add("token", device.fields.get("token"));
        d.addProperty("created_at", device.createdAt);
        d.addProperty("updated_at", device.updatedAt);
        JsonObject json = new JsonObject();
        json.add("device", d);
        json.add("properties", user.properties);
        json.add("statistic", statistic(user));
        json.add("subscription", user.subscription);
        // The gift ends at its end date.
        JsonElement giftEnd = user.giftSubscription.get("expired_at");
        user.giftSubscription.addProperty("active", !giftEnd.isJsonNull() && giftEnd.getAsLong() > now());
        json.add("gift_subscription", user.giftSubscription);
        json.add("facebook", user.facebookUser == null ? JsonNull.INSTANCE : user.facebookUser);
        json.add("emailUser", user.emailUser == null ? JsonNull.INSTANCE : user.emailUser);
        return json;
    }

    /** Worked out from the finished workouts: days trained, calories, count and time spent. */
    private JsonObject statistic(User user) {
        Set<Long> days = new HashSet<>();
        int calories = 0;
        long seconds = 0;
        for (JsonObject finished : user.finishedWorkouts) {
            days.add(finished.get("created_at").getAsLong() / 86400);
            calories += workouts.get(finished.get("workout_id").getAsLong()).get("caloric_effect").getAsInt();
            seconds += toSeconds(finished.get("duration").getAsString());
        }
        JsonObject statistic = new JsonObject();
        statistic.addProperty("used_days", days.size());
        statistic.addProperty("calories_burned", calories);
        statistic.addProperty("finished_workouts", user.finishedWorkouts.size());
        statistic.addProperty("elapsed_time", String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        return statistic;
    }

    /** "ss", "mm:ss" or "hh:mm:ss" in seconds; anything else counts as 0. */
    private static long toSeconds(String duration) {
        long seconds = 0;
        try {
            for (String part : duration.split(":")) {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }

    private JsonArray progress(User user) {
        Map<Long, JsonArray> byProgram = new LinkedHashMap<>();
        for (JsonObject finished : user.finishedWorkouts) {
            long program = programOfWorkout.get(finished.get("workout_id").getAsLong());
            byProgram.computeIfAbsent(program, k -> new JsonArray()).add(finished);
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<Long, JsonArray> entry : byProgram.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("program_id", entry.getKey());
            item.add("workouts", entry.getValue());
            result.add(item);
        }
        return result;
    }

    private static JsonArray weights(User user) {
        JsonArray result = new JsonArray();
        for (JsonObject weight : user.weights.values()) {
            result.add(weight);
        }
        return result;
    }

    // ---- passwords and keys

    private String[] hashPassword(String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        return new String[]{hex(salt), pbkdf2(password, salt)};
    }

    private static boolean passwordMatches(User user, String password) {
        return user.passwordHash != null && password != null
                && MessageDigest.isEqual(user.passwordHash.getBytes(StandardCharsets.US_ASCII), pbkdf2(password, unhex(user.passwordSalt)).getBytes(StandardCharsets.US_ASCII));
    }

    private static String pbkdf2(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            return hex(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    private static byte[] unhex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private User userByEmail(String email) {
        for (User user : users.values()) {
            if (user.emailUser != null && user.emailUser.get("email").getAsString().equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    // ---- HTTP

    private static final class Answer extends Exception {
        final int code;
        final JsonElement body;

        Answer(int code, JsonElement body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    private static Answer invalid(String field, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("field", field);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        return new Answer(422, errors);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code;
        byte[] body;
        if (exchange.getRequestMethod().equals("GET") && exchange.getRequestURI().getPath().startsWith("/media/")) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, placeholderImage.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(placeholderImage);
            }
            return;
        }
        try {
            JsonElement result;
            synchronized (this) {
                result = route(exchange);
            }
            code = result == null ? 204 : 200;
            body = result == null ? new byte[0] : gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        } catch (Answer answer) {
            code = answer.code;
            body = answer.body == null ? new byte[0] : gson.toJson(answer.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        if (body.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement route(HttpExchange exchange) throws IOException, Answer {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String route = method + " " + path;
        byte[] raw = read(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        boolean json = contentType != null && contentType.startsWith("application/json");
        Map<String, List<String>> form = json ? new LinkedHashMap<>() : parseForm(new String(raw, StandardCharsets.UTF_8));
        JsonElement jsonBody = json ? JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)) : null;

        switch (route) {
            case "POST auth/device": {
                User user = newUser();
                return userJson(user, newDevice(user, form));
            }
            case "POST auth/register":
                return register(exchange, form);
            case "POST auth/login":
                return login(exchange, form);
            case "POST auth/password-reset": {
                String email = required(form, "email");
                User user = userByEmail(email);
                if (user == null) {
                    throw invalid("email", "No account with this email.");
                }
                byte[] key = new byte[16];
                random.nextBytes(key);
                user.resetKeyHash = sha256(hex(key));
                return null;
            }
            default:
                break;
        }

        Device device = deviceOf(exchange);
        User user = users.get(device.userId);
        switch (route) {
            case "PUT device":
                setDeviceFields(device, form);
                return userJson(user, device);
            case "POST auth/facebook": {
                JsonObject facebookUser = facebookTokens.get(required(form, "token"));
                if (facebookUser == null) {
                    throw invalid("token", "The Facebook token is not valid.");
                }
                user.facebookUser = facebookUser;
                user.facebookToken = first(form, "token");
                JsonObject response = new JsonObject();
                response.addProperty("user_id", user.id);
                response.addProperty("client_id", Long.parseLong(facebookUser.get("client_id").getAsString()));
                response.addProperty("created_at", now());
                return response;
            }
            case "GET user":
                return userJson(user, device);
            case "PUT user/properties":
                updateProperties(user, form);
                return userJson(user, device);
            case "POST user/policy":
                user.acceptTimestamp = longOr(required(form, "accept_timestamp"), 0);
                return userJson(user, device);
            case "PUT user/name": {
                if (user.emailUser == null) {
                    throw invalid("first_name", "Only an email account has a name to change.");
                }
                user.emailUser.addProperty("first_name", required(form, "first_name"));
                user.emailUser.addProperty("last_name", required(form, "last_name"));
                return userJson(user, device);
            }
            case "DELETE user":
                users.remove(user.id);
                devicesByKey.values().removeIf(d -> d.userId == user.id);
                return null;
            case "POST user/data-request":
                checkPassword(user, form);
                user.dataRequests.add("email");
                return null;
            case "POST user/data-request/facebook":
                if (user.facebookToken == null || !user.facebookToken.equals(required(form, "token"))) {
                    throw invalid("token", "The Facebook token does not belong to this account.");
                }
                user.dataRequests.add(required(form, "email"));
                return null;
            case "POST user/email/remove":
                checkPassword(user, form);
                user.emailUser = null;
                user.passwordHash = null;
                user.passwordSalt = null;
                return null;
            case "POST user/segment":
                user.segment = required(form, "subscription_segment");
                return null;
            case "POST invitations":
                return invitation(user, form);
            case "GET programs":
                return cached(exchange, programs());
            case "GET menus":
                return cached(exchange, menus(user));
            case "POST workouts/answers":
                return answer(user, form);
            case "POST workouts/finished":
                return finishWorkout(user, form);
            case "GET progress":
                return progress(user);
            case "GET weight-history":
                return weights(user);
            case "POST weight-history":
                return saveWeights(user, jsonBody);
            case "POST push/statistics":
            case "POST push/opened": {
                JsonObject statistic = new JsonObject();
                statistic.addProperty("route", path);
                for (Map.Entry<String, List<String>> field : form.entrySet()) {
                    statistic.addProperty(field.getKey(), field.getValue().get(0));
                }
                user.pushStatistics.add(statistic);
                return null;
            }
            case "POST push/schedule": {
                String time = required(form, "time");
                if (!time.matches("^([01]\\d|2[0-3]):[0-5]\\d$")) {
                    throw invalid("time", "The time must be HH:mm.");
                }
                user.dailyPushTime = time;
                return null;
            }
            case "POST purchases/in-app":
                return purchase(user, jsonBody, false);
            case "POST purchases/subscription":
                return purchase(user, jsonBody, true);
            case "POST config/ab":
                user.abConfigs = jsonBody == null ? new JsonArray() : jsonBody;
                return null;
            default:
                throw new Answer(404, null);
        }
    }

    private JsonElement register(HttpExchange exchange, Map<String, List<String>> form) throws Answer {
        String firstName = required(form, "first_name");
        String lastName = required(form, "last_name");
        String email = required(form, "email");
        String password = required(form, "password");
        if (!EMAIL.matcher(email).matches()) {
            throw invalid("email", "The email is not valid.");
        }
        if (password.length() < MIN_PASSWORD_LENGTH) {
            throw invalid("password", "The password must have at least " + MIN_PASSWORD_LENGTH + " characters.");
        }
        if (userByEmail(email) != null) {
            throw invalid("email", "This email is already registered.");
        }
        // An anonymous user signing up keeps the data gathered on this device.
        Device device = knownDevice(exchange);
        User user = device == null ? null : users.get(device.userId);
        if (user == null || user.emailUser != null) {
            user = newUser();
            device = newDevice(user, form);
        }
        JsonObject emailUser = new JsonObject();
        emailUser.addProperty("id", user.id);
        emailUser.addProperty("first_name", firstName);
        emailUser.addProperty("last_name", lastName);
        emailUser.addProperty("email", email);
        user.emailUser = emailUser;
        String[] hashed = hashPassword(password);
        user.passwordSalt = hashed[0];
        user.passwordHash = hashed[1];
        return userJson(user, device);
    }

    private JsonElement login(HttpExchange exchange, Map<String, List<String>> form) throws Answer {
        String email = required(form, "email");
        String password = required(form, "password");
        User user = userByEmail(email);
        if (user == null || !passwordMatches(user, password)) {
            throw invalid("password", "Wrong email or password.");
        }
        // The device signing in now belongs to this user.
        Device device = knownDevice(exchange);
        if (device == null) {
            device = newDevice(user, form);
        } else {
            device.userId = user.id;
            device.updatedAt = now();
        }
        return userJson(user, device);
    }

    private void checkPassword(User user, Map<String, List<String>> form) throws Answer {
        if (!passwordMatches(user, required(form, "password"))) {
            throw invalid("password", "Wrong password.");
        }
    }

    private void updateProperties(User user, Map<String, List<String>> form) throws Answer {
        for (String name : new String[]{"weight", "height", "target_weight", "initial_weight"}) {
            if (form.containsKey(name)) {
                // The app sends 0 for a value not chosen yet.
                double value = doubleOr(first(form, name), -1);
                if (value < 0) {
                    throw invalid(name, "The value must not be negative.");
                }
                user.properties.addProperty(name, value);
            }
        }
        for (String name : new String[]{"menu_type_id", "physically_activity", "goal", "place"}) {
            if (form.containsKey(name)) {
                user.properties.addProperty(name, intOr(first(form, name), 0));
            }
        }
        if (form.containsKey("problem_areas[]")) {
            JsonArray areas = new JsonArray();
            for (String area : form.get("problem_areas[]")) {
                // -1 stands for "none chosen".
                if (intOr(area, -1) != -1) {
                    areas.add(intOr(area, -1));
                }
            }
            user.properties.add("problem_areas", areas);
        }
        if (form.containsKey("onboarding_passed")) {
            user.properties.addProperty("onboarding_passed", intOr(first(form, "onboarding_passed"), 0) == 1);
        }
        if (form.containsKey("demo_workout_passed")) {
            user.properties.addProperty("demo_workout_passed", intOr(first(form, "demo_workout_passed"), 0) == 1);
        }
        user.properties.addProperty("updated_at", form.containsKey("updated_at") ? longOr(first(form, "updated_at"), now()) : now());
    }

    private JsonElement invitation(User user, Map<String, List<String>> form) throws Answer {
        long referrerId = longOr(required(form, "referrer_id"), -1);
        User referrer = users.get(referrerId);
        if (referrer == null || referrer == user) {
            throw invalid("referrer_id", "Unknown referrer.");
        }
        if (user.invitedBy != null) {
            throw invalid("referrer_id", "This user was invited already.");
        }
        user.invitedBy = referrerId;
        int invited = referrer.giftSubscription.get("invited_count").getAsInt() + 1;
        referrer.giftSubscription.addProperty("invited_count", invited);
        if (invited == GIFT_INVITATIONS) {
            referrer.giftSubscription.addProperty("expired_at", now() + GIFT_DAYS * 24 * 3600);
        }
        JsonObject response = new JsonObject();
        response.addProperty("id", newId());
        response.addProperty("user_id", referrerId);
        response.addProperty("invited_user_id", user.id);
        response.add("gift_subscription_id", JsonNull.INSTANCE);
        return response;
    }

    private JsonElement answer(User user, Map<String, List<String>> form) throws Answer {
        JsonObject workout = workouts.get(longOr(required(form, "workout_id"), -1));
        if (workout == null) {
            throw invalid("workout_id", "Unknown workout.");
        }
        long answerId = longOr(required(form, "answer_id"), -1);
        boolean known = false;
        for (JsonElement a : workout.getAsJsonObject("survey").getAsJsonArray("answers")) {
            known |= a.getAsJsonObject().get("id").getAsLong() == answerId;
        }
        if (!known) {
            throw invalid("answer_id", "The answer does not belong to this workout's survey.");
        }
        JsonObject response = new JsonObject();
        response.addProperty("id", newId());
        response.add("workout_id", workout.get("id"));
        response.addProperty("answer_id", answerId);
        response.addProperty("created_at", now());
        user.answers.add(response);
        return response;
    }

    private JsonElement finishWorkout(User user, Map<String, List<String>> form) throws Answer {
        long workoutId = longOr(required(form, "workout_id"), -1);
        if (!workouts.containsKey(workoutId)) {
            throw invalid("workout_id", "Unknown workout.");
        }
        String duration = required(form, "duration");
        JsonObject finished = new JsonObject();
        finished.addProperty("id", newId());
        finished.addProperty("workout_id", workoutId);
        finished.addProperty("rate", intOr(first(form, "rate"), 0));
        finished.addProperty("duration", duration);
        finished.addProperty("created_at", now());
        user.finishedWorkouts.add(finished);
        return progress(user);
    }

    private JsonElement saveWeights(User user, JsonElement body) throws Answer {
        if (body == null || !body.isJsonObject()) {
            throw invalid("entries", "Weights by date are expected.");
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject().entrySet()) {
            try {
                format.parse(entry.getKey());
            } catch (ParseException e) {
                throw invalid("date", "The date must be yyyy-MM-dd: " + entry.getKey());
            }
            float value = entry.getValue().getAsFloat();
            if (!(value > 0)) {
                throw invalid("value", "The weight must be a positive number.");
            }
        }
        for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject().entrySet()) {
            JsonObject weight = user.weights.get(entry.getKey());
            if (weight == null) {
                weight = new JsonObject();
                weight.addProperty("id", newId());
                weight.addProperty("date", entry.getKey());
                user.weights.put(entry.getKey(), weight);
            }
            weight.addProperty("value", String.valueOf(entry.getValue().getAsFloat()));
            weight.addProperty("updated_at", now());
        }
        return weights(user);
    }

    /** For tests only: what the server keeps of the account with this email (properties, weights by date, gift). */
    public synchronized JsonObject account(String email) {
        User user = userByEmail(email);
        JsonObject json = new JsonObject();
        json.add("properties", user.properties);
        json.add("weights", weights(user));
        json.add("gift_subscription", user.giftSubscription);
        return json;
    }

    /** For tests only: stands for Google Play knowing this subscription purchase as paid. A subscription sent with this
     *  token is then paid and its user subscribed for 30 days; without it, a subscription stays pending. */
    public synchronized void confirmSubscription(String purchaseToken) {
        paidTokens.add(purchaseToken);
    }

    /** For tests only: the subscription segment last sent for the user of the device with this auth key, or null. */
    public synchronized String segmentOf(String authKey) {
        Device device = devicesByKey.get(authKey);
        return device == null || !users.containsKey(device.userId) ? null : users.get(device.userId).segment;
    }

    /** Records the purchase; a subscription is paid only if a test confirmed its token (there is no Google Play to ask). */
    private JsonElement purchase(User user, JsonElement body, boolean subscription) throws Answer {
        if (body == null || !body.isJsonObject()) {
            throw invalid("purchaseToken", "A purchase is expected.");
        }
        JsonObject request = body.getAsJsonObject();
        String productKey = subscription ? "subscriptionId" : "productId";
        for (String name : new String[]{productKey, "purchaseToken"}) {
            if (!request.has(name) || request.get(name).getAsString().isEmpty()) {
                throw invalid(name, "This field is required.");
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("id", newId());
        response.addProperty("purchase_token", request.get("purchaseToken").getAsString());
        if (subscription) {
            boolean paid = paidTokens.contains(request.get("purchaseToken").getAsString());
            response.addProperty("status", paid ? PAYMENT_RECEIVED : PAYMENT_PENDING);
            if (paid) {
                user.subscription.addProperty("subscribed", true);
                user.subscription.addProperty("active", true);
                user.subscription.addProperty("expire", now() + 30L * 24 * 3600);
            }
            response.addProperty("subscription_id", request.get("subscriptionId").getAsString());
            response.addProperty("subscription_order_id", request.has("subscriptionOrderId") ? request.get("subscriptionOrderId").getAsString() : "");
            JsonObject statistic = statistic(user);
            // the purchase answer names the statistic in camelCase, as SubscriptionResponse reads it
            String[][] names = {{"used_days", "usedDays"}, {"calories_burned", "caloriesBurned"}, {"finished_workouts", "finishedWorkouts"}, {"elapsed_time", "elapsedTime"}};
            for (String[] name : names) {
                response.add(name[1], statistic.get(name[0]));
            }
        } else {
            response.addProperty("product_id", request.get("productId").getAsString());
        }
        user.purchases.add(response);
        return response;
    }

    /** Answers 304 with no body when the client already holds this content. */
    private static JsonElement cached(HttpExchange exchange, JsonElement content) throws Answer {
        String etag = "\"" + sha256(content.toString()) + "\"";
        exchange.getResponseHeaders().set("ETag", etag);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            throw new Answer(304, null);
        }
        return content;
    }

    private Device knownDevice(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        Device device = devicesByKey.get(header.substring("Bearer ".length()).trim());
        return device != null && users.containsKey(device.userId) ? device : null;
    }

    private Device deviceOf(HttpExchange exchange) throws Answer {
        Device device = knownDevice(exchange);
        if (device == null) {
            throw new Answer(401, null);
        }
        return device;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, List<String>> parseForm(String body) throws IOException {
        Map<String, List<String>> form = new LinkedHashMap<>();
        if (body.isEmpty()) {
            return form;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            form.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return form;
    }

    private static String first(Map<String, List<String>> form, String name) {
        List<String> values = form.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static String required(Map<String, List<String>> form, String name) throws Answer {
        String value = first(form, name);
        if (value == null || value.trim().isEmpty()) {
            throw invalid(name, "This field is required.");
        }
        return value.trim();
    }

    private static int intOr(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long longOr(String text, long fallback) {
        try {
            return text == null ? fallback : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double doubleOr(String text, double fallback) {
        try {
            return text == null ? fallback : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
