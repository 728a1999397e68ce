/*
 * Shows the splash layout and decides whether the privacy-policy dialog must be shown before the
 * main screen opens. Acceptance is kept as a saved flag plus the app version it was given for, so
 * a new versionName asks again. onCreate reads the stored and installed versions first, then calls
 * showPrivacyPolicy, and only then posts the delayed runnable. The runnable opens MainActivity
 * only when isshowed is already true. Otherwise the user must press Agree, which saves the
 * acceptance, cancels the pending runnable and opens MainActivity itself.
 */
package com.melrora.quizapp.activites;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.melrora.quizapp.R;
import com.melrora.quizapp.databinding.ActivitySplashBinding;
import com.melrora.quizapp.util.Utilities;

public class SplashActivity extends BaseActivity {


    /**
     * Set to true either by showPrivacyPolicy when acceptance is already stored, or by the
     * runnable's first run; the runnable reads it.
     */
    private boolean isshowed = false;
    private String version;
    private String appVersion;
    /**
     * Delay in milliseconds before the runnable is run.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2000;
    private Handler handler = new Handler();
    // Opens the main screen only on the second run, i.e. once the policy is accepted and the delay has passed
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (isshowed) {

                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                isshowed = true;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // The version saved at the last acceptance. The default applies when nothing has been
        // accepted yet, so the comparison below fails and the dialog is shown.
        version = Utilities.getStringValue(SplashActivity.this, Utilities.VERSION, "");
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Must run before postDelayed so that isshowed is already set when the runnable fires two
        // seconds later.
        showPrivacyPolicy();
        handler.postDelayed(runnable, SPLASH_DISPLAY_LENGTH);
    }

    void showPrivacyPolicy() {
        boolean acceptPrivacy = Utilities.getBooleanValue(SplashActivity.this, Utilities.ACCEPTPRIVACY, false);
        // Both the flag and an exact match with the installed versionName are needed, so an update
        // that changes versionName shows the dialog again.
        if (acceptPrivacy && version != null && version.equals(appVersion)) {
            isshowed = true;
            return;
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.privacy_policy);
        alertDialog.setMessage(Html.fromHtml(getString(R.string.privacyacceptterms)))
                .setPositiveButton(R.string.agree,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Utilities.saveBooleanValue(SplashActivity.this, Utilities.ACCEPTPRIVACY, true);
                                Utilities.saveStringValue(SplashActivity.this, Utilities.VERSION, appVersion);
                                // Removes the pending runnable so MainActivity is not started a
                                // second time from the timer.
                                handler.removeCallbacks(runnable);
                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        })
                .setNegativeButton(R.string.exit,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closes without saving anything, so the dialog appears again on
                                // the next launch.
                                finish();
                            }
                        });
        AlertDialog alert = alertDialog.create();
        // With both cancel paths off, the dialog can only be left through Agree or Exit.
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.show();
        // The message view exists only after show(), so this lookup must come after it.
        // LinkMovementMethod makes the links in the HTML message clickable.
        TextView textView = alert.findViewById(android.R.id.message);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        // A splash left by back or rotation must not open the main screen later.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }


}
