/*
 * Stand-in for the ad network, which is not rebuilt here. A banner is a plain "Ad" label, and a
 * full-screen interstitial or rewarded video counts as shown and closed at once: its close is
 * reported on the main looper, as the network reports it after the user closes the ad.
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdNetwork {

    public static View newBanner(Context context) {
        TextView banner = new TextView(context);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setTextColor(Color.BLACK);
        banner.setHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return banner;
    }

    public static void showFullScreenAd(Activity activity, Runnable onClose) {
        new Handler(Looper.getMainLooper()).post(onClose);
    }
}
