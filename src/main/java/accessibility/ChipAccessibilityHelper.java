/*
 * Routes accessibility actions for the chip's virtual views and answers node lookups through the
 * shared host object. Id -1 goes to the host view, actions 1 and 2 defer to host.p and host.j, and
 * actions 64 and 128 move the focused id kept in host.k, sending events through host.q. Click (16)
 * acts on the chip itself, while t uses host.k or host.l to find the node r builds.
 */
package accessibility;

import Q.M_2;

import R.h;

import V.b_2;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

public final class ChipAccessibilityHelper extends i1.d_2 {
    public final b_2 host;

    public ChipAccessibilityHelper(b_2 host) {
        super(6);
        this.host = host;
    }

    @Override
    public final boolean B(int virtualViewId, int action, Bundle arguments) {
        View hostView = this.host.i;
        boolean handled = false;
        // -1 addresses the host view itself
        if (virtualViewId == -1) {
            WeakHashMap viewMap = M_2.a;
            return hostView.performAccessibilityAction(action, arguments);
        } else if (action == 1) {
            // ACTION_FOCUS
            if (this.host.p(virtualViewId)) {
                handled = true;
            }
            return handled;
        } else if (action == 2) {
            // ACTION_CLEAR_FOCUS
            if (this.host.j(virtualViewId)) {
                handled = true;
            }
            return handled;
        } else {
            if (action == 64) {
                // ACTION_ACCESSIBILITY_FOCUS, only while touch exploration is on
                AccessibilityManager manager = this.host.h;
                if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
                    int focusedId = this.host.k;
                    // Asking to focus the id that already holds focus changes nothing and returns
                    // false.
                    if (focusedId != virtualViewId) {
                        // Integer.MIN_VALUE means no id is focused, so the old id is cleared and
                        // sent 65536 before the new id takes focus and is sent 32768.
                        if (focusedId != Integer.MIN_VALUE) {
                            this.host.k = Integer.MIN_VALUE;
                            this.host.i.invalidate();
                            this.host.q(focusedId, 65536);
                        }
                        this.host.k = virtualViewId;
                        hostView.invalidate();
                        this.host.q(virtualViewId, 32768);
                        handled = true;
                    }
                }
            } else if (action == 128) {
                // ACTION_CLEAR_ACCESSIBILITY_FOCUS
                if (this.host.k == virtualViewId) {
                    this.host.k = Integer.MIN_VALUE;
                    hostView.invalidate();
                    this.host.q(virtualViewId, 65536);
                    handled = true;
                }
            } else {
                H2.d_2 chipHelper = (H2.d_2) this.host;
                // ACTION_CLICK on the chip body (0) or its close icon (1)
                if (action == 16) {
                    Chip chip = chipHelper.q;
                    if (virtualViewId == 0) {
                        // Virtual view 0 is the chip body, so the result of performClick is
                        // returned as is.
                        return chip.performClick();
                    }
                    if (virtualViewId == 1) {
                        chip.playSoundEffect(0);
                        View.OnClickListener onClickListener = chip.y;
                        // For the close icon (1), the action counts as handled only when a
                        // listener is set, even though the click sound always plays.
                        if (onClickListener != null) {
                            onClickListener.onClick(chip);
                            handled = true;
                        }
                        if (chip.J) {
                            chip.I.q(1, 1);
                        }
                        return handled;
                    }
                }
            }
            // Other actions, and clicks on ids other than 0 and 1, return false.
            return handled;
        }
    }

    @Override
    public final h r(int virtualViewId) {
        // obtain copies the node from host.n, so the returned h wraps a separate instance.
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(this.host.n(virtualViewId).a);
        return new h(info);
    }

    @Override
    public final h t(int type) {
        int focusedVirtualViewId;
        if (type == 2) {
            focusedVirtualViewId = this.host.k;
        } else {
            focusedVirtualViewId = this.host.l;
        }
        // With no focused id there is no node, so null is returned instead of calling r.
        if (focusedVirtualViewId == Integer.MIN_VALUE) {
            return null;
        }
        return r(focusedVirtualViewId);
    }
}
