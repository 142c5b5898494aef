/*
 * Robolectric tests of ZActivities, the service the game screen gives the engine: popups and text
 * input, assertions, the video screen, sharing, opening URLs, vibration, POST requests,
 * preferences and exit. Engine calls are checked with Game.await because answers may arrive from
 * another thread. The handle and running helpers set up the package manager entries and the
 * process list that the code consults.
 */
package com.zaldelix.zframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;
import com.zaldelix.Game;
import com.zaldelix.ctr2.CTR2Activity;

import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ZActivitiesTest {
	private CTR2Activity game;
	private ZActivities activities;

	@Before
	public void startGame() {
		// Each test gets a fresh game screen with no channel.
		game = Game.start(null);
		activities = game.activities;
	}

	private AlertDialog dialog() {
		// Robolectric keeps track of the dialog shown last.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private void click(int button) {
		dialog().getButton(button).performClick();
		// Idles so that work posted by the click runs.
		Game.idle();
	}

	private static View content(Activity screen) {
		// The first child of the content frame is the view the screen set.
		return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
	}

	private EditText textInput(String hint) {
		// Opens the popup and returns its EditText, which is the dialog's custom view.
		activities.showTextInputPopup("Name", hint, "Your name");
		return (EditText) shadowOf(dialog()).getView();
	}

	@Test
	public void popupShowsTextAndOkReachesEngineThenFullscreenReturns() {
		activities.showPopup("Title", "Text");
		assertEquals("Title", shadowOf(dialog()).getTitle());
		assertEquals("Text", shadowOf(dialog()).getMessage());
		// Clearing the flags here lets the check below show that dismissing the dialog hides the
		// bars again.
		game.getWindow().getDecorView().setSystemUiVisibility(0);
		// A plain popup's only button is the neutral one, and it reports true.
		click(DialogInterface.BUTTON_NEUTRAL);
		Game.await("systemOKCancelPopupFinished(true)");
		assertTrue((game.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void okCancelPopupButtonsCarryTheirWordsAndResults() {
		activities.showOKCancelPopup("Buy", "Sure?", "Yes", "No");
		// The caller's words label the positive and negative buttons; negative reports false and
		// positive reports true.
		assertEquals("Yes", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("No", dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		click(DialogInterface.BUTTON_NEGATIVE);
		Game.await("systemOKCancelPopupFinished(false)");
		activities.showOKCancelPopup("Buy", "Sure?", "Yes", "No");
		click(DialogInterface.BUTTON_POSITIVE);
		Game.await("systemOKCancelPopupFinished(true)");
	}

	@Test
	public void textInputHandsTypedOrEmptyTextOrCancelToEngine() {
		EditText input = textInput("hint");
		assertEquals("hint", input.getHint().toString());
		input.setText("Om Nom");
		click(DialogInterface.BUTTON_POSITIVE);
		// The typed text reaches the engine unchanged.
		Game.await("systemTextPopupFinished(Om Nom)");

		// A null hint leaves the hint unset, and an untouched field reports an empty string.
		assertNull(textInput(null).getHint());
		click(DialogInterface.BUTTON_POSITIVE);
		Game.await("systemTextPopupFinished()");

		textInput(null);
		// Cancelling the dialog, instead of pressing a button, produces a separate cancel call.
		dialog().cancel();
		Game.idle();
		Game.await("systemPopupCanceled()");
	}

	@Test
	public void assertsAccumulateAndShowInAssertScreen() {
		// The text is static and shared, so it is emptied first.
		ZAssertActivity.assertionText = "";
		activities.showAssert("first");
		activities.showAssert("second");
		String text = ZAssertActivity.assertionText;
		// Each message follows a header line ending in a full stop and a space, and entries are
		// joined by a dashed separator line. showAssert also starts the assertion screen, which
		// must show the same text.
		assertTrue(text.matches("(?s).+\\. \nfirst\n --------------- \n.+\\. \nsecond"));
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(ZAssertActivity.class.getName(), intent.getComponent().getClassName());
		ScrollView scroll = (ScrollView) content(Robolectric.buildActivity(ZAssertActivity.class, intent).setup().get());
		TextView shown = (TextView) scroll.getChildAt(0);
		assertEquals(text, shown.getText().toString());
	}

	@Test
	public void videoScreenPlaysClipAndClosesAtItsEnd() {
		// VIDEO_ACTIVITY makes start open ZVideoActivity.
		activities.start(ZActivities.VIDEO_ACTIVITY);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(ZVideoActivity.class.getName(), intent.getComponent().getClassName());
		ZVideoActivity screen = Robolectric.buildActivity(ZVideoActivity.class, intent).setup().get();
		ShadowVideoView shadow = shadowOf((VideoView) content(screen));
		// The clip starts at once from this app's raw resources, and the screen stays open until
		// playback completes.
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
		assertTrue(shadow.getVideoURIString().startsWith("android.resource://com.drateno.ctr2.jj/"));
		assertFalse(screen.isFinishing());
		shadow.getOnCompletionListener().onCompletion(null);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void shareOffersChooserOverPlainTextLeavingOutNulls() {
		// share wraps a plain-text send intent in a chooser titled with the first argument.
		activities.share("Share", "Subject", "Body");
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals("Subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Body", send.getStringExtra(Intent.EXTRA_TEXT));

		// A null subject or text is left out as an extra rather than put in as null.
		activities.share("Share", null, null);
		send = shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertFalse(send.hasExtra(Intent.EXTRA_SUBJECT));
		assertFalse(send.hasExtra(Intent.EXTRA_TEXT));
	}

	private void handle(Intent intent) {
		// Registers a resolver entry so that the package manager finds an activity for this
		// intent.
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new android.content.pm.ActivityInfo();
		info.activityInfo.packageName = "viewer";
		info.activityInfo.name = "Viewer";
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(intent, info);
	}

	private void running(String process) {
		// Replaces the running processes with just this one.
		ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
		info.processName = process;
		shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(info));
	}

	@Test
	public void openUrlOpensWhatCanBeHandled() {
		// With nothing able to handle the URL, openUrl starts nothing.
		activities.openUrl("http://example.org/");
		assertNull(shadowOf(game).getNextStartedActivity());

		handle(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.org/")));
		activities.openUrl("http://example.org/");
		assertEquals("http://example.org/", shadowOf(game).getNextStartedActivity().getDataString());

		handle(new Intent("com.example.SHOW"));
		activities.openUrl("intent://com.example.SHOW?level=3&box=2");
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals("com.example.SHOW", started.getAction());
		assertEquals("3", started.getStringExtra("level"));
		assertEquals("2", started.getStringExtra("box"));
	}

	@Test
	public void facebookPageUsesAppOnlyWhenItRuns() {
		// The page's numeric id, 123456, is carried into the app link that is opened once the app
		// runs.
		String page = "https://www.facebook.com/123456/";
		handle(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
		handle(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/123456")));
		// While the app's package is not running, the web page is opened as given.
		activities.openUrl(page);
		assertEquals(page, shadowOf(game).getNextStartedActivity().getDataString());
		assertFalse(activities.isRunning("com.facebook.katana"));

		running("com.facebook.katana");
		assertTrue(activities.isRunning("com.facebook.katana"));
		activities.openUrl(page);
		assertEquals("fb://page/123456", shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void vibratorRunsThenStops() {
		Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
		// enableVibrator starts vibration, and disableVibrator stops it.
		activities.enableVibrator();
		assertTrue(shadowOf(vibrator).isVibrating());
		activities.disableVibrator();
		assertFalse(shadowOf(vibrator).isVibrating());
	}

	@Test
	public void postRequestDeliversBodyWithContentType() throws Exception {
		final BlockingQueue<String> received = new ArrayBlockingQueue<String>(1);
		// Port 0 lets the system choose a free port, which is read back for the URL.
		HttpServer server = Game.serve(0, received);
		try {
			activities.sendPostRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/score",
					"application/json", "{\"stars\":3}".getBytes("UTF-8"));
			// The server records path, content type and body, so this checks that all three were
			// sent.
			assertEquals("/score application/json {\"stars\":3}", received.poll(5, TimeUnit.SECONDS));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void preferencesCallableAndExit() {
		// The instance and static getSharedPreferences reach the same store.
		activities.getSharedPreferences("CTR2", 0).edit().putInt("stars", 3).commit();
		assertEquals(3, ZActivities.getSharedPreferences(game, "CTR2", 0).getInt("stars", 0));
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.org/"));
		// isCallable turns true only once something resolves the intent.
		assertFalse(activities.isCallable(view));
		handle(view);
		assertTrue(activities.isCallable(view));
		// exit finishes the game screen.
		activities.exit();
		assertTrue(game.isFinishing());
	}
}
