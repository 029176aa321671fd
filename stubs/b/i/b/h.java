// Stand-in for androidx.core's NotificationCompat.BigTextStyle, under the short name the app's
// inlined notification code uses; i.a() turns it into the framework's big text style.
package b.i.b;

public class h {

    /** The builder this style belongs to. */
    public i a;
    /** Big content title. */
    public CharSequence b;
    /** Summary text, shown when d is set. */
    public CharSequence c;
    public boolean d;
    /** Big text. */
    public CharSequence e;
}
