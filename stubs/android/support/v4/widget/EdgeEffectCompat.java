// Stand-in for support-v4 (com.android.support:support-compat), not served here in a usable form:
// its AAR resources clash with androidx core under aapt v1. GraphView 4.2.2 calls only these members.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

/** Shim: the support-v4 27 API that GraphView 4.2.2 calls. */
public final class EdgeEffectCompat {
    private final EdgeEffect edge;

    public EdgeEffectCompat(Context context) { edge = new EdgeEffect(context); }
    public void setSize(int width, int height) { edge.setSize(width, height); }
    public boolean isFinished() { return edge.isFinished(); }
    public boolean onPull(float deltaDistance) { edge.onPull(deltaDistance); return true; }
    public boolean onRelease() { edge.onRelease(); return edge.isFinished(); }
    public boolean draw(Canvas canvas) { return edge.draw(canvas); }
}
