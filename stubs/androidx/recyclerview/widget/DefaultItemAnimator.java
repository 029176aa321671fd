// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (AndroidX RecyclerView); the
// stand-in RecyclerView shows changes at once, so there is nothing to animate.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
