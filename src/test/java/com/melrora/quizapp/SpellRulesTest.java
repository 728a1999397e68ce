/*
 * Checks the spelling screen's rules at two levels: ResultWordAdapter on its own with a listener
 * that ignores callbacks, and SpellActivity opened on CAT through QuizTestBase. The hint tests set
 * the score to 5000 first so any hint can be paid, then compare the score after with each hint's
 * cost.
 */
package com.melrora.quizapp;

import com.melrora.quizapp.activites.SpellActivity;
import com.melrora.quizapp.adapters.ResultWordAdapter;
import com.melrora.quizapp.customcomponents.ButtonStatus;
import com.melrora.quizapp.listeners.ViewCharClickListener;
import com.melrora.quizapp.util.Utilities;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/**
 * The rules of the spelling screen: the answer slots, the tiles, and each hint's effect.
 */
public class SpellRulesTest extends QuizTestBase {

    /**
     * Both callbacks do nothing, so the adapter can be driven without any screen.
     */
    private static final ViewCharClickListener NO_LISTENER = new ViewCharClickListener() {
        @Override
        public void onCharClick(ButtonStatus character) {
        }

        @Override
        public void onReturnListAndWord(HashMap<Integer, ButtonStatus> mapData, String word) {
        }
    };

    @Test
    public void slotsFillInOrderRefillTheFreedSlotAndMatchIgnoringCase() {
        // Traced returns: C gives 3, X gives 3, t gives 2; removing the X with 5 empties slot 1,
        // doesWordMatch() then returns 3, and "a" fills that freed middle slot and returns 1.
        ResultWordAdapter slots = new ResultWordAdapter(NO_LISTENER, "CAT");
        assertEquals(3, slots.addCharacter(new ButtonStatus("C", 0, false)));
        assertEquals(3, slots.addCharacter(new ButtonStatus("X", 5, false)));
        assertEquals(2, slots.addCharacter(new ButtonStatus("t", 2, false)));
        slots.removeCharacter(new ButtonStatus("X", 5, true));
        assertEquals("", slots.getDataSet().get(1).getmLetter());
        assertEquals(3, slots.doesWordMatch());
        assertEquals(1, slots.addCharacter(new ButtonStatus("a", 7, false)));
        assertEquals("a", slots.getDataSet().get(1).getmLetter());
    }

    @Test
    public void tilesRefuseLettersPastTheWordsLength() {
        SpellActivity spell = openCat();
        // TAC fills all three slots, so any further tile tap must be refused.
        tapTiles(spell, "TAC");
        int free = 0;
        // Skips tiles already used, which show blank, to find the first tile still holding a
        // letter.
        while (text(row(spell, R.id.recycler_view, free)).trim().isEmpty())
            free++;
        String letter = text(row(spell, R.id.recycler_view, free));
        row(spell, R.id.recycler_view, free).performClick();
        idle();
        assertEquals("TAC", slots(spell));
        // The refused tile keeps its letter and the slots keep TAC.
        assertEquals(letter, text(row(spell, R.id.recycler_view, free)));
    }

    @Test
    public void wholeWordHintSolvesOverWrongLetters() {
        SpellActivity spell = openCat();
        Utilities.setScore(spell, 5000);
        // The wrong A is in a slot before the whole-word hint fills CAT over it: 5000 − 2000 + 100
        // solve reward = 3100.
        tapTile(spell, "A");
        takeHint(spell, R.id.hint1);
        assertEquals("CAT", slots(spell));
        assertEquals(3000 + 100, Utilities.getScore(spell));
    }

    @Test
    public void wrongLettersHintFreesOnlyTheWrongOnes() {
        SpellActivity spell = openCat();
        Utilities.setScore(spell, 5000);
        int freeT = tilesShowing(spell, "T");
        // T sits wrongly in slot 0 and A rightly in slot 1; the wrong-letters hint clears only T,
        // returns it to the tiles, and costs 1000.
        tapTiles(spell, "TA");
        takeHint(spell, R.id.hint2);
        assertEquals("_A_", slots(spell));
        assertEquals(freeT, tilesShowing(spell, "T"));
        assertEquals(4000, Utilities.getScore(spell));
    }

    @Test
    public void nextLetterHintReplacesAWrongFirstLetter() {
        SpellActivity spell = openCat();
        Utilities.setScore(spell, 5000);
        int freeA = tilesShowing(spell, "A");
        // A wrong A in the first slot is replaced by C and goes back to the tiles; the next-letter
        // hint costs 500, leaving 4500.
        tapTile(spell, "A");
        takeHint(spell, R.id.hint3);
        assertEquals("C", slots(spell).substring(0, 1));
        assertEquals(freeA, tilesShowing(spell, "A"));
        assertEquals(4500, Utilities.getScore(spell));
    }
}
