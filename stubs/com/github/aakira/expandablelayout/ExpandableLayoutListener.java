// Stand-in for the expandable-layout library's ExpandableLayoutListener. ExpandableLinearLayout
// calls onPreOpen() when it starts to open and onPreClose() when it starts to close; the other
// four events are not raised here.
package com.github.aakira.expandablelayout;

public interface ExpandableLayoutListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onPreOpen();

    void onPreClose();

    void onOpened();

    void onClosed();
}
