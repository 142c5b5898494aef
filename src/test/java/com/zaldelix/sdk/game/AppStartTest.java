/*
 * Robolectric tests of the launch chain, from the launcher splash through Yodo1SplashActivity and
 * versionActivity to CTR2Activity, and of the version notice that the CU channel hides.
 */
package com.zaldelix.sdk.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.drateno.android.sdk.view.Yodo1SplashActivity;
import com.drateno.ctr2.jj.R;
import com.zaldelix.Game;
import com.zaldelix.ctr2.CTR2Activity;
import com.zaldelix.sdk.ui.Yodo1GameSDK;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, from its launcher to the game screen. Run alone, it prints each screen and what the engine
 * received.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@After
	public void clearChannel() {
		// The channel is a system property, so it is cleared to keep it from reaching later tests.
		System.clearProperty("yodo1.channel");
	}

	private static Intent next(Activity screen) {
		System.out.println("screen: " + screen.getClass().getSimpleName());
		// Prints the screen's name and returns the intent it started, or null if it started none.
		return shadowOf(screen).getNextStartedActivity();
	}

	private static versionActivity versionScreen() {
		// The launcher must start Yodo1SplashActivity; the version screen is then built from
		// whatever intent that splash started.
		Intent intent = next(Robolectric.buildActivity(Drateno4GameSplashActivity.class).setup().get());
		assertEquals(Yodo1SplashActivity.class.getName(), intent.getComponent().getClassName());
		intent = next(Robolectric.buildActivity(Yodo1SplashActivity.class, intent).setup().get());
		return Robolectric.buildActivity(versionActivity.class, intent).setup().get();
	}

	@Test
	public void launcherLeadsThroughVersionNoticeToGameScreen() {
		versionActivity version = versionScreen();
		assertEquals(View.VISIBLE, version.findViewById(R.id.versionInfo).getVisibility());

		// After one second of main-looper time, the version screen starts the game and finishes
		// itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent intent = next(version);
		assertTrue(version.isFinishing());
		assertEquals(CTR2Activity.class.getName(), intent.getComponent().getClassName());

		CTR2Activity game = Robolectric.buildActivity(CTR2Activity.class, intent).setup().get();
		System.out.println("screen: " + game.getClass().getSimpleName());
		assertNotNull(game.activities);
		assertNotNull(game.billingManager);
		// Starting the game screen makes it Yodo1GameSDK's main activity.
		assertSame(game, Yodo1GameSDK.mainActivity);
		Game.idle();
		System.out.println("engine received: " + Game.engine());
		// A call from the SDK side must reach the engine as userRegist().
		Yodo1GameSDK.userRegist();
		assertTrue(Game.engine().contains("userRegist()"));
	}

	@Test
	public void versionNoticeIsGoneOnChannelCU() {
		System.setProperty("yodo1.channel", "CU");
		assertEquals(View.GONE, versionScreen().findViewById(R.id.versionInfo).getVisibility());
	}
}
