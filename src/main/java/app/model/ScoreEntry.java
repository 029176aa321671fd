package app.model;

public class ScoreEntry {
    /**
     * Arguments are stored as score, name and position, in that order.
     */
    public ScoreEntry(int m, String n, int i) {
        score = m;
        name = n;
        position = i;
    }

    public int score;
    public String name;
    public int position;
    }
