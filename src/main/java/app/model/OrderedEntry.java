package app.model;

/**
 * Sorts by order, lowest first, then by dorsal. Player name and club are ignored, so orders 1, 3,
 * 2 sort to 1, 2, 3.
 */
public class OrderedEntry implements Comparable {
    public OrderedEntry(String name, String clubName, int position, String dorsalNumber) {
        playerName = name;
        club = clubName;
        order = position;
        dorsal = dorsalNumber;
    }
    public String playerName;
    public String club;
    public int order;
    public String dorsal;

    @Override
    public int compareTo(Object other) {

        OrderedEntry otherEntry = (OrderedEntry) (other);

        // sort in ascending order
        if (order > otherEntry.order) return 1;
        if (order < otherEntry.order) return -1;
        return dorsal.compareTo(otherEntry.dorsal);
    }
}
