package app.teams.ui;

/**
 * Hook for view holders. ItemTouchCallback calls onItemClear after resetting the row.
 */
public interface ItemTouchViewHolder {

    void onItemSelected();

    void onItemClear();

}
