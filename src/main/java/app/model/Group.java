/*
 * Holds one card's title and five name/icon pairs in public, writable fields, copied from the
 * constructor without checks.
 */
package app.model;

/**
 * One card of the groups grid: the group's title and its five teams, with their names and flags
 * in the same order.
 */
public class Group {

    public String name;
    public String team1Name;
    public String team2Name;
    public String team3Name;
    public String team4Name;
    public String team5Name;
    /**
     * Icons pair with the names above by number: team3Icon belongs to team3Name. Both sets of
     * arguments must therefore be passed in the same team order.
     */
    public int team1Icon;
    public int team2Icon;
    public int team3Icon;
    public int team4Icon;
    public int team5Icon;

    public Group(String name, String team1Name, String team2Name, String team3Name, String team4Name,
                 String team5Name, int team1Icon, int team2Icon, int team3Icon, int team4Icon,
                 int team5Icon) {
        this.name = name;
        this.team1Name = team1Name;
        this.team2Name = team2Name;
        this.team3Name = team3Name;
        this.team4Name = team4Name;
        this.team5Name = team5Name;
        this.team1Icon = team1Icon;
        this.team2Icon = team2Icon;
        this.team3Icon = team3Icon;
        this.team4Icon = team4Icon;
        this.team5Icon = team5Icon;
    }
}
