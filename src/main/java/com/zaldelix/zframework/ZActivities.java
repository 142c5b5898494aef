/*
 * Gives native game code a set of platform services run against one ZActivity: starting
 * activities, dialogs, sharing, opening links, vibration, an assertion screen and a
 * fire-and-forget HTTP POST. Dialogs are built on the UI thread through runOnUiThread. Each button
 * or cancel handler sends its result back through the activity's view with queueEvent into one of
 * the three native methods at the end. The activity passed to the constructor is the only shared
 * state.
 */
package com.zaldelix.zframework;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.Editable;
import android.widget.EditText;

import com.zaldelix.zframework.utils.ZLog;

import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZActivities {

	protected ZActivity activity;

	public ZActivities(Activity activity) {
		// The cast requires a ZActivity; any other Activity makes the constructor throw
		// ClassCastException.
		this.activity = (ZActivity) activity;
	}

	public void start(final Class<?> startme) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// Failures such as an unregistered class are printed and swallowed, so the caller
				// gets no error.
				try {
					activity.startActivity(new Intent(activity, startme));
				} catch (Exception exp) {
					exp.printStackTrace();
				}
			}
		});
	}

	public final static Class<?> VIDEO_ACTIVITY = ZVideoActivity.class;

	/**
	 * Static twin of the instance method below, for callers that hold an Activity but no
	 * ZActivities.
	 */
	public static SharedPreferences getSharedPreferences(Activity activity,
			String name, int mode) {
		return activity.getSharedPreferences(name, mode);
	}

	public SharedPreferences getSharedPreferences(String name, int mode) {
		return activity.getSharedPreferences(name, mode);
	}

	public void startBrightcove() {
	}

	@SuppressLint("NewApi")
	private static AlertDialog.Builder newAlertDialogBuilder(ZActivity activity) {
		AlertDialog.Builder alert;
		// The Holo dark theme needs the two-argument constructor, available from Honeycomb on;
		// earlier releases get the default theme.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			alert = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK);
		} else {
			alert = new AlertDialog.Builder(activity);
		}
			
		// The activity is registered as dismiss listener only from KitKat on, which requires
		// ZActivity to implement DialogInterface.OnDismissListener.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			alert.setOnDismissListener(activity);
		}
				
		return alert;
	}
	
	public void showPopup(final String title, final String description) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder alert = newAlertDialogBuilder(activity);
				alert.setTitle(title);
				alert.setMessage(description);
				// The single OK button reports true through the same native callback as the
				// OK/Cancel dialog.
				alert.setNeutralButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						activity.view.queueEvent(new Runnable() {
							public void run() {
								systemOKCancelPopupFinished(true);
							}
						});
					}
				});
				alert.show();
			}
		});
	}

	public void showOKCancelPopup(final String title, final String description,
			final String ok, final String cancel) {
		Runnable showPopup = new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder alert = newAlertDialogBuilder(activity);
				alert.setTitle(title);
				alert.setMessage(description);

				alert.setPositiveButton(ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// Results are not delivered from the click handler directly; they
								// are queued through activity.view, so the native call is made
								// from there.
								activity.view.queueEvent(new Runnable() {
									public void run() {
										systemOKCancelPopupFinished(true);
									}
								});
							}
						});

				alert.setNegativeButton(cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								activity.view.queueEvent(new Runnable() {
									public void run() {
										systemOKCancelPopupFinished(false);
									}
								});
							}
						});

				alert.show();
			}
		};

		activity.runOnUiThread(showPopup);
	}

	public void showTextInputPopup(final String title, final String hint,
			final String description) {
		Runnable showPopup = new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder alert = newAlertDialogBuilder(activity);
				alert.setTitle(title);
				alert.setMessage(description);
				// Set an EditText view to get user input
				final EditText input = new EditText(activity);
				if (hint != null) {
					input.setHint(hint);
				}
				alert.setView(input);
				alert.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// The text is read when OK is pressed, so an empty field yields an
								// empty string rather than a cancel.
								Editable value = input.getText();
								final String text = value.toString();
								ZLog.i("ZActivities", text);
								activity.view.queueEvent(new Runnable() {
									public void run() {
										systemTextPopupFinished(text);
									}
								});
							}
						});

				// There is no Cancel button, so systemPopupCanceled fires only when the dialog
				// itself is cancelled, for example with the back key.
				alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						ZLog.i("ZActivities", "OnCancel");
						
						activity.view.queueEvent(new Runnable() {
							public void run() {
								systemPopupCanceled();
							}
						});
					}
				});

				alert.show();
			}
		};

		activity.runOnUiThread(showPopup);
	}

	public void exit() {
		activity.finish();
	}

	public void showAssert(final String text) {
		// Entries build up in the static text, and the separator goes in only when something is
		// already there. Starting from empty, two asserts give date, text, separator, date, text.
		if (ZAssertActivity.assertionText.length() > 0) {
			ZAssertActivity.assertionText += "\n --------------- \n";
		}
		Date dt = new Date();
		ZAssertActivity.assertionText += dt.toString() + ". \n";
		ZAssertActivity.assertionText += text;
		Intent assertActivity = new Intent(activity.getApplicationContext(),
				ZAssertActivity.class);
		activity.startActivity(assertActivity);
	}

	public void share(String title, String subject, String text) {
		Intent sendintent = new Intent(android.content.Intent.ACTION_SEND);
		sendintent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);

		sendintent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		sendintent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
		sendintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		// A null subject or text is left out of the intent rather than sent as a null extra.
		if (subject != null) {
			sendintent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		}
		if (text != null) {
			sendintent.putExtra(android.content.Intent.EXTRA_TEXT, text);
		}

		sendintent.setType("text/plain");
		activity.startActivity(Intent.createChooser(sendintent, title));
	}

	public boolean isRunning(String process) {
		boolean result = false;
		// Any exception while listing processes yields false, and a match needs the exact process
		// name.
		try {
			ActivityManager activityManager = (ActivityManager) activity
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager
					.getRunningAppProcesses();
			for (int i = 0; i < procInfos.size(); i++) {
				if (procInfos.get(i).processName.equals(process)) {
					result = true;
					break;
				}
			}
		} catch (Exception e) {
			result = false;
		}

		return result;
	}

	public boolean isCallable(Intent intent) {
		// MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which are the
		// ones startActivity can reach with an implicit intent.
		List<ResolveInfo> list = activity.getPackageManager()
				.queryIntentActivities(intent,
						PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	final String OPENURL_TAG = "OPENURL";

	/**
	 * Group 3 captures the numeric page id after facebook.com/, and it may be empty; because find
	 * is used, the match can sit anywhere in the string.
	 */
	final Pattern facebookPattern = Pattern
			.compile("(https?)://(www\\.)?facebook.com/([\\d]*)($|/)");
	final Pattern youtubePattern = Pattern
			.compile("(https?)://(www\\.)?youtube.com/watch\\?v=([\\w-]{11})\\.*");
	final String intentPrefix = "intent://";

	public void openUrl(String path) {
		try {
			Matcher facebookMatcher = facebookPattern.matcher(path);
			Matcher youtubeMatcher = youtubePattern.matcher(path);
			
			Intent intent = null;
			
			if (facebookMatcher.find()) {
				String facebookURL = "fb://page/" + facebookMatcher.group(3);

				Intent fbintent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(facebookURL));

				if (isCallable(fbintent) && isRunning("com.facebook.katana")) {
					intent = fbintent;
				}
			} else if (youtubeMatcher.find()) {
				// YouTube links are opened with the plain view intent below
			} else if (path.startsWith(intentPrefix)) {
				intent = new Intent();
			
				int questionIndex = path.indexOf('?');
				if (questionIndex < 0)
					questionIndex = path.length();
				String action = path.substring(intentPrefix.length(), questionIndex);
				intent.setAction(action);

				String parameters[] = path.substring(Math.min(questionIndex + 1, path.length())).split("&");
				for (String parameter : parameters) {
					String kv[] = parameter.split("=");
					if (kv.length == 2) {
						intent.putExtra(kv[0], kv[1]);
					}
				}
			}
			
			// Plain links, YouTube links and Facebook links without a usable native target all
			// fall back to a VIEW intent on the original path.
			if (intent == null) {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
			}
			
			// check open callable
			if (isCallable(intent)) {
				activity.startActivity(intent);
			} else {
				ZLog.i(OPENURL_TAG, "Url " + path + " is not callable");
			}
		} catch (Exception exp) {
			exp.printStackTrace();
			ZLog.i(OPENURL_TAG, "Exception: " + path);
		}
	}

	public void enableVibrator() {
		// Integer.MAX_VALUE milliseconds is about 24.8 days, so the vibration lasts until
		// disableVibrator cancels it.
		Vibrator v = (Vibrator) activity
				.getSystemService(Context.VIBRATOR_SERVICE);

		// Vibrate indefinitely
		v.vibrate(Integer.MAX_VALUE);
	}

	public void disableVibrator() {
		Vibrator v = (Vibrator) activity
				.getSystemService(Context.VIBRATOR_SERVICE);

		v.cancel();
	}

	public void sendPostRequest(final String urlStr,
			final String contentType, final byte[] body) {

		// Runs on the calling thread and returns nothing; every failure is printed and dropped.
		try {
			final URL url = new URL(urlStr);
			final URLConnection connection = url.openConnection();

			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", contentType);

			OutputStream out = null;
			try {
				out = connection.getOutputStream();
				// Reading the response code completes the exchange, and its value is discarded. A
				// non-HTTP URL fails the cast and lands in the catch below.
				out.write(body);
				((java.net.HttpURLConnection) connection).getResponseCode();
			} catch (Exception exp) {
				exp.printStackTrace();
			} finally {
				// The stream is closed even when writing or the response fails.
				if (out != null) {
					try {
						out.close();
					} catch (Exception exp) {
						exp.printStackTrace();
					}
				}
			}
		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	/**
	 * Implemented natively; true means OK was pressed in either OK dialog, false means Cancel.
	 */
	native void systemOKCancelPopupFinished(boolean result);

	/**
	 * Receives the text typed before OK in showTextInputPopup.
	 */
	native void systemTextPopupFinished(String result);
	
	/**
	 * Receives the cancel of the text input dialog.
	 */
	native void systemPopupCanceled();
}
