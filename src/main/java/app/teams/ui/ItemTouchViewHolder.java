package app.teams.ui;

/**
 * Hook for view holders. ItemTouchCallback calls onItemSelected after resetting the row.
 */
public interface ItemTouchViewHolder {

    void onItemSelected();

    void onItemClear();

}
