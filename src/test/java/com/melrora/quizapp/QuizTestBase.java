/*
 * Shared harness that runs each test under Robolectric, reaches screens the way the app starts
 * them, and reads texts, rows and tiles from them. Navigation chains: launch() opens the splash,
 * startHome() accepts the privacy dialog, then openCategories(), openWords() and openSpell() each
 * click a row and use next() to build the screen from the intent the last one started. The helpers
 * advance the main looper by hand after clicks so that posted work and list layouts happen before
 * anything is read. Before each test Picasso's provider is set up, and after each test Store.paid
 * is set back to false.
 */
package com.melrora.quizapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melrora.quizapp.activites.CategoryListActivity;
import com.melrora.quizapp.activites.MainActivity;
import com.melrora.quizapp.activites.SpellActivity;
import com.melrora.quizapp.activites.SplashActivity;
import com.melrora.quizapp.activites.WordListActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the host does and walks it from screen to screen, each screen built from the
 * intent that the previous one started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class QuizTestBase {

    @Before
    public void createPicassoProvider() {
        // Picasso takes its context from this provider, so screens that load images need it
        // created before they start.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void leaveStoreUnpaid() {
        // Store.paid is static and would otherwise carry a paid store into later tests.
        Store.paid = false;
    }

    /** Runs the main looper, with the frames that lay out changed lists. */
    static void idle() {
        // 50 ms of looper time runs everything that falls due within that window, not only what is
        // already queued.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Lets the screens' 100 ms score timer post its message, then runs it. */
    static void waitForScoreTimer() throws InterruptedException {
        // The sleep is wall-clock time, which idleFor does not advance; 300 ms leaves margin past
        // the timer's 100 ms before idle() runs what it posted.
        Thread.sleep(300);
        idle();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the next started intent; if the screen started nothing, getComponent() fails on
        // a null intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Dialog latestDialog() {
        // Returns the last dialog shown by any screen, even if it has since been dismissed.
        return ShadowDialog.getLatestDialog();
    }

    static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return splash;
    }

    static MainActivity startHome() {
        SplashActivity splash = launch();
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's result is posted, so the looper must run before the start of MainActivity
        // can be read.
        idle();
        return next(splash, MainActivity.class);
    }

    static CategoryListActivity openCategories() {
        MainActivity home = startHome();
        home.findViewById(R.id.start).performClick();
        return next(home, CategoryListActivity.class);
    }

    static WordListActivity openWords(CategoryListActivity categories, int category) {
        // category is the adapter position of the row to tap.
        row(categories, R.id.categories_recycler_view, category).performClick();
        return next(categories, WordListActivity.class);
    }

    static SpellActivity openSpell(WordListActivity words, int word) {
        // Unlike a category tap, the word tap's start shows up only after the looper runs.
        row(words, R.id.categories_recycler_view, word).performClick();
        idle();
        return next(words, SpellActivity.class);
    }

    /** Opens the first word of the first category: CAT. */
    static SpellActivity openCat() {
        return openSpell(openWords(openCategories(), 0), 0);
    }

    static View row(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so a
        // position off screen fails here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** Taps the first letter tile that shows the letter. */
    static void tapTile(SpellActivity spell, String letter) {
        RecyclerView tiles = spell.findViewById(R.id.recycler_view);
        // Tiles are scanned in adapter order, so the first free match is tapped; used tiles show
        // blank and never match a letter.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View tile = row(spell, R.id.recycler_view, i);
            if (text(tile).equals(letter)) {
                tile.performClick();
                idle();
                return;
            }
        }
        // Reached when no tile shows the letter, for example a second T once every T is in a slot.
        throw new AssertionError("no free tile " + letter);
    }

    static void tapTiles(SpellActivity spell, String letters) {
        for (char letter : letters.toCharArray()) {
            // Each character becomes a one-letter string, and tiles are matched exactly, so case
            // matters.
            tapTile(spell, letter + "");
        }
    }

    /** The answer slots' letters, a blank slot as '_'. */
    static String slots(SpellActivity spell) {
        StringBuilder shown = new StringBuilder();
        RecyclerView slots = spell.findViewById(R.id.word_recycler_view);
        for (int i = 0; i < slots.getAdapter().getItemCount(); i++) {
            // Slot text is trimmed, so a blank or space-only slot becomes '_': C, empty, T gives
            // "C_T".
            String letter = text(row(spell, R.id.word_recycler_view, i)).trim();
            shown.append(letter.isEmpty() ? "_" : letter);
        }
        return shown.toString();
    }

    /** How many tiles show the letter. */
    static int tilesShowing(SpellActivity spell, String letter) {
        int count = 0;
        // Counts over the first 14 tile positions; row() fails if fewer are laid out.
        for (int i = 0; i < 14; i++) {
            if (text(row(spell, R.id.recycler_view, i)).equals(letter))
                count++;
        }
        return count;
    }

    /** Taps a hint button and confirms it in the hint dialog. */
    static void takeHint(SpellActivity spell, int hint) {
        // The hint button only opens its confirm dialog; btn_positive of that dialog pays for and
        // applies the hint.
        spell.findViewById(hint).performClick();
        idle();
        latestDialog().findViewById(R.id.btn_positive).performClick();
        idle();
    }
}
