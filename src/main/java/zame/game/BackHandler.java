/*
 * Gates Back on the menu screen with the flag MenuActivity.menuState.exitConfirmed.
 */
package zame.game;

import zame.game.views.MenuView;

public class BackHandler {
	/**
	 * Leaving is allowed once confirmed in the exit dialog; until then the dialog is shown instead.
	 */
	public static boolean canGoBack(MenuActivity activity) {
		if (activity.menuState.exitConfirmed) return true;
		// OK in that dialog sets the flag and calls onBackPressed again, which then passes here.
		activity.showDialog(MenuView.DIALOG_EXIT);
		return false;
	}
}
