// Stand-in for ButterKnife: finds and runs the generated <Target>_ViewBinding class by reflection.
package butterknife;

import android.app.Activity;
import android.view.View;

public final class ButterKnife {
    private ButterKnife() {}

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        try {
            // Only the target's exact class is tried, with no cache; a missing binding throws
            // here, where ButterKnife walks up superclasses and returns Unbinder.EMPTY.
            Class<?> c = Class.forName(target.getClass().getName() + "_ViewBinding", true, target.getClass().getClassLoader());
            return (Unbinder) c.getConstructor(target.getClass(), View.class).newInstance(target, source);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new RuntimeException("Unable to create binding for " + target.getClass().getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to find binding for " + target.getClass().getName(), e);
        }
    }
}
