package app.model;

/**
 * Plain holder for label, code and rank. Nothing is checked on construction.
 */
public class TeamPair {

    public String label;
    public String code;
    public int rank;

    public TeamPair(String label, String code, int rank){
        this.label = label;
        this.code = code;
        this.rank = rank;
    }
}
