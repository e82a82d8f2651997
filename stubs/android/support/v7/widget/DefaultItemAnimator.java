// Stand-in for android.support.v7.widget.DefaultItemAnimator: items change without animation here.
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
