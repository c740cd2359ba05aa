/*
 * Two shared static axes that are zero until written; GameActivityTest expects accelerometer
 * events to set them.
 */
package zame.game.engine;

// The accelerometer reading in units of g, remapped to the screen rotation.
public class Gravity {
	public static float x = 0.0f;
	public static float y = 0.0f;
}
