/*
 * Start and stop hooks for a view; GameView maps them to GLSurfaceView onResume and onPause.
 */
package zame.game.views;

public interface IZameView {
	void activate();

	void deactivate();
}
