/*
 * Drives the app under Robolectric from the splash screen onward, one test per task a user can do,
 * and checks the screens, dialogs, stored preferences and started intents that each task leaves
 * behind. Every test reaches its screen through the QuizTestBase navigation helpers, so each run
 * starts at launch and answers the privacy dialog first. The main looper only moves when a test
 * calls idle() or idleFor, which is how delayed starts, dialog clicks and list layouts are made to
 * happen. Results are read back through Utilities (score, launch count, language, sound, category
 * progress) and through Robolectric shadows (started intents, toasts, played sounds, drawable
 * resource ids).
 */
package com.melrora.quizapp;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrora.quizapp.activites.CategoryListActivity;
import com.melrora.quizapp.activites.ImageWordParser;
import com.melrora.quizapp.activites.MainActivity;
import com.melrora.quizapp.activites.SpellActivity;
import com.melrora.quizapp.activites.SplashActivity;
import com.melrora.quizapp.activites.WordListActivity;
import com.melrora.quizapp.util.SoundPlayer;
import com.melrora.quizapp.util.Utilities;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.Store;

import static android.os.Looper.getMainLooper;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One test for each job of the app, from its start.
 */
public class JobsTest extends QuizTestBase {

    @Test
    public void privacyPolicyAgreeOpensHomeAndIsNotAskedAgain() {
        // launch() has already idled, so the privacy dialog is showing when the splash is
        // returned.
        SplashActivity splash = launch();
        AlertDialog policy = (AlertDialog) latestDialog();
        TextView message = policy.findViewById(android.R.id.message);
        // The policy text must carry exactly one URLSpan, and the LinkMovementMethod check that
        // follows is what makes that link tappable.
        assertEquals(1, ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class).length);
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        // Agreeing must finish the splash and start MainActivity; next() asserts the started
        // component and builds the screen from that intent.
        policy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        // Acceptance stores "1.0" under Utilities.VERSION, so the empty default would fail this
        // check if nothing was written.
        assertEquals("1.0", Utilities.getStringValue(splash, Utilities.VERSION, ""));

        // Once acceptance is stored, a second splash shows no new dialog, so latestDialog() still
        // returns the first policy dialog.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertSame(policy, latestDialog());
        // Nothing is started after 1900 ms but MainActivity is after 2000 ms, which pins the
        // splash delay above 1900 ms and at most 2000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(again).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        next(again, MainActivity.class);
    }

    @Test
    public void exitClosesAndSavesNothing() {
        // The negative button refuses the policy.
        SplashActivity splash = launch();
        ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Refusing must finish the splash, leave ACCEPTPRIVACY unstored so the dialog is asked
        // again next time, and start no screen.
        idle();
        assertTrue(splash.isFinishing());
        assertFalse(Utilities.getCustomSharedPreference(splash).contains(Utilities.ACCEPTPRIVACY));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void leavingTheSplashStopsItsDelayedStart() {
        // startHome() stores acceptance, so this new splash only schedules its delayed start and
        // shows no dialog.
        startHome();
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).setup();
        // Destroying the splash before its 2 seconds run out must cancel the posted start;
        // otherwise MainActivity would appear after the idle.
        again.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(again.get()).getNextStartedActivity());
    }

    @Test
    public void homeGives500CoinsOnFirstLaunchOnly() {
        // A first launch shows 500 coins, counts one launch, and shows the English flag for the
        // default language.
        MainActivity home = startHome();
        assertEquals("500", text(home, R.id.title));
        assertEquals(1, Utilities.getAppLaunchCount(home));
        ImageView flag = home.findViewById(R.id.b_language);
        assertEquals(R.drawable.flag_en, shadowOf(flag.getDrawable()).getCreatedFromResId());

        // With the score set to 120, a second home screen must show 120 and not grant 500 again,
        // while the launch count rises to 2.
        Utilities.setScore(home, 120);
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("120", text(second, R.id.title));
        assertEquals(2, Utilities.getAppLaunchCount(home));
    }

    @Test
    public void soundToggleSwitchesIconAndClickSound() throws Exception {
        MainActivity home = startHome();
        // SoundPlayer keeps its SoundPool in a private static field, so it is read by reflection;
        // get(null) works only because the field is static.
        Field pool = SoundPlayer.class.getDeclaredField("sSoundPool");
        pool.setAccessible(true);
        ShadowSoundPool sounds = shadowOf((android.media.SoundPool) pool.get(null));
        ImageView volume = home.findViewById(R.id.b_volume);

        // Turning sound off stores false, swaps the icon to volume2, and stops the click sound on
        // other buttons.
        volume.performClick();
        assertFalse(Utilities.getSound(home));
        assertEquals(R.drawable.volume2, shadowOf(volume.getDrawable()).getCreatedFromResId());
        // Earlier plays are cleared so the check below only sees the click on the rate button.
        sounds.clearPlayed();
        home.findViewById(R.id.b_fav).performClick();
        assertFalse(sounds.wasResourcePlayed(R.raw.click));

        // A second tap turns sound back on and the same click must now play R.raw.click.
        volume.performClick();
        assertTrue(Utilities.getSound(home));
        assertEquals(R.drawable.volume1, shadowOf(volume.getDrawable()).getCreatedFromResId());
        home.findViewById(R.id.b_fav).performClick();
        assertTrue(sounds.wasResourcePlayed(R.raw.click));
    }

    @Test
    public void rateOpensTheStorePage() {
        MainActivity home = startHome();
        // The b_fav button is the rate button here; it must start an ACTION_VIEW whose data ends
        // with the store details path for this package.
        home.findViewById(R.id.b_fav).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("details?id=com.melrora.quizapp"));
    }

    @Test
    public void shareOpensAChooserWithTheText() {
        MainActivity home = startHome();
        // Share wraps an ACTION_SEND intent in a chooser, so the send intent and its text are read
        // from the chooser's EXTRA_INTENT.
        home.findViewById(R.id.b_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Here is the share content body", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void languageSwitchRestartsInThatLanguage() {
        MainActivity home = startHome();
        // The language dialog needs an idle to show, and choosing "de" must store it under
        // "lang_Key" and show the German flag.
        home.findViewById(R.id.b_language).performClick();
        idle();
        latestDialog().findViewById(R.id.de).performClick();
        idle();
        assertEquals("de", Utilities.getStringValue(home, "lang_Key", "en"));
        ImageView flag = home.findViewById(R.id.b_language);
        assertEquals(R.drawable.flag_de, shadowOf(flag.getDrawable()).getCreatedFromResId());

        // Switching language restarts the app from its launcher entry with
        // FLAG_ACTIVITY_CLEAR_TASK, so no old screens remain.
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertTrue(restart.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The restarted splash is built from that restart intent; acceptance is already stored, so
        // after 2 seconds it opens a home screen whose start button reads "Spielen".
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity german = next(splash, MainActivity.class);
        assertEquals("Spielen", text(german, R.id.start));
    }

    @Test
    public void getCoinsDialogOpensAndCloses() {
        MainActivity home = startHome();
        // The coins dialog offers 300 coins for a video and its close button must dismiss it.
        home.findViewById(R.id.getcoins).performClick();
        idle();
        AlertDialog coins = (AlertDialog) latestDialog();
        assertTrue(coins.isShowing());
        assertEquals("Watch a video: 300 coins", text(coins.findViewById(R.id.txtwatchad)));
        coins.findViewById(R.id.button_close).performClick();
        assertFalse(coins.isShowing());
    }

    @Test
    public void watchedVideoAdds300Coins() throws Exception {
        MainActivity home = startHome();
        home.findViewById(R.id.getcoins).performClick();
        idle();
        AlertDialog coins = (AlertDialog) latestDialog();
        // Watching the video adds its coins through the score timer, so waitForScoreTimer() is
        // needed before reading: 500 + 300 = 800, shown in the title, with the dialog dismissed.
        coins.findViewById(R.id.b_videolayout).performClick();
        idle();
        waitForScoreTimer();
        assertEquals(800, Utilities.getScore(home));
        assertEquals("800", text(home, R.id.title));
        assertFalse(coins.isShowing());
    }

    @Test
    public void packsAddCoinsOnlyWhenPaid() {
        MainActivity home = startHome();
        home.findViewById(R.id.getcoins).performClick();
        idle();
        // While Store.paid is false a pack click must change nothing: the score stays 500 and no
        // toast appears.
        latestDialog().findViewById(R.id.layoutgoldpack).performClick();
        idle();
        assertEquals(500, Utilities.getScore(home));
        assertNull(ShadowToast.getLatestToast());

        // Store.paid is static; the base class sets it back to false after each test.
        Store.paid = true;
        int[] packs = {R.id.layoutgoldpack, R.id.layoutsilverpack, R.id.layoutplatinumpack};
        int[] points = {3000, 1000, 5000};
        int expected = 500;
        // Each paid pack adds its points and toasts them: gold 500 + 3000 = 3500, silver 3500 +
        // 1000 = 4500, platinum 4500 + 5000 = 9500.
        for (int i = 0; i < packs.length; i++) {
            latestDialog().findViewById(packs[i]).performClick();
            idle();
            expected += points[i];
            assertEquals(expected, Utilities.getScore(home));
            assertEquals("You got " + points[i] + " points!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void categoriesShowTitlesProgressAndThumbnails() throws Exception {
        CategoryListActivity categories = openCategories();
        // The first category row must show ANIMALS with 0 of 4 words done, and the second must
        // show COUNTRY FLAG.
        View animals = row(categories, R.id.categories_recycler_view, 0);
        assertEquals("ANIMALS", text(animals.findViewById(R.id.imgcattitle)));
        assertEquals("0", text(animals.findViewById(R.id.txt_completedwords)));
        assertEquals("/4", text(animals.findViewById(R.id.txt_totalwords)));
        assertEquals("COUNTRY FLAG", text(row(categories, R.id.categories_recycler_view, 1)
                .findViewById(R.id.imgcattitle)));
        // The stored status for ANIMALS must hold one entry per word, 4 in all, matching the "/4"
        // shown in the row.
        assertEquals(4, Utilities.readCategoryStatusJSON("ANIMALS", categories,
                Utilities.getCustomSharedPreference(categories)).size());
        assertEquals("500", text(categories.getSupportActionBar().getCustomView()
                .findViewById(R.id.action_bar_score)));
        // adlayout must hold exactly one child view.
        assertEquals(1, ((ViewGroup) categories.findViewById(R.id.adlayout)).getChildCount());
        ImageView thumbnail = animals.findViewById(R.id.catimg);
        // The thumbnail arrives asynchronously, so the loop alternates a real 10 ms sleep with 250
        // ms of looper time, for up to 100 rounds, and stops as soon as a drawable is set.
        for (int i = 0; i < 100 && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertNotNull(thumbnail.getDrawable());
        // The back button in the custom action bar must finish the category screen.
        categories.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_back).performClick();
        assertTrue(categories.isFinishing());
    }

    @Test
    public void wordGridOpensTheSpellingScreenAfterTheAd() {
        WordListActivity words = openWords(openCategories(), 0);
        RecyclerView grid = words.findViewById(R.id.categories_recycler_view);
        // Words are shown in a 3-column grid, one cell for each of the 4 words, and an unsolved
        // word hides its title.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, row(words, R.id.categories_recycler_view, 1)
                .findViewById(R.id.wordtitle).getVisibility());
        // The spelling screen is started only after the looper runs, so idle() comes before
        // next(); CAT then gets 3 answer slots.
        row(words, R.id.categories_recycler_view, 1).performClick();
        idle();
        SpellActivity spell = next(words, SpellActivity.class);
        assertEquals(3, ((RecyclerView) spell.findViewById(R.id.word_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void spellingTheWordSolvesIt() throws Exception {
        SpellActivity spell = openCat();
        // The free T count is taken first so that a T returned from a slot can be checked against
        // it.
        int freeT = tilesShowing(spell, "T");
        // Tapping T, A, C fills the slots in order with the wrong word TAC, so the continue bar
        // stays hidden.
        tapTiles(spell, "TAC");
        assertEquals("TAC", slots(spell));
        assertEquals(View.GONE, spell.findViewById(R.id.continuelayout).getVisibility());
        // Tapping the first slot clears it to "_AC" and puts its T back among the tiles, so the
        // count of T tiles returns to freeT.
        row(spell, R.id.word_recycler_view, 0).performClick();
        idle();
        assertEquals("_AC", slots(spell));
        assertEquals(freeT, tilesShowing(spell, "T"));
        // Refresh empties every slot and returns every letter, so no tile is left showing a blank
        // " ".
        spell.findViewById(R.id.b_refresh).performClick();
        idle();
        assertEquals("___", slots(spell));
        assertEquals(0, tilesShowing(spell, " "));

        // The right spelling is rewarded through the score timer: 500 + 100 = 600, the continue
        // bar appears, and the whole-word hint is disabled.
        tapTiles(spell, "CAT");
        waitForScoreTimer();
        assertEquals(View.VISIBLE, spell.findViewById(R.id.continuelayout).getVisibility());
        assertEquals("Got it! $100 !", text(spell, R.id.continuetext));
        assertFalse(spell.findViewById(R.id.hint1).isEnabled());
        assertEquals(600, Utilities.getScore(spell));
        // The first ANIMALS entry is CAT and must be stored as solved.
        ImageWordParser.ImagesBean cat = Utilities.readCategoryStatusJSON("ANIMALS", spell,
                Utilities.getCustomSharedPreference(spell)).get(0);
        assertTrue(cat.isSolved());
        spell.findViewById(R.id.btn_continue).performClick();
        assertTrue(spell.isFinishing());
    }

    @Test
    public void hintsCostCoinsOrAskForMore() {
        SpellActivity spell = openCat();
        // The next-letter hint asks to spend 500 coins; confirming takes the score from 500 to 0
        // and puts C in the first slot.
        spell.findViewById(R.id.hint3).performClick();
        idle();
        assertEquals("Spend 500 coins to show the next letter?", text(latestDialog().findViewById(R.id.dialogtext)));
        latestDialog().findViewById(R.id.btn_positive).performClick();
        idle();
        assertEquals(0, Utilities.getScore(spell));
        assertEquals("C__", slots(spell));

        // With 0 coins the whole-word hint must toast "Not enough coins", open the coins dialog
        // with its packs, and leave the slots unchanged.
        takeHint(spell, R.id.hint1);
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
        assertNotNull(latestDialog().findViewById(R.id.layoutgoldpack));
        assertEquals("C__", slots(spell));
    }

    @Test
    public void progressIsKeptAfterReturningAndRestarting() {
        CategoryListActivity categories = openCategories();
        WordListActivity words = openWords(categories, 0);
        SpellActivity spell = openSpell(words, 0);
        // CAT is solved and its screen closed by continue, so the screens below see stored
        // progress.
        tapTiles(spell, "CAT");
        spell.findViewById(R.id.btn_continue).performClick();

        // Resuming the word list must refresh the CAT cell so its title is shown.
        getInstrumentation().callActivityOnResume(words);
        idle();
        assertEquals("CAT", text(row(words, R.id.categories_recycler_view, 0).findViewById(R.id.wordtitle)));
        assertEquals(View.VISIBLE, row(words, R.id.categories_recycler_view, 0)
                .findViewById(R.id.wordtitle).getVisibility());
        // Resuming the category list must show 1 word done and still hold a single child in
        // adlayout, so resuming adds no second one.
        getInstrumentation().callActivityOnResume(categories);
        idle();
        assertEquals("1", text(row(categories, R.id.categories_recycler_view, 0)
                .findViewById(R.id.txt_completedwords)));
        assertEquals(1, ((ViewGroup) categories.findViewById(R.id.adlayout)).getChildCount());

        // A new category screen reads its progress from preferences, so it must also show 1.
        CategoryListActivity restarted = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
        assertEquals("1", text(row(restarted, R.id.categories_recycler_view, 0)
                .findViewById(R.id.txt_completedwords)));
    }
}
