package app.model;

/**
 * Sorts by priority, highest first, then by title A to Z. Goals and points play no part.
 */
public class RankedItem implements Comparable {
    public RankedItem(int i, int g, int p, String name, int cP) {
        id = i;
        goals = g;
        points = p;
        title = name;
        priority = cP;
    }
    public int id;
    public int goals;
    public int points;
    public String title;
    public int priority;

    @Override
    public int compareTo(Object other) {

        // Comparing with anything other than a RankedItem throws ClassCastException.
        RankedItem gse = (RankedItem)(other);

        // put the HIGHEST priority first
        if (priority < gse.priority) return 1;
        if (priority > gse.priority) return -1;
        return title.compareTo(gse.title);
    }
}
