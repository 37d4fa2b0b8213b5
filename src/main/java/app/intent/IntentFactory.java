package app.intent;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent that starts a game screen with its level under the given key.
 */
public final class IntentFactory {

    public static Intent createIntent(Context context, Class<?> target, String key, int value) {
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        return intent;
    }
}
