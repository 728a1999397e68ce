/*
 * Adapter for the answer slots of a spelling puzzle, with one cell per character of the target
 * word. mResultWordData maps a slot index to a ButtonStatus holding the letter, the position of
 * the source button and a selected flag. mWordList holds the letters per slot as strings.
 * addCharacter fills a slot, removeCharacter empties the slot that came from a given source
 * button, and doesWordMatch compares the placed letters with the target word. Each bind reports
 * the map and the joined letters to the ViewCharClickListener until the static isCorrected is set.
 * A one-time score update runs once a match result of 1 has been recorded.
 */
package com.melrora.quizapp.adapters;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrora.quizapp.R;
import com.melrora.quizapp.customcomponents.ButtonStatus;
import com.melrora.quizapp.databinding.CharowBinding;
import com.melrora.quizapp.listeners.ViewCharClickListener;
import com.melrora.quizapp.util.SoundPlayer;
import com.melrora.quizapp.util.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public class ResultWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled in the constructor with one empty string per character of the target word, so
     * set(index) is always within range for valid slot indexes.
     */
    private ArrayList<String> mWordList = new ArrayList<>();
    private String mWord;
    public View mView;
    /**
     * The last result of doesWordMatch (1, 2 or 3); a value of 1 triggers the score update in
     * onBindViewHolder.
     */
    private int mIsWordCompleted = 0;

    /**
     * Static, so its value is shared by every instance; each new adapter resets it to false.
     */
    public static boolean isCorrected = false;
    /**
     * Slot keys are added as 0, 1, 2 and so on in order, and the LinkedHashMap keeps that order.
     * doesWordMatch relies on it to join the letters left to right.
     */
    private HashMap<Integer, ButtonStatus> mResultWordData;
    private boolean isHintAsked;
    Context mContext;
    private ArrayList<Character> mNewWordData = new ArrayList<>();
    private ViewCharClickListener listener;
    /**
     * Makes sure the score update in onBindViewHolder runs at most once per adapter.
     */
    private boolean isExecuted;

    public ResultWordAdapter(ViewCharClickListener lis, String word) {
        isCorrected = false;
        listener = lis;
        mWord = word;
        mResultWordData = new LinkedHashMap<>();
        for (int j = 0; j < mWord.length(); j++) {
            mWordList.add("");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext == null)
            mContext = viewGroup.getContext();

        mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.charow, viewGroup, false);
        ImgViewHolder viewHolder = new ImgViewHolder(mView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ImgViewHolder vHolder = (ImgViewHolder) holder;
        // A slot shows its letter only when an entry exists and is selected. Otherwise it shows a
        // single space, so cleared slots render blank.
        if (position < mResultWordData.size() && mResultWordData.get(position) != null && mResultWordData.get(position).isSelected()) {
            vHolder.binding.imgdisplaytitle.setText(mResultWordData.get(position).getmLetter() + "");
        } else {
            vHolder.binding.imgdisplaytitle.setText(" ");
        }
        if (!isCorrected) {
            // mWordList is written by addCharacter, removeCharacter and setWord. The joined text
            // reaches the word's length only when every slot holds a letter: for "CAT" with
            // "C","A","", the length is 2 and nothing is reported.
            StringBuilder mWord = new StringBuilder();
            for (int i = 0; i < mWordList.size(); i++) {
                mWord.append(mWordList.get(i));
            }

            if (this.mWord.length() == mWord.length()) {
                listener.onReturnListAndWord(mResultWordData, mWord.toString());
            }
        }
        vHolder.binding.imgdisplaytitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.playSound(mContext, R.raw.click);
                if (String.valueOf(vHolder.binding.imgdisplaytitle.getText()).length() != 0 && listener != null) {

                    // Passes the tapped slot's entry to the listener, then reports the current map
                    // and letters again while the word is not yet correct.
                    listener.onCharClick(mResultWordData.get(position));
                    if (!isCorrected) {
                        StringBuilder mWord = new StringBuilder();
                        for (int i = 0; i < mWordList.size(); i++) {
                            mWord.append(mWordList.get(i));
                        }
                        listener.onReturnListAndWord(mResultWordData, mWord.toString());
                    }
                }
            }
        });
        // Runs at most once per adapter, on the first bind after doesWordMatch has returned 1. It
        // reads the stored score and passes it to Utilities.addScore.
        if (!isExecuted) {
            if (mIsWordCompleted == Utilities.WORD_MATCH) {
                isExecuted = true;
                int mScore = Utilities.getScore(mContext);
                Utilities.addScore(mContext, mScore);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One cell per character of the target word, spaces included.
        return mWord.length();
    }

    /**
     * If every entry is unselected, including an empty map where 0 equals 0, the map is replaced
     * so filling starts again at slot 0. The letter goes into the first unselected slot as a new
     * ButtonStatus. If no slot is free, the caller's own object is marked selected and added at
     * the next key. Example: {0:A, 1:empty, 2:C} puts the letter at 1, while {0:A, 1:B} adds it at
     * 2.
     */
    public int addCharacter(ButtonStatus status) {
        if (mResultWordData.size() == countEmptySlots()) {
            mResultWordData = new LinkedHashMap<>();
        }
        boolean isProcessed = false;
        Set<Integer> mData = mResultWordData.keySet();
        for (Integer integer : mData) {
            if (!mResultWordData.get(integer).isSelected()) {
                ButtonStatus buttonStatus = new ButtonStatus(status.getmLetter(), status.getmPosition(), true);
                mResultWordData.put(integer, buttonStatus);
                mWordList.set(integer, buttonStatus.getmLetter());
                isProcessed = true;
                break;
            }
        }
        if (!isProcessed) {
            status.setSelected(true);
            mResultWordData.put(mResultWordData.size(), status);
            mWordList.set(mResultWordData.size() - 1, status.getmLetter());
        }

        notifyDataSetChanged();
        mIsWordCompleted = doesWordMatch();
        return mIsWordCompleted;
    }

    /**
     * Replaces the entry whose key equals position. If that key is absent, the letter is added at
     * the next key instead, not at position. Example: with keys 0 and 1, position 4 puts the
     * letter at key 2.
     */
    public int addCharacter(ButtonStatus status, int position) {
        if (mResultWordData.size() == countEmptySlots()) {
            mResultWordData = new LinkedHashMap<>();
        }
        boolean isProcessed = false;
        Set<Integer> mData = mResultWordData.keySet();
        for (Integer integer : mData) {
            if (integer == position) {
                ButtonStatus buttonStatus = new ButtonStatus(status.getmLetter(), status.getmPosition(), true);
                mResultWordData.put(integer, buttonStatus);
                mWordList.set(integer, buttonStatus.getmLetter());
                isProcessed = true;
                break;
            }
        }
        if (!isProcessed) {
            status.setSelected(true);
            mResultWordData.put(mResultWordData.size(), status);
            mWordList.set(mResultWordData.size() - 1, status.getmLetter());
        }

        notifyDataSetChanged();
        mIsWordCompleted = doesWordMatch();
        return mIsWordCompleted;
    }

    /**
     * Counts the unselected entries. When the result equals the map size, no slot holds a letter.
     */
    public int countEmptySlots() {
        int mResetCount = 0;
        Set<Integer> mData = mResultWordData.keySet();
        for (Integer integer : mData) {
            if (!mResultWordData.get(integer).isSelected())
                mResetCount++;
        }
        return mResetCount;
    }

    /**
     * Finds the slot by the source button position, not by the slot key, and replaces only the
     * first match with an empty, unselected entry that keeps that position, and empties that slot
     * in mWordList.
     */
    public void removeCharacter(ButtonStatus status) {
        if (mResultWordData.size() == countEmptySlots()) {
            mResultWordData = new LinkedHashMap<>();
        }
        Set<Integer> mData = mResultWordData.keySet();
        for (Integer integer : mData) {
            ButtonStatus status1 = mResultWordData.get(integer);
            if (status.getmPosition() == status1.getmPosition()) {
                ButtonStatus buttonStatus = new ButtonStatus("", status1.getmPosition(), false);
                mResultWordData.put(integer, buttonStatus);
                mWordList.set(integer, "");
                break;
            }
        }
        notifyDataSetChanged();
    }

    // 1 = correct word, 2 = complete but wrong, 3 = not complete yet
    public int doesWordMatch() {
        StringBuilder mCurrWord = new StringBuilder();
        Set<Integer> mData = mResultWordData.keySet();
        for (Integer integer : mData) {
            ButtonStatus status1 = mResultWordData.get(integer);
            mCurrWord.append(status1.getmLetter());
        }
        // Cleared slots add nothing, so missing letters shorten the joined text. With target
        // "CAT": C,"",T gives "CT" and returns 3, C,T,A returns 2, and c,a,t returns 1 because the
        // compare ignores case.
        if (mCurrWord.toString().trim().length() == mWord.trim().length()) {
            if (mWord.trim().equalsIgnoreCase(mCurrWord.toString().trim())) {
                return Utilities.WORD_MATCH;
            }
            return Utilities.WORD_MISMATCH;
        }
        return Utilities.WORD_DEFAULT_MATCH;
    }

    /**
     * Stores the given map itself and does not call notifyDataSetChanged, so the caller has to
     * trigger a refresh.
     */
    public void setDataSet(HashMap<Integer, ButtonStatus> mResultChar) {
        mResultWordData = mResultChar;
    }


    public HashMap<Integer, ButtonStatus> getDataSet() {
        return mResultWordData;
    }

    /**
     * Overwrites mWordList one character per slot and leaves mResultWordData unchanged. The text
     * must be no longer than the target word, since the list has exactly that many entries.
     */
    public void setWord(String mWord) {
        for (int i = 0; i < mWord.length(); i++) {
            mWordList.set(i, new String(mWord.charAt(i) + ""));
        }
    }

    /**
     * Empties the map, so the next addCharacter starts filling again from slot 0.
     */
    public void resetVisibilityStates() {
        mResultWordData.clear();
        notifyDataSetChanged();
    }

    public class ImgViewHolder extends RecyclerView.ViewHolder {
        public CharowBinding binding;

        public ImgViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    private void manageBlinkEffect(TextView textView) {
        ObjectAnimator anim = ObjectAnimator.ofInt(textView, "textColor", Color.WHITE, Color.BLUE, Color.WHITE);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatCount(ValueAnimator.INFINITE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                anim.end();
                mIsWordCompleted = Utilities.WORD_DEFAULT_MATCH;
                notifyDataSetChanged();
            }
        }, 1500);
        anim.start();
    }
}
