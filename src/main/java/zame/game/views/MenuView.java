/*
 * Static helpers that the menu activity calls. init wires Play to start GameActivity, and
 * createDialog and onOptionsItemSelected serve the exit dialog. The same DIALOG_EXIT is raised by
 * the exit item and by BackHandler on Back. BackHandler reads exitConfirmed in the activity's
 * MenuState, and OK is what sets it here, so Back leaves only after that confirmation.
 */
package zame.game.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.infomultiverse.flabs1.R;

import zame.game.GameActivity;
import zame.game.MenuActivity;

public class MenuView {
	public static final int DIALOG_EXIT = 1;

	public static class MenuState {
		public boolean exitConfirmed = false;
	}

	public static void init(final MenuActivity activity) {
		// init must run after the layout holding R.id.Play is set, or findViewById returns null
		// here.
		activity.findViewById(R.id.Play).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.startActivity(new Intent(activity, GameActivity.class));
			}
		});
	}

	/**
	 * OK confirms leaving and passes Back on again; Cancel only closes. Other ids give null.
	 */
	public static Dialog createDialog(final MenuActivity activity, int id) {
		if (id != DIALOG_EXIT) return null;
		return new AlertDialog.Builder(activity)
			.setIcon(R.drawable.ic_dialog_alert)
			.setTitle(R.string.dlg_exit)
			.setPositiveButton(R.string.dlg_ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					activity.menuState.exitConfirmed = true;
					activity.onBackPressed();
				}
			})
			.setNegativeButton(R.string.dlg_cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
				}
			})
			.create();
	}

	public static boolean onOptionsItemSelected(MenuActivity activity, MenuItem item) {
		// Other ids return false so the caller can handle them itself.
		if (item.getItemId() != R.id.menu_exit) return false;
		activity.showDialog(DIALOG_EXIT);
		return true;
	}
}
