/*
 * Plain holder of a team's id, name and flag, all public and set once by the constructor.
 */
package app.model;

public class DrawTeam {
    /**
     * Arguments are stored as team id, name and flag, in that order.
     */
    public DrawTeam(int m, String n, int i) {
        teamId = m;
        name = n;
        flag = i;
    }

    public int teamId;
    public String name;
    public int flag;
    }
