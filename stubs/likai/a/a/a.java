// Stand-in for the native engine's Java bridge: each call reports its name and arguments to android.util.Log
// under the tag "engine", as the engine stand-in (native/game.c) does.
package likai.a.a;

import android.util.Log;

public class a {
	private static void report(String call) {
		Log.i("engine", call);
	}

	public static void a(String productId, String price, int amount, String description) {
		report("a.a(" + productId + ", " + price + ", " + amount + ", " + description + ")");
	}

	public static void a(String productId) {
		report("a.a(" + productId + ")");
	}

	public static void a(String productId, String description) {
		report("a.a(" + productId + ", " + description + ")");
	}

	public static void a() {
		report("a.a()");
	}

	public static void b() {
		report("a.b()");
	}

	public static void b(String productId) {
		report("a.b(" + productId + ")");
	}

	public static void c(String description) {
		report("a.c(" + description + ")");
	}

	public static void d(String description) {
		report("a.d(" + description + ")");
	}

	public static void e(String data) {
		report("a.e(" + data + ")");
	}

	public static void ac() {
		report("a.ac()");
	}
}
