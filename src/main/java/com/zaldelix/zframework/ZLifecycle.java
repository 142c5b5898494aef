/*
 * The game activity calls these after the framework's own resume, pause and destroy steps.
 */
package com.zaldelix.zframework;

/**
 * Activity lifecycle events that the game activity hands on to its services.
 */
public interface ZLifecycle {
	void zOnResume();

	void zOnPause();

	void zOnDestroy();
}
