/*
 * Exercises the ads-client binder classes inside one process, with Robolectric supplying Binder
 * and Parcel. The first test backs a MobileAdsSettingManagerProxy with a local Binder whose
 * onTransact records each transaction code and the arguments it unpacks, so the proxy's
 * marshalling is checked call by call and in call order. The second test resolves a
 * ResponseInfoStub through asInterface and then reads every value back through a ResponseInfoProxy
 * wrapped around it. The last two tests read two SettingsData objects back to back from one parcel
 * and check which ResultCallbackWrapper calls reach their listener.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import callbacks.ResultListener;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.y30;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The ads/client binder code, in process. */
@RunWith(RobolectricTestRunner.class)
public class AdsClientBinderTest {

    /**
     * Interface token the fake remote enforces; enforceInterface throws on a different descriptor,
     * so a wrong token fails the test instead of being recorded.
     */
    private static final String SETTINGS = "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager";

    @Test
    public void settingManagerProxySendsEachCallUnderItsCode() {
        List<String> calls = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(SETTINGS);
                // Only the codes whose arguments are asserted get unpacked; any other code records
                // an empty argument string, so initialize shows up as "1:".
                String args = code == 18 ? data.readString()
                        : code == 14 ? data.readInt() + "," + data.readInt() + "," + data.readInt()
                        : code == 6 ? data.readString() + "," + data.readStrongBinder()
                        : code == 11 ? String.valueOf(data.readStrongBinder() instanceof Binder) : "";
                calls.add(code + ":" + args);
                // The proxy reads an exception header from each reply before any result, so every
                // code writes one, not only code 13.
                reply.writeNoException();
                if (code == 13) {
                    // Code 13 alone carries a payload: a one-element typed list that
                    // getAdapterResponses must read back.
                    reply.writeTypedList(Collections.singletonList(new y30("AdapterA", true, 12, "ready")));
                }
                return true;
            }
        };
        Binder config = new Binder();
        MobileAdsSettingManagerProxy proxy = new MobileAdsSettingManagerProxy(remote);
        proxy.initialize();
        proxy.setPluginName("unity");
        // The expected entry "14:1,1,0" shows that this two-argument callback is written as three
        // ints, so the assertion fixes that layout.
        proxy.registerCallback(new SettingsCallback(1, 0));
        // The config lambda hands back a plain local Binder, which onTransact reads back as the
        // same object and records as "11:true".
        proxy.setRequestConfiguration(() -> config);
        // The expected "6:null,null" fixes what onTransact reads for this call: a null string
        // followed by a null binder.
        proxy.setPluginSettings("unity", null);
        List responses = proxy.getAdapterResponses();

        // The list is compared in call order, so this also checks that each method goes out under
        // its own code.
        assertEquals(Arrays.asList("1:", "18:unity", "14:1,1,0", "11:true", "6:null,null", "13:"), calls);
        assertEquals("AdapterA", ((y30) responses.get(0)).className);
        // The proxy reports the remote it was built with as its binder.
        assertSame(remote, proxy.asBinder());
    }

    @Test
    public void responseInfoStubAnswersCodesOneToSix() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("network", "google");
        ResponseInfoStub stub = new ResponseInfoStub() {
            public String getAdapterClassName() { return "AdapterA"; }
            public String getResponseId() { return "response-1"; }
            public List getAdapterResponses() { return Arrays.asList(new y30("AdapterB", false, 30, "timeout")); }
            public Parcelable getLoadedAdapterResponse() { return new y30("AdapterA", true, 12, "ready"); }
            public Parcelable getResponseExtras() { return extras; }
            public String getMediationGroupName() { return null; }
        };
        // asInterface gives back the stub itself for a local object, null for null, and a proxy
        // for a Binder that is not a stub.
        assertSame(stub, ResponseInfoStub.asInterface(stub));
        assertNull(ResponseInfoStub.asInterface(null));
        assertTrue(ResponseInfoStub.asInterface(new Binder()) instanceof ResponseInfoProxy);

        // Going through a proxy over the stub makes every value cross a Parcel, so the y30
        // objects, the Bundle and the null group name are all checked after marshalling.
        ResponseInfo remote = new ResponseInfoProxy(stub);
        assertEquals("AdapterA", remote.getAdapterClassName());
        assertEquals("response-1", remote.getResponseId());
        assertEquals("timeout", ((y30) remote.getAdapterResponses().get(0)).description);
        assertEquals(12, ((y30) remote.getLoadedAdapterResponse()).latency);
        assertEquals("google", ((Bundle) remote.getResponseExtras()).getString("network"));
        assertNull(remote.getMediationGroupName());

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IResponseInfo");
        // Code 7 is past the six codes the stub answers, so transact returns false instead of
        // throwing.
        assertFalse(stub.transact(7, data, Parcel.obtain(), 0));
    }

    @Test
    public void responseParcelCreatorReadsSettingsData() {
        Parcel parcel = Parcel.obtain();
        new SettingsData(3, 7, "pub-1").writeToParcel(parcel, 0);
        // This second object is built by hand: it holds an unknown field 9 the reader has to skip,
        // and it sets only field 2, so fields 1 and 3 must read back as 0 and null.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 9, "newer field", false);
        SafeParcelWriter.writeInt(parcel, 2, 5);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        SettingsData first = (SettingsData) SettingsData.CREATOR.createFromParcel(parcel);
        SettingsData second = (SettingsData) SettingsData.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList(3, 7, "pub-1"), Arrays.asList(first.first, first.second, first.value));
        assertEquals(Arrays.asList(0, 5, null), Arrays.asList(second.first, second.second, second.value));
        // Both reads must end exactly at their object's end; skipping the unknown field wrongly
        // would leave the position short of the data size.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void resultCallbackWrapperForwardsToItsListener() {
        List<String> got = new ArrayList<>();
        ResultListener listener = new ResultListener() {
            public void onResult(Object value) { got.add("result " + value); }
            public void onResponse(Object response) { got.add("response " + response); }
        };
        // Expected results: a non-null value reaches onResult, a null value reaches nothing,
        // onResponseInfo reaches onResponse and prints as "no fill", and a null listener is
        // ignored without throwing.
        new ResultCallbackWrapper(listener, "ad").onComplete();
        new ResultCallbackWrapper(listener, null).onComplete();
        new ResultCallbackWrapper(listener, null).onResponseInfo(new AdResponseWrapper("no fill"));
        new ResultCallbackWrapper(null, "ad").onComplete();
        assertEquals(Arrays.asList("result ad", "response no fill"), got);
    }
}
