package app.model;

/**
 * Sorts by goal count, highest first, then by player name A to Z. Player id and flag play no part.
 */
public class RankedItem implements Comparable {
    public RankedItem(int i, int g, int p, String name, int goals) {
        countryId = i;
        playerId = g;
        flag = p;
        playerName = name;
        goalCount = goals;
    }
    public int countryId;
    public int playerId;
    public int flag;
    public String playerName;
    public int goalCount;

    @Override
    public int compareTo(Object other) {

        // Comparing with anything other than a RankedItem throws ClassCastException.
        RankedItem otherItem = (RankedItem)(other);

        // put the HIGHEST goal count first
        if (goalCount < otherItem.goalCount) return 1;
        if (goalCount > otherItem.goalCount) return -1;
        return playerName.compareTo(otherItem.playerName);
    }
}
