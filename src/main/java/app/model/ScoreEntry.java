package app.model;

public class ScoreEntry {
    /**
     * Arguments are stored as team id, name and flag, in that order.
     */
    public ScoreEntry(int m, String n, int i) {
        teamId = m;
        name = n;
        flag = i;
    }

    public int teamId;
    public String name;
    public int flag;
    }
