// Stand-in for support-v4 (com.android.support:support-compat), not served here in a usable form:
// its AAR resources clash with androidx core under aapt v1. GraphView 4.2.2 calls only this member.
package android.support.v4.view;

import android.view.View;

/** Shim: GraphView 4.2.2 was built against support-v4 27 (Gradle's Jetifier would rewrite it). */
public final class ViewCompat {
    private ViewCompat() {}

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
