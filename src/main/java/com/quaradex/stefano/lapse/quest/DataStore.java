/*
 * Stores lists as JSON arrays in the DataStore preference file. saveList writes a list with Gson,
 * loadList reads each array element back as the given class, and reset empties the whole file.
 */
package com.quaradex.stefano.lapse.quest;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Keeps lists (goals, effects, special years) as JSON in a preference file of their own, apart from
 * "SharedPref".
 */
public class DataStore {

    private SharedPreferences store;
    private Gson gson = new Gson();

    public DataStore(Context context) {
        store = context.getSharedPreferences("DataStore", Context.MODE_PRIVATE);
    }

    /**
     * Returns the list saved under key with each element read as type, or an empty list.
     */
    public ArrayList<Object> loadList(String key, Class<?> type) {
        // A key that was never saved gives an empty list rather than null, so callers can loop
        // over the result at once.
        ArrayList<Object> list = new ArrayList<>();
        String json = store.getString(key, null);
        if (json != null) {
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(gson.fromJson(element, type));
            }
        }
        return list;
    }

    public void saveList(String key, ArrayList<Object> list) {
        store.edit().putString(key, gson.toJson(list)).apply();
    }

    public void reset() {
        // commit writes synchronously, unlike the apply in saveList, so the file is already empty
        // when reset returns.
        store.edit().clear().commit();
    }
}
