/*
 * Passes layer-type and save-from-parent calls straight to View; setLayerType accepts a null
 * paint.
 */
package android.support.v4.d;

import android.graphics.Paint;
import android.view.View;

class h {
	static int a(View view) {
		return view.getLayerType();
	}

	static void a(View view, int type, Paint paint) {
		view.setLayerType(type, paint);
	}

	static void a(View view, boolean enabled) {
		view.setSaveFromParentEnabled(enabled);
	}
}
