/*
 * Defines the schema and seed rows of the SQLite file copaamerica2021db.sqlite at schema version
 * 2. Android's SQLiteOpenHelper calls onCreate when the file does not exist yet and onUpgrade when
 * the file holds a lower version number. onCreate builds the partido, sorteo and pronostico tables
 * and inserts 28 partido rows and 16 pronostico rows. onUpgrade from version 1 rewrites partido
 * rows 1 to 28 by id with the same values onCreate inserts, then creates and fills pronostico in
 * the same order. Both methods pass their SQL through execStatements, one statement per execSQL
 * call.
 */
package app.copa.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteOpenHelper opens the database lazily, so onCreate or onUpgrade runs on the first
 * getReadableDatabase or getWritableDatabase call, not when the object is built. The helper runs
 * each of those callbacks inside a transaction. If any statement throws, the whole callback rolls
 * back and the stored version number stays unchanged.
 */
public class CopaAmericaDbHelper extends SQLiteOpenHelper {


    /**
     * Sets the database file name and the schema version. The null cursor factory keeps the
     * default cursors. If the version argument is raised above 2, devices that hold a version 2
     * file get onUpgrade with oldVersion 2, and onUpgrade makes no changes for that value.
     */
    public CopaAmericaDbHelper(Context context) {
        super(context, "copaamerica2021db.sqlite", null, 2);
    }

    // Runs each statement in order on the given database.
    private static void execStatements(SQLiteDatabase db, String... statements) {
        // Each statement gets its own execSQL call because execSQL runs one statement per call. An
        // empty argument list does nothing. If a statement throws SQLException, the loop stops
        // there and the later statements of the same call never run.
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }


    /**
     * Runs only on a fresh, empty database, so the autoincrement keys start at 1. The partido
     * inserts get idPartido 1 to 28 and the pronostico inserts get idPronostico 1 to 16, each in
     * the order the statements appear. onUpgrade writes into each idPartido the values this method
     * inserts at that id. If inserts here are reordered, added or removed, the UPDATE blocks in
     * onUpgrade must change to match.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Table partido holds one row per match. Position labels such as 'B1' or '2B' go in
        // countryIni1 and countryIni2. idCountry1 and idCountry2 are not null, so rows that only
        // have labels store 0 there. The seed inserts empty strings, not NULL, into marcador,
        // goleadores, penales and grupoclasif, so readers of a fresh row see ''.
        String partidos = "create table partido (" +
                "idPartido integer primary key autoincrement," +
                "fase text not null," +
                "namegrup text," +
                "fecha text not null," +
                "hora text not null," +
                "estadio text not null," +
                "countryIni1 text not null," +
                "countryIni2 text not null," +
                "idCountry1 integer not null," +
                "idCountry2 integer not null," +
                "marcador1 text," +
                "marcador2 text," +
                "goleadores1 text," +
                "goleadores2 text," +
                "penales text," +
                "grupoclasif1 text," +
                "grupoclasif2 text," +
                "conhora text," +
                "estadoAlarma text" +
                ");";
        // The tables must exist before the INSERT calls below, because SQLite rejects an insert
        // into a missing table.
        execStatements(db,
                partidos
        );
        // Table sorteo has no primary key and every column is nullable. This method creates it
        // empty, with no seed rows.
        String sorteo = "create table sorteo (" +
                "posicion integer," +
                "idCountry integer," +
                "grupo text," +
                "parte integer"+
                ");";
        // sorteo and pronostico do not reference each other, so the order in which they are
        // created does not matter.
        execStatements(db,
                sorteo
        );
        // Table pronostico gets one row for each label that appears in the knockout rows'
        // countryIni columns (fase '2' to '5'). Each row starts with idCountry 0 and gano ''.
        String pronostico = "create table pronostico (" +
                "idPronostico integer primary key autoincrement," +
                "countryIni text," +
                "idCountry integer," +
                "gano text" +
                ");";
        // The table is created here, before the partido seed ends, because the last partido call
        // already includes the first pronostico insert.
        execStatements(db,
                pronostico
        );
        // Group rows, fase '1', come first: 20 rows, ten with namegrup 'A' and ten with 'B'. Each
        // label maps to a fixed idCountry. A1 to A5 carry 1 to 5, and B1 to B5 carry 6 to 10. For
        // example, 'B1' against 'B3' here stores 6 and 8, which is five plus the label digit.
        execStatements(db,
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','B','2021-06-13','21:00:00', '4', 'B1','B3',6,8,'','','','','','','','S','')");
        // fecha is 'YYYY-MM-DD' text and hora is 'HH:MM:SS' text. Both are fixed-width, so string
        // comparison follows time order and ORDER BY fecha, hora sorts matches chronologically.
        // For example, rows two and three share 2021-06-14, and hora '00:00:00' sorts before
        // '21:00:00'.
        execStatements(db, "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','B','2021-06-14','00:00:00', '3', 'B2','B4',7,9,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','A','2021-06-14','21:00:00', '1', 'A1','A4',1,4,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','A','2021-06-15','00:00:00', '2', 'A5','A2',5,2,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','B','2021-06-17','21:00:00', '2', 'B2','B3',7,8,'','','','','','','','S','')"
        );
        // Across the twenty group rows, every pair of the five labels in a group meets exactly
        // once, giving ten matches per group. Each label appears in four of them, for example A1
        // meets A4, A3, A5 and A2.
        execStatements(db,
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','B','2021-06-18','00:00:00', '1', 'B1','B5',6,10,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','A','2021-06-18','21:00:00', '3', 'A4','A2',4,2,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','A','2021-06-19','00:00:00', '4', 'A1','A3',1,3,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','B','2021-06-20','21:00:00', '1', 'B3','B4',8,9,'','','','','','','','S','')"
        );
        // estadio holds digit text. Group rows use '1' to '4', and only the last partido insert
        // uses '5'.
        execStatements(db,
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','B','2021-06-21','00:00:00', '2', 'B2','B5',7,10,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','A','2021-06-21','21:00:00', '3', 'A3','A4',3,4,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','A','2021-06-22','00:00:00', '4', 'A1','A5',1,5,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','B','2021-06-23','21:00:00', '2', 'B4','B5',9,10,'','','','','','','','S','')"
        );
        // conhora is 'S' and estadoAlarma is '' on every seeded row, both here and in the upgrade
        // UPDATEs.
        execStatements(db,
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','B','2021-06-24','00:00:00', '1', 'B1','B2',6,7,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','A','2021-06-24','21:00:00', '3', 'A2','A3',2,3,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','A','2021-06-25','00:00:00', '4', 'A4','A5',4,5,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','B','2021-06-27','21:00:00', '2', 'B1','B4',6,9,'','','','','','','','S','')"
        );
        // The first row here (idPartido 18) has the same fecha and hora as the row before it
        // (idPartido 17), and rows 19 and 20 share 2021-06-29 00:00:00. A query that orders only
        // by date and time leaves these pairs in unspecified order. Adding idPartido as a last
        // sort key makes that order stable.
        execStatements(db,
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','B','2021-06-27','21:00:00', '4', 'B3','B5',8,10,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','A','2021-06-29','00:00:00', '1', 'A3','A5',3,5,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('1','A','2021-06-29','00:00:00', '3', 'A2','A1',2,1,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('2','','2021-07-02','21:00:00', '2', '2B','3A',0,0,'','','','','','','','S','')"
        );
        // Knockout rows, idPartido 21 to 28, have namegrup '' and idCountry 0 on both sides. Their
        // labels are a digit plus a group letter in fase '2', 'W' plus a number in fases '3' and
        // '5', and 'L' plus a number in fase '4'. Each of these 16 labels appears exactly once
        // across those rows.
        execStatements(db,
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('2','','2021-07-03','00:00:00', '1', '1B','4A',0,0,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('2','','2021-07-03','22:00:00', '4', '2A','3B',0,0,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('2','','2021-07-04','00:00:00', '2', '1A','4B',0,0,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('3','','2021-07-05','23:00:00', '1', 'W22','W21',0,0,'','','','','','','','S','')"
        );
        // The three partido inserts here end the sequence at idPartido 28. The last statement of
        // this call targets pronostico, which already exists from the earlier create.
        execStatements(db,
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('3','','2021-07-07','01:00:00', '4', 'W24','W23',0,0,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('4','','2021-07-10','00:00:00', '4', 'L26','L25',0,0,'','','','','','','','S','')",
                "INSERT INTO partido(fase,namegrup,fecha,hora,estadio,countryIni1,countryIni2,idCountry1,idCountry2,marcador1,marcador2," +
                        "goleadores1,goleadores2,penales,grupoclasif1,grupoclasif2,conhora,estadoAlarma) " +
                        "VALUES('5','','2021-07-11','00:00:00', '5', 'W26','W25',0,0,'','','','','','','','S','')",
// Pronostico
                "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('1A',0,'')"
        );
        // pronostico rows go in a fixed order: 1A to 4A, 1B to 4B, then W24, W23, W22, W21, L26,
        // L25, W26, W25. This gives idPronostico 1 to 16, so 'W24' is id 9. onUpgrade inserts the
        // same labels in the same order, so each label gets the same id on both paths.
        execStatements(db, "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('2A',0,'')",
                "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('3A',0,'')",
                "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('4A',0,'')",
                "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('1B',0,'')");
        execStatements(db, "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('2B',0,'')",
                "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('3B',0,'')",
                "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('4B',0,'')",
                "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('W24',0,'')");
        // 'L26' ends this call as idPronostico 13.
        execStatements(db, "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('W23',0,'')",
                "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('W22',0,'')",
                "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('W21',0,'')",
                "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('L26',0,'')");
        // These last inserts call db.execSQL directly, which has the same effect as passing one
        // statement to execStatements.
        db.execSQL("INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('L25',0,'')");
        db.execSQL("INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('W26',0,'')");
        // After this insert, pronostico holds 16 rows and partido holds 28, and onCreate returns
        // inside the helper's transaction.
        db.execSQL("INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('W25',0,'')");

    }

    /**
     * SQLiteOpenHelper calls this only when the version stored in the file is lower than the 2
     * given to the constructor, passing both numbers. Only the oldVersion < 2 branch does
     * anything. Any other call returns without changes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each UPDATE targets one idPartido and sets all 18 data columns to the values onCreate
        // inserts for that id, including the empty marcador and goleadores columns. A version 1
        // row therefore ends up identical to a fresh version 2 row. An UPDATE whose id matches no
        // row changes nothing and raises no error, so missing rows are not added. The pronostico
        // create below has no IF NOT EXISTS clause, so it requires that the table is absent. If it
        // exists, execSQL throws and the transaction rolls back the whole upgrade.
        if (oldVersion < 2) {
            // Reset every match row and add the pronostico table
            execStatements(db,"UPDATE partido " +
                            "SET fase='1', namegrup='A', fecha='2021-06-14', hora='21:00:00', estadio='1', countryIni1='A1', countryIni2='A4', " +
                            "idCountry1=1, idCountry2=4, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+3,
                    "UPDATE partido " +
                            "SET fase='1', namegrup='A', fecha='2021-06-15', hora='00:00:00', estadio='2', countryIni1='A5', countryIni2='A2', " +
                            "idCountry1=5, idCountry2=2, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+4,
                    "UPDATE partido " +
                            "SET fase='1', namegrup='A', fecha='2021-06-18', hora='21:00:00', estadio='3', countryIni1='A4', countryIni2='A2', " +
                            "idCountry1=4, idCountry2=2, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+7,
                    "UPDATE partido " +
                            "SET fase='1', namegrup='A', fecha='2021-06-19', hora='00:00:00', estadio='4', countryIni1='A1', countryIni2='A3', " +
                            "idCountry1=1, idCountry2=3, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+8
            );
            // The UPDATEs are grouped by group, not by id. Group A rows 3, 4, 7, 8, 11, 12, 15,
            // 16, 19 and 20 come first, then group B rows 1, 2, 5, 6, 9, 10, 13, 14, 17 and 18.
            // Each statement touches a different id, so their order does not change the result.
            execStatements(db,"UPDATE partido " +
                            "SET fase='1', namegrup='A', fecha='2021-06-21', hora='21:00:00', estadio='3', countryIni1='A3', countryIni2='A4', " +
                            "idCountry1=3, idCountry2=4, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+11,
                    "UPDATE partido " +
                            "SET fase='1', namegrup='A', fecha='2021-06-22', hora='00:00:00', estadio='4', countryIni1='A1', countryIni2='A5', " +
                            "idCountry1=1, idCountry2=5, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+12,
                    "UPDATE partido " +
                            "SET fase='1', namegrup='A', fecha='2021-06-24', hora='21:00:00', estadio='3', countryIni1='A2', countryIni2='A3', " +
                            "idCountry1=2, idCountry2=3, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+15,
                    "UPDATE partido " +
                            "SET fase='1', namegrup='A', fecha='2021-06-25', hora='00:00:00', estadio='4', countryIni1='A4', countryIni2='A5', " +
                            "idCountry1=4, idCountry2=5, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+16
            );
            // Row 20 puts 'A2' first and 'A1' second, with idCountry1 2 and idCountry2 1, as in
            // the onCreate insert. Swapping the sides means the label-to-id pairs must move with
            // them.
            execStatements(db,"UPDATE partido " +
                            "SET fase='1', namegrup='A', fecha='2021-06-29', hora='00:00:00', estadio='1', countryIni1='A3', countryIni2='A5', " +
                            "idCountry1=3, idCountry2=5, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+19,
                    "UPDATE partido " +
                            "SET fase='1', namegrup='A', fecha='2021-06-29', hora='00:00:00', estadio='3', countryIni1='A2', countryIni2='A1', " +
                            "idCountry1=2, idCountry2=1, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+20,
                    "UPDATE partido " +
                            "SET fase='1', namegrup='B', fecha='2021-06-13', hora='21:00:00', estadio='4', countryIni1='B1', countryIni2='B3', " +
                            "idCountry1=6, idCountry2=8, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+1,
                    "UPDATE partido " +
                            "SET fase='1', namegrup='B', fecha='2021-06-14', hora='00:00:00', estadio='3', countryIni1='B2', countryIni2='B4', " +
                            "idCountry1=7, idCountry2=9, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+2
            );
            // Row 6, for example, becomes group B, 2021-06-18 at 00:00:00, estadio '1', with 'B1'
            // against 'B5' and ids 6 and 10, the same as the sixth insert in onCreate.
            execStatements(db,"UPDATE partido " +
                            "SET fase='1', namegrup='B', fecha='2021-06-17', hora='21:00:00', estadio='2', countryIni1='B2', countryIni2='B3', " +
                            "idCountry1=7, idCountry2=8, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+5,
                    "UPDATE partido " +
                            "SET fase='1', namegrup='B', fecha='2021-06-18', hora='00:00:00', estadio='1', countryIni1='B1', countryIni2='B5', " +
                            "idCountry1=6, idCountry2=10, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+6,
                    "UPDATE partido " +
                            "SET fase='1', namegrup='B', fecha='2021-06-20', hora='21:00:00', estadio='1', countryIni1='B3', countryIni2='B4', " +
                            "idCountry1=8, idCountry2=9, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+9,
                    "UPDATE partido " +
                            "SET fase='1', namegrup='B', fecha='2021-06-21', hora='00:00:00', estadio='2', countryIni1='B2', countryIni2='B5', " +
                            "idCountry1=7, idCountry2=10, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+10
            );
            // Rows 17 and 18 both get 2021-06-27 21:00:00 and differ only in estadio ('2' and '4')
            // and labels.
            execStatements(db,"UPDATE partido " +
                            "SET fase='1', namegrup='B', fecha='2021-06-23', hora='21:00:00', estadio='2', countryIni1='B4', countryIni2='B5', " +
                            "idCountry1=9, idCountry2=10, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+13,
                    "UPDATE partido " +
                            "SET fase='1', namegrup='B', fecha='2021-06-24', hora='00:00:00', estadio='1', countryIni1='B1', countryIni2='B2', " +
                            "idCountry1=6, idCountry2=7, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+14,
                    "UPDATE partido " +
                            "SET fase='1', namegrup='B', fecha='2021-06-27', hora='21:00:00', estadio='2', countryIni1='B1', countryIni2='B4', " +
                            "idCountry1=6, idCountry2=9, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+17,
                    "UPDATE partido " +
                            "SET fase='1', namegrup='B', fecha='2021-06-27', hora='21:00:00', estadio='4', countryIni1='B3', countryIni2='B5', " +
                            "idCountry1=8, idCountry2=10, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+18
            );
            // Rows 21 to 24 become fase '2' with namegrup '' and idCountry 0 on both sides. Any
            // ids a version 1 database stored in those rows are reset to 0.
            execStatements(db,"UPDATE partido " +
                            "SET fase='2', namegrup='', fecha='2021-07-02', hora='21:00:00', estadio='2', countryIni1='2B', countryIni2='3A', " +
                            "idCountry1=0, idCountry2=0, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+21,
                    "UPDATE partido " +
                            "SET fase='2', namegrup='', fecha='2021-07-03', hora='00:00:00', estadio='1', countryIni1='1B', countryIni2='4A', " +
                            "idCountry1=0, idCountry2=0, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+22,
                    "UPDATE partido " +
                            "SET fase='2', namegrup='', fecha='2021-07-03', hora='22:00:00', estadio='4', countryIni1='2A', countryIni2='3B', " +
                            "idCountry1=0, idCountry2=0, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+23,
                    "UPDATE partido " +
                            "SET fase='2', namegrup='', fecha='2021-07-04', hora='00:00:00', estadio='2', countryIni1='1A', countryIni2='4B', " +
                            "idCountry1=0, idCountry2=0, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+24
            );
            // Rows 25 to 28 get fases '3', '3', '4' and '5', and row 28 is the only one set to
            // estadio '5'.
            execStatements(db,"UPDATE partido " +
                            "SET fase='3', namegrup='', fecha='2021-07-05', hora='23:00:00', estadio='1', countryIni1='W22', countryIni2='W21', " +
                            "idCountry1=0, idCountry2=0, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+25,
                    "UPDATE partido " +
                            "SET fase='3', namegrup='', fecha='2021-07-07', hora='01:00:00', estadio='4', countryIni1='W24', countryIni2='W23', " +
                            "idCountry1=0, idCountry2=0, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+26,
                    "UPDATE partido " +
                            "SET fase='4', namegrup='', fecha='2021-07-10', hora='00:00:00', estadio='4', countryIni1='L26', countryIni2='L25', " +
                            "idCountry1=0, idCountry2=0, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+27,
                    "UPDATE partido " +
                            "SET fase='5', namegrup='', fecha='2021-07-11', hora='00:00:00', estadio='5', countryIni1='W26', countryIni2='W25', " +
                            "idCountry1=0, idCountry2=0, marcador1='', marcador2='', goleadores1='', goleadores2='', penales='', " +
                            "grupoclasif1='', grupoclasif2='', conhora='S',estadoAlarma='' where idPartido="+28
            );
            // PRONOSTICOS de Partidos Eliminatorios
            execStatements(db,"create table pronostico (" +
                            "idPronostico integer primary key autoincrement," +
                            "countryIni text," +
                            "idCountry integer," +
                            "gano text" +
                            ");",
                    "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('1A',0,'')",
                    "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('2A',0,'')",
                    "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('3A',0,'')"
            );
            // pronostico is filled in the same label order as in onCreate, so after the upgrade
            // each label has the same idPronostico as on a fresh install: 4A as 4, 1B as 5, and 3B
            // as 7.
            execStatements(db, "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('4A',0,'')",
                    "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('1B',0,'')",
                    "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('2B',0,'')",
                    "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('3B',0,'')"
            );
            // 4B takes idPronostico 8, and W24, W23 and W22 take 9 to 11, matching their positions
            // in onCreate.
            execStatements(db, "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('4B',0,'')",
                    "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('W24',0,'')",
                    "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('W23',0,'')",
                    "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('W22',0,'')"
            );
            // W21, L26, L25 and W26 take idPronostico 12 to 15.
            execStatements(db, "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('W21',0,'')",
                    "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('L26',0,'')",
                    "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('L25',0,'')",
                    "INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('W26',0,'')"
            );
            // W25 becomes idPronostico 16, so the upgraded pronostico table holds the same 16 rows
            // with the same ids as the one onCreate seeds.
            db.execSQL("INSERT INTO pronostico(countryIni,idCountry,gano) VALUES('W25',0,'')");
            }

    }
}
