/*
 * Writes likes and a purchase through one LikesStore, then reads them through a second store on
 * the same application, so the checks see only what was stored. The repeated like of 7 and the
 * removed 9 leave one liked id. 42 appears only in the purchased ids that getIds() returns.
 */
package store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Liked and unlocked ids survive a new store and read back as Integers, so the
 * adapters' and screens' contains(Integer) checks match.
 */
@RunWith(RobolectricTestRunner.class)
public class LikesStoreTest {

    @Test
    public void likedAndUnlockedIdsAreKeptApartAndReadBackAsIntegers() {
        LikesStore store = new LikesStore(RuntimeEnvironment.getApplication());
        store.addLike(7);
        store.addLike(9);
        store.addLike(7);
        store.removeLike(9);
        store.addPurchasedId(42);

        LikesStore reopened = new LikesStore(RuntimeEnvironment.getApplication());
        ArrayList<Integer> liked = reopened.getLikedIds();
        assertEquals(1, liked.size());
        assertTrue(liked.contains(Integer.valueOf(7)));
        assertFalse(liked.contains(Integer.valueOf(42)));
        assertTrue(reopened.getIds().contains(Integer.valueOf(42)));
        assertFalse(reopened.getIds().contains(Integer.valueOf(7)));
    }
}
