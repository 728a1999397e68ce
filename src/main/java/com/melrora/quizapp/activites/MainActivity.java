/*
 * Runs the home screen: score label, start, share, store link, sound toggle, coin shop and
 * language picker, all routed through one onClick by view id. The coin dialog from onCreateDialog
 * registers this activity for its close, video and pack rows, so onClick handles those ids too. A
 * pack tap records its points in purchasedPoints, and onPurchasesUpdated adds them to the stored
 * score. Rewarded-video points arrive through onVideoAdsCloseWithoutReward. Choosing a new
 * language saves the code, applies the locale and restarts the launch activity.
 */
package com.melrora.quizapp.activites;

import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melrora.quizapp.R;
import com.melrora.quizapp.application.QuizApp;
import com.melrora.quizapp.billing.BillingManager;
import com.melrora.quizapp.billing.BillingUpdatesListener;
import com.melrora.quizapp.databinding.ActivityMainBinding;
import com.melrora.quizapp.listeners.onFullAdClick;
import com.melrora.quizapp.util.SoundPlayer;
import com.melrora.quizapp.util.Utilities;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This class is use to show the interface of the home screen.
 *
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, onFullAdClick, BillingUpdatesListener {

    ActivityMainBinding binding;
    /**
     * Created with this activity as its BillingUpdatesListener, so purchase results come back
     * through onBillingClientSetupFinished and onPurchasesUpdated.
     */
    BillingManager billingManager;
    /**
     * Read once in onCreate and used to pick the coin dialog's text sizes; a language change
     * restarts the app, so this value does not need refreshing.
     */
    private String mLanguage;
    /**
     * Null until the first coins tap; each tap replaces it with a newly built dialog.
     */
    private AlertDialog mDialog;
    private ImageView btnClose;
    private View alertView;
    /**
     * These dialog views are reassigned every time onCreateDialog builds a new dialog.
     */
    private RelativeLayout videoLayout, goldLayout, silverLayout, platinumLayout;
    private CustomTextView dialogTitle, txtWatchAd, txtGold, txtPlatinum, txtSilver;
    /**
     * A java.util.Timer runs its tasks on its own background thread, which is why SmallDelay posts
     * to mTextHandler instead of touching views.
     */
    Timer mTimer = new Timer();
    Handler mTextHandler;
    /**
     * Holds the size of the last tapped pack until a purchase result adds it to the score, then
     * goes back to 0.
     */
    private int purchasedPoints = 0;
    QuizApp quizApp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.bShare.setOnClickListener(this);
        binding.bFav.setOnClickListener(this);
        binding.bVolume.setOnClickListener(this);
        binding.start.setOnClickListener(this);
        binding.getcoins.setOnClickListener(this);
        binding.bLanguage.setOnClickListener(this);



        // The custom action bar is set up and then hidden; this screen shows its score in
        // binding.title instead.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        getSupportActionBar().hide();

        // Each onCreate turns sound back on, whatever the volume button stored before.
        Utilities.setSound(getApplicationContext(), true);

        // On the first creation the stored count is 0, so the score is set to 500 and the count
        // becomes 1. Later creations find a non-zero count and only increment it, including the
        // recreation after a language restart.
        int count = Utilities.getAppLaunchCount(getApplicationContext());
        if (count == 0) {
            //Give 500 points to the user at the first time he/she opens the app..
            Utilities.setScore(getApplicationContext(), 500);
        }
        count++;
        Utilities.setAppLaunchCount(getApplicationContext(), count);

        Utilities.saveIntValue(getApplicationContext(), "count", -1);

        // Created in onCreate on the main thread, so its callback updates the view there. The
        // callback field is already set here because field initializers run during construction.
        mTextHandler = new Handler(callback);
        binding.title.setText("" + Utilities.getScore(getApplicationContext()));
        billingManager = new BillingManager(this);

         mLanguage = Utilities.getStringValue(MainActivity.this,
                "lang_Key", "en");
        // Shows the flag for the stored language, or the English flag when nothing is stored.
        setLanguageBackground(mLanguage);
        SoundPlayer.initSounds(getApplicationContext());

    }

    @Override
    public void onClick(View v) {
        SoundPlayer.playSound(getApplicationContext(), R.raw.click);
        // Ids from both the home layout and the coin dialog land here, because both register this
        // activity as their click listener.
        if (v.getId() == R.id.b_fav) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Opens this package's store page with ACTION_VIEW.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        } else if (v.getId() == R.id.b_share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Here is the share content body";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Word Quiz");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } else if (v.getId() == R.id.start) {
            startActivity(new Intent(getApplicationContext(), CategoryListActivity.class));
        } else if (v.getId() == R.id.b_volume) {
            // Flips the stored sound flag and swaps the icon: volume2 when muted, volume1 when
            // sound is on.
            if (Utilities.getSound(getApplicationContext())) {
                Utilities.setSound(getApplicationContext(), false);
                binding.bVolume.setImageResource(R.drawable.volume2);
            } else {
                Utilities.setSound(getApplicationContext(), true);
                binding.bVolume.setImageResource(R.drawable.volume1);
            }
        } else if (v.getId() == R.id.getcoins) {

            // Each tap builds a fresh dialog. setLayout first sets MATCH_PARENT, but
            // setAttributes(lp) then applies lp, so the final window is WRAP_CONTENT and centered.
            // requestWindowFeature has to come before show.
            mDialog = onCreateDialog();
            mDialog.setCancelable(true);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(mDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mDialog.getWindow().setAttributes(lp);
            mDialog.show();
        } else if (v.getId() == R.id.button_close) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } else if (v.getId() == R.id.b_videolayout) {
            // Asks the app object to play a rewarded video; onResume registered this activity as
            // the ad-close callback that later grants the points.
            appClass.showRewardedVideoAd(activity);
        } else if (v.getId() == R.id.layoutgoldpack) {
            // The pack's point value comes from a string resource parsed as an int, and it is
            // applied only when onPurchasesUpdated reports a result.
            billingManager.launchPurchaseFlow("com.fabulousfun.kidsquiz.gold");
            purchasedPoints = Integer.parseInt(getString(R.string.goldpackpoints));
        } else if (v.getId() == R.id.layoutsilverpack) {
            billingManager.launchPurchaseFlow("com.fabulousfun.kidsquiz.silver");
            purchasedPoints = Integer.parseInt(getString(R.string.silverpackpoints));
        } else if (v.getId() == R.id.layoutplatinumpack) {
            billingManager.launchPurchaseFlow("com.fabulousfun.kidsquiz.platinum");
            purchasedPoints = Integer.parseInt(getString(R.string.platinumpackpoints));
        } else if (v.getId() == R.id.b_language) {
            openLangDialog();
        }
    }
    /**
     * Dismisses an open coin dialog when the screen pauses; the next coins tap builds a new one.
     */
    protected void onPause() {
        super.onPause();
        if(mDialog!=null && mDialog.isShowing())        {
            mDialog.dismiss();
        }
    }

    /**
     * Refreshes the score label when returning from quiz screens and re-registers this activity as
     * the ad-close callback.
     */
    protected void onResume() {
        super.onResume();
        quizApp = null;
        appClass.setAdCloseCallback(this);
        binding.title.setText("" + Utilities.getScore(getApplicationContext()));
    }


    /**
     * Inflates the coin layout, stores its views in fields, resizes the text for some languages
     * and wires this activity to the close, video and pack rows.
     */
    public AlertDialog onCreateDialog() {
        // Get the Dialog layout and inflate it to dialogView
        alertView = LayoutInflater.from(this).inflate(R.layout.getcoinsdialogscreen, null);

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(alertView);

        //Get the views in the dialog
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

        // setTextSize(float) takes sp units. "es" and "fr" share one set of sizes; "en" and any
        // other code keep the sizes from the layout.
        switch (mLanguage) {
            case "de":
                dialogTitle.setTextSize(24);
                txtWatchAd.setTextSize(20);
                txtGold.setTextSize(20);
                txtPlatinum.setTextSize(20);
                txtSilver.setTextSize(20);
                break;
            case "es":
            case "fr":
                dialogTitle.setTextSize(28);
                txtWatchAd.setTextSize(24);
                txtGold.setTextSize(22);
                txtPlatinum.setTextSize(20);
                txtSilver.setTextSize(22);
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
        return builder.create();
    }

    @Override
    public void onVideoAdsCloseWithoutReward() {
        // Adds the watchvideopoints value to the stored score, so with a score of 300 and 50 video
        // points the stored score becomes 350.
        int mscore = Utilities.getScore(MainActivity.this);
        Utilities.setScore(getApplicationContext(), mscore + Integer.parseInt(getString(R.string.watchvideopoints)));
        // Refresh the shown score after a short delay..
        mTimer.schedule(new SmallDelay(), 100);
        mDialog.dismiss();
    }

    @Override
    public void onBillingClientSetupFinished() {
        billingManager.shouldDisplayAds();
    }

    @Override
    public void onPurchasesUpdated(int responseCode) {
        // A response code of -1 adds nothing; any other code adds purchasedPoints to the score.
        // For example, a score of 300 and a 1000-point pack give 1300. A toast appears only when
        // the amount matches one of the three pack strings, and resetting to 0 makes a repeated
        // callback add nothing.
        if (responseCode != -1) {
            Utilities.setScore(MainActivity.this, purchasedPoints + Utilities.getScore(MainActivity.this));

            if (Integer.parseInt(getString(R.string.silverpackpoints)) == purchasedPoints) {

                Toast.makeText(MainActivity.this, "You got " + purchasedPoints + " points!", Toast.LENGTH_SHORT).show();
            } else if (Integer.parseInt(getString(R.string.goldpackpoints)) == purchasedPoints) {

                Toast.makeText(MainActivity.this, "You got " + purchasedPoints + " points!", Toast.LENGTH_SHORT).show();
            } else if (Integer.parseInt(getString(R.string.platinumpackpoints)) == purchasedPoints) {

                Toast.makeText(MainActivity.this, "You got " + purchasedPoints + " points!", Toast.LENGTH_SHORT).show();
            }
            purchasedPoints = 0;

        }
    }

    /**
     * Runs on the Timer's thread and only sends empty message 0 to mTextHandler.
     */
    class SmallDelay extends TimerTask {

        @Override
        public void run() {
            mTextHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Handles any message by redrawing the score from storage; returning true marks the message as
     * handled.
     */
    Handler.Callback callback = new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            binding.title.setText("" + Utilities.getScore(getApplicationContext()));
            return true;
        }
    };

    /**
     * Shows the language picker. The dialog reports the chosen row's code, and the listener reacts
     * only when that code differs from the stored one, ignoring case.
     */
    private void openLangDialog(){
        LanguageDialog languageDialog = new LanguageDialog(MainActivity.this,getResources());
        // Set language selected listener
        // Interface method call when it is any language is selected
        languageDialog.setLangugeSelectionListener(new LanguageDialog.LanguageSelectionListener() {
            @Override
            public void selected(String lang) {
                /***********************************************************************
                 *CODE HERE FOR RESTARTING THE APP AND SETTING DEFAULT LANGUAGE LOCALE
                 ***********************************************************************/
                String oldLanguage =  Utilities.getStringValue(activity,
                        "lang_Key", "en");
                if(oldLanguage.equalsIgnoreCase(lang)){

                } else {
                    // Saves the new code and reads it back, then updates the flag, applies the
                    // locale and starts this package's launch intent with CLEAR_TASK added.
                    Utilities.saveStringValue(activity,
                            "lang_Key", lang);
                    String newLanguage = Utilities.getStringValue(MainActivity.this,
                            "lang_Key", "en");
                    setLanguageBackground(newLanguage);
                    setLanguageCode(newLanguage);
                    Intent i = getBaseContext().getPackageManager()
                            .getLaunchIntentForPackage( getBaseContext().getPackageName() );
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                }
            }
        });

        languageDialog.show();
    }


    /**
     * Clears the current image and then sets the flag for the code; unknown codes fall back to the
     * English flag.
     */
    public void setLanguageBackground(String languageCode){
        binding.bLanguage.setImageResource(0);
        switch (languageCode) {
            case "en":
                binding.bLanguage.setImageResource(R.drawable.flag_en);
                break;

            // User wants to speak German
            case "de":
                binding.bLanguage.setImageResource(R.drawable.flag_de);
                break;

            // User wants to speak Spanish
            case "es":
                binding.bLanguage.setImageResource(R.drawable.flag_es);
                break;

            // User wants to speak French
            case "fr":
                binding.bLanguage.setImageResource(R.drawable.flag_fr);
                break;
            // User wants to speak Italian
            case "it":
                binding.bLanguage.setImageResource(R.drawable.flag_it);
                break;
            // User wants to speak Japanese
            case "ja":
                binding.bLanguage.setImageResource(R.drawable.flag_ja);
                break;
            // User wants to speak Korean
            case "ko":
                binding.bLanguage.setImageResource(R.drawable.flag_ko);
                break;
            // User wants to speak Portuguese
            case "pt":
                binding.bLanguage.setImageResource(R.drawable.flag_pt);
                break;
            // User wants to speak Chinese
            case "zh":
                binding.bLanguage.setImageResource(R.drawable.flag_zh);
                break;
            default:
                binding.bLanguage.setImageResource(R.drawable.flag_en);
                break;
        }


    }

    /**
     * Builds a Locale from the bare language code, makes it the JVM default and pushes it into a
     * copy of the current Configuration. updateConfiguration then applies it to this activity's
     * Resources, so strings loaded afterwards use the new language.
     */
    private void setLanguageCode(String languageCode){
        Locale locale;
        Configuration config;
        // Get Locale resource as per the language code
        locale = new Locale(languageCode);

        // Set as default locale
        Locale.setDefault(locale);

        // Set configuration
        config = new Configuration(getResources().getConfiguration());

        // Set new locale to the configuration
        config.locale = locale;
        // update the configuration to the activity resources
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
