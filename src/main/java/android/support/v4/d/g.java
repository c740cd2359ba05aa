/*
 * Checks window attachment by the window token, which a view holds only while attached.
 */
package android.support.v4.d;

import android.view.View;

class g {
	// Attached to its window when the view has a window token.
	static boolean a(View view) {
		return view.getWindowToken() != null;
	}
}
