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
}
