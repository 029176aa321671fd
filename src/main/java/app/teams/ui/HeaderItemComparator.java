/*
 * Orders HeaderAdapter.HeaderItem objects by ascending order value, returning -1, 0 or 1; any
 * other object type throws ClassCastException.
 */
package app.teams.ui;

import java.util.Comparator;

public class HeaderItemComparator implements Comparator {

    @Override
    public int compare(Object a, Object b) {
            int a1 = ((HeaderAdapter.HeaderItem) a).order;
            int b1 = ((HeaderAdapter.HeaderItem) b).order;
            return a1 == b1 ? 0 : (a1 < b1 ? -1 : 1);
    }

    public HeaderItemComparator(HeaderAdapter adapter) {}
}
