/*
 * Builds a group table from stored first-stage match results and reorders tied teams.
 * loadStandings fills standings with one MatchStanding per team. resolveTies then finds runs of
 * neighbouring entries with equal keys and hands each run to rankTiedTeams. That method settles a
 * two-team tie by head-to-head and a larger tie by a mini-table of the tied teams' matches,
 * writing the new order back through swapStandings. Places judged settled are appended to
 * resolvedPositions. context must be set before loadStandings, and database before rankTiedTeams
 * receives tied places.
 */
package app.groups;

import android.content.Context;
import android.database.Cursor;

import app.copa.db.TournamentDatabase;
import app.model.MatchStanding;
import app.util.RecyclerUtils;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builds one group's table from its first-stage matches and reorders tied teams. All positions
 * passed between these methods are 1-based table places. resolvedPositions receives those places,
 * not team ids.
 */
public class GroupStandings {
    /**
     * Supplies the country-name array and the database handle in loadStandings, and the name array
     * again in rankTiedTeams.
     */
    public Context context;
    /**
     * Answers the head-to-head lookup and the tied teams' match query; only rankTiedTeams reads
     * it.
     */
    public TournamentDatabase database;
    /**
     * The group table, one entry per team, in the order teams first appear in the matches after
     * loadStandings. swapStandings moves entry contents, not the objects themselves.
     */
    public List<MatchStanding> standings = new ArrayList<>();
    /**
     * Scratch mini-table that rankTiedTeams rebuilds from the matches among the tied teams, then
     * sorts and copies back as an order.
     */
    public List<MatchStanding> subgroupStandings = new ArrayList<>();
    /**
     * No method here clears this list, so a caller that recomputes must empty it first, or places
     * from earlier runs stay and can appear twice.
     */
    public List<Integer> resolvedPositions = new ArrayList<>();

    /**
     * Exchanges the teams at two 1-based places by copying each of the ten fields across, so both
     * MatchStanding objects stay at their indexes. A field added to MatchStanding must be added
     * here too, or it stays behind with the old place. Equal places do nothing. Example: places 1
     * and 3 work on indexes 0 and 2.
     */
    public void swapStandings(int targetPosition, int sourcePosition) {
        if (targetPosition != sourcePosition) {
            int targetIndex = targetPosition - 1;
            int sourceIndex = sourcePosition - 1;
            // The source values are saved first because the next block overwrites them with the
            // target's values.
            int tempId = standings.get(sourceIndex).id;
            int tempPlayed = standings.get(sourceIndex).played;
            int tempWon = standings.get(sourceIndex).won;
            int tempDrawn = standings.get(sourceIndex).drawn;
            int tempLost = standings.get(sourceIndex).lost;
            int tempGoalsFor = standings.get(sourceIndex).goalsFor;
            int tempGoalsAgainst = standings.get(sourceIndex).goalsAgainst;
            int tempGoalDifference = standings.get(sourceIndex).goalDifference;
            int tempPoints = standings.get(sourceIndex).points;
            String tempName = standings.get(sourceIndex).teamName;
            standings.get(sourceIndex).id = standings.get(targetIndex).id;
            standings.get(sourceIndex).played = standings.get(targetIndex).played;
            standings.get(sourceIndex).won = standings.get(targetIndex).won;
            standings.get(sourceIndex).drawn = standings.get(targetIndex).drawn;
            standings.get(sourceIndex).lost = standings.get(targetIndex).lost;
            standings.get(sourceIndex).goalsFor = standings.get(targetIndex).goalsFor;
            standings.get(sourceIndex).goalsAgainst = standings.get(targetIndex).goalsAgainst;
            standings.get(sourceIndex).goalDifference = standings.get(targetIndex).goalDifference;
            standings.get(sourceIndex).points = standings.get(targetIndex).points;
            standings.get(sourceIndex).teamName = standings.get(targetIndex).teamName;
            standings.get(targetIndex).id = tempId;
            standings.get(targetIndex).played = tempPlayed;
            standings.get(targetIndex).won = tempWon;
            standings.get(targetIndex).drawn = tempDrawn;
            standings.get(targetIndex).lost = tempLost;
            standings.get(targetIndex).goalsFor = tempGoalsFor;
            standings.get(targetIndex).goalsAgainst = tempGoalsAgainst;
            standings.get(targetIndex).goalDifference = tempGoalDifference;
            standings.get(targetIndex).points = tempPoints;
            standings.get(targetIndex).teamName = tempName;
        }
    }

    /**
     * Rebuilds standings from every first-stage match of the named group, ordered by date and
     * time, so teams enter the list in the order they first appear.
     */
    public void loadStandings(String groupName) {
        Cursor matchCursor = RecyclerUtils.rawQuery("SELECT * FROM partido where fase='1' and namegrup='", groupName, "'  ORDER BY fecha,hora asc", RecyclerUtils.getDatabase(context), null);
        // Team ids are 1-based indexes into this array: id 3 takes the name at index 2.
        String[] countries = context.getResources().getStringArray(R.array.array_countries);
        // Clearing first keeps a second call from counting every result twice.
        this.standings.clear();
        if (matchCursor.moveToFirst()) {
            do {
                // Columns 8 and 9 hold the two team ids; columns 10 and 11 hold the goals as text.
                int homeTeamId = matchCursor.getInt(8);
                int awayTeamId = matchCursor.getInt(9);
                String homeGoalsText = matchCursor.getString(10);
                String awayGoalsText = matchCursor.getString(11);
                // Both scores empty means the match is unplayed. A score blank on one side only
                // goes on to Integer.parseInt and throws NumberFormatException.
                if (!(homeGoalsText + awayGoalsText).equals("")) {
                    int homeGoals = Integer.parseInt(homeGoalsText);
                    int awayGoals = Integer.parseInt(awayGoalsText);
                    int homeWins = 0;
                    int homeDraws = 0;
                    int homeLosses = 0;
                    int homeResult = 0;
                    int awayWins = 0;
                    int awayDraws = 0;
                    int awayLosses = 0;
                    int awayResult = 0;
                    // A draw gives each side 1 point, a win 3 and a loss 0. Example: 2-1 gives
                    // home one win and 3 points, and away one loss and 0 points.
                    if (homeGoals == awayGoals) {
                        homeWins = 0;
                        homeDraws = 1;
                        homeLosses = 0;
                        homeResult = 1;
                        awayWins = 0;
                        awayDraws = 1;
                        awayLosses = 0;
                        awayResult = 1;
                    } else if (homeGoals > awayGoals) {
                        homeWins = 1;
                        homeDraws = 0;
                        homeLosses = 0;
                        homeResult = 3;
                        awayWins = 0;
                        awayDraws = 0;
                        awayLosses = 1;
                        awayResult = 0;
                    } else if (homeGoals < awayGoals) {
                        homeWins = 0;
                        homeDraws = 0;
                        homeLosses = 1;
                        homeResult = 0;
                        awayWins = 1;
                        awayDraws = 0;
                        awayLosses = 0;
                        awayResult = 3;
                    }
                    // goalDifference accumulates the goal difference. A 2-1 result adds +1 for home and
                    // -1 for away.
                    int homeGoalDifference = homeGoals - awayGoals;
                    int awayGoalDifference = awayGoals - homeGoals;
                    // A team already in the table has the match added to its totals. A team seen
                    // for the first time gets a new entry holding just this match, with played set
                    // to 1.
                    if (containsTeam(homeTeamId)) {
                        int index = indexOfTeam(homeTeamId);
                        this.standings.get(index).played++;
                        this.standings.get(index).won += homeWins;
                        this.standings.get(index).drawn += homeDraws;
                        this.standings.get(index).lost += homeLosses;
                        this.standings.get(index).goalsFor += homeGoals;
                        this.standings.get(index).goalsAgainst += awayGoals;
                        this.standings.get(index).goalDifference += homeGoalDifference;
                        this.standings.get(index).points += homeResult;
                    } else {
                        this.standings.add(new MatchStanding(homeTeamId, 1, homeWins, homeDraws, homeLosses, homeGoals, awayGoals, homeGoalDifference, homeResult, countries[homeTeamId - 1]));
                    }
                    if (containsTeam(awayTeamId)) {
                        int index = indexOfTeam(awayTeamId);
                        this.standings.get(index).played++;
                        this.standings.get(index).won += awayWins;
                        this.standings.get(index).drawn += awayDraws;
                        this.standings.get(index).lost += awayLosses;
                        this.standings.get(index).goalsFor += awayGoals;
                        this.standings.get(index).goalsAgainst += homeGoals;
                        this.standings.get(index).goalDifference += awayGoalDifference;
                        this.standings.get(index).points += awayResult;
                    } else {
                        this.standings.add(new MatchStanding(awayTeamId, 1, awayWins, awayDraws, awayLosses, awayGoals, homeGoals, awayGoalDifference, awayResult, countries[awayTeamId - 1]));
                    }
                } else {
                    // An unplayed match still adds both teams as all-zero rows, so a team with no
                    // result yet still appears in the table.
                    if (!containsTeam(homeTeamId)) {
                        this.standings.add(new MatchStanding(homeTeamId, 0, 0, 0, 0, 0, 0, 0, 0, countries[homeTeamId - 1]));
                    }
                    if (!containsTeam(awayTeamId)) {
                        this.standings.add(new MatchStanding(awayTeamId, 0, 0, 0, 0, 0, 0, 0, 0, countries[awayTeamId - 1]));
                    }
                }
            } while (matchCursor.moveToNext());
        }
        matchCursor.close();
    }

    /**
     * Linear scan for an entry with this id; it stops at the first hit.
     */
    public boolean containsTeam(int teamId) {
        Boolean found = false;
        for (int i = 0; i < standings.size(); i++) {
            if (standings.get(i).id == teamId) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * The same scan over the mini-table.
     */
    public boolean containsSubgroupTeam(int teamId) {
        Boolean found = false;
        for (int i = 0; i < subgroupStandings.size(); i++) {
            if (subgroupStandings.get(i).id == teamId) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Index of the first entry with this id, or -1 when the team is absent.
     */
    public int indexOfTeam(int teamId) {
        int index = -1;
        for (int i = 0; i < standings.size(); i++) {
            if (standings.get(i).id == teamId) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * The mini-table counterpart of indexOfTeam, also -1 when the team is absent.
     */
    public int indexOfSubgroupTeam(int teamId) {
        int index = -1;
        for (int i = 0; i < subgroupStandings.size(); i++) {
            if (subgroupStandings.get(i).id == teamId) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * tiedPlaces holds tied table positions as numeric strings, e.g. {"2","3"}. An array of length
     * 5 is left untouched.
     */
    public void rankTiedTeams(int tieGroup, String[] tiedPlaces, String groupName) {
        if (tiedPlaces.length != 5) {
            if (tiedPlaces.length == 2) {
                // Two tied teams: decided by their direct match
                int targetPos = Integer.parseInt(tiedPlaces[0]);
                // Both values are table places; the teams' ids are read from the entries at those
                // places.
                int sourcePos = Integer.parseInt(tiedPlaces[1]);
                int targetId = this.standings.get(targetPos - 1).id;
                int sourceId = this.standings.get(sourcePos - 1).id;
                // A result of 2 swaps the two places, and any other non-zero result keeps the
                // order. Either way, both places are then settled. A result of 0 leaves both
                // places out of resolvedPositions.
                int result = this.database.getHeadToHeadWinner(targetId, sourceId);
                if (result != 0) {
                    if (result == 2) {
                        swapStandings(targetPos, sourcePos);
                    }
                    this.resolvedPositions.add(targetPos);
                    this.resolvedPositions.add(sourcePos);
                }
                // Returning here keeps a two-team tie out of the mini-table path below.
                return;
            }
            // Comma-separated ids of the tied teams
            String tiedTeamIds = "";
            for (int j = 0; j < tiedPlaces.length; j++) {
                if (j == 0) {
                    tiedTeamIds = RecyclerUtils.buildString(new StringBuilder(), ((MatchStanding) RecyclerUtils.standingAt(tiedPlaces[j], 1, this.standings)).id, "");
                } else {
                    tiedTeamIds = RecyclerUtils.startBuilder(tiedTeamIds, ",").append(((MatchStanding) RecyclerUtils.standingAt(tiedPlaces[j], 1, this.standings)).id).toString();
                }
            }
            // The id list and group name select the rows through queryGroupMatches. Those rows are
            // read with the same column layout and the same 3-1-0 points as in loadStandings, but
            // are added to subgroupStandings.
            Cursor matchCursor = this.database.queryGroupMatches(groupName, tiedTeamIds);
            String[] countries = this.context.getResources().getStringArray(R.array.array_countries);
            // Clearing keeps the totals of an earlier tie out of this mini-table.
            this.subgroupStandings.clear();
            if (matchCursor.moveToFirst()) {
                do {
                    int homeTeamId = matchCursor.getInt(8);
                    int awayTeamId = matchCursor.getInt(9);
                    String homeGoalsText = matchCursor.getString(10);
                    String awayGoalsText = matchCursor.getString(11);
                    if (!(homeGoalsText + awayGoalsText).equals("")) {
                        int homeGoals = Integer.parseInt(homeGoalsText);
                        int awayGoals = Integer.parseInt(awayGoalsText);
                        int homeWins = 0;
                        int homeDraws = 0;
                        int homeLosses = 0;
                        int homeResult = 0;
                        int awayWins = 0;
                        int awayDraws = 0;
                        int awayLosses = 0;
                        int awayResult = 0;
                        if (homeGoals == awayGoals) {
                            homeWins = 0;
                            homeDraws = 1;
                            homeLosses = 0;
                            homeResult = 1;
                            awayWins = 0;
                            awayDraws = 1;
                            awayLosses = 0;
                            awayResult = 1;
                        } else if (homeGoals > awayGoals) {
                            homeWins = 1;
                            homeDraws = 0;
                            homeLosses = 0;
                            homeResult = 3;
                            awayWins = 0;
                            awayDraws = 0;
                            awayLosses = 1;
                            awayResult = 0;
                        } else if (homeGoals < awayGoals) {
                            homeWins = 0;
                            homeDraws = 0;
                            homeLosses = 1;
                            homeResult = 0;
                            awayWins = 1;
                            awayDraws = 0;
                            awayLosses = 0;
                            awayResult = 3;
                        }
                        int homeGoalDifference = homeGoals - awayGoals;
                        int awayGoalDifference = awayGoals - homeGoals;
                        // Totals here count only the matches the query returned, so a team's
                        // mini-table points differ from its full-table points.
                        if (containsSubgroupTeam(homeTeamId)) {
                            int subIndex = indexOfSubgroupTeam(homeTeamId);
                            this.subgroupStandings.get(subIndex).played++;
                            this.subgroupStandings.get(subIndex).won += homeWins;
                            this.subgroupStandings.get(subIndex).drawn += homeDraws;
                            this.subgroupStandings.get(subIndex).lost += homeLosses;
                            this.subgroupStandings.get(subIndex).goalsFor += homeGoals;
                            this.subgroupStandings.get(subIndex).goalsAgainst += awayGoals;
                            this.subgroupStandings.get(subIndex).goalDifference += homeGoalDifference;
                            this.subgroupStandings.get(subIndex).points += homeResult;
                        } else {
                            this.subgroupStandings.add(new MatchStanding(homeTeamId, 1, homeWins, homeDraws, homeLosses, homeGoals, awayGoals, homeGoalDifference, homeResult, countries[homeTeamId - 1]));
                        }
                        if (containsSubgroupTeam(awayTeamId)) {
                            int subIndex = indexOfSubgroupTeam(awayTeamId);
                            this.subgroupStandings.get(subIndex).played++;
                            this.subgroupStandings.get(subIndex).won += awayWins;
                            this.subgroupStandings.get(subIndex).drawn += awayDraws;
                            this.subgroupStandings.get(subIndex).lost += awayLosses;
                            this.subgroupStandings.get(subIndex).goalsFor += awayGoals;
                            this.subgroupStandings.get(subIndex).goalsAgainst += homeGoals;
                            this.subgroupStandings.get(subIndex).goalDifference += awayGoalDifference;
                            this.subgroupStandings.get(subIndex).points += awayResult;
                        } else {
                            this.subgroupStandings.add(new MatchStanding(awayTeamId, 1, awayWins, awayDraws, awayLosses, awayGoals, homeGoals, awayGoalDifference, awayResult, countries[awayTeamId - 1]));
                        }
                    } else {
                        if (!containsTeam(homeTeamId)) {
                            this.subgroupStandings.add(new MatchStanding(homeTeamId, 0, 0, 0, 0, 0, 0, 0, 0, countries[homeTeamId - 1]));
                        }
                        if (!containsTeam(awayTeamId)) {
                            this.subgroupStandings.add(new MatchStanding(awayTeamId, 0, 0, 0, 0, 0, 0, 0, 0, countries[awayTeamId - 1]));
                        }
                    }
                } while (matchCursor.moveToNext());
            }
            matchCursor.close();
            // Orders the mini-table by MatchStanding's natural ordering; place p of the result is
            // the p-th tied team after the tie-break.
            Collections.sort(this.subgroupStandings);
            String[] keys = new String[this.subgroupStandings.size()];
            for (int k = 0; k < this.subgroupStandings.size(); k++) {
                // Same key as in resolveTies: played, goals for, goal difference and points joined
                // as digits, so entries still level on all four share a key.
                keys[k] = "" + this.subgroupStandings.get(k).played + this.subgroupStandings.get(k).goalsFor + this.subgroupStandings.get(k).goalDifference + this.subgroupStandings.get(k).points;
            }
            ArrayList<Integer> positions = new ArrayList<>();
            ArrayList<String> keysList = new ArrayList<>();
            ArrayList<String> positionList = new ArrayList<>();
            ArrayList<Integer> tiedPositions = new ArrayList<>();
            tiedPositions.clear();
            positionList.clear();
            // offset maps a mini-table place to a table place. With tiedPlaces {"2","3","4"} it is
            // 1, so if mini-table places 1 and 2 still tie, tiedPositions records table places 2
            // and 3.
            int offset = Integer.parseInt(tiedPlaces[0]) - 1;
            for (int k = 0; k < keys.length; k++) {
                // Runs are collected exactly as in resolveTies, except that tiedPositions holds
                // the shifted table places.
                if (k < keys.length - 1 && keys[k].equals(keys[k + 1])) {
                    if (keysList.contains(keys[k])) {
                        keysList.add(keys[k + 1]);
                        positions.add(k + 2);
                        positionList.set(positionList.size() - 1, positionList.get(positionList.size() - 1) + "," + (k + 2));
                    } else {
                        keysList.add(keys[k]);
                        keysList.add(keys[k + 1]);
                        positions.add(k + 1);
                        positions.add(k + 2);
                        positionList.add((k + 1) + "," + (k + 2));
                        tiedPositions.add((k + 1) + offset);
                    }
                    tiedPositions.add((k + 2) + offset);
                }
            }
            // Places from tiedPlaces that are no longer tied inside the mini-table count as
            // settled.
            List<String> argsList = Arrays.asList(tiedPlaces);
            // Each original place goes to resolvedPositions unless tiedPositions holds it.
            // Continuing the example, tiedPositions {2,3} settles only place 4, and an empty
            // tiedPositions settles all three.
            for (int i2 = 0; i2 < argsList.size(); i2++) {
                int arg = Integer.parseInt(argsList.get(i2));
                boolean exit = false;
                int y = 0;
                while (true) {
                    if (y >= tiedPositions.size()) {
                        break;
                    } else if (tiedPositions.contains(arg)) {
                        exit = true;
                        break;
                    } else {
                        y++;
                    }
                }
                if (!exit) {
                    this.resolvedPositions.add(arg);
                }
            }
            // Writes the mini-table order back. The p-th sorted team goes to place
            // tiedPlaces[p]. Its current index is looked up again on every step, because earlier
            // swaps may have moved it.
            for (int p = 0; p < this.subgroupStandings.size(); p++) {
                // Example: with tiedPlaces {"2","3","4"}, if the mini-table's first team sits at
                // index 3, places 2 and 4 are swapped first, and the next step looks up the second
                // team from that new state.
                swapStandings(Integer.parseInt(tiedPlaces[p]), indexOfTeam(this.subgroupStandings.get(p).id) + 1);
            }
        }
    }

    /**
     * Runs the tie-break only once at least four entries show 4 matches played; before that,
     * nothing changes. Ties are found only between neighbouring entries, so list order decides
     * which teams count as tied.
     */
    public void resolveTies(String groupName) {
        int playedCount = 0;
        for (int i = 0; i < this.standings.size(); i++) {
            if (this.standings.get(i).played == 4) {
                playedCount++;
            }
        }
        if (playedCount >= 4) {
            // Teams with equal played, goals for, goal difference and points share a key
            String[] keys = new String[this.standings.size()];
            for (int j = 0; j < this.standings.size(); j++) {
                // Teams level on all four values build the same string and count as tied.
                keys[j] = "" + this.standings.get(j).played + this.standings.get(j).goalsFor + this.standings.get(j).goalDifference + this.standings.get(j).points;
            }
            ArrayList<Integer> positions = new ArrayList<>();
            ArrayList<String> keysList = new ArrayList<>();
            ArrayList<String> positionList = new ArrayList<>();
            ArrayList<Integer> tiedPositions = new ArrayList<>();
            tiedPositions.clear();
            positionList.clear();
            // Walks neighbouring pairs and collects runs of equal keys. Example: keys A,B,B,B give
            // positionList {"2,3,4"} and tiedPositions {2,3,4}; keys A,A,B,B give {"1,2","3,4"}
            // and {1,2,3,4}.
            for (int k = 0; k < keys.length; k++) {
                if (k < keys.length - 1 && keys[k].equals(keys[k + 1])) {
                    // A key already in keysList means the run goes on, so the next place joins the
                    // latest entry of positionList instead of starting a new one.
                    if (keysList.contains(keys[k])) {
                        keysList.add(keys[k + 1]);
                        positions.add(k + 2);
                        positionList.set(positionList.size() - 1, positionList.get(positionList.size() - 1) + "," + (k + 2));
                    } else {
                        keysList.add(keys[k]);
                        keysList.add(keys[k + 1]);
                        positions.add(k + 1);
                        positions.add(k + 2);
                        positionList.add((k + 1) + "," + (k + 2));
                        tiedPositions.add(k + 1);
                    }
                    tiedPositions.add(k + 2);
                }
            }
            // With no equal neighbours, places 1 to 4 are all settled at once. These four places
            // are fixed here and in the loop below, so both assume a four-team group.
            if (positionList.size() == 0) {
                this.resolvedPositions.add(1);
                this.resolvedPositions.add(2);
                this.resolvedPositions.add(3);
                this.resolvedPositions.add(4);
                return;
            }
            if (tiedPositions.size() > 0) {
                // Places outside every run are settled before the runs are ranked. With the run
                // {2,3,4}, only place 1 is added here.
                for (int i2 = 0; i2 < 4; i2++) {
                    if (!tiedPositions.contains(i2 + 1)) {
                        this.resolvedPositions.add(i2 + 1);
                    }
                }
            }
            String[] args = positionList.get(0).split(",");
            // The first run is ranked, then a second run if one exists; a third run is not ranked
            // here.
            rankTiedTeams(1, args, groupName);
            if (positionList.size() >= 2) {
                rankTiedTeams(2, positionList.get(1).split(","), groupName);
            }
        }
    }

}
