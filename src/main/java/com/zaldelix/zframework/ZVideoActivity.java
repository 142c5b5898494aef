/*
 * Plays the raw resource named video through an android.resource URI and finishes the screen when
 * playback completes.
 */
package com.zaldelix.zframework;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the bundled clip full screen and closes when it ends.
 */
public class ZVideoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoView video = new VideoView(this);
		setContentView(video);
		String packageName = getPackageName();
		// Looked up by name at run time; getIdentifier returns 0 when no such raw resource exists.
		int clip = getResources().getIdentifier("video", "raw", packageName);
		video.setVideoURI(Uri.parse("android.resource://" + packageName + "/" + clip));
		video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer player) {
				finish();
			}
		});
		video.start();
	}
}
