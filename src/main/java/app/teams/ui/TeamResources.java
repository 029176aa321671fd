/*
 * Holds fixed lookup tables for team screens. Parallel arrays of drawable and mipmap ids list ten
 * teams in the same order, and a separate array holds five player icons. Switch-based lookups load
 * the array_dorsal_N and array_jugadores_N string arrays from resources for a 1-based team id.
 * getLetterIndex turns a single uppercase letter, with Ñ placed between N and O, into a 0-based
 * index. The constructor fills every array, so an instance is ready once created.
 */
package app.teams.ui;

import android.content.Context;
import android.content.res.Resources;

import com.dalvenix.controlderesultadosparalacopaamerica2021.R;

public class TeamResources {

    /**
     * Uses the same team order as countryFlags and playerPhotos, from country_argentina first to
     * country_peru last, so one index selects matching entries in all three arrays.
     */
    public int[] countryImages;
    public int[] countryFlags;
    public int[] playerPhotos;
    /**
     * Has five entries rather than ten, so a team index above 4 would be out of bounds here.
     */
    public int[] playerIcons;

    public TeamResources() {
        this.countryFlags = new int[] {R.drawable.arg, R.drawable.bol, R.drawable.uru, R.drawable.chi, R.drawable.par, R.drawable.bra, R.drawable.col, R.drawable.ven, R.drawable.ecu, R.drawable.per};
        this.countryImages = new int[] {R.mipmap.country_argentina, R.mipmap.country_bolivia, R.mipmap.country_uruguay, R.mipmap.country_chile, R.mipmap.country_paraguay, R.mipmap.country_brasil, R.mipmap.country_colombia, R.mipmap.country_venezuela, R.mipmap.country_ecuador, R.mipmap.country_peru};
        this.playerPhotos = new int[] {R.mipmap.jugador_arg, R.mipmap.jugador_bol, R.mipmap.jugador_uru, R.mipmap.jugador_chi, R.mipmap.jugador_par, R.mipmap.jugador_bra, R.mipmap.jugador_col, R.mipmap.jugador_ven, R.mipmap.jugador_ecu, R.mipmap.jugador_per};
        this.playerIcons = new int[] {R.drawable.icon_player_1, R.drawable.icon_player_2, R.drawable.icon_player_3, R.drawable.icon_player_4, R.drawable.icon_player_5};
    }

    /**
     * teamId is 1-based: 3 reads array_dorsal_3. Any value outside 1 to 10 returns null, so callers
     * must check for null.
     */
    public String[] getDorsalNumbers(int teamId, Context context) {
        switch (teamId) {
            case 1:
                // Each case reads the array from the context's resources on every call; this
                // object caches nothing.
                return context.getResources().getStringArray(R.array.array_dorsal_1);
            case 2:
                return context.getResources().getStringArray(R.array.array_dorsal_2);
            case 3:
                return context.getResources().getStringArray(R.array.array_dorsal_3);
            case 4:
                return context.getResources().getStringArray(R.array.array_dorsal_4);
            case 5:
                return context.getResources().getStringArray(R.array.array_dorsal_5);
            case 6:
                return context.getResources().getStringArray(R.array.array_dorsal_6);
            case 7:
                return context.getResources().getStringArray(R.array.array_dorsal_7);
            case 8:
                return context.getResources().getStringArray(R.array.array_dorsal_8);
            case 9:
                return context.getResources().getStringArray(R.array.array_dorsal_9);
            case 10:
                return context.getResources().getStringArray(R.array.array_dorsal_10);
            default:
                return null;
        }
    }

    /**
     * Same 1-based mapping as getDorsalNumbers, and null for any other teamId.
     */
    public String[] getPlayerNames(int teamId, Context context) {
        switch (teamId) {
            case 1:
                return context.getResources().getStringArray(R.array.array_jugadores_1);
            case 2:
                return context.getResources().getStringArray(R.array.array_jugadores_2);
            case 3:
                return context.getResources().getStringArray(R.array.array_jugadores_3);
            case 4:
                return context.getResources().getStringArray(R.array.array_jugadores_4);
            case 5:
                return context.getResources().getStringArray(R.array.array_jugadores_5);
            case 6:
                return context.getResources().getStringArray(R.array.array_jugadores_6);
            case 7:
                return context.getResources().getStringArray(R.array.array_jugadores_7);
            case 8:
                return context.getResources().getStringArray(R.array.array_jugadores_8);
            case 9:
                return context.getResources().getStringArray(R.array.array_jugadores_9);
            case 10:
                return context.getResources().getStringArray(R.array.array_jugadores_10);
            default:
                return null;
        }
    }

    /**
     * Matching is exact and case-sensitive. "A" gives 0 and "Z" gives 26, for 27 values in all,
     * because "Ñ" takes 14 and pushes O through Z one above their plain alphabet place, so "O" is
     * 15. Lowercase letters, longer strings and any unlisted value share the default with "A" and
     * also return 0, so a 0 cannot tell "A" from unknown input. A null letter throws
     * NullPointerException from the String switch.
     */
    public int getLetterIndex(String letter) {
        switch (letter) {
            case "A":
            default:
                return 0;
            case "B":
                return 1;
            case "C":
                return 2;
            case "D":
                return 3;
            case "E":
                return 4;
            case "F":
                return 5;
            case "G":
                return 6;
            case "H":
                return 7;
            case "I":
                return 8;
            case "J":
                return 9;
            case "K":
                return 10;
            case "L":
                return 11;
            case "M":
                return 12;
            case "N":
                return 13;
            case "Ñ":
                return 14;
            case "O":
                return 15;
            case "P":
                return 16;
            case "Q":
                return 17;
            case "R":
                return 18;
            case "S":
                return 19;
            case "T":
                return 20;
            case "U":
                return 21;
            case "V":
                return 22;
            case "W":
                return 23;
            case "X":
                return 24;
            case "Y":
                return 25;
            case "Z":
                return 26;
        }
    }
}
