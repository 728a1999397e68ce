/*
 * Shows one card per file in the "categories" asset folder and opens WordListActivity for the
 * tapped card. onCreate builds the name list from the asset file names, with the extension
 * stripped, trimmed and upper-cased. It then seeds a status entry in the custom shared preferences
 * for any name not yet stored, and hands the names, with the strcategories string array, to
 * CategoriesAdapter. The action-bar score is read on creation and again on every resume, when the
 * adapter is also refreshed.
 */
package com.melrora.quizapp.activites;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.melrora.quizapp.R;
import com.melrora.quizapp.adapters.CategoriesAdapter;
import com.melrora.quizapp.databinding.ActivityCategoriesBinding;
import com.melrora.quizapp.listeners.ViewItemClickListener;
import com.melrora.quizapp.util.SoundPlayer;
import com.melrora.quizapp.util.Utilities;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * This activity displays the categories card.
 *
 */

public class CategoryListActivity extends BaseActivity {

    /**
     * Matches the last dot and the non-dot characters after it, but only when at least one
     * character comes before the dot: "animals.json" becomes "animals", "a.b.json" becomes "a.b",
     * and ".json" stays unchanged because nothing precedes its dot.
     */
    private static final Pattern ext = Pattern.compile("(?<=.)\\.[^.]+$");

    private ActivityCategoriesBinding binding;
    private ArrayList<String> mCatList;
    private CategoriesAdapter mCatAdapter;
    private String mSelectedCategory, mCategoryToBeDisplayed;
    private String[] strCategories;
    private CustomTextView mScore;

    @Override
    protected void onCreate(@Nullable Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_categories);
        // Null when listing the assets throws; otherwise holds one upper-cased name per asset
        // file, in the order the asset listing returns them.
        mCatList = getListFromAssests();
        strCategories = getResources().getStringArray(R.array.strcategories);
        CustomTextView title = view.findViewById(R.id.screentitle);
        title.setText(getString(R.string.titlecategory));
        // Runs before the adapter is created, so status entries for any new category files exist
        // by the time the list is set up.
        storeToPreferences();
        if (mCatList != null && mCatList.size() > 0) {
            // The callback gets the category key and the text to display, keeps them in the fields
            // and forwards both as intent extras to WordListActivity.
            mCatAdapter = new CategoriesAdapter(strCategories,mCatList, new ViewItemClickListener() {
                @Override
                public void onItemClick(String category, String categoryToBeDisplayed) {
                    mSelectedCategory = category;
                    mCategoryToBeDisplayed = categoryToBeDisplayed;
                    Intent intent1 = new Intent(getApplicationContext(), WordListActivity.class);
                    intent1.putExtra(Utilities.INTENT_CATEGORY, mSelectedCategory);
                    intent1.putExtra(Utilities.INTENT_CATEGORY_TOBEDISPLAYED, mCategoryToBeDisplayed);
                    startActivity(intent1);
                }
            });
            binding.categoriesRecyclerView.setAdapter(mCatAdapter);
        }

        // The back arrow and score label live in the action bar's custom view, not in the bound
        // layout, so they are looked up from it.
        View v = getSupportActionBar().getCustomView();
        ImageView back = v.findViewById(R.id.action_bar_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.playSound(getApplicationContext(), R.raw.click);
                finish();
            }
        });
        mScore = v.findViewById(R.id.action_bar_score);
        // Concatenating with "" turns the int score into text; a bare int passed to setText would
        // be read as a string resource id.
        mScore.setText("" + Utilities.getScore(getApplicationContext()));
    }

    //Store the categories list to Shared Preference..
    public void storeToPreferences() {
        // For each name, loads the words from the asset named after the upper-cased stem plus
        // ".json". It writes a status only when the preference file has no key of that name, so
        // stored progress survives later launches. For example, "animals.json" gives the key
        // "ANIMALS" and the file name "ANIMALS.json". Each JSON file is read even when its key
        // already exists.
        SharedPreferences categoryStatusPreference = Utilities.getCustomSharedPreference(getApplicationContext());
        ArrayList wordPojoObj;
        for (int i = 0; i < mCatList.size(); i++) {

            wordPojoObj = new ArrayList<>(Utilities.getJSONData(getApplicationContext(),
                    mCatList.get(i) + ".json"));

            if(!categoryStatusPreference.contains(mCatList.get(i))){
                Utilities.writeCategoryStatusJSON(wordPojoObj, mCatList.get(i), getApplicationContext(),
                        Utilities.getCustomSharedPreference(getApplicationContext()));
            }

        }
    }

    //Create arraylist of all the category file names..
    public ArrayList<String> getListFromAssests() {
        try {
            ArrayList<String> fileList = new ArrayList<>();
            // Lists the file names inside the "categories" asset folder; any exception from the
            // asset manager makes the method return null instead of a partial list.
            String[] fList = getResources().getAssets().list("categories");
            if (fList != null) {
                for (int i = 0; i < fList.length; i++) {
                    // Adding at index i to a list that already holds i items is the same as
                    // appending, so the order follows fList.
                    fileList.add(i, getFileNameWithoutExtension(fList[i]).trim().toUpperCase());
                }
            }

            return fileList;
        } catch (Exception e) {
            return null;
        }
    }

    //Strip the extension of the file..
    public static String getFileNameWithoutExtension(String fileName) {
        // replaceAll removes at most one match, because the pattern is anchored to the end of the
        // name.
        return ext.matcher(fileName).replaceAll("");
    }

    @Override
    protected void onResume() {
        // Refreshes the score and redraws the cards, so values changed while another screen was on
        // top are shown on return.
        super.onResume();
        mScore.setText("" + Utilities.getScore(getApplicationContext()));
        mCatAdapter.notifyDataSetChanged();
        adViewToLayout(binding.adlayout);
    }
}
