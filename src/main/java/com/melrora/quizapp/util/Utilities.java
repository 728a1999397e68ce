/*
 * Collects static helpers for a word quiz: building a shuffled set of letter tiles, comparing
 * words letter by letter, reading word and category data from the app's assets, and storing
 * scores, flags and per-category progress in one private SharedPreferences file. Category JSON is
 * read from assets and parsed with Gson into ImagesBean lists. Those lists can be written back to
 * preferences as JSON under the category name and read again later. The nested Uri adapters must
 * be registered on both sides so that Uri fields travel as plain strings. Every preference helper
 * goes through getCustomSharedPreference, so all of them share the same file and keys.
 */
package com.melrora.quizapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.melrora.quizapp.activites.ImageWordParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Utilities {


    public static final String SHARED_PREFERENCE_NAME = "CATEGORIES_VALUES";
    public static final String DEFAULT_LANGUAGE = "en";
    public static String VERSION = "version";
    public static final int NEXT_CORRECT = 500;
    public static final int BAD_WORD = 1000;
    public static final int WHOLE_WORD = 2000;
    public static final int GOLD_PACK_POINTS = 3000;
    public static final int PLATINUM_PACK_POINTS = 5000;
    public static final int SILVER_PACK_POINTS = 1000;
    public static final int WORD_MATCH = 1;
    public static final int WORD_MISMATCH = 2;
    public static final int WORD_DEFAULT_MATCH = 3;
    public static String INTENT_CATEGORY = "CATEGORY";
    public static String INTENT_CATEGORY_TOBEDISPLAYED = "CATEGORYDISPLAY";
    public static String APP_LAUNCH = "APP_LAUNCH";
    public static String SCORE = "SCORE";
    public static String SOUND = "SOUND";
    public static String ACCEPTPRIVACY = "privacy_accept";
    public static int WATCH_VIDEO_POINTS = 300;

    /**
     * Total number of letter tiles built by getShuffledRandomString, so a spell may have at most
     * this many letters.
     */
    public final static int SPELL_LENGTH = 14;


    /**
     * Pads the spell with random capital letters up to SPELL_LENGTH and shuffles the result. For
     * example, "DOG" gets 11 random letters, giving 14 tiles with D, O and G somewhere among them.
     * A spell longer than 14 gives a negative length, and the StringBuilder in getRandomString
     * then throws.
     */
    public static ArrayList<Character> getShuffledRandomString(String spell) {
        String string = getRandomString(SPELL_LENGTH - spell.length());
        String shuffledString = spell + string;
        shuffledString = shuffle(shuffledString);
        ArrayList<Character> characters = new ArrayList<Character>();
        for (int i = 0; i < shuffledString.length(); i++) {
            characters.add(shuffledString.charAt(i));
        }
        return characters;
    }

    /**
     * Works like a Fisher–Yates draw: each pass removes one randomly chosen character from the
     * pool and appends it. Every permutation of the input is therefore equally likely, and
     * duplicate letters are kept.
     */
    public static String shuffle(String input) {
        List<Character> characters = new ArrayList<>();
        for (char c : input.toCharArray()) {
            characters.add(c);
        }
        StringBuilder output = new StringBuilder(input.length());
        while (characters.size() != 0) {
            // The index stays within 0..size-1 because Math.random() is below 1.0.
            int randPicker = (int) (Math.random() * characters.size());
            output.append(characters.remove(randPicker));
        }
        return output.toString();
    }

    /**
     * Draws len letters, each picked on its own from A–Z, so repeats are possible. A len of zero
     * returns an empty string.
     */
    public static String getRandomString(int len) {
        char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Returns one list entry per line of the words asset, read as UTF-8. The lines are not parsed
     * as JSON.
     */
    public static ArrayList<String> readWordFile(Context context) {
        ArrayList<String> wordlist = new ArrayList<>();
        BufferedReader br = null;
        try {
            br = new BufferedReader(
                    new InputStreamReader(context.getAssets().open("categories/words.json"), "UTF-8"));
            String line;
            while ((line = br.readLine()) != null) {
                wordlist.add(line);
            }
        } catch (IOException e) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ignored) {
                }
            }
        }
        return wordlist;
    }

    /**
     * Walks input and returns, as a one-character string, the letter of anotherString at the first
     * position where the two differ. For example, "CAT" against "CUT" gives "U". Equal prefixes
     * give an empty result, and anotherString must be at least as long as input.
     */
    public static String compareStringByLetter(String input, String anotherString) {
        String result = "";
        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) != anotherString.charAt(i)) {
                result = result + anotherString.charAt(i);
                return result;
            }
        }
        return result;
    }

    /**
     * str must be non-empty and hold only characters below 256, or the array indexing throws.
     */
    public static int getOccuringChar(String str) {
        // Size of the string
        int n = str.length();

        // 'count' list that initializes all
        // characters with zero occurrences.
        int count[] = new int[256];

        // Increase characters count.
        for (int i = 0; i < n; i++)
            count[str.charAt(i)]++;

        // 'nonrepeating' initializes all
        //  characters as 0.
        char nonrepeating[] = new char[str.length()];
        nonrepeating[0] = str.charAt(0);
        int t = 0;

        // This loop runs once and compares the first character with nonrepeating[0], which holds
        // that same character. So t becomes 1, and the method returns how often the first
        // character occurs, e.g. 2 for "BOB".
        for (int i = 0; i <= 0; i++) {

            // Checks the condition of non-repeating character.
            if (str.charAt(0) == nonrepeating[i]) {
                t++;
            }
        }

        // If the test is true, then it will print number of occurrence of that single character.
        if (t == 1) {
            System.out.println("Number of Occurrence of " + str.charAt(0) + " is:" + count[str.charAt(0)]);
            return count[str.charAt(0)];
        }
        return 0;
    }


    /**
     * The asset path is the lower-cased category under "categories/". The method returns null when
     * the asset cannot be opened or read.
     */
    public static String loadJSONFromAsset(Context context, String category) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("categories/" + category.toLowerCase());
            // The buffer size comes from available(), and a single read fills it.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Returns null whenever loading or parsing fails. That includes a missing asset: Gson turns
     * the null string into a null object, and the getImages call then throws, which is caught
     * here.
     */
    @Nullable
    public static List<ImageWordParser.ImagesBean> getJSONData(Context context, String category) {
        List<ImageWordParser.ImagesBean> imageWordParserList = null;
        try {
            String jsonFileString = Utilities.loadJSONFromAsset(context, category);
            Gson gson = new Gson();
            ImageWordParser posts = gson.fromJson(jsonFileString, ImageWordParser.class);
            imageWordParserList = posts.getImages();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageWordParserList;
    }

    /**
     * Every preference helper below goes through this one private file, so keys such as SCORE and
     * SOUND are shared across all callers.
     */
    public static SharedPreferences getCustomSharedPreference(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCE_NAME, context.MODE_PRIVATE);
    }

    /**
     * Save Arraylist into SharedPreference
     */
    public static boolean writeCategoryStatusJSON(ArrayList<ImageWordParser.ImagesBean> lstCategoryInfos,
                                                  String categoryname,
                                                  Context context,
                                                  SharedPreferences preferences) {
        // The success flag only covers serialising and queueing the write, because apply() saves
        // to disk in the background.
        boolean isSuccess;
        try {
            // The Uri adapter is needed so Uri fields become plain strings. readCategoryStatusJSON
            // registers the matching deserializer.
            Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriSerializer()).create();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson writes each
            // ImagesBean fully.
            Type type = new TypeToken<ArrayList<ImageWordParser.ImagesBean>>() {
            }.getType();

            String json = gson.toJson(lstCategoryInfos, type);
            SharedPreferences.Editor editor = preferences.edit();
            // Each category's list is stored under its own name, and a new write replaces the
            // previous one.
            editor.putString(categoryname, json);
            editor.apply();
            isSuccess = true;
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }

    public static ArrayList<ImageWordParser.ImagesBean> readCategoryStatusJSON(String categoryname,
                                                                               Context context,
                                                                               SharedPreferences preferences) {
        // When nothing has been saved for the category, the empty default makes Gson return null,
        // so callers must handle a null list.
        String json = preferences.getString(categoryname, "");
        Type type = new TypeToken<ArrayList<ImageWordParser.ImagesBean>>() {
        }.getType();

        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Uri.class, new UriDeserializer())
                .create();

        ArrayList<ImageWordParser.ImagesBean> lstCategoryInfos = gson.fromJson(json, type);

        return lstCategoryInfos;
    }

    public static int getIntValue(Context context, String key, int value) {
        return getCustomSharedPreference(context).getInt(key, value);
    }

    public static void saveIntValue(Context context, String key, int value) {
        // This helper writes with commit(), which blocks until the value is stored, while the
        // other setters use apply().
        getCustomSharedPreference(context).edit().putInt(key, value).commit();
    }

    public static void setAppLaunchCount(Context context, int value) {
        SharedPreferences.Editor editor = getCustomSharedPreference(context).edit();
        editor.putInt(APP_LAUNCH, value);
        editor.apply();
    }

    public static int getAppLaunchCount(Context context) {
        SharedPreferences sharedPref = getCustomSharedPreference(context);
        return sharedPref.getInt(APP_LAUNCH, 0);
    }

    /**
     * Stores the given value plus 100, so the caller passes in the current score. For example, 250
     * is saved as 350.
     */
    public static void addScore(Context context, int value) {
        SharedPreferences.Editor editor = getCustomSharedPreference(context).edit();
        editor.putInt(SCORE, value + 100);
        editor.apply();
    }

    public static void setScore(Context context, int value) {
        SharedPreferences.Editor editor = getCustomSharedPreference(context).edit();
        editor.putInt(SCORE, value);
        editor.apply();
    }

    /**
     * Saves score minus value, with no floor at zero. For example, deducting 300 from 200 stores
     * -100.
     */
    public static void deductScore(Context context, int score, int value) {
        SharedPreferences.Editor editor = getCustomSharedPreference(context).edit();
        editor.putInt(SCORE, score - value);
        editor.apply();
    }

    public static int getScore(Context context) {
        SharedPreferences sharedPref = getCustomSharedPreference(context);
        return sharedPref.getInt(SCORE, 0);
    }

    public static void setSound(Context context, boolean value) {
        SharedPreferences.Editor editor = getCustomSharedPreference(context).edit();
        editor.putBoolean(SOUND, value);
        editor.apply();
    }

    public static boolean getSound(Context context) {
        SharedPreferences sharedPref = getCustomSharedPreference(context);
        // Sound reads as off until setSound has stored a value.
        return sharedPref.getBoolean(SOUND, false);
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getCustomSharedPreference(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        SharedPreferences sharedPref = getCustomSharedPreference(context);
        return sharedPref.getBoolean(key, defValue);
    }

    public static void saveStringValue(Context context, String key, String value) {
        SharedPreferences.Editor editor = getCustomSharedPreference(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getStringValue(Context context, String key, String value) {
        SharedPreferences sharedPref = getCustomSharedPreference(context);
        return sharedPref.getString(key, value);
    }


    public static class UriSerializer implements JsonSerializer<Uri> {
        @Override
        public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes the Uri as its string form, a JSON string primitive.
            return new JsonPrimitive(src.toString());
        }
    }

    public static class UriDeserializer implements JsonDeserializer<Uri> {
        @Override
        public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // toString() on a string primitive includes the surrounding quotes, so they are
            // stripped before parsing.
            return Uri.parse(json.toString().replace("\"", ""));
        }
    }


    /**
     * Returns the MD5 hash of the device's ANDROID_ID as upper-case hex, two digits per byte, 32
     * characters in all. Any exception, including a null id, leads to an empty string.
     */
    public static final String getTestDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
       try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(deviceId.getBytes());
            byte[] digest = md.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < digest.length; ++i) {
                // Masking with 0xFF stops negative bytes from sign-extending into eight hex
                // digits.
                String toHex = Integer.toHexString(digest[i] & 0xFF);
                // Single-digit values are left-padded. For example, byte 0x0A gives "a", which
                // becomes "0a" and later "0A".
                while (toHex.length() < 2) {
                    toHex = "0" + toHex;
                }
                sb.append(toHex);
            }
            return sb.toString().toUpperCase(Locale.getDefault());

        } catch (Exception ex) {
        }
        return "";
    }
}
