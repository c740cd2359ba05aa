/*
 * Passes straight to View.isAttachedToWindow, which exists from API 19.
 */
package android.support.v4.d;

import android.view.View;

class j {
	static boolean a(View view) {
		return view.isAttachedToWindow();
	}
}
