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
    boolean drawShadow, cancelable = true, tintTarget = true, transparentTarget;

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

    /** Outer circle colour resource. */
    public TapTarget a(int colorRes) { outerCircleColorRes = colorRes; return this; }

    /** Outer circle alpha. */
    public TapTarget a(float alpha) { outerCircleAlpha = alpha; return this; }

    /** Target circle colour resource. */
    public TapTarget b(int colorRes) { targetCircleColorRes = colorRes; return this; }

    /** Title and description colour resource. */
    public TapTarget c(int colorRes) { textColorRes = colorRes; return this; }

    /** Title colour resource. */
    public TapTarget d(int colorRes) { titleTextColorRes = colorRes; return this; }

    /** Description colour resource. */
    public TapTarget e(int colorRes) { descriptionTextColorRes = colorRes; return this; }

    /** Title text size in sp. */
    public TapTarget f(int sp) { titleTextSize = sp; return this; }

    /** Description text size in sp. */
    public TapTarget g(int sp) { descriptionTextSize = sp; return this; }

    /** Dim (backdrop) colour resource. */
    public TapTarget h(int colorRes) { dimColorRes = colorRes; return this; }

    /** Target radius in dp. */
    public TapTarget i(int dp) { targetRadius = dp; return this; }

    /** Text typeface. */
    public TapTarget a(Typeface typeface) { this.typeface = typeface; return this; }

    /** Transparent target. */
    public TapTarget a(boolean transparent) { transparentTarget = transparent; return this; }

    /** Draw shadow. */
    public TapTarget b(boolean shadow) { drawShadow = shadow; return this; }

    /** Cancelable by tapping outside the target or Back. */
    public TapTarget c(boolean cancelable) { this.cancelable = cancelable; return this; }

    /** Tint target. */
    public TapTarget d(boolean tint) { tintTarget = tint; return this; }
}
