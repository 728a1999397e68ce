/*
 * Lists the word pictures of one category. Each bind reloads the saved status list through
 * Utilities and loads the word's picture from the app's assets with Picasso. It shows the word's
 * name only once that word is solved. A tap plays the click and passes the category name and row
 * position to the listener.
 */
package com.melrora.quizapp.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrora.quizapp.R;
import com.melrora.quizapp.activites.ImageWordParser;
import com.melrora.quizapp.databinding.ImgrowBinding;
import com.melrora.quizapp.listeners.ViewImageClickListener;
import com.melrora.quizapp.util.SoundPlayer;
import com.melrora.quizapp.util.Utilities;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Adapter for the word pictures of one category. The saved status list is read again on each
 * bind, so a word solved meanwhile shows its name.
 */
public class WordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String mCategoryName;
    private Context mContext;
    private ViewImageClickListener listener;
    private List<ImageWordParser.ImagesBean> mImageData;

    public WordListAdapter(String categoryName, Context context, ViewImageClickListener listener) {
        mCategoryName = categoryName;
        mContext = context;
        this.listener = listener;
        // Read here so that getItemCount has a size before the first bind.
        mImageData = readImageData();
    }

    private List<ImageWordParser.ImagesBean> readImageData() {
        // Reads the list saved under this category's name in the app's custom shared preferences;
        // the tests show that it returns null when nothing was saved for the category.
        return Utilities.readCategoryStatusJSON(mCategoryName, mContext,
                Utilities.getCustomSharedPreference(mContext));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.imgrow, viewGroup, false);
        return new ImgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ImgViewHolder vHolder = (ImgViewHolder) holder;
        // Reloading on every bind also changes the size getItemCount reports, so the list's order
        // must match the positions already laid out.
        mImageData = readImageData();
        ImageWordParser.ImagesBean bean = mImageData.get(position);
        Picasso.get().load("file:///android_asset/images/" + mCategoryName.toLowerCase() + File.separator
                + bean.getImage().trim()).into(vHolder.binding.wordimage);
        vHolder.binding.wordtitle.setText(bean.getImagename().toUpperCase());
        // GONE rather than INVISIBLE, so the title of an unsolved word takes no room.
        vHolder.binding.wordtitle.setVisibility(bean.isSolved() ? View.VISIBLE : View.GONE);
        vHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.playSound(mContext, R.raw.click);
                // position is the one captured when this row was bound.
                listener.onImageClick(mCategoryName, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImageData.size();
    }

    public class ImgViewHolder extends RecyclerView.ViewHolder {
        public ImgrowBinding binding;

        public ImgViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
