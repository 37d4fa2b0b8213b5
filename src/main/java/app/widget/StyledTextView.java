/*
 * TextView that, after a text appearance is applied, also applies a line height read from that
 * appearance if the theme allows it. resolveDimension tries the given attribute indices in order.
 * It follows theme-attribute references and returns the first pixel size it finds, or -1.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import styles.StyleableAttrs;
import themes.ThemeUtils;
import widgets.BaseTextView;

public final class StyledTextView extends BaseTextView {
    // Returns the first dimension found among the given indices, resolving theme attribute references.
    public static int resolveDimension(Context context, TypedArray typedArray, int... indices) {
        int result = -1;
        int index = 0;
        // -1 marks "not found yet". The loop stops at the first index that gives a non-negative
        // size.
        while (index < indices.length && result < 0) {
            int attrIndex = indices[index];
            TypedValue typedValue = new TypedValue();
            // The data of a TYPE_ATTRIBUTE value is a theme attribute id, so the
            // size must be resolved through the theme rather than read directly.
            if (typedArray.getValue(attrIndex, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                result = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                // Both TypedArrays are recycled right after use, here and in setTextAppearance.
                obtainStyledAttributes.recycle();
            } else {
                result = typedArray.getDimensionPixelSize(attrIndex, -1);
            }
            index++;
        }
        return result;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // A theme boolean attribute, which defaults to true, controls whether the line height is
        // applied at all.
        if (ThemeUtils.resolveBoolean(context, 2130969785, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(resId, StyleableAttrs.TEXT_APPEARANCE);
            // Tries indices 1 and 2 of the text-appearance attributes. The first one that gives a
            // size wins.
            int lineHeight = StyledTextView.resolveDimension(getContext(), obtainStyledAttributes, 1, 2);
            obtainStyledAttributes.recycle();
            // A negative result means neither attribute gave a size, so the current line height is
            // kept.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    public StyledTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
