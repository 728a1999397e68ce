package com.melrora.quizapp.listeners;

/**
 * Told which word picture of a category was tapped.
 */
public interface ViewImageClickListener {
    void onImageClick(String categoryName, int index);
}
