package com.dalvenix.controlderesultadosparalacopaamerica2021.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * This class is used to handle notification dismissal
 */
public class DismissReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        // Retrieve the id of the event
        int id = intent.getIntExtra("NOTIFICATION_ID", 0);


        // Cancel the notification
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // AlarmReceiver posts with a null tag and idPartido, so cancelling by the same id removes
        // that notification. A missing extra gives 0.
        notificationManager.cancel(id);

    }

}//ENDCLASS
