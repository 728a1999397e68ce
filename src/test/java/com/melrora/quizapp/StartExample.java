package com.melrora.quizapp;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrora.quizapp.activites.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the host's part of starting the app. It creates Picasso's provider, which the
 * host leaves out, starts the launcher activity as a phone would, lets the main looper run, and
 * prints the texts that the screen and any dialog on it show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        System.out.println("== screen " + splash.getClass().getSimpleName());
        print(splash.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
