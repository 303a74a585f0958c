/*
 * Runs ApiClient's requests against a local BackendServer, whose base URL is set in the
 * rssr.backend system property before each test and cleared after it. Each test makes real Volley
 * requests through call, which waits for the answer by idling the main looper. The config fetch
 * yields the auth token that the skin-detail and like calls take. A like followed by an unlike
 * must return the count to where it started, and the token "denied" must be answered with a
 * "permission denied" message and not with an error.
 */
package app.shirts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.android.volley.NetworkDispatcher;
import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Consumer;

import backend.BackendServer;

/** ApiClient's calls, as the app makes them, against the backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // ApiClient needs no more than a Context
public class ApiClientBackendTest {
    private BackendServer backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick any free port, which is why the base URL is read from it
        // afterwards.
        backend = BackendServer.start(0);
        // Cleared again in tearDown, so the URL of a stopped server is never left set for later
        // tests.
        System.setProperty("rssr.backend", backend.getBaseUrl());
        context = RuntimeEnvironment.getApplication();
        // A device always has an ANDROID_ID; ApiClient sends it as app_device.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @After
    public void tearDown() {
        System.clearProperty("rssr.backend");
        backend.stop();
    }

    @Test
    public void configFetch_answersEveryPartWithTokenAndTestAdUnits() throws Exception {
        // One fetch must answer every config section together: response, apps, version, ads,
        // banner and subscription.
        JSONObject config = call(cb -> new ApiClient().fetchApplicationView(context, cb));
        assertFalse(config.getJSONObject("response").getString("auth").isEmpty());
        assertEquals("com.rs.roblox.shirts", config.getJSONObject("apps").getString("app_package"));
        assertEquals("false", config.getJSONObject("version").getString("app_update"));
        assertTrue(config.getJSONObject("ads").getString("native_ads_one")
                .startsWith("google#ca-app-pub-3940256099942544/"));
        assertEquals(2, config.getJSONArray("banner").length());
        assertEquals("rssr_premium_weekly", config.getJSONArray("subscription").getJSONObject(0).getString("subscription_code"));
    }

    @Test
    public void likeThenUnlike_movesTheCountAndBack() throws Exception {
        ApiClient api = new ApiClient();
        // The token is taken from the config fetch and passed on explicitly to each later call.
        String token = call(cb -> api.fetchApplicationView(context, cb)).getJSONObject("response").getString("auth");
        JSONObject skin = call(cb -> api.fetchSkinDetails(context, token, "/json/rblx-shirts-data/", 1, cb))
                .getJSONArray("data").getJSONObject(0);
        int id = skin.getInt("skin_id");
        // skin_likes comes back as a string, hence the parse here and the String.valueOf
        // comparisons below.
        int likes = Integer.parseInt(skin.getString("skin_likes"));

        JSONObject liked = call(cb -> api.updateSkinLikes(context, token, id, "Like", cb));
        assertEquals("success", liked.getString("message"));
        assertEquals(id, liked.getJSONArray("data").getJSONObject(0).getInt("skin_id"));
        // With a starting count of, say, 10, the like must answer "11" and the unlike "10"; this
        // needs the server to keep its state between calls within one test.
        assertEquals(String.valueOf(likes + 1), liked.getJSONArray("data").getJSONObject(0).getString("skin_likes"));

        JSONObject unliked = call(cb -> api.updateSkinLikes(context, token, id, "Unlike", cb));
        assertEquals(String.valueOf(likes), unliked.getJSONArray("data").getJSONObject(0).getString("skin_likes"));

        // Every call goes through one request queue: Volley's four network threads, not four more a call.
        assertTrue(Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count() <= 4);
    }

    @Test
    public void tokenNotIssued_isRefused() throws Exception {
        ApiClient api = new ApiClient();
        // "denied" is what AppPrefs answers before any config was fetched.
        assertEquals("permission denied", call(cb -> api.updateSkinLikes(context, "denied", 101, "Like", cb)).getString("message"));
        assertEquals("permission denied", call(cb -> api.fetchSkinDetails(context, "denied", "/json/rblx-shirts-data/", 1, cb)).getString("message"));
    }

    /** Runs one ApiClient call and idles the main looper (where Volley delivers) until it answers. */
    private static JSONObject call(Consumer<ApiClient.ApiCallback> request) throws Exception {
        // One-element arrays let the anonymous callback store a result that the waiting loop below
        // can read.
        String[] response = new String[1];
        VolleyError[] error = new VolleyError[1];
        request.accept(new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String r) { response[0] = r; }

            @Override
            public void onError(VolleyError e) { error[0] = e; }
        });
        // Ten-second limit; the loop stops early on the first success or error.
        long end = System.currentTimeMillis() + 10000;
        while (response[0] == null && error[0] == null && System.currentTimeMillis() < end) {
            // Robolectric runs the main looper only when it is idled, and Volley delivers there,
            // so without this the callback never runs.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The error is checked first so that a failed request reports its VolleyError and not just
        // "no answer".
        assertNull("request failed: " + error[0], error[0]);
        assertNotNull("no answer", response[0]);
        return new JSONObject(response[0]);
    }
}
