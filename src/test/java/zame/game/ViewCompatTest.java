/*
 * Checks, on a view inside a Robolectric activity, the results the test expects from calls on f:
 * layer type and save-from-parent are written and read back, and overlapping rendering and
 * attachment are read.
 */
package zame.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.d.f;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewCompatTest {
	@Test
	public void facadeReachesTheView() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// Overridden because a plain View answers true, so the false expected from f.b must come
		// from this view.
		View view = new View(activity) {
			@Override
			public boolean hasOverlappingRendering() {
				return false;
			}
		};
		f.a(view, View.LAYER_TYPE_SOFTWARE, null);
		assertEquals(View.LAYER_TYPE_SOFTWARE, f.a(view));
		f.a(view, false);
		assertFalse(view.isSaveFromParentEnabled());
		assertFalse(f.b(view));
		assertFalse(f.c(view));
		// Only setContentView attaches the view to a window, so f.c is expected false before it
		// and true after it.
		activity.setContentView(view);
		assertTrue(f.c(view));
	}
}
