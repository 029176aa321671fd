/*
 * Builds group standings tables from match rows in a local SQLite database and shows them, with a
 * banner ad and scrolling done by hand. onCreate loops over the group names. For each group,
 * loadGroupStandings rebuilds the shared arrayPosiciones list from that group's phase-1 matches
 * and sorts it. Once at least four teams show four games, it passes runs of identical stat keys to
 * resolveTies, which reorders them by head-to-head result or by a mini-table of the tied teams'
 * mutual matches. Group A is then drawn into the first set of views and group B into the second,
 * each render first applying fixed placements from the sorteo table through applyDrawOrder. Every
 * reorder goes through swapPositions, and because arrayPosiciones is cleared on each load, a group
 * must be rendered before the next one is loaded.
 */
package com.dalvenix.controlderesultadosparalacopaamerica2021.Activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.teams.ui.TeamResources;
import app.copa.db.CopaAmericaDbHelper;
import app.copa.db.TournamentDatabase;
import app.model.MatchStanding;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tables are computed once, in onCreate; nothing in this class reloads them later, so new
 * results appear only when the activity is created again.
 */
public class TablaPosicionesActivity extends AppCompatActivity {
    /**
     * Banner view; its starting visibility comes from the layout, and the listener set in onCreate
     * makes it visible once an ad loads.
     */
    public AdView mAdView;
    /**
     * Standings of the group being processed, where list index equals table position minus 1. It
     * is cleared and refilled by each loadGroupStandings call, reordered in place by
     * swapPositions, and read at indexes 0 to 4 by the render methods.
     */
    public List<MatchStanding> arrayPosiciones = new ArrayList<>();
    /**
     * Mini-table built by resolveTies from matches played only among three or four tied teams; it
     * is emptied on each such call and only decides how those teams are reordered inside
     * arrayPosiciones.
     */
    public List<MatchStanding> arrayDesempate = new ArrayList<>();

    /**
     * Its countryFlags array is indexed by team id minus 1, the same scheme used for the
     * array_countries names.
     */
    public TeamResources flags = new TeamResources();
    /**
     * Last touch point seen by onTouchEvent: set on ACTION_DOWN and advanced on each ACTION_MOVE,
     * so every scroll delta is measured from it.
     */
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Scroll container that onTouchEvent moves by hand with scrollBy.
     */
    public ScrollView vScroll;
    /**
     * Created at the start of onCreate's try block. resolveTies reads head-to-head results from
     * it, so it must exist before the first loadGroupStandings call.
     */
    public TournamentDatabase tournamentDb;

    /**
     * Hands the back press to the OnBackPressedDispatcher, so any callbacks registered there get
     * to handle it; the toolbar's home button also arrives here through onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabla_posiciones);
        // The toolbar becomes the action bar so that its navigation icon raises android.R.id.home,
        // which onOptionsItemSelected handles.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_action_back);

        // setStatusBarColor exists only from API 21. The color only takes effect when the window
        // draws its system bar backgrounds and the translucent status flag is cleared, hence the
        // two flag calls first.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }
        // Get handle to ScrollView
        vScroll = findViewById(R.id.vScroll);
        //Banner
        mAdView= findViewById(R.id.adView);
        // Only onAdLoaded acts: a banner hidden as GONE is shown once an ad is available. Load
        // failures and the other callbacks leave the view as it was.
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdOpened() {}

            @Override
            public void onAdFailedToLoad(LoadAdError i) {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdLoaded() {
                if(mAdView.getVisibility()==View.GONE){
                    mAdView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdClicked() {

            }
        });
        // A default request with no extras. loadAd works asynchronously, so the listener above may
        // fire after the tables have been drawn.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        mAdView.loadAd(adRequest);
        // Every database read, score parse and table index below runs inside this try. The first
        // exception ends the loop, so groups after the failing one are neither loaded nor drawn,
        // and the exception message is shown as a long toast.
        try {
            tournamentDb = new TournamentDatabase(TablaPosicionesActivity.this);

            // Group names come from the array_grupos resource in array order, and each is matched
            // against the namegrup column of the match rows.
            String[] grupos = getResources().getStringArray(R.array.array_grupos);
            for (int i = 0; i < grupos.length; i++) {
                String group = grupos[i];

                // Loading must come right before rendering the same group, since both use
                // arrayPosiciones and the next load clears it. Groups other than A and B are still
                // loaded and tiebroken but never drawn.
                loadGroupStandings(group);
                if (group.equals("A"))
                    renderPrimaryTable(group);
                if (group.equals("B"))
                    renderSecondaryTable(group);
            }
        } catch (Exception e) {
            Toast.makeText(TablaPosicionesActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Exchanges the team at 1-based table position outPos with the one at inPos by copying the ten
     * field values both ways. The MatchStanding objects stay at their indexes and only their
     * contents move. Equal positions return at once. A position of 0, which indexOfTeam(...)+1
     * yields for an id not in the list, becomes index -1, and get throws. Example:
     * swapPositions(1, 3) leaves the old third-place data at index 0 and the old leader's data at
     * index 2.
     */
    public void swapPositions(int outPos, int inPos) {
        if (outPos == inPos) return;
        // Positions are 1-based and list indexes 0-based, so position 1 is index 0.
        int outI = outPos - 1;
        int inI = inPos - 1;

        // Save in-entry data
        int swapId      = arrayPosiciones.get(inI).id;
        int swapPlayed  = arrayPosiciones.get(inI).played;
        int swapWon     = arrayPosiciones.get(inI).won;
        int swapDrawn   = arrayPosiciones.get(inI).drawn;
        int swapLost    = arrayPosiciones.get(inI).lost;
        int swapGF      = arrayPosiciones.get(inI).goalsFor;
        int swapGA      = arrayPosiciones.get(inI).goalsAgainst;
        int swapGD      = arrayPosiciones.get(inI).goalDifference;
        int swapPoints  = arrayPosiciones.get(inI).points;
        String swapName = arrayPosiciones.get(inI).teamName;

        // Copy out-entry data into in-entry
        arrayPosiciones.get(inI).id             = arrayPosiciones.get(outI).id;
        arrayPosiciones.get(inI).played         = arrayPosiciones.get(outI).played;
        arrayPosiciones.get(inI).won            = arrayPosiciones.get(outI).won;
        arrayPosiciones.get(inI).drawn          = arrayPosiciones.get(outI).drawn;
        arrayPosiciones.get(inI).lost           = arrayPosiciones.get(outI).lost;
        arrayPosiciones.get(inI).goalsFor       = arrayPosiciones.get(outI).goalsFor;
        arrayPosiciones.get(inI).goalsAgainst   = arrayPosiciones.get(outI).goalsAgainst;
        arrayPosiciones.get(inI).goalDifference    = arrayPosiciones.get(outI).goalDifference;
        arrayPosiciones.get(inI).points         = arrayPosiciones.get(outI).points;
        arrayPosiciones.get(inI).teamName       = arrayPosiciones.get(outI).teamName;

        // Copy saved in-entry data into out-entry
        arrayPosiciones.get(outI).id            = swapId;
        arrayPosiciones.get(outI).played        = swapPlayed;
        arrayPosiciones.get(outI).won           = swapWon;
        arrayPosiciones.get(outI).drawn         = swapDrawn;
        arrayPosiciones.get(outI).lost          = swapLost;
        arrayPosiciones.get(outI).goalsFor      = swapGF;
        arrayPosiciones.get(outI).goalsAgainst  = swapGA;
        arrayPosiciones.get(outI).goalDifference   = swapGD;
        arrayPosiciones.get(outI).points        = swapPoints;
        arrayPosiciones.get(outI).teamName      = swapName;
    }

    /**
     * Rebuilds arrayPosiciones for one group from scratch. Each played phase-1 match adds its
     * result to both teams, and unplayed matches still register their teams with zero stats. The
     * list is then sorted by MatchStanding's natural order, and ties are handed to resolveTies. It
     * opens and closes its own database helper.
     */
    public void loadGroupStandings(String group) {

        CopaAmericaDbHelper dbHelper     = new CopaAmericaDbHelper(TablaPosicionesActivity.this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Matches are read in date and time order. Totals do not depend on that order, but first
        // appearance decides where a new team is appended, which matters for teams that later
        // compare equal in the sort.
        String selectAll = "SELECT * FROM partido where fase='1' and namegrup=?  ORDER BY fecha,hora asc";
        // Columns are read by index: 8 and 9 are the two team ids, and 10 and 11 are their score
        // strings. Any change to the partido column order changes what is read here.
        Cursor c = db.rawQuery(selectAll, new String[]{group});
        // Team ids are 1-based indexes into this array, so id 1 is element 0.
        String[] countryNames = getResources().getStringArray(R.array.array_countries);
        // Clearing here discards the previous group's table, which onCreate must already have
        // rendered.
        arrayPosiciones.clear();

        if (c.moveToFirst()) {
            do {
                int team1 = c.getInt(8);
                int team2 = c.getInt(9);
                String res1 = c.getString(10);
                String res2 = c.getString(11);

                // A match counts as played when the two score strings joined are non-empty; when
                // both are empty the teams are only registered. If just one side has a score,
                // parseInt of the empty string throws NumberFormatException, which ends onCreate's
                // loop.
                if (!(res1 + res2).equals("")) {
                    int goals1 = Integer.parseInt(res1);
                    int goals2 = Integer.parseInt(res2);
                    int pg1 = 0,
                            pe1 = 0,
                            pp1 = 0,
                            puntos1 = 0;
                    int pg2 = 0,
                            pe2 = 0,
                            pp2 = 0,
                            puntos2 = 0;
                    // A win gives three points, a draw gives one point to each side and a loss
                    // gives none, and the won/drawn/lost counter on the matching side gets 1.
                    // Example: scores 2 and 1 give team1 pg1=1 and puntos1=3, and team2 pp2=1 and
                    // puntos2=0.
                    if (goals1 == goals2) {
                        pg1 = 0;
                        pe1 = 1;
                        pp1 = 0;
                        puntos1 = 1;
                        pg2 = 0;
                        pe2 = 1;
                        pp2 = 0;
                        puntos2 = 1;
                    } else if (goals1 > goals2) {
                        pg1 = 1;
                        pe1 = 0;
                        pp1 = 0;
                        puntos1 = 3;
                        pg2 = 0;
                        pe2 = 0;
                        pp2 = 1;
                        puntos2 = 0;
                    } else if (goals1 < goals2) {
                        pg1 = 0;
                        pe1 = 0;
                        pp1 = 1;
                        puntos1 = 0;
                        pg2 = 1;
                        pe2 = 0;
                        pp2 = 0;
                        puntos2 = 3;
                    }

                    // Each side's difference is the negation of the other's: with 2 and 1, gd1 is
                    // 1 and gd2 is -1.
                    int gd1 = goals1 - goals2;
                    int gd2 = goals2 - goals1;
                    // An existing entry is updated in place. A team seen for the first time gets a
                    // new entry with played 1 and this match's numbers, named from array_countries
                    // by id minus 1.
                    if (containsTeam(team1)) {
                        int i = indexOfTeam(team1);
                        arrayPosiciones.get(i).played = arrayPosiciones.get(i).played + 1;
                        arrayPosiciones.get(i).won = arrayPosiciones.get(i).won + pg1;
                        arrayPosiciones.get(i).drawn = arrayPosiciones.get(i).drawn + pe1;
                        arrayPosiciones.get(i).lost = arrayPosiciones.get(i).lost + pp1;
                        arrayPosiciones.get(i).goalsFor = arrayPosiciones.get(i).goalsFor + goals1;
                        arrayPosiciones.get(i).goalsAgainst = arrayPosiciones.get(i).goalsAgainst + goals2;
                        arrayPosiciones.get(i).goalDifference = arrayPosiciones.get(i).goalDifference + gd1;
                        arrayPosiciones.get(i).points = arrayPosiciones.get(i).points + puntos1;
                    } else {
                        String team1Name = countryNames[team1 - 1];
                        arrayPosiciones.add(new MatchStanding(team1, 1, pg1, pe1, pp1, goals1, goals2, gd1, puntos1, team1Name));
                    }

                    if (containsTeam(team2)) {
                        int i = indexOfTeam(team2);
                        arrayPosiciones.get(i).played = arrayPosiciones.get(i).played + 1;
                        arrayPosiciones.get(i).won = arrayPosiciones.get(i).won + pg2;
                        arrayPosiciones.get(i).drawn = arrayPosiciones.get(i).drawn + pe2;
                        arrayPosiciones.get(i).lost = arrayPosiciones.get(i).lost + pp2;
                        // Goals are mirrored for the second team: its goals for are goals2 and its
                        // goals against are goals1.
                        arrayPosiciones.get(i).goalsFor = arrayPosiciones.get(i).goalsFor + goals2;
                        arrayPosiciones.get(i).goalsAgainst = arrayPosiciones.get(i).goalsAgainst + goals1;
                        arrayPosiciones.get(i).goalDifference = arrayPosiciones.get(i).goalDifference + gd2;
                        arrayPosiciones.get(i).points = arrayPosiciones.get(i).points + puntos2;
                    } else {
                        String team2Name = countryNames[team2 - 1];
                        arrayPosiciones.add(new MatchStanding(team2, 1, pg2, pe2, pp2, goals2, goals1, gd2, puntos2, team2Name));
                    }
                } else {
                    // Unplayed fixtures still add both teams with all-zero stats, so a group with
                    // no results yet still lists every team that has a fixture.
                    if (!containsTeam(team1)) {
                        String team1Name = countryNames[team1 - 1];
                        arrayPosiciones.add(new MatchStanding(team1, 0, 0, 0, 0, 0, 0, 0, 0, team1Name));
                    }

                    if (!containsTeam(team2)) {
                        String team2Name = countryNames[team2 - 1];
                        arrayPosiciones.add(new MatchStanding(team2, 0, 0, 0, 0, 0, 0, 0, 0, team2Name));

                    }
                }

            }
            while (c.moveToNext());
        }
        c.close();
        dbHelper.close();

        // The order comes from MatchStanding's compareTo. Collections.sort is stable, so teams
        // that compare equal keep the order in which they were first added from the match rows.
        Collections.sort(arrayPosiciones);

        // Tiebreaking runs only when at least four entries have played exactly 4; before that the
        // sorted order is left as it is.
        int count4played = 0;
        for (int i = 0; i < arrayPosiciones.size(); i++) {
            if (arrayPosiciones.get(i).played == 4) {
                count4played++;
            }
        }

        if (count4played >= 4) {
            // Example key: 4 played, 5 goals for, difference 2 and 7 points give "4527". The parts
            // are joined with no separator.
            String[] tiebreakerString = new String[arrayPosiciones.size()];;
            // key of played, goals for, goal difference and points, used to find ties
            for (int i = 0; i < arrayPosiciones.size(); i++)
                tiebreakerString[i] = arrayPosiciones.get(i).played + "" + arrayPosiciones.get(i).goalsFor + "" + arrayPosiciones.get(i).goalDifference + "" + arrayPosiciones.get(i).points;

            List<Integer> duplicates   = new ArrayList<>();
            List<String>  recordedDups = new ArrayList<>(); // record the tiebreaker string, so we know where to associate duplicates
            List<String>  duplicatePos = new ArrayList<>();// record the position numbers that will need tiebreaking

            duplicatePos.clear();
            // Only neighbouring keys are compared, which relies on equal keys sitting next to each
            // other after the sort. A new run starts a group string of two 1-based positions. When
            // the key at i was already recorded, the run continues and the next position is
            // appended to the last group. Example: keys a,b,b,b,c give the single group "2,3,4".
            for (int i = 0; i < tiebreakerString.length; i++) {
                if (i < tiebreakerString.length - 1)
                    if (tiebreakerString[i].equals(tiebreakerString[i + 1])) {
                        if (recordedDups.contains(tiebreakerString[i])) {
                            recordedDups.add(tiebreakerString[i + 1]);
                            duplicates.add(i + 2);
                            duplicatePos.set(duplicatePos.size() - 1, duplicatePos.get(duplicatePos.size() - 1) + ("," + (i + 2)));
                        } else {
                            recordedDups.add(tiebreakerString[i]);
                            recordedDups.add(tiebreakerString[i + 1]);
                            duplicates.add(i + 1);
                            duplicates.add(i + 2);
                            duplicatePos.add((i + 1) + "," + (i + 2));
                        }
                    }
            }

            // At most the first two tie groups are passed to resolveTies, first then second, each
            // as its list of 1-based positions.
            if (duplicatePos.size() > 0) {
                String[] teamPositionsID = duplicatePos.get(0).split(",");
                resolveTies(teamPositionsID, group);
                if (duplicatePos.size() >= 2) {
                    String[] teamPositionsID2 = duplicatePos.get(1).split(",");
                    resolveTies(teamPositionsID2, group);
                }
            }
        }
    }

    /**
     * Reorders one run of tied positions inside arrayPosiciones. Two positions are settled by
     * tournamentDb.getHeadToHeadWinner. Three or four positions build a mini-table from only the
     * matches among those teams and copy its sorted order back onto the tied slots. Lists of five
     * or more positions are left unchanged.
     */
    public void resolveTies(String[] positionList, String group) {
        if (positionList.length < 5) {
            String idList = "";
            if (positionList.length == 2) {
                int team1Pos = Integer.parseInt(positionList[0]);
                int team2Pos = Integer.parseInt(positionList[1]);
                // Team ids are read at the current positions, so the list must not have been
                // reordered since those positions were computed. This is why the second group's
                // positions still hold after the first group is resolved, since swaps stay inside
                // a group's own slots.
                int team1 = arrayPosiciones.get(team1Pos - 1).id;
                int team2 = arrayPosiciones.get(team2Pos - 1).id;
                // Only a return value of 2 changes anything: the two teams trade places. Any other
                // value keeps the sorted order.
                if (tournamentDb.getHeadToHeadWinner(team1, team2) == 2) {
                    swapPositions(team1Pos, team2Pos);
                }
            } else {
                // Builds a comma-separated list of the tied teams' ids in position order; for
                // example, positions 2,3,4 holding ids 5,1,8 give "5,1,8". The values are ints, so
                // the IN clauses receive only digits and commas.
                for (int i = 0; i < positionList.length; i++) {
                    if (i == 0)
                        idList += "" + arrayPosiciones.get(Integer.parseInt(positionList[i]) - 1).id + "";
                    else
                        idList += "," + arrayPosiciones.get(Integer.parseInt(positionList[i]) - 1).id;
                }
                CopaAmericaDbHelper dbHelper     = new CopaAmericaDbHelper(TablaPosicionesActivity.this);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Both teams of a match must be among the tied ids, so the mini-table counts only
                // games between tied teams. The group name is still bound as a parameter.
                String selectAll = "SELECT * FROM partido where  fase='1' and namegrup=? and idCountry1 in (" + idList + ") and idCountry2 in (" + idList + ")  ORDER BY fecha,hora asc";
                Cursor c = db.rawQuery(selectAll, new String[]{group});
                String[] countryNames = getResources().getStringArray(R.array.array_countries);

                // Emptied on each call, since each tie group builds its own mini-table.
                arrayDesempate.clear();
                if (c.moveToFirst()) {
                    do {
                        int team1 = c.getInt(8);
                        int team2 = c.getInt(9);
                        String res1 = c.getString(10);
                        String res2 = c.getString(11);

                        // Scoring matches loadGroupStandings exactly (3, 1 or 0 points, mirrored
                        // goals), but totals go into arrayDesempate instead of the full table.
                        if (!(res1 + res2).equals("")) {
                            int goals1 = Integer.parseInt(res1);
                            int goals2 = Integer.parseInt(res2);

                            int pg1 = 0,
                                    pe1 = 0,
                                    pp1 = 0,
                                    puntos1 = 0;
                            int pg2 = 0,
                                    pe2 = 0,
                                    pp2 = 0,
                                    puntos2 = 0;

                            if (goals1 == goals2) {

                                pg1 = 0;
                                pe1 = 1;
                                pp1 = 0;
                                puntos1 = 1;
                                pg2 = 0;
                                pe2 = 1;
                                pp2 = 0;
                                puntos2 = 1;
                            } else if (goals1 > goals2) {

                                pg1 = 1;
                                pe1 = 0;
                                pp1 = 0;
                                puntos1 = 3;
                                pg2 = 0;
                                pe2 = 0;
                                pp2 = 1;
                                puntos2 = 0;
                            } else if (goals1 < goals2) {

                                pg1 = 0;
                                pe1 = 0;
                                pp1 = 1;
                                puntos1 = 0;
                                pg2 = 1;
                                pe2 = 0;
                                pp2 = 0;
                                puntos2 = 3;
                            }

                            int gd1 = goals1 - goals2;
                            int gd2 = goals2 - goals1;
                            // The tiebreak lookups keep these totals separate from
                            // arrayPosiciones, so each tied team's mini-table row counts only its
                            // games against the other tied teams.
                            if (containsTeamInTiebreak(team1)) {
                                int i = indexInTiebreak(team1);
                                arrayDesempate.get(i).played = arrayDesempate.get(i).played + 1;
                                arrayDesempate.get(i).won = arrayDesempate.get(i).won + pg1;
                                arrayDesempate.get(i).drawn = arrayDesempate.get(i).drawn + pe1;
                                arrayDesempate.get(i).lost = arrayDesempate.get(i).lost + pp1;
                                arrayDesempate.get(i).goalsFor = arrayDesempate.get(i).goalsFor + goals1;
                                arrayDesempate.get(i).goalsAgainst = arrayDesempate.get(i).goalsAgainst + goals2;
                                arrayDesempate.get(i).goalDifference = arrayDesempate.get(i).goalDifference + gd1;
                                arrayDesempate.get(i).points = arrayDesempate.get(i).points + puntos1;
                            } else {
                                String team1Name = countryNames[team1 - 1];
                                arrayDesempate.add(new MatchStanding(team1, 1, pg1, pe1, pp1, goals1, goals2, gd1, puntos1, team1Name));

                            }

                            if (containsTeamInTiebreak(team2)) {
                                int i = indexInTiebreak(team2);
                                arrayDesempate.get(i).played = arrayDesempate.get(i).played + 1;
                                arrayDesempate.get(i).won = arrayDesempate.get(i).won + pg2;
                                arrayDesempate.get(i).drawn = arrayDesempate.get(i).drawn + pe2;
                                arrayDesempate.get(i).lost = arrayDesempate.get(i).lost + pp2;
                                arrayDesempate.get(i).goalsFor = arrayDesempate.get(i).goalsFor + goals2;
                                arrayDesempate.get(i).goalsAgainst = arrayDesempate.get(i).goalsAgainst + goals1;
                                arrayDesempate.get(i).goalDifference = arrayDesempate.get(i).goalDifference + gd2;
                                arrayDesempate.get(i).points = arrayDesempate.get(i).points + puntos2;
                            } else {
                                String team2Name = countryNames[team2 - 1];
                                arrayDesempate.add(new MatchStanding(team2, 1, pg2, pe2, pp2, goals2, goals1, gd2, puntos2, team2Name));
                            }
                        } else {
                            if (!containsTeam(team1)) {
                                String team1Name = countryNames[team1 - 1];
                                arrayDesempate.add(new MatchStanding(team1, 0, 0, 0, 0, 0, 0, 0, 0, team1Name));
                            }
                            if (!containsTeam(team2)) {
                                String team2Name = countryNames[team2 - 1];
                                arrayDesempate.add(new MatchStanding(team2, 0, 0, 0, 0, 0, 0, 0, 0, team2Name));
                            }
                        }
                    } while (c.moveToNext());
                }
                c.close();
                dbHelper.close();

                // Sorted with the same compareTo as the full table, so the tied teams are ranked
                // on their mutual results only.
                Collections.sort(arrayDesempate);

                // check if after tie breaking, there are still filed game FULL scores that need order correction
                String[] tiebreakerString = new String[arrayDesempate.size()];;
                // key of played, goals for, goal difference and points, used to find ties
                for (int i = 0; i < arrayDesempate.size(); i++)
                    tiebreakerString[i] = arrayDesempate.get(i).played + "" + arrayDesempate.get(i).goalsFor + "" + arrayDesempate.get(i).goalDifference + "" + arrayDesempate.get(i).points;

                List<Integer> duplicates   = new ArrayList<>();
                List<String>  recordedDups = new ArrayList<>(); // record the tiebreaker string, so we know where to associate duplicates
                List<String>  duplicatePos = new ArrayList<>();// record the position numbers that will need tiebreaking

                duplicatePos.clear();
                for (int i = 0; i < tiebreakerString.length; i++) {
                    if (i < tiebreakerString.length - 1)
                        if (tiebreakerString[i].equals(tiebreakerString[i + 1])) {
                            if (recordedDups.contains(tiebreakerString[i])) {
                                recordedDups.add(tiebreakerString[i + 1]);
                                duplicates.add(i + 2);
                                duplicatePos.set(duplicatePos.size() - 1, duplicatePos.get(duplicatePos.size() - 1) + ("," + (i + 2)));
                            } else {
                                recordedDups.add(tiebreakerString[i]);
                                recordedDups.add(tiebreakerString[i + 1]);
                                duplicates.add(i + 1);
                                duplicates.add(i + 2);
                                duplicatePos.add((i + 1) + "," + (i + 2));
                            }
                        }
                }

                // Puts the i-th team of the mini-table into the i-th tied position, and the team
                // that held that slot moves to where the placed team came from. Example: tied
                // positions 2,3,4 hold ids 5,1,8 and the mini-table order is 8,5,1. swap(2,4)
                // gives 8,1,5, swap(3,4) gives 8,5,1, and swap(4,4) returns early. The loop runs
                // over arrayDesempate, so it covers only teams present there.
                for (int i = 0; i < arrayDesempate.size(); i++) {
                    swapPositions(Integer.parseInt(positionList[i]), indexOfTeam(arrayDesempate.get(i).id) + 1);
                }
            }
        }
    }

    /**
     * Linear search of arrayPosiciones by team id. indexOfTeam performs the same scan but returns
     * where the id was found.
     */
    public boolean containsTeam(int teamID) {
        Boolean result = false;
        for (int i = 0; i < arrayPosiciones.size(); i++) {
            if (arrayPosiciones.get(i).id == teamID) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * The same search as containsTeam, over the mini-table arrayDesempate.
     */
    public boolean containsTeamInTiebreak(int teamID) {
        Boolean result = false;
        for (int i = 0; i < arrayDesempate.size(); i++) {
            if (arrayDesempate.get(i).id == teamID) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Index of the id in arrayDesempate, or -1 when it is absent.
     */
    public int indexInTiebreak(int teamID) {
        int result = -1;
        for (int i = 0; i < arrayDesempate.size(); i++) {
            if (arrayDesempate.get(i).id == teamID) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the 0-based index of the id in arrayPosiciones, or -1 when it is absent. Callers add
     * 1 to get a table position, so an absent id becomes position 0.
     */
    public int indexOfTeam(int teamID) {
        int result = -1;
        for (int i = 0; i < arrayPosiciones.size(); i++) {
            if (arrayPosiciones.get(i).id == teamID) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Applies fixed placements stored in the sorteo table for this group. Each row, in posicion
     * order, moves the team whose id is in column 1 to the 1-based position in column 0, and the
     * displaced team takes the vacated slot. It runs after tiebreaking, so its rows override the
     * computed order; with no rows for the group nothing changes. Example: a row (1, 6) puts team
     * 6 first and the previous leader where team 6 was.
     */
    public void applyDrawOrder(String grupo) {
        CopaAmericaDbHelper dbHelper     = new CopaAmericaDbHelper(TablaPosicionesActivity.this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String selectAll  = "SELECT * FROM sorteo where grupo=?  ORDER BY posicion asc";
        Cursor c=db.rawQuery(selectAll, new String[]{grupo});

        if (c.moveToFirst()) {
            do {
                int outPos = c.getInt(0);
                int inPos = c.getInt(1);
                // Column 1 goes through indexOfTeam, so it is treated as a team id, while column 0
                // is used directly as a position.
                swapPositions(outPos,indexOfTeam(inPos)+1);
            }
            while (c.moveToNext());
        }
        c.close();
        dbHelper.close();
    }

    /**
     * Draws the current arrayPosiciones into the first table's five rows after applying the draw
     * order. It reads entries 0 to 4 without checking the size, so a group with fewer than five
     * teams throws IndexOutOfBoundsException, which onCreate catches. Country names are looked up
     * again from array_countries by id rather than taken from teamName.
     */
    public void renderPrimaryTable(String group) {
        applyDrawOrder(group);
        CircleImageView Imgposic1, Imgposic2, Imgposic3, Imgposic4, Imgposic5;
        TextView Posic_country1, Posic_country2, Posic_country3, Posic_country4, Posic_country5;
        TextView Posic_pj_1, Posic_pg_1, Posic_pe_1, Posic_pp_1, Posic_gf_1, Posic_gc_1, Posic_pt_1, Posic_dg_1;
        TextView Posic_pj_2, Posic_pg_2, Posic_pe_2, Posic_pp_2, Posic_gf_2, Posic_gc_2, Posic_pt_2, Posic_dg_2;
        TextView Posic_pj_3, Posic_pg_3, Posic_pe_3, Posic_pp_3, Posic_gf_3, Posic_gc_3, Posic_pt_3, Posic_dg_3;
        TextView Posic_pj_4, Posic_pg_4, Posic_pe_4, Posic_pp_4, Posic_gf_4, Posic_gc_4, Posic_pt_4, Posic_dg_4;
        TextView Posic_pj_5, Posic_pg_5, Posic_pe_5, Posic_pp_5, Posic_gf_5, Posic_gc_5, Posic_pt_5, Posic_dg_5;

        Imgposic1=findViewById(R.id.img_posic1);
        Imgposic2=findViewById(R.id.img_posic2);
        Imgposic3=findViewById(R.id.img_posic3);
        Imgposic4=findViewById(R.id.img_posic4);
        Imgposic5=findViewById(R.id.img_posic5);
        Posic_country1=findViewById(R.id.posic_country1);
        Posic_country2=findViewById(R.id.posic_country2);
        Posic_country3=findViewById(R.id.posic_country3);
        Posic_country4=findViewById(R.id.posic_country4);
        Posic_country5=findViewById(R.id.posic_country5);

        Posic_pj_1 = findViewById(R.id.posic_pj_1);
        Posic_pj_2 = findViewById(R.id.posic_pj_2);
        Posic_pj_3 = findViewById(R.id.posic_pj_3);
        Posic_pj_4 = findViewById(R.id.posic_pj_4);
        Posic_pj_5 = findViewById(R.id.posic_pj_5);

        Posic_pg_1 = findViewById(R.id.posic_pg_1);
        Posic_pg_2 = findViewById(R.id.posic_pg_2);
        Posic_pg_3 = findViewById(R.id.posic_pg_3);
        Posic_pg_4 = findViewById(R.id.posic_pg_4);
        Posic_pg_5 = findViewById(R.id.posic_pg_5);

        Posic_pe_1 = findViewById(R.id.posic_pe_1);
        Posic_pe_2 = findViewById(R.id.posic_pe_2);
        Posic_pe_3 = findViewById(R.id.posic_pe_3);
        Posic_pe_4 = findViewById(R.id.posic_pe_4);
        Posic_pe_5 = findViewById(R.id.posic_pe_5);

        Posic_pp_1 = findViewById(R.id.posic_pp_1);
        Posic_pp_2 = findViewById(R.id.posic_pp_2);
        Posic_pp_3 = findViewById(R.id.posic_pp_3);
        Posic_pp_4 = findViewById(R.id.posic_pp_4);
        Posic_pp_5 = findViewById(R.id.posic_pp_5);

        Posic_gf_1 = findViewById(R.id.posic_gf_1);
        Posic_gf_2 = findViewById(R.id.posic_gf_2);
        Posic_gf_3 = findViewById(R.id.posic_gf_3);
        Posic_gf_4 = findViewById(R.id.posic_gf_4);
        Posic_gf_5 = findViewById(R.id.posic_gf_5);

        Posic_gc_1 = findViewById(R.id.posic_gc_1);
        Posic_gc_2 = findViewById(R.id.posic_gc_2);
        Posic_gc_3 = findViewById(R.id.posic_gc_3);
        Posic_gc_4 = findViewById(R.id.posic_gc_4);
        Posic_gc_5 = findViewById(R.id.posic_gc_5);

        Posic_dg_1 = findViewById(R.id.posic_dg_1);
        Posic_dg_2 = findViewById(R.id.posic_dg_2);
        Posic_dg_3 = findViewById(R.id.posic_dg_3);
        Posic_dg_4 = findViewById(R.id.posic_dg_4);
        Posic_dg_5 = findViewById(R.id.posic_dg_5);

        Posic_pt_1 = findViewById(R.id.posic_pt_1);
        Posic_pt_2 = findViewById(R.id.posic_pt_2);
        Posic_pt_3 = findViewById(R.id.posic_pt_3);
        Posic_pt_4 = findViewById(R.id.posic_pt_4);
        Posic_pt_5 = findViewById(R.id.posic_pt_5);

        // Flags load only when the first flag view exists in the layout, while the text views
        // below are used without such a check. Each flag resource is countryFlags at id minus 1,
        // and Glide loads it with animation turned off.
        if (Imgposic1 != null) {
                                                    int rid1 = flags.countryFlags[arrayPosiciones.get(0).id-1];
            int rid2 = flags.countryFlags[arrayPosiciones.get(1).id-1];
            int rid3 = flags.countryFlags[arrayPosiciones.get(2).id-1];
            int rid4 = flags.countryFlags[arrayPosiciones.get(3).id-1];
            int rid5 = flags.countryFlags[arrayPosiciones.get(4).id-1];

            Glide.with(this).load(rid1).dontAnimate().into(Imgposic1);
            Glide.with(this).load(rid2).dontAnimate().into(Imgposic2);
            Glide.with(this).load(rid3).dontAnimate().into(Imgposic3);
            Glide.with(this).load(rid4).dontAnimate().into(Imgposic4);
            Glide.with(this).load(rid5).dontAnimate().into(Imgposic5);
        }
        String[] countryNames = getResources().getStringArray(R.array.array_countries);
        Posic_country1.setText(countryNames[arrayPosiciones.get(0).id-1]);
        Posic_country2.setText(countryNames[arrayPosiciones.get(1).id-1]);
        Posic_country3.setText(countryNames[arrayPosiciones.get(2).id-1]);
        Posic_country4.setText(countryNames[arrayPosiciones.get(3).id-1]);
        Posic_country5.setText(countryNames[arrayPosiciones.get(4).id-1]);

        Posic_pj_1.setText(String.valueOf(arrayPosiciones.get(0).played)+"");
        Posic_pj_2.setText(String.valueOf(arrayPosiciones.get(1).played)+"");
        Posic_pj_3.setText(String.valueOf(arrayPosiciones.get(2).played)+"");
        Posic_pj_4.setText(String.valueOf(arrayPosiciones.get(3).played)+"");
        Posic_pj_5.setText(String.valueOf(arrayPosiciones.get(4).played)+"");

        Posic_pg_1.setText(String.valueOf(arrayPosiciones.get(0).won)+"");
        Posic_pg_2.setText(String.valueOf(arrayPosiciones.get(1).won)+"");
        Posic_pg_3.setText(String.valueOf(arrayPosiciones.get(2).won)+"");
        Posic_pg_4.setText(String.valueOf(arrayPosiciones.get(3).won)+"");
        Posic_pg_5.setText(String.valueOf(arrayPosiciones.get(4).won)+"");

        Posic_pe_1.setText(String.valueOf(arrayPosiciones.get(0).drawn)+"");
        Posic_pe_2.setText(String.valueOf(arrayPosiciones.get(1).drawn)+"");
        Posic_pe_3.setText(String.valueOf(arrayPosiciones.get(2).drawn)+"");
        Posic_pe_4.setText(String.valueOf(arrayPosiciones.get(3).drawn)+"");
        Posic_pe_5.setText(String.valueOf(arrayPosiciones.get(4).drawn)+"");

        Posic_pp_1.setText(String.valueOf(arrayPosiciones.get(0).lost)+"");
        Posic_pp_2.setText(String.valueOf(arrayPosiciones.get(1).lost)+"");
        Posic_pp_3.setText(String.valueOf(arrayPosiciones.get(2).lost)+"");
        Posic_pp_4.setText(String.valueOf(arrayPosiciones.get(3).lost)+"");
        Posic_pp_5.setText(String.valueOf(arrayPosiciones.get(4).lost)+"");

        Posic_gf_1.setText(String.valueOf(arrayPosiciones.get(0).goalsFor)+"");
        Posic_gf_2.setText(String.valueOf(arrayPosiciones.get(1).goalsFor)+"");
        Posic_gf_3.setText(String.valueOf(arrayPosiciones.get(2).goalsFor)+"");
        Posic_gf_4.setText(String.valueOf(arrayPosiciones.get(3).goalsFor)+"");
        Posic_gf_5.setText(String.valueOf(arrayPosiciones.get(4).goalsFor)+"");

        Posic_gc_1.setText(String.valueOf(arrayPosiciones.get(0).goalsAgainst)+"");
        Posic_gc_2.setText(String.valueOf(arrayPosiciones.get(1).goalsAgainst)+"");
        Posic_gc_3.setText(String.valueOf(arrayPosiciones.get(2).goalsAgainst)+"");
        Posic_gc_4.setText(String.valueOf(arrayPosiciones.get(3).goalsAgainst)+"");
        Posic_gc_5.setText(String.valueOf(arrayPosiciones.get(4).goalsAgainst)+"");

        Posic_dg_1.setText(String.valueOf(arrayPosiciones.get(0).goalDifference)+"");
        Posic_dg_2.setText(String.valueOf(arrayPosiciones.get(1).goalDifference)+"");
        Posic_dg_3.setText(String.valueOf(arrayPosiciones.get(2).goalDifference)+"");
        Posic_dg_4.setText(String.valueOf(arrayPosiciones.get(3).goalDifference)+"");
        Posic_dg_5.setText(String.valueOf(arrayPosiciones.get(4).goalDifference)+"");

        Posic_pt_1.setText(String.valueOf(arrayPosiciones.get(0).points)+"");
        Posic_pt_2.setText(String.valueOf(arrayPosiciones.get(1).points)+"");
        Posic_pt_3.setText(String.valueOf(arrayPosiciones.get(2).points)+"");
        Posic_pt_4.setText(String.valueOf(arrayPosiciones.get(3).points)+"");
        Posic_pt_5.setText(String.valueOf(arrayPosiciones.get(4).points)+"");
    }


    /**
     * Same drawing as renderPrimaryTable, but into the views whose ids end in _2. It also sets
     * that table's heading to the group title string, a space and the group name.
     */
    public void renderSecondaryTable(String grupo){
        applyDrawOrder(grupo);
        CircleImageView Imgposic1, Imgposic2, Imgposic3, Imgposic4, Imgposic5;
        TextView Posic_country1, Posic_country2, Posic_country3, Posic_country4, Posic_country5;
        TextView Posic_pj_1, Posic_pg_1, Posic_pe_1, Posic_pp_1, Posic_gf_1, Posic_gc_1, Posic_pt_1, Posic_dg_1;
        TextView Posic_pj_2, Posic_pg_2, Posic_pe_2, Posic_pp_2, Posic_gf_2, Posic_gc_2, Posic_pt_2, Posic_dg_2;
        TextView Posic_pj_3, Posic_pg_3, Posic_pe_3, Posic_pp_3, Posic_gf_3, Posic_gc_3, Posic_pt_3, Posic_dg_3;
        TextView Posic_pj_4, Posic_pg_4, Posic_pe_4, Posic_pp_4, Posic_gf_4, Posic_gc_4, Posic_pt_4, Posic_dg_4;
        TextView Posic_pj_5, Posic_pg_5, Posic_pe_5, Posic_pp_5, Posic_gf_5, Posic_gc_5, Posic_pt_5, Posic_dg_5;
        TextView txt_name_grup_tabla2;

        Imgposic1=findViewById(R.id.img_posic1_2);
        Imgposic2=findViewById(R.id.img_posic2_2);
        Imgposic3=findViewById(R.id.img_posic3_2);
        Imgposic4=findViewById(R.id.img_posic4_2);
        Imgposic5=findViewById(R.id.img_posic5_2);

        txt_name_grup_tabla2 = findViewById(R.id.txt_name_grup_tabla2);


        Posic_country1=findViewById(R.id.posic_country1_2);
        Posic_country2=findViewById(R.id.posic_country2_2);
        Posic_country3=findViewById(R.id.posic_country3_2);
        Posic_country4=findViewById(R.id.posic_country4_2);
        Posic_country5=findViewById(R.id.posic_country5_2);

        Posic_pj_1 = findViewById(R.id.posic_pj_1_2);
        Posic_pj_2 = findViewById(R.id.posic_pj_2_2);
        Posic_pj_3 = findViewById(R.id.posic_pj_3_2);
        Posic_pj_4 = findViewById(R.id.posic_pj_4_2);
        Posic_pj_5 = findViewById(R.id.posic_pj_5_2);

        Posic_pg_1 = findViewById(R.id.posic_pg_1_2);
        Posic_pg_2 = findViewById(R.id.posic_pg_2_2);
        Posic_pg_3 = findViewById(R.id.posic_pg_3_2);
        Posic_pg_4 = findViewById(R.id.posic_pg_4_2);
        Posic_pg_5 = findViewById(R.id.posic_pg_5_2);

        Posic_pe_1 = findViewById(R.id.posic_pe_1_2);
        Posic_pe_2 = findViewById(R.id.posic_pe_2_2);
        Posic_pe_3 = findViewById(R.id.posic_pe_3_2);
        Posic_pe_4 = findViewById(R.id.posic_pe_4_2);
        Posic_pe_5 = findViewById(R.id.posic_pe_5_2);

        Posic_pp_1 = findViewById(R.id.posic_pp_1_2);
        Posic_pp_2 = findViewById(R.id.posic_pp_2_2);
        Posic_pp_3 = findViewById(R.id.posic_pp_3_2);
        Posic_pp_4 = findViewById(R.id.posic_pp_4_2);
        Posic_pp_5 = findViewById(R.id.posic_pp_5_2);

        Posic_gf_1 = findViewById(R.id.posic_gf_1_2);
        Posic_gf_2 = findViewById(R.id.posic_gf_2_2);
        Posic_gf_3 = findViewById(R.id.posic_gf_3_2);
        Posic_gf_4 = findViewById(R.id.posic_gf_4_2);
        Posic_gf_5 = findViewById(R.id.posic_gf_5_2);

        Posic_gc_1 = findViewById(R.id.posic_gc_1_2);
        Posic_gc_2 = findViewById(R.id.posic_gc_2_2);
        Posic_gc_3 = findViewById(R.id.posic_gc_3_2);
        Posic_gc_4 = findViewById(R.id.posic_gc_4_2);
        Posic_gc_5 = findViewById(R.id.posic_gc_5_2);

        Posic_dg_1 = findViewById(R.id.posic_dg_1_2);
        Posic_dg_2 = findViewById(R.id.posic_dg_2_2);
        Posic_dg_3 = findViewById(R.id.posic_dg_3_2);
        Posic_dg_4 = findViewById(R.id.posic_dg_4_2);
        Posic_dg_5 = findViewById(R.id.posic_dg_5_2);

        Posic_pt_1 = findViewById(R.id.posic_pt_1_2);
        Posic_pt_2 = findViewById(R.id.posic_pt_2_2);
        Posic_pt_3 = findViewById(R.id.posic_pt_3_2);
        Posic_pt_4 = findViewById(R.id.posic_pt_4_2);
        Posic_pt_5 = findViewById(R.id.posic_pt_5_2);


        if (Imgposic1 != null) {
                                                    int rid1 = flags.countryFlags[arrayPosiciones.get(0).id-1];
            int rid2 = flags.countryFlags[arrayPosiciones.get(1).id-1];
            int rid3 = flags.countryFlags[arrayPosiciones.get(2).id-1];
            int rid4 = flags.countryFlags[arrayPosiciones.get(3).id-1];
            int rid5 = flags.countryFlags[arrayPosiciones.get(4).id-1];

            Glide.with(this).load(rid1).dontAnimate().into(Imgposic1);
            Glide.with(this).load(rid2).dontAnimate().into(Imgposic2);
            Glide.with(this).load(rid3).dontAnimate().into(Imgposic3);
            Glide.with(this).load(rid4).dontAnimate().into(Imgposic4);
            Glide.with(this).load(rid5).dontAnimate().into(Imgposic5);
        }
        String[] countryNames = getResources().getStringArray(R.array.array_countries);
        Posic_country1.setText(countryNames[arrayPosiciones.get(0).id-1]);
        Posic_country2.setText(countryNames[arrayPosiciones.get(1).id-1]);
        Posic_country3.setText(countryNames[arrayPosiciones.get(2).id-1]);
        Posic_country4.setText(countryNames[arrayPosiciones.get(3).id-1]);
        Posic_country5.setText(countryNames[arrayPosiciones.get(4).id-1]);

        txt_name_grup_tabla2.setText(getResources().getString(R.string.title_group) + " " + grupo);


        Posic_pj_1.setText(String.valueOf(arrayPosiciones.get(0).played)+"");
        Posic_pj_2.setText(String.valueOf(arrayPosiciones.get(1).played)+"");
        Posic_pj_3.setText(String.valueOf(arrayPosiciones.get(2).played)+"");
        Posic_pj_4.setText(String.valueOf(arrayPosiciones.get(3).played)+"");
        Posic_pj_5.setText(String.valueOf(arrayPosiciones.get(4).played)+"");

        Posic_pg_1.setText(String.valueOf(arrayPosiciones.get(0).won)+"");
        Posic_pg_2.setText(String.valueOf(arrayPosiciones.get(1).won)+"");
        Posic_pg_3.setText(String.valueOf(arrayPosiciones.get(2).won)+"");
        Posic_pg_4.setText(String.valueOf(arrayPosiciones.get(3).won)+"");
        Posic_pg_5.setText(String.valueOf(arrayPosiciones.get(4).won)+"");

        Posic_pe_1.setText(String.valueOf(arrayPosiciones.get(0).drawn)+"");
        Posic_pe_2.setText(String.valueOf(arrayPosiciones.get(1).drawn)+"");
        Posic_pe_3.setText(String.valueOf(arrayPosiciones.get(2).drawn)+"");
        Posic_pe_4.setText(String.valueOf(arrayPosiciones.get(3).drawn)+"");
        Posic_pe_5.setText(String.valueOf(arrayPosiciones.get(4).drawn)+"");

        Posic_pp_1.setText(String.valueOf(arrayPosiciones.get(0).lost)+"");
        Posic_pp_2.setText(String.valueOf(arrayPosiciones.get(1).lost)+"");
        Posic_pp_3.setText(String.valueOf(arrayPosiciones.get(2).lost)+"");
        Posic_pp_4.setText(String.valueOf(arrayPosiciones.get(3).lost)+"");
        Posic_pp_5.setText(String.valueOf(arrayPosiciones.get(4).lost)+"");

        Posic_gf_1.setText(String.valueOf(arrayPosiciones.get(0).goalsFor)+"");
        Posic_gf_2.setText(String.valueOf(arrayPosiciones.get(1).goalsFor)+"");
        Posic_gf_3.setText(String.valueOf(arrayPosiciones.get(2).goalsFor)+"");
        Posic_gf_4.setText(String.valueOf(arrayPosiciones.get(3).goalsFor)+"");
        Posic_gf_5.setText(String.valueOf(arrayPosiciones.get(4).goalsFor)+"");

        Posic_gc_1.setText(String.valueOf(arrayPosiciones.get(0).goalsAgainst)+"");
        Posic_gc_2.setText(String.valueOf(arrayPosiciones.get(1).goalsAgainst)+"");
        Posic_gc_3.setText(String.valueOf(arrayPosiciones.get(2).goalsAgainst)+"");
        Posic_gc_4.setText(String.valueOf(arrayPosiciones.get(3).goalsAgainst)+"");
        Posic_gc_5.setText(String.valueOf(arrayPosiciones.get(4).goalsAgainst)+"");

        Posic_dg_1.setText(String.valueOf(arrayPosiciones.get(0).goalDifference)+"");
        Posic_dg_2.setText(String.valueOf(arrayPosiciones.get(1).goalDifference)+"");
        Posic_dg_3.setText(String.valueOf(arrayPosiciones.get(2).goalDifference)+"");
        Posic_dg_4.setText(String.valueOf(arrayPosiciones.get(3).goalDifference)+"");
        Posic_dg_5.setText(String.valueOf(arrayPosiciones.get(4).goalDifference)+"");

        Posic_pt_1.setText(String.valueOf(arrayPosiciones.get(0).points)+"");
        Posic_pt_2.setText(String.valueOf(arrayPosiciones.get(1).points)+"");
        Posic_pt_3.setText(String.valueOf(arrayPosiciones.get(2).points)+"");
        Posic_pt_4.setText(String.valueOf(arrayPosiciones.get(3).points)+"");
        Posic_pt_5.setText(String.valueOf(arrayPosiciones.get(4).points)+"");
    }

    /**
     * Turns touches that reach the activity into manual scrolling of vScroll, moving the content
     * against the finger. Activity.onTouchEvent receives only events no view consumed. Example: a
     * finger moving up by 30 pixels gives lastTouchY - y2 = 30, which scrolls by +30 and shows
     * content further down. It returns true for every event that arrives.
     */
    @Override
    public boolean onTouchEvent(MotionEvent touchevent) {
        switch (touchevent.getAction())
        {
            // when user first touches the screen we get x and y coordinate
            case MotionEvent.ACTION_DOWN:
            {
                lastTouchX = touchevent.getX();
                lastTouchY = touchevent.getY();
                break;
            }
            case MotionEvent.ACTION_UP:
            {
                float x2 = touchevent.getX();
                float y2 = touchevent.getY();

            // After a MOVE, lastTouchX and lastTouchY hold the last move point, so this adds only the last
            // fragment. With no MOVE between DOWN and UP, the whole drag is applied at once here.
            vScroll.scrollBy((int) (lastTouchX-x2), (int) (lastTouchY-y2));
                break;
            }
            // Each move scrolls by the distance since the previous point and then advances that
            // point, so a drag is applied piece by piece and never counted twice.
            case MotionEvent.ACTION_MOVE:{
                float x2 = touchevent.getX();
                float y2 = touchevent.getY();
                vScroll.scrollBy((int)(lastTouchX-x2), (int)(lastTouchY-y2));
                lastTouchX=x2;
                lastTouchY=y2;
                break;
            }
        }
        return true;
    }

    /**
     * android.R.id.home is the toolbar's navigation icon; routing it to onBackPressed makes it
     * behave like the system back button. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
