package com.melrora.quizapp.customcomponents;

/**
 * A letter tile's state: its letter, its position among the tiles, and whether the letter stands
 * in an answer slot.
 */
public class ButtonStatus {
    private String mLetter;
    private int mPosition;
    private boolean mSelected;

    public ButtonStatus(String letter, int position, boolean selected) {
        mLetter = letter;
        mPosition = position;
        mSelected = selected;
    }

    public String getmLetter() {
        return mLetter;
    }

    public void setmLetter(String letter) {
        mLetter = letter;
    }

    public int getmPosition() {
        return mPosition;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
