/*
 * Helpers shared by the Robolectric tests: start the game screen under a channel, run the main
 * looper, read Robolectric's captured log by tag, wait for engine calls, and serve HTTP on
 * loopback.
 */
package com.zaldelix;

import static org.junit.Assert.fail;

import com.zaldelix.ctr2.CTR2Activity;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the game screen as versionActivity does, and reads what the engine stand-in received.
 */
public class Game {
	public static CTR2Activity start(String channel) {
		// The channel travels in the yodo1.channel system property. Null removes it, so a previous
		// test's channel does not carry over.
		if (channel == null)
			System.clearProperty("yodo1.channel");
		else
			System.setProperty("yodo1.channel", channel);
		// Cleared so the logs, including the engine list, hold only entries from this start
		// onward.
		ShadowLog.clear();
		CTR2Activity game = Robolectric.buildActivity(CTR2Activity.class).setup().get();
		// Runs the work that the start posted to the main looper before returning.
		idle();
		return game;
	}

	public static void idle() {
		ShadowLooper.shadowMainLooper().idle();
	}

	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	/** What the engine received, in order. */
	public static List<String> engine() {
		return logs("engine");
	}

	/** Waits for a call to reach the engine, from the GL thread or this one. */
	public static void await(String call) {
		// Up to 200 rounds of 10 ms, about two seconds. Each round runs pending main-looper work
		// so that posted calls can arrive.
		for (int i = 0; i < 200; i++) {
			if (engine().contains(call))
				return;
			idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail(call + " did not reach the engine: " + engine());
	}

	/** A server on this machine that adds "path content-type body" of each request it gets to received. */
	public static HttpServer serve(int port, final BlockingQueue<String> received) throws IOException {
		// Port 0 makes the system pick a free port, which callers read back from getAddress. The
		// handler answers 200 with no body, since -1 means no response body.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			exchange.getRequestBody().transferTo(body);
			// The body is decoded with the platform's default charset.
			received.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
					+ " " + body);
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		return server;
	}
}
