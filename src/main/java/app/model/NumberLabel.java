/*
 * Pairs an int number with a text label.
 */
package app.model;

public class NumberLabel {

    public int number;
    public String label;

    public NumberLabel(int number, String label) {
        this.number = number;
        this.label = label;
    }
}
