/*
 * Returns a context themed for a view. If the view's attributes name an overlay theme, the context
 * is wrapped in a ContextThemeWrapper for it. The view's own theme attribute, or the second entry
 * of themeAttrs when that is unset, is then applied on top.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ContextThemeHelper {
    public static final int[] themeAttrs = {android.R.attr.theme, 2130969826};
    public static final int[] overlayAttrs = {2130969415};

    public static Context wrapContext(Context context, AttributeSet attributeSet, int defStyleAttrs, int defStyleRes) {
        TypedArray t = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttrs, defStyleRes);
        int themeResId = t.getResourceId(0, 0);
        t.recycle();

        // Skipping the wrap when the context already carries this overlay stops nested views from
        // stacking identical wrappers.
        boolean themeAlreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == themeResId;

        if (themeResId == 0 || themeAlreadyWrapped) {
            return context;
        }

        ContextThemeWrapper wrappedContext = new ContextThemeWrapper(context, themeResId);
        t = context.obtainStyledAttributes(attributeSet, themeAttrs);
        themeResId = t.getResourceId(0, 0);
        int fallbackThemeResId = t.getResourceId(1, 0);
        t.recycle();

        // Example: a theme of 0 with a fallback of 5 gives 5. When both are 0, only the overlay
        // applies.
        themeResId = themeResId != 0 ? themeResId : fallbackThemeResId;

        if (themeResId != 0) {
            wrappedContext.getTheme().applyStyle(themeResId, true);
        }

        return wrappedContext;
    }
}
