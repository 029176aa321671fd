// Stand-in for androidx.core's NavUtils: the parent activity a manifest gives an activity.
package androidx.core.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public class NavUtils {

    private static final String PARENT_ACTIVITY = "android.support.PARENT_ACTIVITY";

    /**
     * An intent for the parent activity the manifest gives the activity, or null when it gives
     * none. A parent that has a parent of its own is started plainly, a root one as a main activity.
     */
    public static Intent getParentActivityIntent(Context context, ComponentName component)
            throws PackageManager.NameNotFoundException {
        String parent = parentActivityName(context, component);
        if (parent == null) {
            return null;
        }
        ComponentName target = new ComponentName(component.getPackageName(), parent);
        return parentActivityName(context, target) == null
                ? Intent.makeMainActivity(target) : new Intent().setComponent(target);
    }

    private static String parentActivityName(Context context, ComponentName component)
            throws PackageManager.NameNotFoundException {
        ActivityInfo info = context.getPackageManager()
                .getActivityInfo(component, PackageManager.GET_META_DATA);
        if (info.parentActivityName != null) {
            return info.parentActivityName;
        }
        if (info.metaData == null) {
            return null;
        }
        String parent = info.metaData.getString(PARENT_ACTIVITY);
        if (parent != null && parent.charAt(0) == '.') {
            parent = context.getPackageName() + parent;
        }
        return parent;
    }
}
