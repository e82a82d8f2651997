// Stand-in for Calligraphy's CalligraphyContextWrapper: its LayoutInflater gives inflated TextViews the configured font.
package uk.co.chrisjenx.calligraphy;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalligraphyContextWrapper extends ContextWrapper {
    private static final Map<String, Typeface> CACHE = new HashMap<>();
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    private LayoutInflater inflater;

    private CalligraphyContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context base) {
        return new CalligraphyContextWrapper(base);
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) inflater = new FontInflater(LayoutInflater.from(getBaseContext()), this);
            return inflater;
        }
        return super.getSystemService(name);
    }

    /** The typeface for an asset path, or null when the asset is missing or unreadable. */
    static synchronized Typeface load(Context context, String path) {
        if (path == null) return null;
        if (!CACHE.containsKey(path)) {
            Typeface tf = null;
            try {
                tf = Typeface.createFromAsset(context.getAssets(), path);
            } catch (RuntimeException ignored) {
            }
            CACHE.put(path, tf);
        }
        return CACHE.get(path);
    }

    private static final class FontInflater extends LayoutInflater {
        FontInflater(LayoutInflater original, Context newContext) {
            super(original, newContext);
            // In this stub the inflater gets its own Factory2, which creates the views itself;
            // Calligraphy instead wraps any factory already set, such as AppCompat's, so that
            // factory still builds the views.
            if (!(getFactory2() instanceof FontFactory)) setFactory2(new FontFactory(this));
        }

        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            return new FontInflater(this, newContext);
        }

        @Override
        protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            for (String prefix : PREFIXES) {
                try {
                    return createView(name, prefix, attrs);
                } catch (ClassNotFoundException ignored) {
                }
            }
            return super.onCreateView(name, attrs);
        }
    }

    /** Creates plain views itself so it can set the font on TextViews; leaves fragment tags to the activity. */
    private static final class FontFactory implements LayoutInflater.Factory2 {
        private final LayoutInflater inflater;

        FontFactory(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            if ("fragment".equals(name)) return null;
            View view = null;
            try {
                if (name.indexOf('.') >= 0) {
                    view = inflater.createView(context, name, null, attrs);
                } else {
                    for (String prefix : PREFIXES) {
                        try {
                            view = inflater.createView(context, name, prefix, attrs);
                            break;
                        } catch (ClassNotFoundException ignored) {
                        }
                    }
                }
            } catch (ClassNotFoundException | RuntimeException e) {
                return null;
            }
            if (view instanceof TextView) applyFont((TextView) view, context, attrs);
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }

        /**
         * In this stub the font comes only from the view's own attribute, then from the default
         * path; Calligraphy also checks the text appearance, the style and the theme.
         */
        private static void applyFont(TextView view, Context context, AttributeSet attrs) {
            CalligraphyConfig config = CalligraphyConfig.get();
            String path = null;
            if (config.getAttrId() != 0 && attrs != null) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{config.getAttrId()});
                try {
                    path = a.getString(0);
                } finally {
                    a.recycle();
                }
            }
            Typeface tf = load(context, path);
            if (tf == null) tf = load(context, config.getFontPath());
            if (tf != null) view.setTypeface(tf);
        }
    }
}
