/*
 * One-method contract through which a drag helper asks the adapter to move an item between
 * positions.
 */
package app.teams.ui;

/**
 * Adapter side of drag to reorder: ItemTouchCallback reports a row dragged from one position to
 * another, and the adapter moves the item in its list.
 */
public interface ItemSelection {

    boolean onItemMove(int fromPosition, int toPosition);

}
