/*
 * Robolectric tests of the rules behind the start, home and category screens. They check the tile
 * letters, score arithmetic, the category status saved in shared preferences, the category cards,
 * the privacy and version check at launch, the language and coins dialogs, and the font of
 * CustomTextView. Contexts come from RuntimeEnvironment, and screens are opened through helpers
 * inherited from QuizTestBase.
 */
package com.melrora.quizapp;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrora.quizapp.activites.CategoryListActivity;
import com.melrora.quizapp.activites.CustomTextView;
import com.melrora.quizapp.activites.ImageWordParser;
import com.melrora.quizapp.activites.MainActivity;
import com.melrora.quizapp.adapters.CategoriesAdapter;
import com.melrora.quizapp.util.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules that the start, the home screen and the categories rest on.
 */
public class AppRulesTest extends QuizTestBase {

    @Test
    public void tilesHoldTheWordAmongFourteenCapitals() {
        // "HORSE" has no repeated letter, so removing one of each letter checks that every letter
        // appears at least once.
        List<Character> tiles = Utilities.getShuffledRandomString("HORSE");
        assertEquals(Utilities.SPELL_LENGTH, tiles.size());
        for (char letter : "HORSE".toCharArray()) {
            // The cast picks List.remove(Object); a bare char would widen to int and call
            // remove(int index) instead.
            assertTrue(tiles.remove((Character) letter));
        }
        // After the five removals only the fillers remain, SPELL_LENGTH − 5 of them, and each must
        // be a capital from A to Z.
        for (char filler : tiles) {
            assertTrue(filler >= 'A' && filler <= 'Z');
        }
    }

    @Test
    public void scoreArithmetic() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0, Utilities.getScore(context));
        Utilities.addScore(context, 400);
        assertEquals(500, Utilities.getScore(context));
        // With 500 and 2000 the test expects 500 − 2000 = −1500, so the score is not held at zero.
        Utilities.deductScore(context, 500, 2000);
        assertEquals(-1500, Utilities.getScore(context));
    }

    @Test
    public void categoryStatusRoundTripsAndIsMissingUntilSaved() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing saved for a category reads back as null, not as an empty list.
        assertNull(Utilities.readCategoryStatusJSON("ANIMALS", context, Utilities.getCustomSharedPreference(context)));
        ArrayList<ImageWordParser.ImagesBean> words =
                new ArrayList<>(Utilities.getJSONData(context, "ANIMALS.json"));
        words.get(2).setSolved(true);
        Utilities.writeCategoryStatusJSON(words, "ANIMALS", context, Utilities.getCustomSharedPreference(context));
        List<ImageWordParser.ImagesBean> read =
                Utilities.readCategoryStatusJSON("ANIMALS", context, Utilities.getCustomSharedPreference(context));
        assertEquals("cow", read.get(2).getImagename());
        assertEquals("cow.png", read.get(2).getImage());
        assertTrue(read.get(2).isSolved());
        assertFalse(read.get(0).isSolved());
        // A missing asset file also gives null.
        assertNull(Utilities.getJSONData(context, "PLANETS.json"));
    }

    @Test
    public void savedCategoryStatusIsNotOverwritten() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<ImageWordParser.ImagesBean> words =
                new ArrayList<>(Utilities.getJSONData(context, "COUNTRYFLAG.json"));
        words.get(0).setSolved(true);
        Utilities.writeCategoryStatusJSON(words, "COUNTRYFLAG", context, Utilities.getCustomSharedPreference(context));
        CategoryListActivity categories = openCategories();
        // The card at position 1 must still count one solved word, so opening the screen has to
        // keep a saved list rather than write a fresh one over it.
        assertEquals("1", text(row(categories, R.id.categories_recycler_view, 1)
                .findViewById(R.id.txt_completedwords)));
    }

    @Test
    public void aCardPastItsCategorysWordCountStillBinds() {
        CategoryListActivity categories = openCategories();
        // Four titles and four keys, three of them the same category, with no listener, so binding
        // must not need one.
        CategoriesAdapter cards = new CategoriesAdapter(new String[]{"A", "B", "C", "D"},
                new ArrayList<>(Arrays.asList("ANIMALS", "COUNTRYFLAG", "COUNTRYFLAG", "COUNTRYFLAG")), null);
        RecyclerView.ViewHolder card = cards.createViewHolder(
                (RecyclerView) categories.findViewById(R.id.categories_recycler_view), 0);
        // Position 3 is the fourth card, and its total is expected to read "/3".
        cards.bindViewHolder(card, 3);
        assertEquals("/3", text(card.itemView.findViewById(R.id.txt_totalwords)));
    }

    @Test
    public void unsavedFlagGivesTheCallersDefault() {
        // Nothing was saved under ACCEPTPRIVACY, so the default passed in, true, comes back.
        assertTrue(Utilities.getBooleanValue(RuntimeEnvironment.getApplication(), Utilities.ACCEPTPRIVACY, true));
    }

    @Test
    public void policyIsAskedAgainForANewVersion() {
        Context context = RuntimeEnvironment.getApplication();
        // The policy counts as accepted, but the saved VERSION is set to "0.9", and launching is
        // still expected to show a dialog.
        Utilities.saveBooleanValue(context, Utilities.ACCEPTPRIVACY, true);
        Utilities.saveStringValue(context, Utilities.VERSION, "0.9");
        launch();
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void languageDialogTicksTheSavedLanguageAndIgnoresChoosingItAgain() {
        MainActivity home = startHome();
        // Saved after the home screen has started, so only the dialog opened next reads it.
        Utilities.saveStringValue(home, "lang_Key", "fr");
        home.findViewById(R.id.b_language).performClick();
        idle();
        // The saved language's tick is VISIBLE and the others are INVISIBLE, which keeps their
        // space.
        assertEquals(View.VISIBLE, tick(R.id.fr).getVisibility());
        assertEquals(View.INVISIBLE, tick(R.id.en).getVisibility());
        // Choosing the language that is already saved closes the dialog and starts no activity.
        latestDialog().findViewById(R.id.fr).performClick();
        idle();
        assertFalse(latestDialog().isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private static View tick(int language) {
        // Each language row's tick is the first child of its first child, so changing that nesting
        // in the dialog layout breaks this lookup.
        return ((ViewGroup) ((ViewGroup) latestDialog().findViewById(language)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void getCoinsTextSizesFollowTheLanguage() {
        // Saved before the activity is built, so the home screen reads Italian from the start.
        Utilities.saveStringValue(RuntimeEnvironment.getApplication(), "lang_Key", "it");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.getcoins).performClick();
        idle();
        // getTextSize returns pixels, so the expected sizes of 16 sp and 24 sp are scaled by
        // scaledDensity, and the delta of 0.01 allows for float rounding.
        float density = home.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(16 * density, ((TextView) latestDialog().findViewById(R.id.txtplatinum)).getTextSize(), 0.01);
        assertEquals(24 * density, ((TextView) latestDialog().findViewById(R.id.dialogtitle)).getTextSize(), 0.01);
    }

    @Test
    public void customTextViewLoadsItsFontFromTheAssets() {
        Context context = RuntimeEnvironment.getApplication();
        // The theme is set on the application context before inflating, as the inflater builds the
        // action bar's views with this context.
        context.setTheme(R.style.AppTheme);
        View bar = LayoutInflater.from(context).inflate(R.layout.custom_action_bar_layout, null);
        Typeface title = ((CustomTextView) bar.findViewById(R.id.screentitle)).getTypeface();
        // Robolectric's shadow keeps the asset path the typeface was created from, and that path
        // is compared as the family name.
        assertEquals("fonts/DejaVuSans-Bold.ttf", shadowOf(title).getFontDescription().getFamilyName());
    }
}
