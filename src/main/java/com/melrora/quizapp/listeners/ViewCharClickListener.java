package com.melrora.quizapp.listeners;

import com.melrora.quizapp.customcomponents.ButtonStatus;

import java.util.HashMap;

/**
 * Told when a letter tile or an answer slot is tapped, and given an adapter's letters.
 */
public interface ViewCharClickListener {
    void onCharClick(ButtonStatus character);

    void onReturnListAndWord(HashMap<Integer, ButtonStatus> mapData, String word);
}
