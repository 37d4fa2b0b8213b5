// Stand-in for UMP's ConsentForm: showing it records consent as obtained (in the app's preferences), then reports it dismissed.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentForm {
    private static final String PREFS = "ump_stand_in";

    static boolean wasShown(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("shown", false);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("shown", true).apply();
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
