// Stand-in for TapTargetView's TapTargetSequence: shows each target in turn as an overlay over the activity.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

public class TapTargetSequence {
    public interface Listener {
        void onSequenceFinish();

        void onSequenceStep(TapTarget lastTarget, boolean targetClicked);

        void onSequenceCanceled(TapTarget lastTarget);
    }

    private final Activity activity;
    private final Queue<TapTarget> targets = new ArrayDeque<>();
    private Listener listener;
    private boolean active;
    private Overlay overlay;

    public TapTargetSequence(Activity activity) {
        this.activity = activity;
    }

    public TapTargetSequence targets(TapTarget... more) {
        targets.addAll(Arrays.asList(more));
        return this;
    }

    public TapTargetSequence listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        if (targets.isEmpty() || active) return;
        active = true;
        showNext();
    }

    private void showNext() {
        TapTarget t = targets.poll();
        if (t == null) {
            active = false;
            if (listener != null) listener.onSequenceFinish();
            return;
        }
        // Each target gets a full-screen tinted panel holding its title and description, where
        // TapTargetView draws circles around the target view.
        overlay = new Overlay(activity, t);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.requestFocus();
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) parent.removeView(overlay);
        overlay = null;
    }

    void onTargetClick(TapTarget t) {
        dismiss();
        if (listener != null) listener.onSequenceStep(t, true);
        showNext();
    }

    void onCancel(TapTarget t) {
        dismiss();
        targets.clear();
        active = false;
        if (listener != null) listener.onSequenceCanceled(t);
    }

    private class Overlay extends FrameLayout {
        private final TapTarget target;

        Overlay(Context context, TapTarget target) {
            super(context);
            this.target = target;
            setClickable(true);
            setFocusable(true);
            setFocusableInTouchMode(true);
            // The outer circle colour and alpha tint the whole panel, and a colour resource that
            // fails to resolve falls back to the default instead of throwing.
            setBackgroundColor(color(target.outerCircleColorRes, Color.DKGRAY, target.outerCircleAlpha));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(48, 48, 48, 48);
            texts.addView(text(context, target.title, target.titleTextSize,
                    target.titleTextColorRes != -1 ? target.titleTextColorRes : target.textColorRes));
            texts.addView(text(context, target.description, target.descriptionTextSize,
                    target.descriptionTextColorRes != -1 ? target.descriptionTextColorRes : target.textColorRes));
            addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setOnClickListener(v -> onTargetClick(target));
        }

        private TextView text(Context context, CharSequence s, int sp, int colorRes) {
            TextView tv = new TextView(context);
            tv.setText(s);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setTextColor(color(colorRes, Color.WHITE, 1f));
            if (target.typeface != null) tv.setTypeface(target.typeface);
            return tv;
        }

        private int color(int res, int fallback, float alpha) {
            int c = fallback;
            if (res != -1) {
                try {
                    c = getContext().getResources().getColor(res, null);
                } catch (RuntimeException ignored) {
                }
            }
            return (Math.round(alpha * 255) << 24) | (c & 0xFFFFFF);
        }

        /** A tap inside the target view goes to the next target; outside it cancels when cancelable. */
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // There is no continueOnCancel: a cancel always ends the sequence, and onSequenceStep
            // never gets false. Without a target view, or when not cancelable, every tap advances.
            if (e.getAction() == MotionEvent.ACTION_UP && target.cancelable && target.view != null && !hitsTarget(e)) {
                onCancel(target);
                return true;
            }
            return super.onTouchEvent(e);
        }

        private boolean hitsTarget(MotionEvent e) {
            // A target not yet laid out counts as hit, so a tap then advances instead of
            // cancelling.
            if (target.view.getWidth() == 0 || target.view.getHeight() == 0) return true;
            int[] here = new int[2];
            getLocationOnScreen(here);
            int[] there = new int[2];
            target.view.getLocationOnScreen(there);
            float x = e.getX() + here[0], y = e.getY() + here[1];
            return x >= there[0] && x < there[0] + target.view.getWidth() && y >= there[1] && y < there[1] + target.view.getHeight();
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && target.cancelable) {
                onCancel(target);
                return true;
            }
            return super.onKeyUp(keyCode, event);
        }
    }
}
