package app.model;

/**
 * Compares by name only. Items sharing a name compare equal whatever their index or description.
 */
public class NamedItem implements Comparable {
    public NamedItem(int idx, String n, String desc) {
        index = idx;
        name = n;
        description = desc;
    }
    public int index;
    public String name;
    public String description;

    @Override
    public int compareTo(Object other) {

        NamedItem gse = (NamedItem)(other);

        return name.compareTo(gse.name);
    }
}
