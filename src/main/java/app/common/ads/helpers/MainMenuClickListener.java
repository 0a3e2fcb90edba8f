package app.common.ads.helpers;

import android.app.Dialog;
import android.view.View;

import com.albevo.oneblock_challeng.AllActs.final_setup;

/**
 * The final dialog's Main Menu button: opens the mods list and closes the dialog.
 */
public class MainMenuClickListener implements View.OnClickListener {
    private final final_setup activity;
    private final Dialog dialog;

    public MainMenuClickListener(final_setup activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(activity.mainMenuIntent);
        dialog.dismiss();
    }
}
