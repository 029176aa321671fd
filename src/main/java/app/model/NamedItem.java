package app.model;

/**
 * Compares by name only. Items sharing a name compare equal whatever their index or dorsal.
 */
public class NamedItem implements Comparable {
    public NamedItem(int idx, String n, String dorsalNumber) {
        index = idx;
        name = n;
        dorsal = dorsalNumber;
    }
    public int index;
    public String name;
    public String dorsal;

    @Override
    public int compareTo(Object other) {

        NamedItem otherItem = (NamedItem)(other);

        return name.compareTo(otherItem.name);
    }
}
