/*
 * Passes if both static native render calls return without throwing, given buffers sized for 3
 * indexed vertices and for 2 points.
 */
package zame.game;

import org.junit.Test;

// Plain JUnit: the native library loads into one class loader only, so not in Robolectric's sandbox.
public class ZameJniRendererTest {
	@Test
	public void nativeCallsReturn() {
		ZameJniRenderer.renderTriangles(new float[9], new float[9], new float[6], new short[] { 0, 1, 2 }, 3);
		ZameJniRenderer.renderLines(new float[6], new float[8], 2);
	}
}
