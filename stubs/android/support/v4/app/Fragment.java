// Stand-in for android.support.v4.app.Fragment: the framework Fragment plus the short names the app calls and overrides.
package android.support.v4.app;

import android.content.res.Resources;
import android.os.Bundle;

public class Fragment extends android.app.Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        v();
    }

    @Override
    public void onPause() {
        super.onPause();
        w();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        x();
    }

    /** onCreate */
    public void b(Bundle savedInstanceState) {
    }

    /** onActivityCreated */
    public void d(Bundle savedInstanceState) {
    }

    /** onResume */
    public void v() {
    }

    /** onPause */
    public void w() {
    }

    /** onDestroyView */
    public void x() {
    }

    /** setArguments */
    public void g(Bundle args) {
        setArguments(args);
    }

    /** setHasOptionsMenu */
    public void e(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** getResources */
    public final Resources n() {
        return getResources();
    }

    /** getFragmentManager */
    public final FragmentManager o() {
        return new FragmentManager(getFragmentManager());
    }
}
