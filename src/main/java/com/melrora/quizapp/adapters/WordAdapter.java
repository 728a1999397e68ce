/*
 * Backs the letter-tile grid of a spelling round. The constructor fills a map from tile position
 * to ButtonStatus with the word's letters mixed among filler letters. Each bind draws a tile from
 * its status, and a tap marks the tile selected, redraws, and reports first the tile and then the
 * whole map to the listener. updateHashButtonMap frees a tile again when its letter leaves a slot,
 * and taps are dropped once as many tiles are selected as the word has letters.
 */
package com.melrora.quizapp.adapters;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrora.quizapp.R;
import com.melrora.quizapp.customcomponents.ButtonStatus;
import com.melrora.quizapp.databinding.CharowBinding;
import com.melrora.quizapp.listeners.ViewCharClickListener;
import com.melrora.quizapp.util.SoundPlayer;
import com.melrora.quizapp.util.Utilities;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for the letter tiles: the word's letters mixed with random ones, keyed by tile position.
 * A selected tile's letter stands in an answer slot, so the tile shows blank and takes no tap.
 */
public class WordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keys run from 0 to size − 1 and each status's position equals its key; onBindViewHolder and
     * updateHashButtonMap both rely on this for their lookups.
     */
    private HashMap<Integer, ButtonStatus> mButtonData = new HashMap<>();
    private String mWord;
    private ViewCharClickListener listener;

    public WordAdapter(String word, ViewCharClickListener lis) {
        mWord = word;
        listener = lis;
        // For "HORSE" the list holds H, O, R, S and E plus random capitals up to
        // Utilities.SPELL_LENGTH, in shuffled order; tile i gets letter i.
        ArrayList<Character> letters = Utilities.getShuffledRandomString(word);
        for (int i = 0; i < letters.size(); i++) {
            mButtonData.put(i, new ButtonStatus(letters.get(i) + "", i, false));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.charow, viewGroup, false);
        return new CharViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final CharViewHolder vHolder = (CharViewHolder) holder;
        final ButtonStatus status = mButtonData.get(position);
        vHolder.binding.imgdisplaytitle.setText(status.isSelected() ? " " : status.getmLetter());
        vHolder.binding.imgdisplaytitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click sound plays before the guard below, so an ignored tap is still heard.
                SoundPlayer.playSound(v.getContext(), R.raw.click);
                // The answer has no slot past the word's end.
                if (status.isSelected() || getSelectedCount() >= mWord.length()) {
                    // For "CAT", which has 3 letters, a tap after three selections returns here
                    // and changes nothing.
                    return;
                }
                status.setSelected(true);
                // Redraws every tile so this one turns blank, and does so before the listener
                // runs.
                notifyDataSetChanged();
                listener.onCharClick(status);
                // Hands over the adapter's own map rather than a copy, so any change the listener
                // makes to it is seen here.
                listener.onReturnListAndWord(mButtonData, mWord);
            }
        });
    }

    /**
     * Scans every status on each tap, so the cost grows with the tile count.
     */
    private int getSelectedCount() {
        int count = 0;
        for (ButtonStatus status : mButtonData.values()) {
            if (status.isSelected())
                count++;
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return mButtonData.size();
    }

    /**
     * Frees the tile at the given status's position, whose letter left its slot.
     */
    public void updateHashButtonMap(ButtonStatus status) {
        // The status is matched by its position, not by identity, so any status with that position
        // frees the same tile; a position outside 0 to size − 1 gives null and a
        // NullPointerException.
        mButtonData.get(status.getmPosition()).setSelected(false);
        notifyDataSetChanged();
    }

    /**
     * Clears every flag but calls no notify, so the tiles on screen change only at their next
     * bind.
     */
    public void resetVisibilityStates() {
        for (ButtonStatus status : mButtonData.values()) {
            status.setSelected(false);
        }
    }

    /**
     * Returns the live map, so changes made through it reach this adapter directly.
     */
    public HashMap<Integer, ButtonStatus> getDataSet() {
        return mButtonData;
    }

    public void setDataSet(HashMap<Integer, ButtonStatus> buttonData) {
        // Neither notifies nor checks the map. getItemCount follows the new map's size, so the
        // caller must refresh the list and supply keys 0 to size − 1.
        mButtonData = buttonData;
    }

    public class CharViewHolder extends RecyclerView.ViewHolder {
        public CharowBinding binding;

        public CharViewHolder(View itemView) {
            super(itemView);
            // Attaches the generated CharowBinding to the inflated row, so that imgdisplaytitle
            // can be set.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
