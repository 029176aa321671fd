package app.groups;

import android.view.View;

/**
 * Forwards a tap to the holder's expandLayout. The adapter argument is not kept.
 */
public class CardFlipClickListener implements View.OnClickListener {
    public final MatchAdapter2.MatchViewHolder holder;

    public CardFlipClickListener(MatchAdapter2 matchAdapter, MatchAdapter2.MatchViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.holder.expandLayout.toggle();
    }


}
