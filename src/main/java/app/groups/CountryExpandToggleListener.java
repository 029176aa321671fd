/*
 * Opens or closes the scorer panel of the row it was created for, and the panel's own listener
 * then rotates the arrow. A new instance replaces it on each bind.
 */
package app.groups;

import android.view.View;

/**
 * Forwards a tap to the holder's expandLayout. The adapter argument is not kept.
 */
public class CountryExpandToggleListener implements View.OnClickListener {
    public final CountryMatchAdapter.MatchViewHolder holder;

    public CountryExpandToggleListener(CountryMatchAdapter matchAdapter, CountryMatchAdapter.MatchViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.holder.expandLayout.toggle();
    }


}
