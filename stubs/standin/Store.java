/*
 * Stand-in for the app store's billing service, which is not rebuilt here. It connects at once and
 * answers every purchase on the main looper. Nothing can be paid here, so it answers NOT_PAID;
 * only code among the tests may set paid.
 */
package standin;

import android.os.Handler;
import android.os.Looper;

public class Store {
    public static final int OK = 0;
    public static final int NOT_PAID = -1;

    public static boolean paid = false;

    public interface PurchaseListener {
        void onPurchaseResult(String sku, int responseCode);
    }

    public static void connect(Runnable onConnected) {
        new Handler(Looper.getMainLooper()).post(onConnected);
    }

    public static void purchase(final String sku, final PurchaseListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseResult(sku, paid ? OK : NOT_PAID);
            }
        });
    }
}
