/*
 * Reads and writes the tournament tables partido, pronostico and sorteo through one writable
 * SQLiteDatabase, which the constructor opens and every method shares. Group-stage rows have fase
 * '1'. Phase-2 rows hold qualifier slots labelled by grupoclasif1 and grupoclasif2, and later
 * phases are compared as numbers. Most writers catch any exception and return 1 for success or 0
 * for failure, while updateMatchResult returns the count of affected rows. Methods that return a
 * Cursor leave it open, and updateBracketTeams walks a cursor of match ids, such as the one
 * getMatchIdsForCountry builds, without closing it.
 */
package app.copa.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class TournamentDatabase {

    public Context context;

    public SQLiteDatabase database;//Acceso a base de datos
    public CopaAmericaDbHelper dbHelper;

    public TournamentDatabase(Context context) {
        this.context = context;
        dbHelper = new CopaAmericaDbHelper(this.context);

        // The writable handle is opened once here, so creating this object may create or upgrade
        // the database file, and every method below reuses this one connection.
        database = dbHelper.getWritableDatabase();
    }

    //Asigna un clasificado por su grupo en los partidos de la fase 2
    public long assignQualifiedTeam(int position, String group, String namegroup, int idCountry) {
        // act starts true, so a position outside 1 to 4 skips both updates and still returns 1.
        boolean act = true;

        if(position>0 && position<=4) {
            try {

                // Fills the first team slot of every phase-2 match whose countryIni1 equals group,
                // and records the namegroup label the team qualified under.
                ContentValues values1 = new ContentValues();
                values1.put("idCountry1", idCountry);
                values1.put("grupoclasif1", namegroup);
                String selectbyphase1 = "fase=? and countryIni1=?";
                String[] selectArgsPhase1 = {"2", group};
                database.update("partido", values1, selectbyphase1, selectArgsPhase1);

                // The second slot gets its own update, so one call can fill slot 1 of one match
                // and slot 2 of another.
                ContentValues values2 = new ContentValues();
                values2.put("idCountry2", idCountry);
                values2.put("grupoclasif2", namegroup);
                String selectbyphase2 = "fase=? and countryIni2=?";
                String[] selectArgsPhase2 = {"2", group};
                database.update("partido", values2, selectbyphase2, selectArgsPhase2);

            } catch (Exception e) {
                act = false;
            }
        }

        return (act) ? 1 : 0;
    }

    /**
     * Writes the score, scorer and penalty text for one match and returns the number of rows the
     * update touched, which is 0 when the id is absent; exceptions are not caught here.
     */
    public long updateMatchResult(String idPartido, String marcador1, String marcador2, String goleador1, String goleador2, String penales) {
        ContentValues values = new ContentValues();
        values.put("marcador1", marcador1);
        values.put("marcador2", marcador2);
        values.put("goleadores1", goleador1);
        values.put("goleadores2", goleador2);
        values.put("penales", penales);

        return database.update("partido", values, "idPartido=?", new String[]{idPartido});
    }

    public long insertDraw(int position, int idCountry, String grupo, int part) {
        long result = 0;

        ContentValues values = new ContentValues();
        values.put("posicion", position);
        values.put("idCountry", idCountry);
        values.put("grupo", grupo);
        values.put("parte", part);
        // insert returns the new row id, or -1 on error, so a positive id maps to 1 and anything
        // else maps to 0.
        result = database.insert("sorteo", null, values);

        return (result>0)?1:0;
    }

    //actualiza los datos de un partido indicado por su id
    public long updateMatch(int idPartido, int idcountry1, int idcountry2, String marcador1, String marcador2, String goleadores1, String goleadores2, String penales,
                            String grupoclasif1, String grupoclasif2, String fecha, String hora, String conhora) {
        boolean flag = false;

        try {

            // The country ids and the match id are concatenated as integers, while the text
            // columns are bound to the ten placeholders in the same order as the Object array
            // below.
            String sql = "UPDATE partido SET "
                    + "idCountry1=" + idcountry1
                    + ", idCountry2=" + idcountry2
                    + ", marcador1=?"
                    + ", marcador2=?"
                    + ", goleadores1=?"
                    + ", goleadores2=?"
                    + ", penales=?"
                    + ", grupoclasif1=?"
                    + ", grupoclasif2=?"
                    + ", fecha=?"
                    + ", hora=?"
                    + ", conhora=?"
                    + " WHERE idPartido=" + idPartido;
            // String.valueOf turns a null argument into the text "null", so a null value is stored
            // as that word and not as SQL NULL.
            database.execSQL(sql, new Object[]{String.valueOf(marcador1), String.valueOf(marcador2),
                    String.valueOf(goleadores1), String.valueOf(goleadores2), String.valueOf(penales),
                    String.valueOf(grupoclasif1), String.valueOf(grupoclasif2), String.valueOf(fecha),
                    String.valueOf(hora), String.valueOf(conhora)});

            flag = true;
        } catch (Exception e) {
            flag = false;
        }

        return (flag) ? 1 : 0;
    }

    /**
     * For each match id in column 0 of cursor, a slot in a phase above 2 that holds
     * idcountryActual becomes idcountry. With a null cursor nothing runs and 0 is returned. When
     * idcountryActual is 0 or less, the rows are walked, nothing changes and 1 is returned. The
     * cursor is not closed here.
     */
    public long updateBracketTeams(int idcountry, int idcountryActual, Cursor cursor) {
        boolean flag = false;

        if(cursor!=null) {
            try {

                if (cursor.moveToFirst()) {
                    do {

                        if(idcountryActual>0) {
                            // The cast makes the phase test numeric, so a stored '10' counts as
                            // greater than 2 and is not compared as text.
                            String sql = "UPDATE partido"
                                    + " SET idCountry1=" + idcountry
                                    + " WHERE cast(fase as integer)>2 and "
                                    + "idPartido=" + cursor.getInt(0)
                                    + " and idCountry1=" + idcountryActual;
                            database.execSQL(sql);

                            // Slot 2 is checked separately, so a match where the old team sits in
                            // the second position is updated too.
                            sql = "UPDATE partido"
                                    + " SET idCountry2=" + idcountry
                                    + " WHERE cast(fase as integer)>2 and "
                                    + "idPartido=" + cursor.getInt(0)
                                    + " and idCountry2=" + idcountryActual;
                            database.execSQL(sql);
                        }

                    } while (cursor.moveToNext());	//lee las siguientes
                }

                flag = true;

            } catch (Exception e) {
                flag = false;
            }
        }

        return (flag) ? 1 : 0;
    }

    /**
     * Sets the predicted country of one prediction row; execSQL reports no row count, so 1 comes
     * back even when no row has that id.
     */
    public long updatePredictionCountry(int idPronostico, int idCountry) {
        boolean flag = false;

        try {

            String sql = "UPDATE pronostico"
                    + " SET idCountry=" + idCountry
                    + " where idPronostico=" + idPronostico;
            database.execSQL(sql);

            flag = true;
        } catch (Exception e) {
            flag = false;
        }

        return (flag)?1:0;
    }

    public long updatePredictionWinner(int idPronostico, String gano) {
        boolean flag = false;

        try {

            String sql = "UPDATE pronostico"
                    + " SET gano=?"
                    + " where idPronostico=" + idPronostico;
            database.execSQL(sql, new Object[]{String.valueOf(gano)});

            flag = true;
        } catch (Exception e) {
            flag = false;
        }

        return (flag)?1:0;
    }

    /**
     * Counts the group-stage matches of a group that have both scores entered; a NULL score makes
     * the != '' test NULL, so that row is not counted either.
     */
    public int countPlayedGroupMatches(String group) {
        int cont = 0;

        String sql = "SELECT count(*) FROM partido"
                + " WHERE fase='1' and "
                + "namegrup=?"
                + " and marcador1!=''"
                + " and marcador2!=''";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(group)});
        // count(*) always yields exactly one row, so moving to the first row always succeeds.
        cursor.moveToFirst();
        cont = cursor.getInt(0);
        cursor.close();
        return cont;
    }

    /**
     * Removes every draw row of grupo; a result of 1 means the statement ran, not that any row
     * existed.
     */
    public long deleteDraw(String grupo) {
        long result = 0;

        try {
            database.execSQL("DELETE FROM sorteo where grupo=?", new Object[]{String.valueOf(grupo)});

            result = 1;
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Works like deleteDraw but limits the delete to one part number, which is concatenated into
     * the SQL.
     */
    public long deleteDrawPart(String grupo, int part) {
        long result = 0;

        try {
            database.execSQL("DELETE FROM sorteo"
                    + " where grupo=?"
                    + " and parte=" + part, new Object[]{String.valueOf(grupo)});

            result = 1;
        } catch (Exception e) {
        }

        return result;
    }

    /*
     * 1  -> si ganó el país1
     * 2  -> si ganó el país2
     * 0  -> empataron
     * */
    public int getHeadToHeadWinner(int idCountry1, int idCountry2) {
        // Fetches the group-stage match with the countries in the given order; the query below
        // fetches it with the order reversed.
        String sql = "SELECT * FROM partido"
                + " WHERE fase='1' and "
                + "idCountry1=" + idCountry1
                + " and idCountry2=" + idCountry2;
        Cursor cursor = database.rawQuery(sql, null);
        cursor.moveToFirst();

        String sql2 = "SELECT * FROM partido"
                + " WHERE fase='1' and "
                + "idCountry1=" + idCountry2
                + " and idCountry2=" + idCountry1;
        Cursor cursor2 = database.rawQuery(sql2, null);
        cursor2.moveToFirst();

        int count1 = 0, count2 = 0;

        // The values at column indexes 10 and 11 are read as the scores of the row's first and
        // second team. When both orderings exist, the reversed row overwrites these values.
        if(cursor.getCount()>0) {
            count1 = cursor.getInt(10);
            count2 = cursor.getInt(11);
        }
        //en este partido los países juegan en posiciones invertidas
        if(cursor2.getCount()>0) {
            count2 = cursor2.getInt(10);
            count1 = cursor2.getInt(11);
        }
        cursor.close();
        cursor2.close();

        // Example: a row with country1 first and values 2 and 1 gives count1=2 and count2=1, so 1
        // is returned. With no matching row both stay 0 and the result is 0.
        return (count1==count2)? 0 : ( (count1>count2)? 1:2 );

    }

    /*
     * 0	-> Reinicia todos los pronosticos
     * 1	-> Reinicia los pronosticos con id mayor a 8
     * */
    public long resetPredictions(int mode) {
        // A mode other than 0 or 1 runs no statement and still returns 1.
        boolean act = true;

        try {

            if(mode==0)	//reinicia todos los pronosticos
                database.execSQL("UPDATE pronostico SET idCountry=0, gano=''");

            // Prediction rows with ids 1 to 8 keep their values; only later rows are cleared.
            if(mode==1)	//reinicia los pronosticos con id mayor a 8
                database.execSQL("UPDATE pronostico SET idCountry=0, gano='' "
                        + "where idPronostico>8");

        } catch (Exception e) {
            act = false;
        }

        return (act)?1:0;
    }

    //countryIds es una lista de ids de países separados por comas
    public Cursor queryGroupMatches(String namegroup, String countryIds) {
        // countryIds goes into both IN lists as written, for example "3,7,9". Only matches with
        // both countries in that list are returned, sorted by date and then time.
        String sql = "SELECT * FROM partido where "
                + " fase='1' and " +
                "namegrup=?" +
                " and idCountry1 in (" + countryIds + ")" +
                " and idCountry2 in (" + countryIds + ") " +
                " ORDER BY fecha,hora asc";

        // The cursor is returned open and positioned before its first row.
        return database.rawQuery(sql, new String[]{String.valueOf(namegroup)});
    }

    /**
     * Finds the team placed in the phase-2 slot labelled group. Only the first row of each query
     * is read, a second-slot match replaces a first-slot one, and 0 is returned when no slot
     * carries the label.
     */
    public int getQualifiedCountry(String group) {

        String sql = "SELECT idCountry1 FROM partido"
                + " WHERE fase='2' and "
                + "grupoclasif1=?";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(group)});
        cursor.moveToFirst();

        String sql2 = "SELECT idCountry2 FROM partido"
                + " WHERE fase='2' and "
                + "grupoclasif2=?";
        Cursor cursor2 = database.rawQuery(sql2, new String[]{String.valueOf(group)});
        cursor2.moveToFirst();

        int idCountry = 0;
        if(cursor.getCount()>0)
            idCountry = cursor.getInt(0);
        if(cursor2.getCount()>0)
            idCountry = cursor2.getInt(0);
        cursor.close();
        cursor2.close();

        return idCountry;
    }

    /**
     * Lists the ids of matches outside phases 1 and 2 where idcountry sits in either slot;
     * updateBracketTeams reads exactly this shape, with the id in column 0.
     */
    public Cursor getMatchIdsForCountry(int idcountry) {
        String sql = "SELECT idPartido FROM partido"
                + " where fase!=1 and "
                + "fase!=2"
                + " and (idCountry1=" + idcountry
                + " or idCountry2=" + idcountry + ")";
        return database.rawQuery(sql, null);
    }

    /**
     * Sets to 0 every slot in the given phase that holds either idCountry or idCountryOld; each
     * slot column needs its own UPDATE.
     */
    public long clearCountryFromPhase(String phase, int idCountry, int idCountryOld) {
        boolean act = true;
        try {

            String sql = "UPDATE partido SET idCountry1=0" +
                    " WHERE fase=?"
                    + " and (idCountry1=" + idCountry + " or idCountry1=" + idCountryOld + ")";
            database.execSQL(sql, new Object[]{String.valueOf(phase)});

            sql = "UPDATE partido SET idCountry2=0" +
                    " WHERE fase=?"
                    + " and (idCountry2=" + idCountry + " or idCountry2=" + idCountryOld + ")";
            database.execSQL(sql, new Object[]{String.valueOf(phase)});

        } catch (Exception e) {
            act = false;
        }

        return (act)?1:0;
    }

    /**
     * Empties the phase-2 slots whose qualifier label has groupLetter as its second character; for
     * a label like "1A" the compared character is "A".
     */
    public long clearCountryByGroup(String groupLetter) {
        boolean act = true;
        try {

            String sql = "UPDATE partido SET idCountry1=0" +
                    " WHERE fase='2' and substr(grupoclasif1, 2, 1)=?";
            database.execSQL(sql, new Object[]{String.valueOf(groupLetter)});

            sql = "UPDATE partido SET idCountry2=0" +
                    " WHERE fase='2' and substr(grupoclasif2, 2, 1)=?";
            database.execSQL(sql, new Object[]{String.valueOf(groupLetter)});

        } catch (Exception e) {
            act = false;
        }

        return (act)?1:0;
    }

    /*
    * @return cantidad de partidos jugados en esa fase por ambos equipos
    * */
    public int countPlayedMatches(String phase, int idCountry1, int idCountry2) {

        // Counts the matches in the phase that involve idCountry1 and have a first score entered,
        // does the same for idCountry2, and adds the two counts. A match between the two is
        // counted by both queries, so if they met once and played nothing else, the result is 2.
        String sql = "SELECT count(*) FROM partido"
                + " WHERE fase=?"
                + " and (idCountry1=" + idCountry1 + " or idCountry2=" + idCountry1 + ")"
                + " and marcador1!=''";
        Cursor cursor = database.rawQuery(sql , new String[]{String.valueOf(phase)});
        cursor.moveToFirst();
        int c1 = cursor.getInt(0);
        cursor.close();

        String sql2 = "SELECT count(*) FROM partido"
                + " WHERE fase=?"
                + " and (idCountry1=" + idCountry2 + " or idCountry2=" + idCountry2 + ")"
                + " and marcador1!=''";
        Cursor cursor2 = database.rawQuery(sql2 , new String[]{String.valueOf(phase)});
        cursor2.moveToFirst();
        int c2 = cursor2.getInt(0);
        cursor2.close();

        return (c1 + c2);

    }

    /*
    * @return cantidad de partidos jugados de esa letra de grupo en la fase 2
    * */
    public int countPlayedByGroupLetter(String letter) {

        // substr picks the second character of each label. A row matching in both slots is still
        // counted once, and the letter is bound twice, once per placeholder.
        String sql = "SELECT count(*) FROM partido"
                + " WHERE fase='2' and (substr(grupoclasif1, 2, 1)=?"
                + " or substr(grupoclasif2, 2, 1)=?)"
                + " and marcador1!=''";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(letter), String.valueOf(letter)});
        cursor.moveToFirst();
        int played = cursor.getInt(0);
        cursor.close();
        return played;

    }

}
