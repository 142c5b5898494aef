/*
 * Base activity that fills the screen with a GL view and keeps the system bars hidden. It also
 * serves as a dialog dismiss listener, so the bars are hidden again after a dialog closes.
 * Subclasses may use the public view once super.onCreate has run.
 */
package com.zaldelix.zframework;

import android.app.Activity;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The engine's activity base: a full-screen GL view that the native engine draws into.
 */
public class ZActivity extends Activity implements DialogInterface.OnDismissListener {

	public GLSurfaceView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new GLSurfaceView(this);
		// Minimal renderer: it sizes the viewport to the surface and clears each frame to opaque
		// black.
		view.setRenderer(new GLSurfaceView.Renderer() {
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			}

			public void onSurfaceChanged(GL10 gl, int width, int height) {
				gl.glViewport(0, 0, width, height);
			}

			public void onDrawFrame(GL10 gl) {
				gl.glClearColor(0f, 0f, 0f, 1f);
				gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			}
		});
		setContentView(view);
		setImmersive();
	}

	/**
	 * A dialog brings the system bars back; closing it hides them again.
	 */
	public void onDismiss(DialogInterface dialog) {
		setImmersive();
	}

	private void setImmersive() {
		// The LAYOUT flags keep the content laid out as if the bars were gone, so hiding them does
		// not resize the GL view. IMMERSIVE_STICKY lets a swipe bring the bars back only for a
		// moment.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
