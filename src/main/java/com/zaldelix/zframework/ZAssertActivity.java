/*
 * Screen that shows the static assertionText in a scrollable text view.
 */
package com.zaldelix.zframework;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows every assertion the engine reported, scrollable.
 */
public class ZAssertActivity extends Activity {

	/**
	 * Read only once, in onCreate, so later appends show only in a newly created screen.
	 */
	public static String assertionText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(assertionText);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(text);
		setContentView(scroll);
	}
}
