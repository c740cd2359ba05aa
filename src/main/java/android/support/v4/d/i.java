/*
 * Passes the call straight to View.hasOverlappingRendering, so a subclass override is honoured.
 */
package android.support.v4.d;

import android.view.View;

class i {
	static boolean a(View view) {
		return view.hasOverlappingRendering();
	}
}
