// Stand-in for ButterKnife's internal Utils: view lookups used by the _ViewBinding classes.
package butterknife.internal;

import android.view.View;

public final class Utils {
    private Utils() {}

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) return view;
        // Edit mode, or an id whose name fails to resolve, gives the bare number as the name, and
        // the message lacks ButterKnife's @Nullable or @Optional hint.
        String name = source.isInEditMode() ? String.valueOf(id) : resourceName(source, id);
        throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                + " was not found.");
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = findRequiredView(source, id, who);
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View '" + resourceName(source, id) + "' with ID " + id + " for " + who
                    + " was of the wrong type " + view.getClass().getName() + ", expected " + cls.getName(), e);
        }
    }

    private static String resourceName(View source, int id) {
        try {
            return source.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
