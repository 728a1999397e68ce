/*
 * Lists the words of one category in a three-column grid, under a custom action bar that shows the
 * score, the category title and a back button. The category key and the title to show come from
 * the starting Intent. The word statuses are read through Utilities.readCategoryStatusJSON.
 * Tapping a word stores its index and category and asks appClass to show an interstitial ad. When
 * the ad closes, appClass calls back onAdClose, which opens SpellActivity with those stored
 * values. The callback is registered again in onResume so that ad closes land here after returning
 * from another screen.
 */
package com.melrora.quizapp.activites;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.melrora.quizapp.R;
import com.melrora.quizapp.adapters.WordListAdapter;
import com.melrora.quizapp.databinding.ActivityCategoriesBinding;
import com.melrora.quizapp.listeners.ViewImageClickListener;
import com.melrora.quizapp.listeners.onFullAdClick;
import com.melrora.quizapp.util.SoundPlayer;
import com.melrora.quizapp.util.Utilities;

import java.util.List;

public class WordListActivity extends BaseActivity implements onFullAdClick {
    ActivityCategoriesBinding binding;
    String mCategoryName;
    String mCategoryToBeDisplayed;
    private ImageView mBack;
    private CustomTextView mScore;
    private View view;
    private List<ImageWordParser.ImagesBean> mImageData;
    private WordListAdapter mWordListAdapter;
    private String mSelectedCategory;
    private int mPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_categories);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setElevation(0);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager();
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(0);
        // Three columns per row.
        GridLayoutManager categoryLayoutManager =
                new GridLayoutManager(getApplicationContext(), 3);
        binding.categoriesRecyclerView.setLayoutManager(categoryLayoutManager);
        appClass.setAdCloseCallback(this);
        view = getSupportActionBar().getCustomView();
        // The custom view's parent is the action bar Toolbar. Zeroing its insets and padding lets
        // the custom layout use the full width.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        parent.setPadding(0, 0, 0, 0);
        mScore = view.findViewById(R.id.action_bar_score);
        mScore.setText("" + Utilities.getScore(getApplicationContext()));
        mBack = view.findViewById(R.id.action_bar_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.playSound(getApplicationContext(), R.raw.click);
                finish();
            }
        });

        Intent mIntent = getIntent();
        // Two extras are used: the key that selects the status data and the adapter, and a
        // separate text shown as the screen title and passed on to SpellActivity.
        mCategoryName = mIntent.getStringExtra(Utilities.INTENT_CATEGORY);
        mCategoryToBeDisplayed = mIntent.getStringExtra(Utilities.INTENT_CATEGORY_TOBEDISPLAYED);
        CustomTextView mTitle = view.findViewById(R.id.screentitle);
        mTitle.setText(mCategoryToBeDisplayed);
        // If this returns null, no adapter is created, the RecyclerView gets a null adapter and
        // shows nothing.
        mImageData = Utilities.readCategoryStatusJSON(mCategoryName, getApplicationContext(), Utilities.getCustomSharedPreference(getApplicationContext()));
        if (mImageData != null)
            mWordListAdapter = new WordListAdapter(mCategoryName, getApplicationContext(), new ViewImageClickListener() {
                @Override
                public void onImageClick(String categoryName, int index) {
                    // These fields carry the tapped word across the ad; onAdClose reads them once
                    // the ad is gone.
                    mPosition = index;
                    mSelectedCategory = mCategoryName;
                    appClass.showInterstitialAd(WordListActivity.this);
                }
            });
        binding.categoriesRecyclerView.setAdapter(mWordListAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        appClass.setAdCloseCallback(WordListActivity.this);
        // Refreshes the score and the grid on return, so words solved in SpellActivity show their
        // new state.
        mScore.setText("" + Utilities.getScore(getApplicationContext()));
        if (mWordListAdapter != null)
            mWordListAdapter.notifyDataSetChanged();
        adViewToLayout(binding.adlayout);
    }

    @Override
    public void onVideoAdsCloseWithoutReward() {

    }

    @Override
    public void onAdClose() {
        // Passes the category key, the display title and the tapped index under the key "index" to
        // the spelling screen.
        Intent intent = new Intent(getApplicationContext(), SpellActivity.class);
        intent.putExtra(Utilities.INTENT_CATEGORY, mSelectedCategory);
        intent.putExtra(Utilities.INTENT_CATEGORY_TOBEDISPLAYED, mCategoryToBeDisplayed);
        intent.putExtra("index", mPosition);
        startActivity(intent);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
