package app.model;

/**
 * Sorts by order, lowest first, then by text. Key and group are ignored, so orders 1, 3, 2 sort to
 * 1, 2, 3.
 */
public class OrderedEntry implements Comparable {
    public OrderedEntry(String keyValue, String groupName, int cP, String desc) {
        key = keyValue;
        group = groupName;
        order = cP;
        text = desc;
    }
    public String key;
    public String group;
    public int order;
    public String text;

    @Override
    public int compareTo(Object other) {

        OrderedEntry gse = (OrderedEntry) (other);

        // sort in ascending order
        if (order > gse.order) return 1;
        if (order < gse.order) return -1;
        return text.compareTo(gse.text);
    }
}
