/*
 * Checks the seeded tournament database. A fresh install has 28 partido rows, 20 of them
 * group-phase, and an upgrade from version 1 must rebuild partido to match a fresh install
 * exactly.
 */
package app.copa.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CopaAmericaDbHelperTest {

    @Test
    public void createsTheSeededMatches() {
        SQLiteDatabase db = new CopaAmericaDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        Cursor all = db.rawQuery("SELECT count(*) FROM partido", null);
        all.moveToFirst();
        assertEquals(28, all.getInt(0));
        all.close();
        Cursor groups = db.rawQuery("SELECT count(*) FROM partido WHERE fase='1'", null);
        groups.moveToFirst();
        assertEquals(20, groups.getInt(0));
        groups.close();
    }

    @Test
    public void upgradingAVersion1FileLeavesTheMatchesThatAFreshInstallSeeds() {
        CopaAmericaDbHelper helper = new CopaAmericaDbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        String fresh = rows(db);
        // Alters stored rows and drops pronostico so the upgrade has something to undo. The
        // version is then set back to 1 before closing.
        db.execSQL("UPDATE partido SET hora='12:00:00', marcador1='3'");
        db.execSQL("DROP TABLE pronostico");
        db.setVersion(1);
        helper.close();
        // A new helper reopens the file at version 1, so the upgrade path runs before the rows are
        // compared.
        assertEquals(fresh, rows(new CopaAmericaDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()));
    }

    private static String rows(SQLiteDatabase db) {
        StringBuilder all = new StringBuilder();
        Cursor c = db.rawQuery("SELECT * FROM partido ORDER BY idPartido", null);
        while (c.moveToNext()) {
            // Each column is read as text. A null column is appended as "null", so null and empty
            // still differ in the comparison.
            for (int i = 0; i < c.getColumnCount(); i++) all.append(c.getString(i)).append(',');
            all.append('\n');
        }
        c.close();
        return all.toString();
    }
}
