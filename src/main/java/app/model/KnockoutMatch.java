/*
 * Adds the group column to every Match field. The constructor forwards its first fifteen arguments
 * to Match in the same order.
 */
package app.model;

/**
 * One knockout match card, built from a partido row: a Match with the group column (namegrup).
 */
public class KnockoutMatch extends Match {

    public String groupName;

    public KnockoutMatch(int id, String date, String stadium, int team1Id, String team1Name, int team1Icon,
                  int team2Id, String team2Name, int team2Icon, String score1, String score2,
                  String scorers1, String scorers2, String penalties, String phase, String groupName) {
        // Order matters: penalties comes before phase, so a quarter-final is built with "4|3" and
        // then "2", as in the tests.
        super(id, date, stadium, team1Id, team1Name, team1Icon, team2Id, team2Name, team2Icon, score1,
                score2, scorers1, scorers2, penalties, phase);
        this.groupName = groupName;
    }
}
