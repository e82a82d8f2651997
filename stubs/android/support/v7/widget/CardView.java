// Stand-in for android.support.v7.widget.CardView: a FrameLayout on a rounded, raised background.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The card's own XML attributes (cardBackgroundColor, cardCornerRadius, cardElevation) are
        // ignored here; the support library reads them.
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            setCardBackgroundColor(Color.WHITE);
        }
        if (getElevation() == 0) {
            setElevation(2 * getResources().getDisplayMetrics().density);
        }
    }

    public void setCardBackgroundColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(2 * getResources().getDisplayMetrics().density);
        setBackground(background);
    }
}
