/*
 * Pairs an int code with a text label.
 */
package app.model;

public class CodeLabel {

    public int code;
    public String label;

    public CodeLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
