/*
 * Holds one match in public, writable fields set once by the constructor. Scores, scorers and
 * penalties stay text as stored, and KnockoutMatch extends it with a group column.
 */
package app.model;

/**
 * One match of a team's list, built from a partido row: ids, names and flags of both teams, the
 * score, scorers and penalties as stored, and the phase ('1' to '5').
 */
public class Match {

    public int id;
    public String dateTime;
    public String stadium;
    public int team1Id;
    public String team1Name;
    public int team1Icon;
    public int team2Id;
    public String team2Name;
    public int team2Icon;
    public String score1;
    public String score2;
    public String scorers1;
    public String scorers2;
    /**
     * Kept as "a|b", such as "2|4" for a shoot-out won 4 to 2 by the second team.
     */
    public String penalties;
    /**
     * In the tests "1" marks group matches (20 of the 28 seeded rows) and "2" marks
     * quarter-finals.
     */
    public String phase;

    public Match(int id, String dateTime, String stadium, int team1Id, String team1Name,
                 int team1Icon, int team2Id, String team2Name, int team2Icon, String score1,
                 String score2, String scorers1, String scorers2, String penalties, String phase) {
        this.id = id;
        this.dateTime = dateTime;
        this.stadium = stadium;
        this.team1Id = team1Id;
        this.team1Name = team1Name;
        this.team1Icon = team1Icon;
        this.team2Id = team2Id;
        this.team2Name = team2Name;
        this.team2Icon = team2Icon;
        this.score1 = score1;
        this.score2 = score2;
        this.scorers1 = scorers1;
        this.scorers2 = scorers2;
        this.penalties = penalties;
        this.phase = phase;
    }
}
