package com.solbenor.gcm.server;

import com.solbenor.gcm.network.ServerSetting;
import com.google.gson.Gson;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had here: the API of network/API.kt (also reached
 * through RestaurantApi and DetailService), the legacy screens' Volley requests (network/ApiHelper),
 * the identity-verification page, and the push server that com/belnovex/android registers with.
 * A small HTTP server (the JDK's own) on a free localhost port, with in-memory state seeded from
 * seed.json beside this file: writes change that state and reads reflect it. Errors come as the
 * app parses them, {"error": {"code", "type", "detail", "message"}}; code 3002 means the auth token
 * is missing, wrong or expired.
 * Start: {@link #start()} (also points the server setting, network/ServerSetting, at it), or
 * main() for a server that runs until stopped.
 */
public final class StandInServer {

    static final int AUTH = 3002;
    private static final long TOKEN_LIFETIME = 24L * 60 * 60 * 1000;

    private final HttpServer http;
    private final JsonObject db;
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();
    private final String url;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            String seed = new String(readAll(in), StandardCharsets.UTF_8).replace("${server}", url);
            db = new JsonParser().parse(seed).getAsJsonObject();
        }
        routes();
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on a free localhost port and points the app's server setting at it. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer(0);
        System.setProperty(ServerSetting.PROPERTY, server.getUrl());
        return server;
    }

    public String getUrl() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the stand-in on the port given (default: a free one) until the process ends. */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server at " + server.getUrl() + " (-D" + ServerSetting.PROPERTY + "=" + server.getUrl() + ")");
    }

    // ---- routes ------------------------------------------------------------------------------

    private void routes() {
        // sign-in check, token refresh, logout, withdraw
        route("POST", "v1/auth", r -> res(r.body.has("password") ? signIn(r.body) : authorized(r, str(r.body, "user_id"))));
        route("POST", "v1/auth/refresh", r -> {
            JsonObject account = find(list("accounts"), a -> str(res(a), "auth_token").equals(str(r.body, "auth_token"))
                    && str(res(a), "refresh_token").equals(str(r.body, "refresh_token")));
            if (account == null) throw new Failure(401, AUTH, "auth", "Please sign in again.");
            JsonObject res = res(account);
            res.addProperty("auth_token", UUID.randomUUID().toString());
            res.addProperty("refresh_token", UUID.randomUUID().toString());
            res.addProperty("auth_token_valid_until", date(System.currentTimeMillis() + TOKEN_LIFETIME));
            return res;
        });
        route("GET", "v1/auth/logout", r -> {
            res(byToken(r)).addProperty("auth_token", "");
            return new JsonObject();
        });
        route("POST", "v1/auth/signout", r -> {
            list("accounts").remove(authorized(r, str(r.body, "user_id")));
            return new JsonObject();
        });
        // phone number verification
        route("GET", "v1/auth/verification_code", r -> {
            String phone = r.query("phone");
            // with or without the dashes of 010-1234-5678
            if (!phone.replace("-", "").matches("0\\d{9,10}")) throw new Failure(400, 1001, "phone", "Please check the phone number.");
            JsonObject v = new JsonObject();
            v.addProperty("phone", phone);
            v.addProperty("token", UUID.randomUUID().toString());
            v.addProperty("code", String.format(Locale.US, "%06d", random.nextInt(1000000)));
            list("verifications").add(v);
            System.out.println("Stand-in SMS to " + phone + ": " + str(v, "code"));
            JsonObject settings = new JsonObject();
            settings.addProperty("token", str(v, "token"));
            return settings;
        });
        route("GET", "v1/auth/verify", r -> {
            JsonObject v = find(list("verifications"), x -> str(x, "token").equals(r.query("token")) && str(x, "phone").equals(r.query("phone")));
            if (v == null || !str(v, "code").equals(r.query("code"))) throw new Failure(400, 1002, "verification", "The verification code is not correct.");
            v.addProperty("verified", true);
            JsonObject ok = new JsonObject();
            ok.addProperty("verified", true);
            return ok;
        });
        // the user
        route("GET", "v1/user/{uid}", r -> user(authorized(r, r.path("uid"))));
        route("PUT", "v1/user/{uid}", r -> updateUser(authorized(r, r.path("uid")), r.body));
        route("PATCH", "v1/user/{uid}/policy", r -> {
            JsonObject account = authorized(r, r.path("uid"));
            account.addProperty("location_policy_time", r.query("locationPolicy").isEmpty() ? str(r.body, "location_policy") : r.query("locationPolicy"));
            user(account).addProperty("agree_location_policy", true);
            return user(account);
        });
        route("GET", "v1/user/{uid}/identity_verification", r -> {
            JsonObject account = authorized(r, r.path("uid"));
            JsonObject request = new JsonObject();
            request.addProperty("method", "POST");
            request.addProperty("encoding", "UTF-8");
            request.addProperty("url", url + "/identity");
            JsonObject params = new JsonObject();
            params.addProperty("user_id", str(user(account), "id"));
            request.add("params", params);
            request.addProperty("debug", "");
            // my page opens the web flow with the reply's "result"
            JsonObject reply = new JsonObject();
            reply.add("result", request);
            return reply;
        });
        route("POST", "identity", r -> {
            JsonObject account = find(list("accounts"), a -> str(user(a), "id").equals(str(r.body, "user_id")));
            if (account == null) throw new Failure(404, 4004, "user", "No such user.");
            user(account).addProperty("identity_verified", true);
            user(account).addProperty("is_adult", true);
            throw new Redirect("solbenor://identity?finish=yes");
        });
        // referral codes
        route("GET", "v1/user/{id}/referral", r -> account(authorized(r, r.path("id")), "referral"));
        route("POST", "v1/user/{id}/referral", r -> {
            JsonObject account = authorized(r, r.path("id"));
            String code = str(r.body, "code");
            JsonObject owner = find(list("accounts"), a -> str(account(a, "referral"), "code").equalsIgnoreCase(code));
            if (owner == null || owner == account) throw new Failure(400, 5001, "referral", "This recommendation code can't be used.");
            if (account.has("recommended_by")) throw new Failure(409, 5002, "referral", "A recommendation code is already registered.");
            account.addProperty("recommended_by", code);
            return new JsonObject();
        });
        // addresses: the user's, and the look-up by keyword or position
        route("GET", "v1/user/{id}/address", r -> filter(list("addresses"), "user_id", str(user(authorized(r, r.path("id"))), "id")));
        route("POST", "v1/user/{id}/address", r -> addAddress(authorized(r, r.path("id")), r.body));
        route("PUT", "v1/user/{uid}/address/{aid}", r -> {
            JsonObject account = authorized(r, r.path("uid"));
            JsonObject address = address(account, r.path("aid"));
            if (bool(r.body, "is_default")) setDefault(account, address);
            return address;
        });
        route("DELETE", "v1/user/{uid}/address/{aid}", r -> {
            JsonObject account = authorized(r, r.path("uid"));
            JsonObject address = address(account, r.path("aid"));
            list("addresses").remove(address);
            if (bool(address, "is_default")) user(account).remove("address");
            return new JsonObject();
        });
        route("GET", "v1/address", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : list("places")) {
                JsonObject place = e.getAsJsonObject();
                boolean match = r.query("keyword").isEmpty()
                        ? distance(place, Double.parseDouble(r.query("lat")), Double.parseDouble(r.query("lon"))) <= 1000
                        : contains(str(place, "formatted_address") + " " + str(place, "street_address"), r.query("keyword"));
                if (match) found.add(place);
            }
            // by position: the nearest place first, as the address under that point
            if (r.query("keyword").isEmpty()) {
                found.sort(Comparator.comparingDouble(p -> distance(p, Double.parseDouble(r.query("lat")), Double.parseDouble(r.query("lon")))));
            }
            return new Gson().toJsonTree(found);
        });
        // connect: the app's configuration at start
        route("POST", "v1/connect", r -> {
            JsonObject connect = db.getAsJsonObject("connect").deepCopy();
            connect.addProperty("server_time", date(System.currentTimeMillis()));
            return connect;
        });
        // restaurants, favourites, themes and search
        route("GET", "v1/restaurant", r -> {
            JsonArray all = new JsonArray();
            JsonObject account = r.query("favorite_of").isEmpty() ? null : authorized(r, r.query("favorite_of"));
            for (JsonElement e : list("restaurants")) {
                String id = str(e.getAsJsonObject(), "id");
                if (account == null || favorites(account).contains(new Gson().toJsonTree(id))) {
                    all.add(restaurant(id, r, r.query("favorite_of")));
                }
            }
            return page(all, r);
        });
        route("GET", "v1/restaurant/{id}", r -> restaurant(r.path("id"), r, r.query("user_id")));
        route("POST", "v1/user/{uid}/favorite", r -> {
            JsonArray favorites = favorites(authorized(r, r.path("uid")));
            JsonElement id = new Gson().toJsonTree(restaurant(str(r.body, "restaurant_id"), r, "").get("id").getAsString());
            if (!favorites.contains(id)) favorites.add(id);
            return new JsonObject();
        });
        route("DELETE", "v1/user/{uid}/favorite/{rid}", r -> {
            favorites(authorized(r, r.path("uid"))).remove(new Gson().toJsonTree(r.path("rid")));
            return new JsonObject();
        });
        route("GET", "v1/theme", r -> list("themes"));
        route("GET", "v1/search", r -> search(r));
        // events: the scratch lotteries, also reached through a theme's easter egg
        route("GET", "v1/gamble/{id}", r -> gamble(r.path("id")));
        route("POST", "v1/user/{uid}/gamble/{id}", r -> draw(authorized(r, r.path("uid")), gamble(r.path("id")), r.body));
        // the brand store (pb/; the older chefly/ paths are the same store)
        route("GET", "pb/v1/restaurant/menu_review", r -> {
            return page(reviews(r.query("menu_id")), r);
        });
        route("POST", "pb/v1/restaurant/check_stock", r -> checkStock(r.body));
        route("POST", "pb/v1/restaurant/available", r -> {
            JsonObject stock = checkStock(r.body);
            if (stock.getAsJsonArray("menu_invalidate").size() > 0 || stock.getAsJsonArray("stock_warning").size() > 0) {
                throw new Failure(409, 6001, "stock", "Some menus are sold out. Please check your cart.");
            }
            return new JsonObject();
        });
        route("GET", "pb/v1/restaurant/{rid}/category/{cid}", r -> category(r.path("rid"), r.path("cid"), r));
        route("GET", "pb/v1/restaurant/{rid}/menu/{mid}", r -> menu(r.path("rid"), r.path("mid")));
        route("GET", "pb/v1/restaurant/{id}", r -> restaurant(r.path("id"), r, r.query("user_id")));
        // reviews of menus
        route("DELETE", "v1/user/{uid}/menu_review/{rid}", r -> {
            JsonObject user = user(authorized(r, r.path("uid")));
            JsonObject review = find(list("reviews"), x -> str(x, "id").equals(r.path("rid")));
            if (review == null) throw new Failure(404, 4004, "review", "The review is already deleted.");
            if (!str(review, "user_idx").equals(str(user, "id"))) throw new Failure(403, 4003, "review", "Only your own review can be deleted.");
            list("reviews").remove(review);
            return new JsonObject();
        });
        // orders
        route("GET", "v1/user/{uid}/order/cancel_reason", r -> {
            authorized(r, r.path("uid"));
            return list("cancel_reasons");
        });
        route("PUT", "v1/user/{uid}/order/cancel", r -> {
            JsonObject user = user(authorized(r, r.path("uid")));
            JsonObject order = find(list("orders"), o -> str(o, "user_id").equals(str(user, "id"))
                    && str(o, "order_number").equals(str(r.body, "om_no")) && str(o, "id").equals(str(r.body, "om_idx")));
            if (order == null) throw new Failure(404, 4004, "order", "No such order.");
            if (!bool(order, "cancel_available")) throw new Failure(409, 7001, "order", "This order can no longer be cancelled.");
            order.addProperty("cancelled", true);
            order.addProperty("status", 3);
            order.addProperty("cancel_available", false);
            order.addProperty("cancel_reason", str(r.body, "cancel_reason"));
            JsonObject text = new JsonObject();
            text.addProperty("text", "Your order is cancelled.");
            return text;
        });
        route("POST", "v1/user/{oid}/order/review", r -> writeReview(byToken(r), r.path("oid"), r.body));
        route("GET", "v1/user/{uid}/order", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : filter(list("orders"), "user_id", str(user(authorized(r, r.path("uid"))), "id"))) {
                JsonObject order = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "timestamp", "cancel_available"}) item.add(key, order.get(key));
                item.add("restaurant", restaurant(str(order, "restaurant_id"), r, ""));
                items.add(item);
            }
            return items;
        });
        route("GET", "v1/user/{uid}/order/{oid}", r -> order(user(authorized(r, r.path("uid"))), r.path("oid"), r));
        // coupons, promotion codes, mileage
        route("GET", "v1/user/{uid}/coupon", r -> filter(list("coupons"), "user_id", str(user(authorized(r, r.path("uid"))), "id")));
        route("POST", "v1/promotion", r -> promotion(authorized(r, str(r.body, "user_id")), str(r.body, "code")));
        route("GET", "v1/user/{id}/mileage", r -> filter(list("mileage"), "user_id", str(user(authorized(r, r.path("id"))), "id")));
        // texts
        route("GET", "v1/term/privacy", r -> db.getAsJsonObject("terms").getAsJsonObject("privacy"));
        route("GET", "v2/faq", r -> r.query("category").isEmpty() ? list("faq") : filter(list("faq"), "category", r.query("category")));
        // images named in the data: a solid placeholder
        route("GET", "img/{name}", r -> {
            throw new Image(r.path("name"));
        });
        // the push server
        route("POST", "rest/v3/{call}", this::push);
        route("GET", "rest/v3/{call}", this::push);
    }

    // ---- the work ----------------------------------------------------------------------------

    /** The account of the user id, when the request's token is that user's and still valid. */
    private JsonObject authorized(Request r, String userId) {
        JsonObject account = byToken(r);
        if (!str(user(account), "id").equals(userId)) throw new Failure(403, AUTH, "auth", "Please sign in again.");
        return account;
    }

    /** Sign-in by e-mail and password; a token that was logged out or has expired is renewed. */
    private JsonObject signIn(JsonObject body) {
        JsonObject account = find(list("accounts"), a -> str(user(a), "email").equalsIgnoreCase(str(body, "email"))
                && str(a, "password").equals(str(body, "password")));
        if (account == null) throw new Failure(401, 3001, "auth", "The e-mail or password is not correct.");
        JsonObject res = res(account);
        if (str(res, "auth_token").isEmpty() || parseDate(str(res, "auth_token_valid_until")) < System.currentTimeMillis()) {
            res.addProperty("auth_token", UUID.randomUUID().toString());
            res.addProperty("auth_token_valid_until", date(System.currentTimeMillis() + TOKEN_LIFETIME));
        }
        return account;
    }

    private JsonObject byToken(Request r) {
        String token = r.header("HTTP_X_AUTH_TOKEN");
        JsonObject account = token.isEmpty() ? null : find(list("accounts"), a -> str(res(a), "auth_token").equals(token));
        if (account == null || parseDate(str(res(account), "auth_token_valid_until")) < System.currentTimeMillis()) {
            throw new Failure(401, AUTH, "auth", "Please sign in again.");
        }
        return account;
    }

    private JsonObject updateUser(JsonObject account, JsonObject body) {
        JsonObject user = user(account);
        if (body.has("password")) {
            if (!str(account, "password").equals(str(body, "password_old"))) throw new Failure(400, 3010, "password", "The current password is not correct.");
            account.addProperty("password", str(body, "password"));
        }
        if (body.has("phone")) {
            JsonObject v = find(list("verifications"), x -> str(x, "token").equals(str(body, "verification_token")));
            if (v == null || !bool(v, "verified") || !str(v, "phone").equals(str(body, "phone"))) {
                throw new Failure(400, 1002, "verification", "Please verify the phone number first.");
            }
            user.addProperty("phone", str(body, "phone"));
        }
        for (String key : new String[]{"email", "name", "agree_recv_sms", "agree_recv_email", "agree_recv_push"}) {
            if (body.has(key)) user.add(key, body.get(key));
        }
        return user;
    }

    private JsonObject addAddress(JsonObject account, JsonObject body) {
        JsonObject address = body.deepCopy();
        address.addProperty("id", nextId("addresses"));
        address.addProperty("user_id", str(user(account), "id"));
        JsonObject place = nearest(list("places"), body);
        address.addProperty("area_code", place == null ? 0 : place.get("area_code").getAsLong());
        list("addresses").add(address);
        if (bool(body, "is_default") || user(account).get("address") == null) setDefault(account, address);
        return address;
    }

    private void setDefault(JsonObject account, JsonObject address) {
        for (JsonElement e : filter(list("addresses"), "user_id", str(user(account), "id"))) {
            e.getAsJsonObject().addProperty("is_default", e.getAsJsonObject() == address);
        }
        user(account).add("address", address);
    }

    private JsonObject address(JsonObject account, String id) {
        JsonObject address = find(list("addresses"), a -> str(a, "id").equals(id) && str(a, "user_id").equals(str(user(account), "id")));
        if (address == null) throw new Failure(404, 4004, "address", "No such address.");
        return address;
    }

    /** The account's favourite restaurant ids; an account that has none yet gets an empty list. */
    private static JsonArray favorites(JsonObject account) {
        if (!account.has("favorites")) account.add("favorites", new JsonArray());
        return account.getAsJsonArray("favorites");
    }

    /** A restaurant as the user at lat/lon sees it: distance in metres, and their favourite. */
    private JsonObject restaurant(String id, Request r, String userId) {
        JsonObject seed = find(list("restaurants"), x -> str(x, "id").equals(id));
        if (seed == null) throw new Failure(404, 4004, "restaurant", "This restaurant is not available.");
        JsonObject restaurant = seed.deepCopy();
        restaurant.remove("menu_groups");
        if (!r.query("lat").isEmpty()) {
            restaurant.addProperty("distance", distance(seed.getAsJsonObject("address"), Double.parseDouble(r.query("lat")), Double.parseDouble(r.query("lon"))));
        }
        JsonObject account = find(list("accounts"), a -> str(user(a), "id").equals(userId));
        restaurant.addProperty("is_favorite", account != null && favorites(account).contains(new Gson().toJsonTree(id)));
        return restaurant;
    }

    /** One category of the brand store (category 0: all of them): its themes, each with its menus, a page at a time. */
    private JsonObject category(String restaurantId, String categoryId, Request r) {
        JsonObject restaurant = find(list("restaurants"), x -> str(x, "id").equals(restaurantId));
        JsonObject group = restaurant == null ? null : find(restaurant.getAsJsonArray("menu_groups"), g -> "0".equals(categoryId) || str(g, "id").equals(categoryId));
        if (group == null) throw new Failure(404, 4004, "category", "No such category.");
        JsonArray themes = new JsonArray();
        JsonArray groupThemes = new JsonArray();
        for (JsonElement g : restaurant.getAsJsonArray("menu_groups")) {
            if (g.getAsJsonObject() == group || "0".equals(categoryId)) groupThemes.addAll(g.getAsJsonObject().getAsJsonArray("themes"));
        }
        for (JsonElement e : groupThemes) {
            JsonObject theme = e.getAsJsonObject().deepCopy();
            JsonArray menus = new JsonArray();
            for (JsonElement id : theme.getAsJsonArray("menus")) menus.add(listed(menu(restaurantId, id.getAsString())));
            theme.add("menus", menus);
            themes.add(theme);
        }
        JsonObject page = new JsonObject();
        page.add("name", group.get("name"));
        page.add("image", group.get("image"));
        JsonArray shown = page(themes, r);
        page.add("themes", shown);
        page.addProperty("is_remain", offset(r) + shown.size() < themes.size());
        return page;
    }

    /** A menu as a category's list names it (model/menu/MenuItemEntity): its images as a list, sold out as is_soldout. */
    private static JsonObject listed(JsonObject menu) {
        JsonArray images = new JsonArray();
        images.add(menu.get("image"));
        menu.add("image", images);
        menu.addProperty("is_soldout", bool(menu, "sold_out"));
        return menu;
    }

    private JsonObject menu(String restaurantId, String menuId) {
        JsonObject seed = find(list("menus"), m -> str(m, "id").equals(menuId) && str(m, "restaurant_id").equals(restaurantId));
        if (seed == null) throw new Failure(404, 4004, "menu", "This menu is not available.");
        JsonObject menu = seed.deepCopy();
        JsonArray reviews = reviews(menuId);
        float sum = 0;
        for (JsonElement e : reviews) sum += e.getAsJsonObject().get("rating").getAsFloat();
        menu.addProperty("review_count", reviews.size());
        JsonObject rating = new JsonObject();
        rating.addProperty("avg", reviews.size() == 0 ? 0 : sum / reviews.size());
        rating.addProperty("count", reviews.size());
        menu.add("rating", rating);
        menu.add("reviews", reviews);
        return menu;
    }

    /** Menus that are gone or sold out, and those with fewer left than the cart asks for. */
    private JsonObject checkStock(JsonObject body) {
        JsonArray warning = new JsonArray();
        JsonArray invalid = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("menus")) {
            JsonObject wanted = e.getAsJsonObject();
            JsonObject menu = find(list("menus"), m -> str(m, "id").equals(str(wanted, "id")));
            if (menu == null || bool(menu, "sold_out")) {
                invalid.add(wanted.get("id"));
            } else if (menu.has("stock") && menu.get("stock").getAsInt() < wanted.get("quantity").getAsInt()) {
                JsonObject item = new JsonObject();
                item.add("name", menu.get("name"));
                item.add("left_count", menu.get("stock"));
                warning.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("stock_warning", warning);
        result.add("menu_invalidate", invalid);
        return result;
    }

    private JsonObject search(Request r) {
        JsonObject result = new JsonObject();
        JsonArray restaurants = new JsonArray();
        JsonArray withMenus = new JsonArray();
        String keyword = r.query("keyword");
        JsonObject theme = find(list("themes"), t -> str(t, "id").equals(r.query("theme")));
        for (JsonElement e : list("restaurants")) {
            JsonObject seed = e.getAsJsonObject();
            if (theme != null ? theme.getAsJsonArray("restaurants").contains(seed.get("id")) : !keyword.isEmpty() && contains(str(seed, "name"), keyword)) {
                restaurants.add(restaurant(str(seed, "id"), r, r.query("user_id")));
            } else if (theme == null && !keyword.isEmpty() && find(list("menus"), m -> str(m, "restaurant_id").equals(str(seed, "id")) && contains(str(m, "name"), keyword)) != null) {
                JsonObject restaurant = restaurant(str(seed, "id"), r, r.query("user_id"));
                JsonArray menus = new JsonArray();
                for (JsonElement m : list("menus")) {
                    if (str(m.getAsJsonObject(), "restaurant_id").equals(str(seed, "id")) && contains(str(m.getAsJsonObject(), "name"), keyword)) menus.add(m);
                }
                restaurant.add("menus", menus);
                withMenus.add(restaurant);
            }
        }
        if (theme != null) {
            result.add("theme", theme);
            result.add("easter_egg", theme.get("easter_egg"));
        }
        result.add("restaurants", restaurants);
        result.add("menus", withMenus);
        return result;
    }

    private JsonObject gamble(String id) {
        JsonObject gamble = find(list("gambles"), g -> str(g, "id").equals(id));
        if (gamble == null) throw new Failure(404, 9001, "gamble", "This event does not exist.");
        return gamble;
    }

    /**
     * One ticket a user: a ticket drawn at random from those left wins while its prize's stock
     * lasts; a won coupon goes to the user's coupons.
     */
    private JsonObject draw(JsonObject account, JsonObject gamble, JsonObject body) {
        JsonArray entries = gamble.getAsJsonArray("entries");
        JsonElement userId = user(account).get("id");
        if (find(entries, e -> e.get("user_id").equals(userId)) != null) {
            throw new Failure(409, 9002, "gamble", "You have already taken part in this event.");
        }
        int left = gamble.get("tickets").getAsInt() - entries.size();
        if (left <= 0) throw new Failure(410, 9003, "gamble", "All tickets have been drawn.");
        int ticket = random.nextInt(left);
        JsonObject prize = null;
        for (JsonElement e : gamble.getAsJsonArray("prizes")) {
            int stock = e.getAsJsonObject().get("stock").getAsInt();
            if (ticket < stock) {
                prize = e.getAsJsonObject();
                prize.addProperty("stock", stock - 1);
                break;
            }
            ticket -= stock;
        }
        JsonObject entry = new JsonObject();
        entry.add("user_id", userId);
        entry.add("type", body.get("type"));
        entry.addProperty("win", prize != null);
        entries.add(entry);
        JsonObject result = new JsonObject();
        result.addProperty("win", prize != null);
        result.add("image", prize != null ? prize.get("image") : gamble.get("blank_image"));
        result.addProperty("message", prize != null ? "You won: " + str(prize, "name") + "!" : "No prize this time.");
        if (prize != null && prize.has("coupon")) {
            JsonObject coupon = prize.getAsJsonObject("coupon").deepCopy();
            coupon.addProperty("id", nextId("coupons"));
            coupon.add("user_id", userId);
            list("coupons").add(coupon);
        }
        return result;
    }

    private JsonObject order(JsonObject user, String orderId, Request r) {
        JsonObject order = find(list("orders"), o -> str(o, "id").equals(orderId) && str(o, "user_id").equals(str(user, "id")));
        if (order == null) throw new Failure(404, 4004, "order", "No such order.");
        JsonObject copy = order.deepCopy();
        copy.add("restaurant", restaurant(str(order, "restaurant_id"), r, str(user, "id")));
        // a step not reached yet goes out at time 0
        if (copy.has("timestamps")) {
            for (JsonElement step : copy.getAsJsonArray("timestamps")) {
                if (!step.getAsJsonObject().has("timestamp")) step.getAsJsonObject().addProperty("timestamp", date(0));
            }
        }
        return copy;
    }

    /**
     * The reviews of a delivered order (delivery status 5): one per menu, in the menus' review lists,
     * and the restaurant's and the rider's as sent, kept on the order.
     */
    private JsonObject writeReview(JsonObject account, String orderId, JsonObject body) {
        JsonObject user = user(account);
        JsonObject order = find(list("orders"), o -> str(o, "id").equals(orderId) && str(o, "user_id").equals(str(user, "id")));
        if (order == null) throw new Failure(404, 4004, "order", "No such order.");
        if (order.get("delivery_status").getAsInt() < 5 || bool(order, "cancelled")) throw new Failure(409, 7002, "review", "Reviews can be written once the order is delivered.");
        if (bool(order, "review_yn")) throw new Failure(409, 7003, "review", "This order is already reviewed.");
        for (JsonElement e : body.getAsJsonArray("reviews")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject review = new JsonObject();
            review.addProperty("id", nextId("reviews"));
            review.add("menu_id", in.get("menu_id"));
            review.addProperty("order_id", orderId);
            review.add("rating", in.get("rating"));
            review.add("comment", in.get("comment"));
            review.addProperty("date", date(System.currentTimeMillis()));
            review.add("user_id", user.get("name"));
            review.add("user_idx", user.get("id"));
            review.add("reply", new JsonArray());
            list("reviews").add(review);
        }
        order.add("restaurant_review", body.get("restaurant"));
        order.add("rider_review", body.get("rider"));
        order.addProperty("review_yn", true);
        return new JsonObject();
    }

    /** A promotion code gives each user its coupon once. */
    private JsonObject promotion(JsonObject account, String code) {
        JsonObject promotion = find(list("promotions"), p -> str(p, "code").equalsIgnoreCase(code.trim()));
        if (promotion == null) throw new Failure(404, 8001, "promotion", "This promotion code does not exist.");
        JsonArray usedBy = promotion.getAsJsonArray("used_by");
        if (usedBy.contains(user(account).get("id"))) throw new Failure(409, 8002, "promotion", "This promotion code is already registered.");
        usedBy.add(user(account).get("id"));
        JsonObject result = new JsonObject();
        if (promotion.has("coupon")) {
            JsonObject coupon = promotion.getAsJsonObject("coupon").deepCopy();
            coupon.addProperty("id", nextId("coupons"));
            coupon.add("user_id", user(account).get("id"));
            list("coupons").add(coupon);
            result.add("coupon", coupon);
        }
        result.add("message", promotion.get("message"));
        result.add("redirect_url", promotion.get("redirect_url"));
        return result;
    }

    /**
     * The push server's calls, answered as {"code", "msg", "data": {"token_idx"}}: a device is
     * registered once per app and token, and known by its token_idx after that.
     */
    private JsonObject push(Request r) {
        JsonObject p = r.body;
        for (Map.Entry<String, String> field : r.query.entrySet()) p.addProperty(field.getKey(), field.getValue());
        JsonObject app = find(list("push_apps"), a -> str(a, "appid").equals(str(p, "appid")) && str(a, "appkey").equals(str(p, "appkey")));
        if (app == null) throw new Failure(401, 401, "push", "Unknown app.");
        JsonArray devices = app.getAsJsonArray("devices");
        String call = r.path("call").replace(".jsp", "");
        String code = "200";
        JsonObject device;
        if (call.equals("setDevice")) {
            device = find(devices, d -> str(d, "device").equals(str(p, "device")));
            if (device == null) {
                device = p.deepCopy();
                device.addProperty("token_idx", String.valueOf(devices.size() + 1));
                device.add("tags", new JsonArray());
                devices.add(device);
            } else {
                code = "201";
            }
        } else if (call.equals("setInstallApp")) {
            app.addProperty("installs", app.has("installs") ? app.get("installs").getAsInt() + 1 : 1);
            device = new JsonObject();
        } else {
            device = find(devices, d -> str(d, "token_idx").equals(str(p, "token_idx")));
            if (device == null) throw new Failure(404, 404, "push", "Unknown device.");
            switch (call) {
                case "chgDeviceToken":
                    for (String key : new String[]{"device", "appver", "appintver", "osver", "sdkver", "timezone", "country"}) device.add(key, p.get(key));
                    break;
                case "setBePush":
                    device.add("active", p.get("active"));
                    break;
                case "beConnected":
                    device.addProperty("connected", date(System.currentTimeMillis()));
                    break;
                case "setTag":
                    if (!device.getAsJsonArray("tags").contains(p.get("tag"))) device.getAsJsonArray("tags").add(p.get("tag"));
                    break;
                case "removeAllTag":
                    device.add("tags", new JsonArray());
                    break;
                default:
                    throw new Failure(404, 404, "push", "Unknown call.");
            }
        }
        JsonObject data = new JsonObject();
        data.add("token_idx", device.get("token_idx"));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", "OK");
        answer.add("data", data);
        return answer;
    }

    // ---- data helpers ------------------------------------------------------------------------

    private JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The account's UserResponse, and the user in it. */
    private static JsonObject res(JsonObject account) {
        return account.getAsJsonObject("response");
    }

    private static JsonObject user(JsonObject account) {
        return res(account).getAsJsonObject("user");
    }

    private static JsonObject account(JsonObject account, String key) {
        return account.has(key) ? account.getAsJsonObject(key) : new JsonObject();
    }

    interface Test {
        boolean test(JsonObject o);
    }

    private static JsonObject find(JsonArray array, Test test) {
        if (array == null) return null;
        for (JsonElement e : array) {
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray filter(JsonArray array, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), key).equals(value)) found.add(e);
        }
        return found;
    }

    /** A menu's reviews, the newest first. */
    private JsonArray reviews(String menuId) {
        JsonArray reviews = new JsonArray();
        JsonArray all = list("reviews");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (str(all.get(i).getAsJsonObject(), "menu_id").equals(menuId)) reviews.add(all.get(i));
        }
        return reviews;
    }

    private static int offset(Request r) {
        return r.query("offset").isEmpty() ? 0 : Integer.parseInt(r.query("offset"));
    }

    private static JsonArray page(JsonArray all, Request r) {
        int limit = r.query("limit").isEmpty() ? all.size() : Integer.parseInt(r.query("limit"));
        JsonArray page = new JsonArray();
        for (int i = offset(r); i < all.size() && page.size() < limit; i++) page.add(all.get(i));
        return page;
    }

    private String nextId(String listName) {
        long max = 0;
        for (JsonElement e : list(listName)) max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), "id")));
        return String.valueOf(max + 1);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean contains(String text, String keyword) {
        return text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** Metres between a place's lat/lon and the given point. */
    static float distance(JsonObject place, double lat, double lon) {
        double dLat = Math.toRadians(place.get("lat").getAsDouble() - lat);
        double dLon = Math.toRadians(place.get("lon").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
        return (float) (6371000 * Math.sqrt(dLat * dLat + dLon * dLon));
    }

    private static JsonObject nearest(JsonArray places, JsonObject point) {
        JsonObject nearest = null;
        for (JsonElement e : places) {
            JsonObject place = e.getAsJsonObject();
            if (nearest == null || distance(place, point.get("lat").getAsDouble(), point.get("lon").getAsDouble())
                    < distance(nearest, point.get("lat").getAsDouble(), point.get("lon").getAsDouble())) {
                nearest = place;
            }
        }
        return nearest;
    }

    /** Dates as the app reads them (AppConfig.DateDeserializer), in this machine's time zone. */
    private static SimpleDateFormat dateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    static String date(long millis) {
        return dateFormat().format(new Date(millis));
    }

    static long parseDate(String date) {
        try {
            return dateFormat().parse(date).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    // ---- HTTP --------------------------------------------------------------------------------

    interface Handler {
        Object handle(Request r);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            pattern = Pattern.compile(regex.toString());
        }
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    static final class Request {
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        final HttpExchange exchange;

        Request(HttpExchange exchange, JsonObject body) {
            this.exchange = exchange;
            this.body = body;
            parse(exchange.getRequestURI().getRawQuery(), query);
        }

        String path(String name) {
            return path.get(name);
        }

        String query(String name) {
            return query.containsKey(name) ? query.get(name) : "";
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }
    }

    static final class Failure extends RuntimeException {
        final int status;
        final int code;
        final String type;

        Failure(int status, int code, String type, String message) {
            super(message);
            this.status = status;
            this.code = code;
            this.type = type;
        }
    }

    static final class Redirect extends RuntimeException {
        Redirect(String location) {
            super(location);
        }
    }

    static final class Image extends RuntimeException {
        Image(String name) {
            super(name);
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            String method = override != null ? override.toUpperCase(Locale.US) : exchange.getRequestMethod();
            // the brand store's older chefly/ paths name the same routes as pb/
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "").replaceFirst("^chefly/", "pb/");
            byte[] raw = readAll(exchange.getRequestBody());
            Object result = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method.equals(method)) continue;
                Request request = new Request(exchange, body(raw));
                for (int i = 0; i < route.names.size(); i++) request.path.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                result = route.handler.handle(request);
                break;
            }
            if (result == null) throw new Failure(pathKnown ? 405 : 404, 4040, "route", "Unknown request: " + method + " " + path);
            send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8));
        } catch (Failure f) {
            JsonObject error = new JsonObject();
            error.addProperty("code", f.code);
            error.addProperty("type", f.type);
            error.addProperty("detail", f.getMessage());
            error.addProperty("message", f.getMessage());
            JsonObject body = new JsonObject();
            body.add("error", error);
            send(exchange, f.status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Redirect r) {
            exchange.getResponseHeaders().set("Location", r.getMessage());
            send(exchange, 302, "text/html", new byte[0]);
        } catch (Image image) {
            send(exchange, 200, "image/png", placeholder(image.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject body = new JsonObject();
            JsonObject error = new JsonObject();
            error.addProperty("code", 1000);
            error.addProperty("type", "request");
            error.addProperty("message", "The request could not be read: " + e);
            body.add("error", error);
            send(exchange, 400, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A JSON object, or form fields (the web page and the push calls may post either). */
    private static JsonObject body(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) return new JsonParser().parse(text).getAsJsonObject();
        Map<String, String> fields = new HashMap<>();
        parse(text, fields);
        JsonObject body = new JsonObject();
        for (Map.Entry<String, String> field : fields.entrySet()) body.addProperty(field.getKey(), field.getValue());
        return body;
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        try {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 64-pixel square of one colour, taken from the image's name. */
    private static byte[] placeholder(String name) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xbfbfbf);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
