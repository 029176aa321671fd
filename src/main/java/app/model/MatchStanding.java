package app.model;

// utility class to help when sorting teams by standings
public class MatchStanding implements Comparable {

    public MatchStanding(int id, int played, int won, int drawn, int lost, int goalsFor, int goalsAgainst,
                         int goalDifference, int points, String teamName) {
        this.id = id;
        this.played = played;
        this.won = won;
        this.drawn = drawn;
        this.lost = lost;
        this.goalsFor = goalsFor;
        this.goalsAgainst = goalsAgainst;
        this.goalDifference = goalDifference;
        this.points = points;
        this.teamName = teamName;
    }
    public int id;
    public int played;
    public int won;
    public int drawn;
    public int lost;
    public int goalsFor;
    public int goalsAgainst;
    public int goalDifference;
    public int points;
    public String teamName;

    // highest first
    @Override
    public int compareTo(Object other) {

        // Order of keys: points, goalDifference and goalsFor, each highest first, then fewer played
        // first, then teamName A to Z.
        MatchStanding ms = (MatchStanding) other;

        if (points < ms.points) return 1;
        if (points > ms.points) return -1;

        if (goalDifference < ms.goalDifference) return 1;
        if (goalDifference > ms.goalDifference) return -1;

        if (goalsFor < ms.goalsFor) return 1;
        if (goalsFor > ms.goalsFor) return -1;

        // Fewer games played ranks higher. With equal points, goal difference and goals, 3 played
        // sorts above 4 played.
        if (played > ms.played) return 1;
        if (played < ms.played) return -1;

        // Won, drawn, lost and goalsAgainst never affect the order.
        return teamName.compareTo(ms.teamName);
    }

}
