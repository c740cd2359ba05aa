/*
 * Options-menu callbacks kept outside the activity; onStart hands over the GameActivity.
 */
package zame.game;

import android.view.Menu;
import android.view.MenuItem;

public interface OptionsHandler {
	int getMenuResId();

	boolean onOptionsItemSelected(MenuItem item);

	void onPause();

	void onPrepareOptionsMenu(Menu menu);

	void onStart(GameActivity activity);
}
