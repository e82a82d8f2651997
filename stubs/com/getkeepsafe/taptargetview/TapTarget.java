// Stand-in for TapTargetView's TapTarget: a view to point at, with its title, description and look.
package com.getkeepsafe.taptargetview;

import android.graphics.Typeface;
import android.view.View;

public class TapTarget {
    final View view;
    final CharSequence title, description;
    int outerCircleColorRes = -1, targetCircleColorRes = -1, titleTextColorRes = -1, descriptionTextColorRes = -1,
            textColorRes = -1, dimColorRes = -1;
    float outerCircleAlpha = 0.96f;
    int titleTextSize = 20, descriptionTextSize = 18, targetRadius = 44;
    Typeface typeface;
    /**
     * The overlay in this stub never reads targetRadius, drawShadow, tintTarget, transparentTarget
     * or dimColorRes, so setting them changes nothing on screen.
     */
    boolean drawShadow, cancelable = true, tintTarget = true, transparentTarget;

    /**
     * No null checks here; TapTargetView rejects a null view or title with
     * IllegalArgumentException.
     */
    protected TapTarget(View view, CharSequence title, CharSequence description) {
        this.view = view;
        this.title = title;
        this.description = description;
    }

    public static TapTarget forView(View view, CharSequence title, CharSequence description) {
        return new TapTarget(view, title, description);
    }

    public CharSequence title() {
        return title;
    }

    public TapTarget outerCircleColor(int colorRes) { outerCircleColorRes = colorRes; return this; }

    public TapTarget outerCircleAlpha(float alpha) { outerCircleAlpha = alpha; return this; }

    public TapTarget targetCircleColor(int colorRes) { targetCircleColorRes = colorRes; return this; }

    /** Title and description colour resource. */
    public TapTarget textColor(int colorRes) { textColorRes = colorRes; return this; }

    public TapTarget titleTextColor(int colorRes) { titleTextColorRes = colorRes; return this; }

    public TapTarget descriptionTextColor(int colorRes) { descriptionTextColorRes = colorRes; return this; }

    /** In sp. */
    public TapTarget titleTextSize(int sp) { titleTextSize = sp; return this; }

    /** In sp. */
    public TapTarget descriptionTextSize(int sp) { descriptionTextSize = sp; return this; }

    /** Backdrop colour resource. */
    public TapTarget dimColor(int colorRes) { dimColorRes = colorRes; return this; }

    /** In dp. */
    public TapTarget targetRadius(int dp) { targetRadius = dp; return this; }

    public TapTarget textTypeface(Typeface typeface) { this.typeface = typeface; return this; }

    public TapTarget transparentTarget(boolean transparent) { transparentTarget = transparent; return this; }

    public TapTarget drawShadow(boolean shadow) { drawShadow = shadow; return this; }

    /** By tapping outside the target or Back. */
    public TapTarget cancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

    public TapTarget tintTarget(boolean tint) { tintTarget = tint; return this; }
}
