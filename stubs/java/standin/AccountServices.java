package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the sign-in and account services (NOTES §4), served by {@link StandInServer}: the
 * relay (https://relay.example/api/{kick,facebook,tiktok,youtube}/), YouTube's code redemption on
 * api.example, the Instagram login bridge (relay-bridge.example), and Twitch's id and api hosts.
 * Not rebuilt: each endpoint answers from the request, as if the user signed in as the account
 * named by {@link #signInAs} (default "alice"). Each account gets its own session; a LIVE gets a
 * stream key on the local RTMP URL {@link #rtmpUrl}.
 */
public final class AccountServices {
    public static final String RELAY = "https://relay.example/api/";
    public static final String YOUTUBE_REDEEM = "https://api.example/api/youtube/redeem.php";
    public static final String INSTAGRAM_BRIDGE = "https://relay-bridge.example/instagram-live-bridge/connect/login/";
    public static final String TWITCH_ID = "https://id.twitch.tv/oauth2/";
    public static final String TWITCH_API = "https://api.twitch.tv/helix/";
    private static final String[] PROVIDERS = {"kick", "facebook", "tiktok", "youtube"};

    /** The RTMP server the stand-in hands out for a LIVE. */
    public volatile String rtmpUrl = "rtmp://127.0.0.1:1935/live";
    private final Map<String, String> accountNames = new ConcurrentHashMap<>();
    /** A one-time ticket (or YouTube code) → provider, account and state. */
    private final Map<String, String[]> tickets = new ConcurrentHashMap<>();
    /** A session or token → provider and account. */
    private final Map<String, String[]> sessions = new ConcurrentHashMap<>();

    private AccountServices() {
    }

    /** Registers every account endpoint on [server]. */
    public static AccountServices serve(StandInServer server) {
        AccountServices services = new AccountServices();
        for (String provider : PROVIDERS) {
            String base = RELAY + provider + "/";
            server.handle(base + "login.php", request -> services.login(provider, request));
            server.handle(base + "start.php", request -> services.start(provider, request));
            server.handle(base + "authorize.php", request -> services.authorize(provider, request));
            server.handle(base + "redeem.php", request -> services.redeem(provider, request));
            server.handle(base + "disconnect.php", request -> services.disconnect(provider, request));
            server.handle(base + "stream.php", request -> services.stream(provider, request));
            server.handle(base + "info.php", request -> services.info(provider, request));
            server.handle(base + "end.php", request -> services.info(provider, request));
            server.handle(base + "save-target.php", request -> services.saveTarget(provider, request));
        }
        server.handle(YOUTUBE_REDEEM, services::redeemYouTube);
        server.handle(STREAMLABS_LOGIN, services::streamlabsLogin);
        server.handle(INSTAGRAM_BRIDGE + "start", services::instagramStart);
        server.handle(INSTAGRAM_BRIDGE + "status", services::instagramStatus);
        server.handle(TWITCH_ID + "device", request -> StandInServer.Response.json(new JSONObject()
                .put("device_code", "device-" + UUID.randomUUID()).put("user_code", "ABCD-EFGH")
                .put("verification_uri", "https://www.twitch.tv/activate")
                .put("expires_in", 1800).put("interval", 1).toString()));
        server.handle(TWITCH_ID + "token", services::twitchToken);
        server.handle(TWITCH_ID + "validate", services::twitchValidate);
        server.handle(TWITCH_API + "users", services::twitchUsers);
        server.handle(TWITCH_API + "streams/key", services::twitchStreamKey);
        return services;
    }

    /** The account the user signs in as on [provider] (kick, facebook, tiktok, youtube, instagram, twitch). */
    public AccountServices signInAs(String provider, String name) {
        accountNames.put(provider, name);
        return this;
    }

    /** The account id the stand-in gives the user on [provider]. */
    public String accountId(String provider) {
        return provider + "-" + accountNames.getOrDefault(provider, "alice");
    }

    private String accountName(String provider) {
        return accountNames.getOrDefault(provider, "alice");
    }

    private String newTicket(String provider, String state) {
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, new String[] {provider, accountId(provider), accountName(provider), state});
        return ticket;
    }

    private String newSession(String provider, String accountId) {
        String session = provider + "-session-" + UUID.randomUUID();
        sessions.put(session, new String[] {provider, accountId});
        return session;
    }

    // The browser's sign-in page: back to the app's deep link with the state and a ticket (YouTube: a code).
    private StandInServer.Response login(String provider, StandInServer.Request request) throws JSONException {
        String state = query(request).get("state");
        if (state == null) return error(400, "missing state");
        String ticket = newTicket(provider, state);
        String host = provider.equals("facebook") ? "fb" : provider;
        String pass = provider.equals("youtube") ? "&code=" : "&ticket=";
        return StandInServer.Response.redirect("valronor://" + host + "-oauth?state=" + state + pass + ticket);
    }

    private StandInServer.Response start(String provider, StandInServer.Request request) throws JSONException {
        JSONObject body = json(request);
        String state = body.optString("state");
        String redirect = body.optString("redirect_uri");
        if (state.isEmpty() || redirect.isEmpty()) return error(400, "state and redirect_uri are required");
        return StandInServer.Response.json(new JSONObject().put("authorization_url", RELAY + provider
                + "/authorize.php?state=" + state + "&redirect_uri=" + redirect).toString());
    }

    private StandInServer.Response authorize(String provider, StandInServer.Request request) throws JSONException {
        Map<String, String> query = query(request);
        return StandInServer.Response.redirect(query.get("redirect_uri") + "?state=" + query.get("state")
                + "&ticket=" + newTicket(provider, query.get("state")));
    }

    private StandInServer.Response redeem(String provider, StandInServer.Request request) throws JSONException {
        JSONObject body = json(request);
        if (body.has("code_verifier")) return redeemCode(provider, body);
        String[] ticket = tickets.remove(body.optString("ticket"));
        if (ticket == null || !ticket[0].equals(provider) || !ticket[3].equals(body.optString("state"))) {
            return error(400, "The sign-in ticket is unknown or was used.");
        }
        JSONObject answer = new JSONObject().put("id", ticket[1]).put("name", ticket[2])
                .put("session", newSession(provider, ticket[1])).put("server_url", "").put("stream_key", "");
        if (provider.equals("facebook")) {
            answer.put("targets", new JSONArray()
                    .put(new JSONObject().put("id", ticket[1]).put("type", "profile").put("name", ticket[2]))
                    .put(new JSONObject().put("id", "page-" + ticket[1]).put("type", "page").put("name", ticket[2] + " Page")));
        }
        return StandInServer.Response.json(answer.toString());
    }

    private StandInServer.Response redeemYouTube(StandInServer.Request request) throws JSONException {
        JSONObject body = json(request);
        String[] ticket = tickets.remove(body.optString("code"));
        if (ticket == null || body.optString("code_verifier").isEmpty()) return error(400, "invalid_grant");
        return StandInServer.Response.json(new JSONObject().put("session", newSession("youtube", ticket[1]))
                .put("account", new JSONObject().put("id", ticket[1]).put("name", ticket[2])).toString());
    }

    // The relay's calls for a signed-in account carry its session as a Bearer token.
    String[] account(String provider, StandInServer.Request request) {
        String authorization = request.headers.getOrDefault("authorization", "");
        String[] account = sessions.get(authorization.replaceFirst("^Bearer ", ""));
        return account != null && account[0].equals(provider) ? account : null;
    }

    private StandInServer.Response disconnect(String provider, StandInServer.Request request) throws JSONException {
        String[] account = account(provider, request);
        if (account == null) return error(401, "Session expired.");
        sessions.values().removeIf(it -> it[0].equals(provider) && it[1].equals(account[1]));
        return StandInServer.Response.json("{\"ok\":true}");
    }

    private StandInServer.Response stream(String provider, StandInServer.Request request) throws JSONException {
        String[] account = account(provider, request);
        if (account == null) return error(401, "Session expired.");
        String broadcast = "broadcast-" + UUID.randomUUID();
        return StandInServer.Response.json(new JSONObject().put("id", account[1]).put("server_url", rtmpUrl)
                .put("stream_url", rtmpUrl).put("stream_key", provider + "-key-" + account[1])
                .put("broadcast_id", broadcast).toString());
    }

    private StandInServer.Response info(String provider, StandInServer.Request request) throws JSONException {
        String[] account = account(provider, request);
        if (account == null) return error(401, "Session expired.");
        return StandInServer.Response.json(new JSONObject().put("id", account[1]).put("ok", true).toString());
    }

    private StandInServer.Response saveTarget(String provider, StandInServer.Request request) throws JSONException {
        if (account(provider, request) == null) return error(401, "Session expired.");
        JSONObject body = json(request);
        return StandInServer.Response.json(new JSONObject().put("target_id", body.optString("target_id"))
                .put("target_type", body.optString("target_type")).put("target_name", "").toString());
    }

    // The Instagram bridge: the login is approved at the first status poll.
    private StandInServer.Response instagramStart(StandInServer.Request request) throws JSONException {
        JSONObject body = json(request);
        if (body.optString("username").isEmpty() || body.optString("password").isEmpty()) {
            return StandInServer.Response.json("{\"ok\":false,\"error\":\"Enter your Instagram username and password.\"}");
        }
        String attempt = newTicket("instagram", "");
        tickets.get(attempt)[2] = body.optString("username");
        return StandInServer.Response.json(new JSONObject().put("ok", true).put("attempt", attempt).toString());
    }

    private StandInServer.Response instagramStatus(StandInServer.Request request) throws JSONException {
        String[] attempt = tickets.remove(json(request).optString("attempt"));
        if (attempt == null) return error(404, "Unknown login attempt.");
        return StandInServer.Response.json(new JSONObject().put("ok", true).put("state", "complete")
                .put("username", attempt[2]).put("session", newSession("instagram", attempt[2])).toString());
    }

    // Twitch: the device code is approved at the first poll; tokens are sessions of the account.
    private StandInServer.Response twitchToken(StandInServer.Request request) throws JSONException {
        Map<String, String> form = form(new String(request.body, StandardCharsets.UTF_8));
        String grant = form.getOrDefault("grant_type", "");
        String account;
        if (grant.equals("refresh_token")) {
            String[] known = sessions.remove(form.getOrDefault("refresh_token", ""));
            if (known == null) return error(400, "Invalid refresh token");
            account = known[1];
        } else if (grant.endsWith("device_code") && !form.getOrDefault("device_code", "").isEmpty()) {
            account = accountId("twitch");
        } else {
            return error(400, "invalid device code");
        }
        return StandInServer.Response.json(new JSONObject().put("access_token", newSession("twitch", account))
                .put("refresh_token", newSession("twitch", account)).toString());
    }

    private StandInServer.Response twitchValidate(StandInServer.Request request) throws JSONException {
        String[] account = sessions.get(request.headers.getOrDefault("authorization", "").replaceFirst("^OAuth ", ""));
        if (account == null) return error(401, "invalid access token");
        return StandInServer.Response.json(new JSONObject().put("client_id", "YOUR_TWITCH_CLIENT_ID")
                .put("login", account[1].substring("twitch-".length())).put("user_id", account[1])
                .put("scopes", new JSONArray().put("channel:read:stream_key").put("user:read:chat")).toString());
    }

    private StandInServer.Response twitchUsers(StandInServer.Request request) throws JSONException {
        if (account("twitch", request) == null) return error(401, "invalid access token");
        String id = query(request).get("id");
        return StandInServer.Response.json(new JSONObject().put("data", new JSONArray().put(new JSONObject()
                .put("id", id).put("login", id.substring("twitch-".length())).put("profile_image_url", ""))).toString());
    }

    private StandInServer.Response twitchStreamKey(StandInServer.Request request) throws JSONException {
        String[] account = account("twitch", request);
        if (account == null || !account[1].equals(query(request).get("broadcaster_id"))) return error(401, "invalid access token");
        return StandInServer.Response.json(new JSONObject().put("data", new JSONArray()
                .put(new JSONObject().put("stream_key", "live_" + account[1]))).toString());
    }

    private static StandInServer.Response error(int status, String message) {
        try {
            return StandInServer.Response.json(status, new JSONObject().put("status", status).put("message", message).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject json(StandInServer.Request request) throws JSONException {
        return new JSONObject(new String(request.body, StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(StandInServer.Request request) {
        return form(request.query == null ? "" : request.query);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    /** Streamlabs' login page, answered as if the user signed in to TikTok there. */
    public static final String STREAMLABS_LOGIN = "https://streamlabs.com/slobs/login";

    // Back to the app's loopback port with a code, kept with the PKCE challenge it must meet.
    private StandInServer.Response streamlabsLogin(StandInServer.Request request) {
        Map<String, String> query = query(request);
        String challenge = query.get("code_challenge");
        if (challenge == null || query.get("port") == null) return error(400, "missing port or code_challenge");
        return StandInServer.Response.redirect("http://127.0.0.1:" + query.get("port") + "/?success=true&code=" + newTicket("tiktok", challenge));
    }

    // The relay's exchange of a Streamlabs code: the verifier's S256 must be the login's challenge.
    private StandInServer.Response redeemCode(String provider, JSONObject body) throws JSONException {
        String[] ticket = tickets.remove(body.optString("code"));
        String verifier = body.optString("code_verifier");
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            if (ticket == null || !ticket[0].equals(provider) || !ticket[3].equals(java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(digest))) {
                return error(400, "invalid_grant");
            }
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return StandInServer.Response.json(new JSONObject().put("id", ticket[1]).put("name", ticket[2])
                .put("session", newSession(provider, ticket[1])).put("server_url", "").put("stream_key", "").toString());
    }
}
