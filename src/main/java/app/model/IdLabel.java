/*
 * Holds an int id together with a text label.
 */
package app.model;

public class IdLabel {

    public int id;
    public String label;

    public IdLabel(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
