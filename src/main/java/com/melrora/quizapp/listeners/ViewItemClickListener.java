package com.melrora.quizapp.listeners;

/**
 * Told which category card was tapped: its key and the title shown for it.
 */
public interface ViewItemClickListener {
    void onItemClick(String category, String categoryToBeDisplayed);
}
