/*
 * A GLSurfaceView whose renderer sets one fixed clear colour when the surface is made, fits the
 * viewport to each new size and clears every frame. GameViewState carries the running flag and a
 * fresh GameEngine. activate and deactivate map IZameView onto GLSurfaceView's onResume and
 * onPause, which resume and pause the render thread.
 */
package zame.game.views;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import zame.game.engine.GameEngine;

/**
 * The game's renderer and scenes are not part of this source: the renderer here is a stand-in
 * that clears each frame to one plain colour.
 */
public class GameView extends GLSurfaceView implements IZameView {
	public static class GameViewState {
		public boolean running = true;
		public GameEngine game;

		public GameViewState(Resources resources, AssetManager assets) {
			game = new GameEngine();
		}
	}

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// setRenderer may be called only once per view and starts the render thread, so it is
		// called here in the constructor.
		setRenderer(new GLSurfaceView.Renderer() {
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
				gl.glClearColor(0.1f, 0.2f, 0.3f, 1.0f);
			}

			public void onSurfaceChanged(GL10 gl, int width, int height) {
				gl.glViewport(0, 0, width, height);
			}

			public void onDrawFrame(GL10 gl) {
				gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			}
		});
	}

	public void activate() {
		onResume();
	}

	public void deactivate() {
		onPause();
	}
}
