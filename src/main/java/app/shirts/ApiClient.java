/*
 * Builds the app's form-encoded POST requests to its backend and queues them on one shared Volley
 * queue. The constructor works out every endpoint and credential once by passing fixed field
 * values to CodecFacade. If the rssr.backend system property is set, it replaces both base URLs.
 * Each request method posts to a path under one of those URLs and adds its form fields lazily in
 * getParams. Volley's success and error results go straight to the caller's ApiCallback. Only
 * fetchApplicationView also sends headers, which carry the signing-certificate hashes from
 * getAppSignature and the package name.
 */
package app.shirts;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.toolbox.Volley;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;

import app.crypto.CodecFacade;

public final class ApiClient {
    /**
     * Used as the log tag in getAppSignature.
     */
    private final String TAG = "ApiManager";
    private final String baseUrl;
    private String b = "88BD.3E29.12A6.E818.E929.CACC.229B.32D8.FFE8.0684.CE8A.509F.4674.B90E.B244.5C58.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D";
    private String c = "6A1D.F968.F03F.B95B.BE0D.5E8F.C65E.3CF8.B67C.7B51.DB3A.05DD.2507.CE32.7AFC.C6AA.EBEE.4D98.3A1D.124A.D057.45D4.E7A1.DDE6.6320.BB43.75B7.9E95.DA6D.0241.EFE8.7E50.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D";
    private String d = "BE61.16BF.4600.A8F9.8DA4.CAC4.8406.276A.F9AA.6C74.AA0D.9BFD.CA3C.103F.C01B.4AB6.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D";
    private String e = "2F86.5D23.3831.5018.433B.1795.5D8B.8629.4436.90C6.7279.1D82.0114.A4D0.134C.7537.B234.3852.9300.70F2.3918.B82D.58B5.7D59.0C3D.4DA1.C088.3F0F.4312.4CDC.9EA0.E0E4.0935.61FE.B693.F0DD.53DB.67C0.7158.E6A4.8804.F066.3A3A.0ED9.7D6F.662C.A7E2.4D3A.5CD7.CD22.71D0.0AD4.C3FA.55D6.0E97.9664.2B63.6BA7.2236.32D1.A4C2.5FB6.518B.4734.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D";
    private final String apiAuth;
    private String f = "0657.0D9E.8C04.9C71.8198.2B2D.609E.926A.CF3A.5924.ED82.769A.46F7.4CF4.FE4A.D9C4.7069.AD05.C12D.47C6.1A51.6093.6EAC.5768.A788.09BE.5067.074B.9956.7441.A32A.D68E.F388.87D0.253A.DEF6.E097.BECB.BE81.65B5.D772.EC03.C256.F6F2.DBCC.067D.24FB.448F.75BE.22CD.E9F4.DF48.1B7F.BD5C.8F9D.11B2.BB82.ED50.CD5D.C05D.D230.6A32.69C5.014D.9FC6.0F56.5C37.627C.806D.A85A.65EE.8185.2B04.5391.6066.F252.10B5.B70D.3D55.9126.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D";
    private final String appDataBaseUrl;
    private String g = "7D8F.9AE8.19C8.3B4A.AF27.36DF.4C3A.CFA8.1696.781A.6F52.9D99.5128.40D9.13D6.11CB.93AC.3A16.42F9.3789.ECD7.C303.1DE2.8E6D.E5E4.ADE4.0358.1699.A8B9.842A.FF6E.B625.97F3.7723.F096.6B2D.0CE0.D4C3.D73A.B65E.004C.A0FF.DFB7.80EF.8208.CF7C.E70D.C695.58C1.28A1.3A1D.C073.1EE9.5F47.9B58.2961.5B25.00B5.7D39.6474.533D.60D4.8374.68C6.7968.8AB9.4058.9727.A8A1.7E45.4D60.ED18.AE7B.039B.6FE1.8FCF.1137.44F7.AE7B.EB87.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D";
    private final String appDataVersion;
    private String h = "F636.0585.5558.158B.E7B6.A37B.B5A4.9B98.D1B6.E58D.24B3.107C.04C1.DD67.85B0.4D0A.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D";
    private final String appCode;
    private String i = "791E.0833.054B.05B1.DD13.CACE.2FBD.3A5F.F2E3.6471.73BE.D11B.B457.0CEA.C562.D2A9.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D";
    private final String appVersion;
    private String j = "180A.A9AA.9A64.D0F1.F062.644E.65FB.E660.1A14.97F7.902E.3BCE.7522.3024.3BBB.FB05";
    /**
     * Field initialisers run in declaration order before the constructor body, so k already holds
     * b's value here. As a result, the two decodeAll calls below receive the same third argument.
     */
    private final String k = b;
    private final String l = "3DD2.FC06.3DD4.6EAF.6C36.6512.4F1B.0316.82B8.C9C3.B065.57E2.4CC3.6191.324F.082C.EBEE.4D98.3A1D.124A.D057.45D4.E7A1.DDE6.6320.BB43.75B7.9E95.DA6D.0241.EFE8.7E50.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D";
    private final String m = "B72E.0249.F202.CBA1.1A3C.1272.B5FC.38A0.712A.0179.02CD.21C3.E431.AA79.7710.534A.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D";
    private final String n = "7E8B.4A9C.C15E.FA7A.2ADF.F062.CE21.9F1F.52A8.0591.6F63.7720.994C.6EAE.AE0E.3B71.1C18.9501.784A.D07F.2495.70AE.5A78.B505.F820.3135.BEAA.B159.8923.2B10.F452.11BF.F913.CA16.0851.E879.3911.AEE7.19F3.47BE.DFCA.C77A.5282.3921.5863.B1E9.0481.49BF.D5E4.DB5E.F44E.A67C.F0DC.C90A.492F.6E34.7105.A1A7.B365.DA8A.6CA3.CAF4.AC4B.4314.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D";
    private final String o = "CC93.EF68.BAAD.2DD2.827C.4A88.A681.6755.A3FE.D939.2685.DAC0.A001.E5B1.55A8.25D0.2035.FD29.4107.3EA5.361E.804C.BD97.67FD.00BA.CDAD.EB22.84B8.2DF0.295F.09A2.FCB9.BF9D.48D3.0659.ACBE.9278.6670.F1AC.70AF.BD82.148F.EC47.23FC.0F5B.23C6.9644.0A02.EE43.0A5B.A4C9.E369.BE25.A25F.6F4F.F194.5542.320D.D72F.33B5.6BC8.7827.70B5.F176.A997.E55C.DCF6.87F9.E3B9.7456.8598.1C64.3596.49CF.6E90.EDC3.3A78.C708.199D.EDBB.6E4E.6C61.5BB8.F2B5.EF11.8261.1B10.357D";
    private final String appAuth;
    /** One queue for the whole app: each Volley queue keeps its own dispatcher threads running. */
    private static RequestQueue requestQueue;

    public ApiClient() {
        CodecFacade codec = CodecFacade.INSTANCE;
        // When the rssr.backend system property is set, it replaces this URL, and the same
        // property also replaces appDataBaseUrl below, so both groups of requests then go to one
        // host. The default is decoded in either case, because Java evaluates the arguments before
        // getProperty runs.
        baseUrl = System.getProperty("rssr.backend", codec.decodeAll("com.rs.roblox.shirts", j, k, l, m, n));
        // Every decode call gets the package name and j first. The credentials go through
        // checkAndDecode, and the two version values go through decodeVersion.
        apiAuth = codec.checkAndDecode("com.rs.roblox.shirts", j, o);
        appDataBaseUrl = System.getProperty("rssr.backend", codec.decodeAll("com.rs.roblox.shirts", j, b, c, d, e));
        appDataVersion = codec.decodeVersion("com.rs.roblox.shirts", j, f);
        appCode = codec.checkAndDecode("com.rs.roblox.shirts", j, h);
        appVersion = codec.decodeVersion("com.rs.roblox.shirts", j, i);
        appAuth = codec.checkAndDecode("com.rs.roblox.shirts", j, g);
    }

    /**
     * Creates the shared queue on first use. The method is synchronized so that two threads cannot
     * each create a queue. It passes the application context so that the long-lived queue keeps no
     * reference to the context the caller passed in.
     */
    private static synchronized RequestQueue requestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * onSuccess receives the raw response body, and onError receives the VolleyError. A queue
     * built by Volley.newRequestQueue delivers both on the main thread.
     */
    public interface ApiCallback {
        void onSuccess(String response);
        void onError(VolleyError error);
    }

    /**
     * Posts to baseUrl + path + page with no separator added, so path must end with its own slash.
     * For example, path "/json/list/" and page 3 give baseUrl + "/json/list/3".
     */
    public final void fetchSkinDetails(Context context, String apiToken, final String path, final int page, final ApiCallback responseHandler) {
        RequestQueue newRequestQueue = requestQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, this.baseUrl + path + page, responseHandler::onSuccess, responseHandler::onError) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams while building the request body, so these values are read
                // at send time. String.valueOf turns a null token into the text "null" instead of
                // failing.
                HashMap hashMap = new HashMap();
                hashMap.put("api_auth", getApiAuth());
                hashMap.put("api_token", String.valueOf(apiToken));
                return hashMap;
            }
        };
        // Sets an initial timeout of 0 ms, one retry and a backoff multiplier of 1.0. Every
        // request in this class uses the same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        newRequestQueue.add(stringRequest);
    }

    /**
     * Posts to appDataBaseUrl + "/view-application-data/" + appDataVersion. It is the only request
     * that identifies the app through headers as well as form fields.
     */
    public final void fetchApplicationView(Context context, final ApiCallback responseHandler) {
        RequestQueue newRequestQueue = requestQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, this.appDataBaseUrl + "/view-application-data/" + this.appDataVersion, responseHandler::onSuccess, responseHandler::onError) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap hashMap = new HashMap();
                // The signature is recomputed each time Volley asks for the headers. A null result
                // from getAppSignature is sent as the text "null".
                String signature = getAppSignature(context);
                hashMap.put("X-App-Signature", String.valueOf(signature));
                hashMap.put("X-App-Package", "com.rs.roblox.shirts");
                return hashMap;
            }

            @Override
            protected Map<String, String> getParams() {
                HashMap hashMap = new HashMap();
                hashMap.put("app_code", getAppCode());
                hashMap.put("app_version", getAppVersion());
                // This request puts appAuth in api_auth, while the skin requests put apiAuth
                // there.
                hashMap.put("api_auth", getAppAuth());
                // ANDROID_ID comes from the device's secure settings and is sent as app_device.
                hashMap.put("app_device", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
                return hashMap;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        newRequestQueue.add(stringRequest);
    }

    // SHA-256 of each signing certificate, Base64-encoded, one per line.
    public final String getAppSignature(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            int flags;
            // From API 28 (P), signing certificates are read through SigningInfo, and older
            // releases fill only the signatures array. The flag requested here must match the
            // field read below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                flags = PackageManager.GET_SIGNING_CERTIFICATES;
            } else {
                flags = PackageManager.GET_SIGNATURES;
            }
            PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
            android.content.pm.Signature[] signatures;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SigningInfo si = packageInfo.signingInfo;
                // signingInfo can be null. In that case signatures stays null and the method
                // returns null below.
                if (si != null) {
                    signatures = si.getApkContentsSigners();
                } else {
                    signatures = null;
                }
            } else {
                signatures = packageInfo.signatures;
            }
            if (signatures == null) return null;
            // One digest object serves all certificates. digest() resets it, so each line hashes
            // exactly one certificate's bytes.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // A limit of -1 turns off truncation, so the "..." marker never appears. With NO_WRAP,
            // each 32-byte hash becomes a single 44-character line, so two signers give
            // "hashA\nhashB".
            return ArraysKt.joinToString(signatures, "\n", "", "", -1, "...", (Signature signature) -> {
                md.update(signature.toByteArray());
                return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
            });
        } catch (Exception e) {
            Log.e(TAG, "getAppSignature: " + e);
            return null;
        }
    }

    /**
     * Each getter returns a value decoded once in the constructor. fetchApplicationView reads
     * appAuth, appCode and appVersion, and the skin requests read apiAuth.
     */
    public final String getAppAuth() { return appAuth; }
    public final String getAppCode() { return appCode; }
    public final String getApiAuth() { return apiAuth; }
    public final String getAppVersion() { return appVersion; }

    /**
     * Posts to the fixed viewed-data path. skinId passes through String.valueOf, so null is sent
     * as "null".
     */
    public final void markSkinViewed(Context context, final String apiToken, final String skinId, final ApiCallback responseHandler) {
        RequestQueue newRequestQueue = requestQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, this.baseUrl + "/json/rblx-viewed-data", responseHandler::onSuccess, responseHandler::onError) {
            @Override
            protected Map<String, String> getParams() {
                HashMap hashMap = new HashMap();
                hashMap.put("api_auth", getApiAuth());
                hashMap.put("api_token", String.valueOf(apiToken));
                hashMap.put("skin_id", String.valueOf(skinId));
                return hashMap;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        newRequestQueue.add(stringRequest);
    }

    /**
     * skinId is an Integer here and is converted to text. likeAction goes into skin_likes
     * unchanged, without String.valueOf.
     */
    public final void updateSkinLikes(Context context, final String apiToken, final Integer skinId, final String likeAction, final ApiCallback responseHandler) {
        RequestQueue newRequestQueue = requestQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, this.baseUrl + "/json/rblx-liked-data", responseHandler::onSuccess, responseHandler::onError) {
            @Override
            protected Map<String, String> getParams() {
                HashMap hashMap = new HashMap();
                hashMap.put("api_auth", getApiAuth());
                hashMap.put("api_token", String.valueOf(apiToken));
                hashMap.put("skin_id", String.valueOf(skinId));
                hashMap.put("skin_likes", likeAction);
                return hashMap;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        newRequestQueue.add(stringRequest);
    }

    public final void searchSkins(Context context, final String apiToken, final String skinName, final Integer page, final ApiCallback responseHandler) {
        RequestQueue newRequestQueue = requestQueue(context);
        // page is appended straight after the trailing slash, so a null page puts the text "null"
        // at the end of the URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, this.baseUrl + "/json/rblx-search-data/" + page, responseHandler::onSuccess, responseHandler::onError) {
            @Override
            protected Map<String, String> getParams() {
                HashMap hashMap = new HashMap();
                hashMap.put("api_auth", getApiAuth());
                hashMap.put("api_token", String.valueOf(apiToken));
                hashMap.put("skin_name", String.valueOf(skinName));
                return hashMap;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        newRequestQueue.add(stringRequest);
    }

    public final void downloadSkin(Context context, final String apiToken, final Integer skinId, final ApiCallback responseHandler) {
        RequestQueue newRequestQueue = requestQueue(context);
        // No page or id is appended to this path, so the skin is identified only by the skin_id
        // field.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, this.baseUrl + "/json/rblx-download-data/", responseHandler::onSuccess, responseHandler::onError) {
            @Override
            protected Map<String, String> getParams() {
                HashMap hashMap = new HashMap();
                hashMap.put("api_auth", getApiAuth());
                hashMap.put("api_token", String.valueOf(apiToken));
                hashMap.put("skin_id", String.valueOf(skinId));
                return hashMap;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        newRequestQueue.add(stringRequest);
    }
}
