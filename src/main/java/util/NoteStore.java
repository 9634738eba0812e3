package util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.core.PrefStore;

import com.lw.futuristiclauncher3.R;

import quotes.Quote;

/**
 * The saved notes and the bundled quotes, held in static lists so every page reads the same ones.
 * Notes are kept as one JSON array string under R.string.pref_key__notes, so they survive a
 * restart of the Launcher.
 */
public final class NoteStore {

    // Each entry is a String[]{title, description}.
    public static ArrayList notes = new ArrayList();
    // Each entry is a quotes.Quote.
    public static ArrayList quotes = new ArrayList();

    /**
     * Fills both lists again. The lists are cleared rather than replaced, so references held
     * elsewhere stay valid. A missing asset or broken JSON leaves that list empty.
     */
    public static void load(Context context) {
        quotes.clear();
        try {
            InputStream in = context.getAssets().open("quotes.json");
            byte[] bytes = in.readAllBytes();
            in.close();
            JSONArray array = new JSONArray(new String(bytes, StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                quotes.add(new Quote(item.optString("text"), item.optString("author")));
            }
        } catch (IOException | JSONException e) {
            // keep whatever was read before the error
        }

        notes.clear();
        try {
            JSONArray array = new JSONArray(PrefStore.preferences.getString(R.string.pref_key__notes, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                notes.add(new String[]{item.optString("title"), item.optString("description")});
            }
        } catch (JSONException e) {
            // a broken stored value counts as no notes
        }
    }

    /**
     * Appends a note and stores the whole list again.
     */
    public static void addNote(String title, String description) {
        notes.add(new String[]{title, description});
        JSONArray array = new JSONArray();
        try {
            for (Object o : notes) {
                String[] note = (String[]) o;
                array.put(new JSONObject().put("title", note[0]).put("description", note[1]));
            }
        } catch (JSONException e) {
            // put only throws for a null key, and both keys are literals
        }
        PrefStore.preferences.setString(R.string.pref_key__notes, array.toString());
    }
}
