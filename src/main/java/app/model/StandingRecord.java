package app.model;

// utility class to help when sorting entries by standings
// include goal difference so that we sort by this if all other columns are equal
public class StandingRecord implements Comparable {

    public StandingRecord(int i, int t, int w, int d, int l, int gf, int ga, int gd, int pts, String c) {
        position = i;
        teamId = t;
        goalDifference = gd;
        goalsScored = gf;
        points = pts;
    }
    public int position;
    public int teamId;
    public int goalDifference;
    public int goalsScored;
    public int points;

    // highest first
    @Override
    public int compareTo(Object other) {

        // The team id takes no part in this ordering.
        StandingRecord ms = (StandingRecord) (other);

        // highest points first
        if (points < ms.points) return 1;
        if (points > ms.points) return -1;
        // break ties on most goals scored
        if (goalsScored < ms.goalsScored) return 1;
        if (goalsScored > ms.goalsScored) return -1;
        // for equal goals scored, break ties on goal difference
        if (goalDifference < ms.goalDifference) return 1;
        if (goalDifference > ms.goalDifference) return -1;
        // Equal on all three keys gives 0. A stable sort such as Collections.sort keeps such
        // records in input order.
        return 0;
    }

}
