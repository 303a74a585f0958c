package store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps two lists of skin ids in the "LikesPreference" file: the liked ones and the unlocked ones.
 * Each list is stored as JSON and read back as Integers, so contains(Integer) checks match.
 */
public final class LikesStore {
    private static final String LIKED_KEY = "likedIds";
    private static final String UNLOCKED_KEY = "unlockedIds";
    private final SharedPreferences prefs;

    public LikesStore(Context context) {
        prefs = context.getSharedPreferences("LikesPreference", Context.MODE_PRIVATE);
    }

    public void addLike(int id) {
        ArrayList<Integer> ids = read(LIKED_KEY);
        // contains boxes the int and compares by value, so adding an existing id writes nothing.
        if (!ids.contains(id)) {
            ids.add(id);
            write(LIKED_KEY, ids);
        }
    }

    public void removeLike(int id) {
        ArrayList<Integer> ids = read(LIKED_KEY);
        // Removed by value, not by index.
        if (ids.remove(Integer.valueOf(id))) {
            write(LIKED_KEY, ids);
        }
    }

    public ArrayList<Integer> getLikedIds() {
        return read(LIKED_KEY);
    }

    /**
     * Unlocked ids use their own key, separate from likes. getIds reads this list, not the liked
     * one.
     */
    public void addPurchasedId(int id) {
        ArrayList<Integer> ids = read(UNLOCKED_KEY);
        if (!ids.contains(id)) {
            ids.add(id);
            write(UNLOCKED_KEY, ids);
        }
    }

    public ArrayList<Integer> getIds() {
        return read(UNLOCKED_KEY);
    }

    /**
     * Never null: an absent key reads as an empty list.
     */
    private ArrayList<Integer> read(String key) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // A stored JSON "null" parses to null, and the line below turns that into an empty list.
        ArrayList<Integer> ids = new Gson().fromJson(json, new TypeToken<ArrayList<Integer>>() {
        }.getType());
        return ids != null ? ids : new ArrayList<>();
    }

    /**
     * apply writes to disk in the background, but the in-memory prefs update at once, so a read
     * right after sees the new list.
     */
    private void write(String key, ArrayList<Integer> ids) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, new Gson().toJson(ids));
        editor.apply();
    }
}
