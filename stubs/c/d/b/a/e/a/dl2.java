// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// The SDK's remote ad manager; h0() tells whether an ad is ready.
package c.d.b.a.e.a;

import android.os.RemoteException;

public interface dl2 {

    boolean h0() throws RemoteException;
}
