/*
 * Runs one spelling puzzle: the word at the intent's index in a category's JSON list is shown as a
 * picture, a grid of letter buttons (WordAdapter) and a row of answer slots (ResultWordAdapter).
 * Tapping a letter moves it into the answer, and tapping an answer letter sends it back. Both
 * adapters keep maps from position to ButtonStatus, which setCharacterFromWordData and
 * removeCharacterFromWordData keep in step. Three hints, paid in coins stored through Utilities,
 * rewrite those maps directly; when coins run short a second dialog offers a rewarded video or
 * in-app packs through BillingManager. A solved word is marked in the category's stored status
 * list, and score changes reach the action bar through a TimerTask that posts to a Handler on the
 * UI thread.
 */
package com.melrora.quizapp.activites;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.melrora.quizapp.R;
import com.melrora.quizapp.adapters.ResultWordAdapter;
import com.melrora.quizapp.adapters.WordAdapter;
import com.melrora.quizapp.billing.BillingManager;
import com.melrora.quizapp.billing.BillingUpdatesListener;
import com.melrora.quizapp.customcomponents.ButtonStatus;
import com.melrora.quizapp.databinding.ActivitySpellBinding;
import com.melrora.quizapp.listeners.ViewCharClickListener;
import com.melrora.quizapp.listeners.onFullAdClick;
import com.melrora.quizapp.util.SoundPlayer;
import com.melrora.quizapp.util.Utilities;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener for the screen and both dialogs, as the ad-close callback and as
 * the billing listener, so onClick dispatches on view id and the callbacks below react to ad and
 * purchase results.
 */
public class SpellActivity extends BaseActivity implements View.OnClickListener, onFullAdClick,
        BillingUpdatesListener {
    /**
     * Letter grid; its data set marks a button selected once its letter has been placed in the
     * answer.
     */
    private WordAdapter mWordAdapter;
    CustomTextView mPositive;
    private AlertDialog mDialog;
    private String mWord;
    private ResultWordAdapter mResultWordAdapter;
    private View view;
    private ImageView mBack;
    /**
     * Answer slots keyed by slot index, null where a slot is empty; the hint methods reload it
     * from mResultWordAdapter before each read.
     */
    private HashMap<Integer, ButtonStatus> mResultWordData;
    /**
     * Letter buttons as held by the grid adapter; lookups for a given button go through
     * getmPosition rather than the map key.
     */
    private HashMap<Integer, ButtonStatus> selectedLettersData;
    private CustomTextView mScore;
    private View alertView;
    private String mCategoryName;
    private ActivitySpellBinding binding;
    private String mCategoryToBeDisplayed;
    private List<ImageWordParser.ImagesBean> mImageData;
    private String mLanguage;
    CustomTextView mNegative;
    private CustomTextView dialogTitle, txtWatchAd, txtGold, txtPlatinum, txtSilver;
    /**
     * Position of the current word in the category list, taken from the "index" extra, default 0.
     */
    private int mWordListCount = 0;

    /**
     * Hint ids stored in selected_HINT so the dialog's positive button knows which hint to charge
     * for: HINT1 fills the whole word, HINT2 clears wrong letters, HINT3 places the next letter.
     */
    private final int HINT1 = 1;
    private final int HINT2 = 2;
    private final int HINT3 = 3;
    private ImageView btnClose;
    private RelativeLayout videoLayout;
    private RelativeLayout goldLayout;
    private RelativeLayout silverLayout;
    private RelativeLayout platinumLayout;
    /**
     * Set once the word matches; after that, taps on answer letters no longer send them back to
     * the grid.
     */
    private boolean mIsCompleted = false;
    /**
     * Hint chosen in the last dialog built by onCreateDialog; 0 matches no case, so the positive
     * button then only dismisses the dialog.
     */
    private int selected_HINT = 0;
    private AlertDialog mDialogScore;
    /**
     * Background timer for SmallDelay tasks; they run off the UI thread, which is why they only
     * post a message.
     */
    Timer mTimer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set and customize actionbar
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().setElevation(0);
        view = getSupportActionBar().getCustomView();
        Toolbar parent = (Toolbar) view.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        parent.setPadding(0, 0, 0, 0);
        mBack = view.findViewById(R.id.action_bar_back);
        mBack.setOnClickListener(this);
        mScore = view.findViewById(R.id.action_bar_score);
        // Shows the stored coin count; later changes are redrawn through mTextHandler.
        mScore.setText(Utilities.getScore(getApplicationContext()) + "");


        binding = DataBindingUtil.setContentView(this, R.layout.activity_spell);
        // Created here on the UI thread, so messages sent from the timer thread run callback on
        // the UI thread.
        mTextHandler = new Handler(callback);
        Intent mIntent = getIntent();
        mCategoryName = mIntent.getStringExtra(Utilities.INTENT_CATEGORY);
        mCategoryToBeDisplayed = mIntent.getStringExtra(Utilities.INTENT_CATEGORY_TOBEDISPLAYED);
        // Language code, default "en", used only to pick text sizes in the coin dialog.
        mLanguage = Utilities.getStringValue(this,
                "lang_Key", "en");

        billingManager = new BillingManager(this);
        ((CustomTextView) view.findViewById(R.id.screentitle)).setText(mCategoryToBeDisplayed);
        mWordListCount = mIntent.getIntExtra("index", 0);

        // If the category file yields no list the method returns here, leaving adapters, image and
        // click listeners unset.
        mImageData = Utilities.getJSONData(getApplicationContext(), mCategoryName + ".json");
        if (mImageData != null) {
            // Upper-cased once; every check against the word uses mWord, and its length bounds the
            // hint loops.
            mWord = mImageData.get(mWordListCount).getImagename().toUpperCase();
        } else {
            return;
        }
        // setting alphabet adapter
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager();
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        binding.wordRecyclerView.setLayoutManager(layoutManager);
        mWordAdapter = new WordAdapter(mWord, new ViewCharClickListener() {
            @Override
            public void onCharClick(ButtonStatus character) {

                if (mResultWordAdapter != null) {
                    // The value returned by addCharacter is treated as a match status by
                    // checkWordMatching, which compares it with WORD_MATCH.
                    int textposition = mResultWordAdapter.addCharacter(character);
                    checkWordMatching(textposition);
                }

            }

            @Override
            public void onReturnListAndWord(HashMap<Integer, ButtonStatus> mapData, String word) {

                // Keeps the grid's map so hint code can see which letters are already in use.
                selectedLettersData = mapData;
            }
        });
        // setting results adapter
        mResultWordAdapter = new ResultWordAdapter(new ViewCharClickListener() {

            @Override
            public void onCharClick(ButtonStatus character) {

                // Once the word is complete, answer letters stay put; otherwise the tapped letter
                // leaves its slot and its button is restored in the grid through
                // updateHashButtonMap.
                if (!mIsCompleted && mResultWordAdapter != null && character != null && character.getmLetter() != null) {
                    mResultWordAdapter.removeCharacter(character);
                    mWordAdapter.updateHashButtonMap(character);
                }

            }

            @Override
            public void onReturnListAndWord(HashMap<Integer, ButtonStatus> mapData, String word) {

                mResultWordData = mapData;
            }
        }, mWord);
        // load the word's image from the assets
        Picasso.get().load("file:///android_asset/images/" +
                mCategoryName.toLowerCase() + File.separator +
                mImageData.get(mWordListCount).getImage().trim()).
                into(binding.animalimage);

        // recyclerView holds the letter buttons and wordRecyclerView the answer slots; the flexbox
        // manager set above applies to the answer row.
        binding.recyclerView.setAdapter(mWordAdapter);
        binding.wordRecyclerView.setAdapter(mResultWordAdapter);
        binding.bRefresh.setOnClickListener(this);
        binding.hint1.setOnClickListener(this);
        binding.hint2.setOnClickListener(this);
        binding.hint3.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);
        // Registers this screen to receive ad-close events, used when a video is watched from the
        // coin dialog.
        appClass.setAdCloseCallback(this);
    }

    /**
     * Marks the current word solved in the category status list kept in shared preferences: finds
     * the first entry whose image name equals mWord ignoring case, sets solved, and puts it back
     * at the same index, so removing and re-adding at i keeps the list order. With no matching
     * entry the list is written back unchanged.
     */
    public void modifyPreferences() {
        ArrayList<ImageWordParser.ImagesBean> mStatusArray =
                Utilities.readCategoryStatusJSON(mCategoryName, getApplicationContext(),
                        Utilities.getCustomSharedPreference(getApplicationContext()));
        for (int i = 0; i < mStatusArray.size(); i++) {
            ImageWordParser.ImagesBean status = mStatusArray.get(i);
            if (status.getImagename().equalsIgnoreCase(mWord)) {
                status.setSolved(true);
                mStatusArray.remove(i);
                mStatusArray.add(i, status);
                break;
            }
        }
        Utilities.writeCategoryStatusJSON(mStatusArray, mCategoryName, getApplicationContext(),
                Utilities.getCustomSharedPreference(getApplicationContext()));
    }

    @Override
    public void onClick(View v) {
        // The click sound plays for every view routed here, dialog buttons included.
        SoundPlayer.playSound(getApplicationContext(), R.raw.click);
        if (v.getId() == R.id.b_refresh) {
            // Resets the flag shared by all ResultWordAdapter instances and both adapters' states,
            // then redraws both lists so the attempt starts over.
            ResultWordAdapter.isCorrected = false;
            mWordAdapter.resetVisibilityStates();
            mWordAdapter.notifyDataSetChanged();
            mResultWordAdapter.resetVisibilityStates();
            mResultWordAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.action_bar_back) {
            finish();
        } else if (v.getId() == R.id.hint1) {
            // Each hint button builds a new dialog whose text is filled in with that hint's cost;
            // the same cost constant is checked and deducted when the positive button is pressed.
            mDialog = onCreateDialog(String.format(getResources().getString(R.string.str2000), Utilities.WHOLE_WORD), HINT1);
            mDialog.show();
        } else if (v.getId() == R.id.hint2) {
            mDialog = onCreateDialog(String.format(getResources().getString(R.string.str1000), Utilities.BAD_WORD), HINT2);
            mDialog.show();
        } else if (v.getId() == R.id.hint3) {
            mDialog = onCreateDialog(String.format(getResources().getString(R.string.str500), Utilities.NEXT_CORRECT), HINT3);
            mDialog.show();
        } else if (v.getId() == R.id.btn_negative) {
            mDialog.dismiss();
        } else if (v.getId() == R.id.btn_positive) {
            // A hint is charged only when the stored score covers its cost; if the score is below
            // it, the coin dialog opens with a toast and nothing is deducted, otherwise the cost
            // is taken first and then the hint is applied.
            switch (selected_HINT) {
                case HINT1:
                    if (Utilities.getScore(getApplicationContext()) < Utilities.WHOLE_WORD) {
                        callGetScoreDialog();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.strcoinsmissing),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Utilities.deductScore(getApplicationContext(), Utilities.getScore(getApplicationContext()),
                                Utilities.WHOLE_WORD);
                        getWordHint1();
                    }
                    break;
                case HINT2:
                    if (Utilities.getScore(getApplicationContext()) < Utilities.BAD_WORD) {
                        callGetScoreDialog();
                        Toast.makeText(getApplicationContext(), R.string.strcoinsmissing, Toast.LENGTH_SHORT).show();
                    } else {
                        Utilities.deductScore(getApplicationContext(), Utilities.getScore(getApplicationContext()),
                                Utilities.BAD_WORD);
                        getWordHint2();
                    }
                    break;
                case HINT3:
                    if (Utilities.getScore(getApplicationContext()) < Utilities.NEXT_CORRECT) {
                        callGetScoreDialog();
                        Toast.makeText(getApplicationContext(), R.string.strcoinsmissing, Toast.LENGTH_SHORT).show();
                    } else {
                        Utilities.deductScore(getApplicationContext(), Utilities.getScore(getApplicationContext()),
                                Utilities.NEXT_CORRECT);
                        getWordHint();
                    }
                    break;
                default:
                    break;
            }
            // The hint methods dismiss mDialog themselves; this covers the short-of-coins path,
            // where the hint dialog is closed under the coin dialog.
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } else if (v.getId() == R.id.btn_continue) {
            finish();
        } else if (v.getId() == R.id.button_close) {
            // Close in the coin dialog shuts both it and the hint dialog beneath it.
            if (mDialogScore.isShowing()) {
                mDialogScore.dismiss();
            }
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } else if (v.getId() == R.id.b_videolayout) {
            // Points for the video are credited in onVideoAdsCloseWithoutReward.
            appClass.showRewardedVideoAd(activity);
        } else if (v.getId() == R.id.layoutgoldpack) {
            // purchasedPoints records the pack's value from resources; onPurchasesUpdated reads it
            // to credit the score.
            billingManager.launchPurchaseFlow("com.fabulousfun.kidsquiz.gold");
            purchasedPoints = Integer.parseInt(getString(R.string.goldpackpoints));
        } else if (v.getId() == R.id.layoutsilverpack) {
            billingManager.launchPurchaseFlow("com.fabulousfun.kidsquiz.silver");
            purchasedPoints = Integer.parseInt(getString(R.string.silverpackpoints));
        } else if (v.getId() == R.id.layoutplatinumpack) {
            billingManager.launchPurchaseFlow("com.fabulousfun.kidsquiz.platinum");
            purchasedPoints = Integer.parseInt(getString(R.string.platinumpackpoints));

        }
    }

    /***
     * This method will give the index of correct character from start.
     *
     * @return
     */
    public int getWordIndex() {
        // Counts answer slots from the start that hold the right letter, stopping at the first
        // empty or wrong one; callers use the count as the next slot to fix, which assumes keys
        // are visited from slot 0 upward. E.g. for CAT, slots {C, A, empty} give 2, {C, O, T} give
        // 1, and a full correct answer gives the word length.
        mResultWordData = mResultWordAdapter.getDataSet();
        int index = 0;
        for (int key : mResultWordData.keySet()) {
            ButtonStatus mStatus = mResultWordData.get(key);
            if (mStatus != null &&
                    mStatus.getmLetter().equalsIgnoreCase(mWord.charAt(key) + "")) {
                index = index + 1;
            } else {

                break;
            }
        }
        return index;
    }

    /**
     * This method will give the list of index of all wrong characters.
     */
    public ArrayList<Integer> getWordIndexes() {
        // Collects the keys of slots holding a wrong letter but stops at the first empty slot, so
        // letters after a gap are not checked. E.g. for CAT, {K, A, empty} gives [0] and {C,
        // empty, X} gives [].
        ArrayList<Integer> indexList = new ArrayList<>();
        mResultWordData = mResultWordAdapter.getDataSet();
        for (int key : mResultWordData.keySet()) {
            ButtonStatus mStatus = mResultWordData.get(key);
            if (mStatus == null) {

                break;
            } else {
                if (!mStatus.getmLetter().equalsIgnoreCase(mWord.charAt(key) + "")) {
                    indexList.add(key);
                }
            }
        }
        return indexList;
    }

    /**
     * This will find the first slot that is empty or holds the letter at a wrong place.
     *
     * @param mLetter - letter of word
     * @return - index
     */
    public int getWordIfAvail(String mLetter) {
        // Returns the first slot that is empty or holds mLetter where the word wants another
        // letter; && binds tighter than ||, so a correctly placed copy of mLetter is skipped. E.g.
        // for BOB with slots {B, B, O} and "B", slot 0 is right and slot 1 holds B where O
        // belongs, so it returns 1; if no slot qualifies it returns the number of slots visited.
        int index = 0;
        mResultWordData = mResultWordAdapter.getDataSet();
        for (int key : mResultWordData.keySet()) {
            ButtonStatus mStatus = mResultWordData.get(key);
            if (mStatus == null ||
                    mStatus.getmLetter().equalsIgnoreCase(mLetter) &&
                    !mStatus.getmLetter().equalsIgnoreCase(mWord.charAt(key) + "")) {
                break;
            } else {
                index = index + 1;
            }
        }
        return index;
    }

    /***
     * This method will give correct character and it's place at the right place.
     */
    public void getWordHint() {
        // Puts the right letter into the first slot that is not yet correct, taking it from the
        // grid or, when every copy is already placed, from a slot where it sits wrongly, then
        // checks whether the word is complete.
        ButtonStatus mStatus = null;
        // When index equals the word length the answer is already right, so only the dialog is
        // dismissed.
        int index = getWordIndex();
        if (index < mWord.length()) {
            String letter = "";
            mResultWordData = mResultWordAdapter.getDataSet();
            ButtonStatus mResultStatus = mResultWordData.get(index);
            ButtonStatus mRightStatus = null;
            selectedLettersData = mWordAdapter.getDataSet();
            // The loop leaves mRightStatus on the first unused button with the needed letter, or
            // on the last used one when every copy is already in the answer.
            for (int key : selectedLettersData.keySet()) {
                ButtonStatus status = selectedLettersData.get(key);
                if (status.getmLetter().equalsIgnoreCase(mWord.charAt(index)+"")) {
                    mRightStatus= status;
                    if (!mRightStatus.isSelected()) {
                        break;
                    }
                }
            }


            // A wrong letter in the target slot goes back to the grid and leaves the slot first,
            // so addCharacter below lands in an empty place.
            if (mResultStatus != null && mResultStatus.getmLetter().length() > 0) {
                setCharacterFromWordData(selectedLettersData, mResultStatus);

                mResultWordAdapter.removeCharacter(mResultStatus);

            }
            // Every copy is already placed, so one must sit elsewhere; getWordIfAvail finds a slot
            // where it is misplaced, and that copy is taken out with its text kept in letter.
            if (mRightStatus.isSelected()) {
                int occurence = getWordIfAvail(mRightStatus.getmLetter());
                ButtonStatus mIf_selectedData = mResultWordData.get(occurence);
                if (mIf_selectedData != null) {
                    letter = mIf_selectedData.getmLetter();
                    removeCharacterFromWordData(selectedLettersData, mIf_selectedData);
                    mResultWordAdapter.removeCharacter(mIf_selectedData);

                }
            }
            // For an empty target slot the chosen button is left unmarked in the grid through
            // setCharacterFromWordData; when the slot held a wrong letter the button is marked
            // used through removeCharacterFromWordData.
            if (mResultStatus == null) {
                if (mRightStatus.isSelected()) {
                    for (int key : selectedLettersData.keySet()) {
                        ButtonStatus status = selectedLettersData.get(key);
                        if (status.getmLetter().equalsIgnoreCase(mWord.charAt(index)+"")
                                && !status.isSelected()) {
                            mStatus = status;
                            break;
                        }
                    }
                    if (mStatus != null) {
                        mRightStatus = mStatus;
                    }

                }
                mRightStatus.setSelected(false);
                // letter is non-empty only when a copy was pulled from a wrong slot; it equals the
                // needed letter ignoring case.
                if (letter.length() > 0) mRightStatus.setmLetter(letter);
                setCharacterFromWordData(selectedLettersData, mRightStatus);
            } else {
                mRightStatus.setSelected(false);
                if (letter.length() > 0) mRightStatus.setmLetter(letter);
                removeCharacterFromWordData(selectedLettersData, mRightStatus);
            }


            // Places the button at the target slot; the match status is read back so a hint that
            // completes the word finishes the puzzle the same way a tap does.
            mResultWordAdapter.addCharacter(mRightStatus, index);


            mResultWordAdapter.notifyDataSetChanged();
            int mStatusCode = mResultWordAdapter.doesWordMatch();
            checkWordMatching(mStatusCode);
            // Refreshes the shown score after the coins deducted in onClick.
            mTimer.schedule(new SmallDelay(), 100);

        }
        mDialog.dismiss();
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onVideoAdsCloseWithoutReward() {
        // Credits the video points from resources, refreshes the score, then closes any open hint
        // dialog.
        int score = Utilities.getScore(this);
        Utilities.setScore(getApplicationContext(), score + Integer.parseInt(getString(R.string.watchvideopoints)));
        mTimer.schedule(new SmallDelay(), 100);
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {

        // Closes the coin dialog when the screen is paused; the hint dialog is left as it is.
        super.onPause();
        if (mDialogScore != null) {
            if (mDialogScore.isShowing()) {
                mDialogScore.dismiss();
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Posts an empty message only; the score text is changed in callback on the UI thread instead
     * of on the timer thread.
     */
    class SmallDelay extends TimerTask {
        @Override
        public void run() {
            mTextHandler.sendEmptyMessage(0);
        }
    }

    Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Reads the stored score afresh on each message, so several queued refreshes all show
            // the latest value.
            mScore.setText(Utilities.getScore(getApplicationContext()) + "");
            return true;
        }
    };
    Handler mTextHandler;

    BillingManager billingManager;
    /**
     * Coins for the pack last chosen in the coin dialog; zero means no pack is pending.
     */
    private int purchasedPoints = 0;

    @Override
    public void onBillingClientSetupFinished() {

    }

    /***
     * This method will perform actions on after the purchase of items.
     *
     * @param responseCode
     */
    @Override
    public void onPurchasesUpdated(int responseCode) {
        // Any response code other than -1 adds purchasedPoints to the stored score, and a toast
        // shows only when the amount equals one of the three pack values. Resetting to zero keeps
        // a later update from crediting the same pack twice; with nothing pending the score is
        // unchanged.
        if (responseCode != -1) {
            Utilities.setScore(this,
                    purchasedPoints + (Utilities.getScore(this)));
            if (Integer.parseInt(getString(R.string.silverpackpoints)) ==
                    purchasedPoints) {
                Toast.makeText(this, "You got " + purchasedPoints + " points!",
                        Toast.LENGTH_SHORT).show();
            } else if (Integer.parseInt(getString(R.string.goldpackpoints)) ==
                    purchasedPoints) {
                Toast.makeText(this, "You got " + purchasedPoints + " points!",
                        Toast.LENGTH_SHORT).show();
            } else if (Integer.parseInt(getString(R.string.platinumpackpoints)) ==
                    purchasedPoints) {
                Toast.makeText(this, "You got " + purchasedPoints + " points!",
                        Toast.LENGTH_SHORT).show();
            }
            purchasedPoints = 0;
            mTimer.schedule(new SmallDelay(), 100);
        }
    }

    /***
     * Places every letter of the word at its right place.
     */
    public void getWordHint1() {
        // One getWordHint call per letter is enough, since each call fixes the first slot that is
        // not yet right; e.g. for a 3-letter word with slot 0 right, the first two calls fill
        // slots 1 and 2 and the third finds nothing left. Each call also dismisses mDialog.
        for (int index = 0; index < mWord.length(); index++) {
            getWordHint();
        }
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Removes all wrongly placed letters from the result word.
     */
    public void getWordHint2() {
        // Wrong slots are listed once before the loop; each one is then emptied and its letter
        // returned to the grid.
        ArrayList<Integer> mStatusList = getWordIndexes();
        for (int index = 0; index < mStatusList.size(); index++) {
            mResultWordData = mResultWordAdapter.getDataSet();
            ButtonStatus mResultStatus = mResultWordData.get(mStatusList.get(index));
            ButtonStatus mRightStatus = null;
            selectedLettersData = mWordAdapter.getDataSet();
            for (int key : selectedLettersData.keySet()) {
             ButtonStatus   status = selectedLettersData.get(key);
                if (status.getmLetter().equalsIgnoreCase(mWord.charAt(mStatusList.get(index))+"")) {
                    mRightStatus=status;
                    if (!mRightStatus.isSelected()) {
                        break;
                    }
                }
            }
            // The wrong letter's button is unmarked in the grid, matched by position, and removed
            // from its slot; e.g. for CAT with {K, A, empty} only slot 0 is cleared.
            if (mResultStatus != null &&
                    mResultStatus.getmLetter().length() > 0) {
                setCharacterFromWordData(selectedLettersData, mResultStatus);
                mResultWordAdapter.removeCharacter(mResultStatus);
            }
            mResultWordAdapter.notifyDataSetChanged();
        }
        // Refreshes the shown score after the deduction made in onClick.
        mTimer.schedule(new SmallDelay(), 100);
        mDialog.dismiss();

    }

    /**
     * Marks the letter button at the position of mStatus as used.
     */
    public void removeCharacterFromWordData(HashMap<Integer, ButtonStatus> selectedLettersData,
                                            ButtonStatus mStatus) {
        // Marks the grid button with the same position as mStatus as used and pushes the map back
        // to the adapter; only the first button with that position changes. doesWordMatch runs
        // afterwards, but its status is not checked here; getWordHint reads it separately.
        for (int key : selectedLettersData.keySet()) {
            ButtonStatus status = selectedLettersData.get(key);
            if (mStatus.getmPosition() == status.getmPosition()) {
                status.setSelected(true);
                selectedLettersData.put(key, status);
                break;
            }
        }
        mWordAdapter.setDataSet(selectedLettersData);
        mWordAdapter.notifyDataSetChanged();
        mResultWordAdapter.doesWordMatch();
    }

    public void setCharacterFromWordData(HashMap<Integer, ButtonStatus> selectedLettersData,
                                         ButtonStatus mStatus) {
        // Reverse of removeCharacterFromWordData: unmarks the grid button with the same position
        // so its letter can be tapped again, then redraws the grid.
        for (int key : selectedLettersData.keySet()) {
            ButtonStatus status = selectedLettersData.get(key);
            if (mStatus.getmPosition() == status.getmPosition()) {
                status.setSelected(false);
                selectedLettersData.put(key, status);
                break;
            }
        }
        mWordAdapter.setDataSet(selectedLettersData);
        mWordAdapter.notifyDataSetChanged();
    }

    /**
     * This method will check the status whether word is correcrt or not
     *
     * @param mStatusCode
     */
    public void checkWordMatching(int mStatusCode) {
        // On a full match the word is saved as solved, the letter grid hides, the continue panel
        // shows, refresh and all three hints are disabled, and mIsCompleted blocks further edits;
        // any other status leaves the screen unchanged.
        if (mStatusCode == Utilities.WORD_MATCH) {
            modifyPreferences();
            binding.recyclerView.setVisibility(View.GONE);
            binding.continuelayout.setVisibility(View.VISIBLE);
            binding.continuetext.setText(getString(R.string.strgotit) + " $100 !");
            binding.bRefresh.setEnabled(false);
            binding.hint3.setEnabled(false);
            binding.hint2.setEnabled(false);
            binding.hint1.setEnabled(false);
            mIsCompleted = true;
            mTimer.schedule(new SmallDelay(), 100);

        }
    }

    /**
     * @param mMsg
     */
    public AlertDialog onCreateDialog(String mMsg, int mHint) {
        // Builds a new hint dialog on each call and stores mHint in selected_HINT, which the
        // positive button reads in onClick; the title shows the hint's price text, and an unknown
        // hint id leaves the message empty.
        alertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.hintdialogscreen, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.CustomDialog);
        selected_HINT = mHint;
        CustomTextView dialogtitle = alertView.findViewById(R.id.dialogtitle);
        CustomTextView dialogText = alertView.findViewById(R.id.dialogtext);
        dialogText.setText("");
        switch (mHint) {
            case HINT1:
                dialogtitle.setText("2000");
                dialogText.setText(mMsg);
                break;
            case HINT2:
                dialogtitle.setText("1000");
                dialogText.setText(mMsg);
                break;
            case HINT3:
                dialogtitle.setText("500");
                dialogText.setText(mMsg);
                break;

        }
        // Both buttons route to onClick, which tells them apart by id.
        mNegative = alertView.findViewById(R.id.btn_negative);
        mPositive = alertView.findViewById(R.id.btn_positive);
        mNegative.setOnClickListener(this);
        mPositive.setOnClickListener(this);
        alertDialogBuilder.setView(alertView);
        // create alert dialog
        return alertDialogBuilder.create();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaches the banner ad on every resume and registers for ad-close events again, as
        // onCreate did.
        adViewToLayout(binding.adlayout);
        appClass.setAdCloseCallback(this);
    }

    private void disableEnableControls(boolean enable, ViewGroup vg) {
        // Sets the enabled state on every descendant of vg, recursing into nested groups, but not
        // on vg itself.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
    }

    public void setDisabledAll(View root, boolean flag) {
        // Unlike disableEnableControls, this also changes the root itself and sets focusability
        // along with the enabled state.
        root.setEnabled(flag);
        root.setFocusable(flag);

        if (root instanceof ViewGroup) {
            ViewGroup myroot = (ViewGroup) root;
            for (int i = 0, size = myroot.getChildCount(); i < size; i++) {
                setDisabledAll(myroot.getChildAt(i), flag);
            }
        }
    }

    public void callGetScoreDialog() {
        // Shows the coin dialog, which back or an outside touch can cancel.
        mDialogScore = onCreateScoreDialog();
        mDialogScore.setCancelable(true);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // wmlp is copied before setLayout, so applying it last sets width and height back to
        // WRAP_CONTENT and centres the window.
        wmlp.copyFrom(mDialogScore.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        mDialogScore.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // The no-title feature has to be requested before show is called.
        mDialogScore.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogScore.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialogScore.getWindow().setAttributes(wmlp);
        mDialogScore.show();
    }

    /**
     * Creates the dialog offering ways to get more coins.
     */
    public AlertDialog onCreateScoreDialog() {
        // Inflates the coin offer screen and keeps its views in fields; each clickable part is
        // routed to onClick, which matches it by id.
        alertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.getcoinsdialogscreen, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(alertView);
        btnClose = alertView.findViewById(R.id.button_close);
        videoLayout = alertView.findViewById(R.id.b_videolayout);
        goldLayout = alertView.findViewById(R.id.layoutgoldpack);
        silverLayout = alertView.findViewById(R.id.layoutsilverpack);
        platinumLayout = alertView.findViewById(R.id.layoutplatinumpack);

        dialogTitle = alertView.findViewById(R.id.dialogtitle);
        txtWatchAd = alertView.findViewById(R.id.txtwatchad);
        txtGold = alertView.findViewById(R.id.txtgold);
        txtPlatinum = alertView.findViewById(R.id.txtplatinum);
        txtSilver = alertView.findViewById(R.id.txtsilver);
        // Text sizes are adjusted for es, fr, de and it; any other language, including the default
        // en, keeps the sizes from the layout.
        switch (mLanguage) {
            case "es":
            case "fr":
                dialogTitle.setTextSize(28);
                txtWatchAd.setTextSize(24);
                txtGold.setTextSize(22);
                txtPlatinum.setTextSize(20);
                txtSilver.setTextSize(22);
                break;

            case "de":
                dialogTitle.setTextSize(24);
                txtWatchAd.setTextSize(20);
                txtGold.setTextSize(20);
                txtPlatinum.setTextSize(20);
                txtSilver.setTextSize(20);
                break;

            case "it":
                dialogTitle.setTextSize(24);
                txtWatchAd.setTextSize(20);
                txtGold.setTextSize(20);
                txtPlatinum.setTextSize(16);
                txtSilver.setTextSize(20);
                break;

        }
        btnClose.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        goldLayout.setOnClickListener(this);
        silverLayout.setOnClickListener(this);
        platinumLayout.setOnClickListener(this);
        // create alert dialog
        return alertDialogBuilder.create();
    }

}
