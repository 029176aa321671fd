package app.model;

// utility class to help when sorting teams by standings
public class MatchStanding implements Comparable {

    public MatchStanding(int i, int p, int w, int d, int l, int gf, int ga, int t1, int pts,
                         String c) {
        id = i;
        played = p;
        won = w;
        drawn = d;
        lost = l;
        goalsFor = gf;
        goalsAgainst = ga;
        tiebreakOne = t1;
        points = pts;
        teamName = c;
    }
    public int id;
    public int played;
    public int won;
    public int drawn;
    public int lost;
    public int goalsFor;
    public int goalsAgainst;
    public int tiebreakOne;
    public int points;
    public String teamName;

    // highest first
    @Override
    public int compareTo(Object other) {

        // Order of keys: points, tiebreakOne and goalsFor, each highest first, then fewer played
        // first, then teamName A to Z.
        MatchStanding ms = (MatchStanding) (other);

        if (points < ms.points) return 1;
        if (points > ms.points) return -1;

        if (tiebreakOne < ms.tiebreakOne) return 1;
        if (tiebreakOne > ms.tiebreakOne) return -1;

        if (goalsFor < ms.goalsFor) return 1;
        if (goalsFor > ms.goalsFor) return -1;

        // Fewer games played ranks higher. With equal points, tiebreak and goals, 3 played sorts
        // above 4 played.
        if (played > ms.played) return 1;
        if (played < ms.played) return -1;

        // Won, drawn, lost and goalsAgainst never affect the order.
        return teamName.compareTo(ms.teamName);
    }

}
