/*
 * Holds one match of a day's list in public, writable fields. The constructor sets them once, with
 * no checks or conversions, and the day's card adapter reads them to fill a card.
 */
package app.model;

/**
 * One match card of the matches of a day, built from a partido row: the phase, ids, names and
 * flags of both teams, the score, scorers and penalties as stored, and the group column
 * (namegrup).
 */
public class DateMatch {

    public int id;
    public String phase;
    public String dateTime;
    public String stadium;
    public int team1Id;
    public String team1Name;
    /**
     * A drawable id. The tests pass 0, with a placeholder name such as "1B", for a team that is
     * not known yet.
     */
    public int team1Image;
    public int team2Id;
    public String team2Name;
    public int team2Image;
    /**
     * Scores stay text, and an unplayed match carries empty strings.
     */
    public String score1;
    public String score2;
    public String scorers1;
    public String scorers2;
    /**
     * Stored text such as "4|3", giving the shoot-out goals of each side.
     */
    public String penalties;
    public String group;

    public DateMatch(int id, String phase, String dateTime, String stadium, int team1Id,
                     String team1Name, int team1Image, int team2Id, String team2Name,
                     int team2Image, String score1, String score2, String scorers1, String scorers2,
                     String penalties, String group) {
        this.id = id;
        this.phase = phase;
        this.dateTime = dateTime;
        this.stadium = stadium;
        this.team1Id = team1Id;
        this.team1Name = team1Name;
        this.team1Image = team1Image;
        this.team2Id = team2Id;
        this.team2Name = team2Name;
        this.team2Image = team2Image;
        this.score1 = score1;
        this.score2 = score2;
        this.scorers1 = scorers1;
        this.scorers2 = scorers2;
        this.penalties = penalties;
        this.group = group;
    }
}
