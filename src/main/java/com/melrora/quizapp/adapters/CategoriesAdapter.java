/*
 * Adapter for the category list. Each card shows a title, a thumbnail and a progress bar of solved
 * words against the total. It keeps two arrays matched by index: mCatData holds the category keys,
 * used for asset paths and saved status, and mToBeDisplayedCatData holds the titles shown. On each
 * bind, the solved count comes from the saved status list and the total from the asset file
 * "<key>.json". Taps on either of the two card areas play a click and pass both the key and the
 * title to the ViewItemClickListener.
 */
package com.melrora.quizapp.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrora.quizapp.R;
import com.melrora.quizapp.activites.ImageWordParser;
import com.melrora.quizapp.databinding.ImgcatrowBinding;
import com.melrora.quizapp.listeners.ViewItemClickListener;
import com.melrora.quizapp.util.SoundPlayer;
import com.melrora.quizapp.util.Utilities;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<String> mCatData;
    Context mContext;
    private ViewItemClickListener listener;
    String[] mToBeDisplayedCatData;
    /**
     * The two arrays must line up index by index. getItemCount uses the key list, so the title
     * array needs at least as many entries.
     */
    public CategoriesAdapter(String[] toBeDisplayed, ArrayList<String> mDataValues, ViewItemClickListener listener) {
        this.mCatData = mDataValues;
        this.mToBeDisplayedCatData = toBeDisplayed;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The Context is captured at the first view creation. onBindViewHolder and
        // getWordCountFromJSON depend on it, so they only work after a holder has been created.
        if (mContext == null)
            mContext = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.imgcatrow, viewGroup, false);
        ImgCatViewHolder viewHolder = new ImgCatViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder imgHolder, final int position) {
        final ImgCatViewHolder holder = (ImgCatViewHolder) imgHolder;

        if (mCatData != null && mCatData.size() > 0) {
            holder.binding.progressGame.setProgressTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.colorPrimary)));
            // The language setting defaults to "en". In English, the "countryflag" key gets a
            // fixed title, and every other case uses the matching display title.
            if (Utilities.getStringValue(mContext, "lang_Key", "en").equalsIgnoreCase("en")) {
                if (mCatData.get(position).equalsIgnoreCase("countryflag")) {
                    holder.binding.imgcattitle.setText("COUNTRY FLAG");
                } else {
                    holder.binding.imgcattitle.setText(mToBeDisplayedCatData[position]);
                }
            } else {
                holder.binding.imgcattitle.setText(mToBeDisplayedCatData[position]);
            }
            holder.binding.progressGame.setProgress(getWordCountFromJSON(mCatData.get(position)));
            holder.binding.catlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundPlayer.playSound(mContext, R.raw.click);
                    if (CategoriesAdapter.this.listener != null)
                        CategoriesAdapter.this.listener.onItemClick(mCatData.get(position), mToBeDisplayedCatData[position]);
                }
            });

            // Same action as the card click above, so a tap on the image area also opens the
            // category.
            holder.binding.imgdatalayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundPlayer.playSound(mContext, R.raw.click);
                    if (CategoriesAdapter.this.listener != null)
                        CategoriesAdapter.this.listener.onItemClick(mCatData.get(position), mToBeDisplayedCatData[position]);
                }
            });
            // Reads the category's word list from assets; its size is the total shown as "/N" and
            // used as the progress maximum. For example, 10 entries with 3 solved shows "3" and
            // "/10".
            List<ImageWordParser.ImagesBean> values = Utilities.getJSONData(mContext, mCatData.get(position) + ".json");
            if (values != null && values.size() > 0) {
                holder.binding.progressGame.setMax(values.size());
                holder.binding.txtTotalwords.setText("/" + values.size());
                holder.binding.txtCompletedwords.setText(getWordCountFromJSON(mCatData.get(position)) + "");
                // Loads the thumbnail from assets/images/<lower-case key>/<image name>. It uses
                // the entry whose index equals this card's position, wrapped to the list's size,
                // so the card at position 2 shows the third image of its own list, or the first
                // when the list holds two.
                Picasso.get().load("file:///android_asset/images/" + mCatData.get(position).toLowerCase() + File.separator + values.get(position % values.size()).getImage().trim()).into(holder.binding.catimg);
            }
        }
    }

    public class ImgCatViewHolder extends RecyclerView.ViewHolder {
        public ImgcatrowBinding binding;

        public ImgCatViewHolder(View itemView) {

            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Counts the entries in the saved status list for this category whose isSolved() is true. With
     * 10 entries and 3 solved, it returns 3.
     */
    public int getWordCountFromJSON(String categoryName) {
        int mCount = 0;
        List<ImageWordParser.ImagesBean> values = Utilities.readCategoryStatusJSON(categoryName, mContext, Utilities.getCustomSharedPreference(mContext));
        for (int i = 0; i < values.size(); i++) {
            ImageWordParser.ImagesBean bean = values.get(i);
            if (bean.isSolved())
                mCount++;
        }
        return mCount;
    }

    @Override
    public int getItemCount() {
        return mCatData.size();
    }
}
