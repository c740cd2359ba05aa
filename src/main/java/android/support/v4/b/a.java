/*
 * Compares the running SDK level with Build.VERSION_CODES.N, which is API 24.
 */
package android.support.v4.b;

import android.os.Build;

public class a {
	// True from Android N on.
	public static boolean a() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
	}
}
