/*
 * Every method is static and keeps nothing between calls: each one either forwards to an Android
 * or RecyclerView call or builds text.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.copa.db.CopaAmericaDbHelper;

/**
 * Small static helpers shared by the screens and adapters: inflating rows, opening the tournament
 * database, building queries and ids as text, list spacing and the recycler's item animator.
 */
public class RecyclerUtils {

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // The inflater comes from parent's context, while root and attach are passed on unchanged.
        // A caller can therefore measure against parent without attaching to it.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static SQLiteDatabase getDatabase(Context context) {
        // A new helper is built on every call and not kept, so the caller holds the returned
        // database and decides when it is closed.
        return new CopaAmericaDbHelper(context).getWritableDatabase();
    }

    // The value is spliced between the two parts as text, as the callers' queries expect.
    public static Cursor rawQuery(String before, String value, String after, SQLiteDatabase db, String[] args) {
        // args fill '?' markers anywhere in the joined text; value itself is never bound.
        return db.rawQuery(before + value + after, args);
    }

    public static String buildString(StringBuilder builder, int number, String suffix) {
        // Appends to the caller's builder and returns its whole text. After startBuilder("A",
        // "B"), buildString(b, 3, "x") returns "AB3x", and b keeps that text.
        return builder.append(number).append(suffix).toString();
    }

    public static StringBuilder startBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    // position is a 1-based place given as text, offset the value taken from it to get the index.
    public static Object standingAt(String position, int offset, List list) {
        // With position "2" and offset 1 this returns list.get(1). Text that is not a number
        // throws NumberFormatException.
        return list.get(Integer.parseInt(position) - offset);
    }

    // unit is a TypedValue unit (1 = dp), so (res, 1, 10) gives 10 dp in pixels.
    public static int calculateSpacing(Resources resources, int unit, int value) {
        return Math.round(TypedValue.applyDimension(unit, value, resources.getDisplayMetrics()));
    }

    public static int calculateSpacing(Context context, int unit, int value) {
        return calculateSpacing(context.getResources(), unit, value);
    }

    public static void setupRecyclerView(RecyclerView recyclerView) {
        // Replaces whatever animator the list had.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
