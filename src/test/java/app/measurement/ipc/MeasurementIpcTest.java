/*
 * Covers measurement IPC helpers in one process under Robolectric. The callback test calls each
 * proxy class directly on a local stub, so every list, status and null the stub receives has
 * crossed a Parcel. ParcelableIntList is round-tripped, including an empty list, and is also fed a
 * parcel without an object header. StringResources is checked for lookups by name against the
 * app's and the framework's packages, and AppMetadataCallable is checked for the named value it
 * builds.
 */
package app.measurement.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.kg;
import com.google.android.gms.measurement.internal.gc;
import com.google.android.gms.measurement.internal.n6_2;
import com.google.android.gms.measurement.internal.p6_2;
import com.google.android.gms.measurement.internal.zb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Measurement/ipc callbacks, parcels and lookups, in process. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementIpcTest {

    @Test
    public void callbacksTravelFromProxyToStub() throws Exception {
        List<Object> received = new ArrayList<>();
        TriggerUrisCallbackStub triggerStub = new TriggerUrisCallbackStub() {
            @Override
            public void onTriggerUris(List result) {
                // addAll keeps the order, so the first two entries must match the order the proxy
                // wrote them in.
                received.addAll(result);
            }
        };
        UploadBatchesCallbackStub uploadStub = new UploadBatchesCallbackStub() {
            @Override
            public void onUploadBatches(gc status) {
                received.add(status);
            }
        };

        new TriggerUrisCallbackProxy(triggerStub).onTriggerUris(
                Arrays.asList(new zb("https://example.test/a", 42L, 1), new zb("https://example.test/b", 43L, 2)));
        new UploadBatchesCallbackProxy(uploadStub).onUploadBatches(new gc(7));
        // A null status must arrive as null and not as a default object; the fourth entry checks
        // this.
        new UploadBatchesCallbackProxy(uploadStub).onUploadBatches(null);

        // Two zb entries, one gc and one null make four.
        assertEquals(4, received.size());
        assertEquals("https://example.test/a", ((zb) received.get(0)).uri);
        assertEquals(43L, ((zb) received.get(1)).timestamp);
        assertEquals(7, ((gc) received.get(2)).status);
        assertNull(received.get(3));
    }

    @Test
    public void parcelableIntListRoundTrips() {
        // fromItems takes int suppliers; the ids must come back in order, and an empty call must
        // come back as an empty list.
        assertEquals(Arrays.asList(4, 8, 15), roundTrip(ParcelableIntList.fromItems(() -> 4, () -> 8, () -> 15)).ids);
        assertEquals(Collections.emptyList(), roundTrip(ParcelableIntList.fromItems()).ids);

        Parcel notAnObject = Parcel.obtain();
        // A header word with field id 1 in the low 16 bits and size 4 in the high 16 bits is a
        // field header, not an object header, so the creator must throw and name the missing
        // object header.
        notAnObject.writeInt((4 << 16) | 1);
        notAnObject.writeInt(0);
        notAnObject.setDataPosition(0);
        try {
            ParcelableIntList.CREATOR.createFromParcel(notAnObject);
            fail("a parcel without an object header was read");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("object header"));
        }
    }

    private static ParcelableIntList roundTrip(ParcelableIntList list) {
        Parcel parcel = Parcel.obtain();
        list.writeToParcel(parcel, 0);
        // Rewinding to zero is what lets the creator read from the start of the written data.
        parcel.setDataPosition(0);
        return ParcelableIntList.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void stringResourcesLookUpByName() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getPackageName(), StringResources.getResourcePackageName(context));
        // A null package name means the app's own strings, so app_name must match the generated
        // resource.
        assertEquals(context.getString(com.rs.roblox.shirts.R.string.app_name),
                new StringResources(context, null).getStringResource("app_name"));
        // "android" reads framework strings, while a name that does not exist gives null instead
        // of throwing.
        assertEquals("OK", new StringResources(context, "android").getStringResource("ok"));
        assertNull(new StringResources(context, "").getStringResource("no_such_string"));
        try {
            // A null context must be refused in the constructor itself.
            new StringResources(null, "android");
            fail("a null context was accepted");
        } catch (NullPointerException expected) {
            // checked before the context is used
        }
    }

    @Test
    public void appMetadataCallableBuildsTheNamedValue() {
        n6_2 host = new n6_2();
        // The callable must name its value "internal.appMetadata" and keep both the same host
        // instance and the caller package it was given.
        kg value = (kg) new AppMetadataCallable(host, "com.example.caller").call();
        assertEquals("internal.appMetadata", value.name);
        assertSame(host, ((p6_2) value.callable).host);
        assertEquals("com.example.caller", ((p6_2) value.callable).packageName);
    }
}
