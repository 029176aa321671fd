package app.country.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses only the dialog it was built with. The fragment argument is not stored.
 */
public class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(GroupDrawFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
