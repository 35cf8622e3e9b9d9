/*
 * Checks the update notice. The console's HTTP traffic goes through a local UpdateApi that reports
 * a chosen online version. The output then shows whether that version is announced to the console
 * and to players who are op or hold the update permission. A last test, without UpdateApi, checks
 * the greeting a player named Zephyrion gets.
 */
package de.belberix.ytbox;

import static de.belberix.ytbox.Console.told;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import stubserver.UpdateApi;

class UpdateTest {

	/** The console with its update check sent to a stand-in update API that answers this version. */
	private static String run(String onlineVersion, String... lines) throws Exception {
		int port;
		// Port 0 yields a free port, and closing the socket at once lets UpdateApi bind it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		UpdateApi.main(new String[] {port + "", onlineVersion});
		// As http.proxyHost and http.proxyPort, the port sends the console's plain HTTP requests
		// to UpdateApi.
		return Console.run(new ArrayList<>(Arrays.asList("-Dhttp.proxyHost=127.0.0.1", "-Dhttp.proxyPort=" + port)), Console.folder(), lines);
	}

	@Test
	void aNewerVersionIsAnnouncedToTheConsoleAndToAdmins() throws Exception {
		// The await holds the players back until the check has printed its result. Alex is op, Ada
		// holds only the update permission, and Bob holds nothing.
		String out = run("1.5", "await is available!", "join Alex op", "join Ada ytbox.game.update.admin", "join Bob", "stop");
		assertTrue(out.contains("[console] [YT-Box] §aChecking for Update...\n[YT-Box] Online Version: 1.5\n[YT-Box] Local Version: 1.4\n"
				+ "[console] [YT-Box] §6A Update for the Plugin YT-Box is available!"), out);
		assertTrue(out.contains("[console] [YT-Box] §3https://www.spigotmc.org/resources/yt-boxrevolution-free-1-8.15113/"), out);
		assertTrue(told(out, "Alex", "is available!") && told(out, "Ada", "§3https://www.spigotmc.org/resources/"), out);
		assertFalse(out.contains("[to Bob]"), out);
	}

	@Test
	void noNoticeWithoutANewerVersion() throws Exception {
		// With 1.4 online, equal to the local version, nothing is announced and Alex, though op,
		// gets no message.
		String out = run("1.4", "await No Update Available!", "join Alex op", "stop");
		assertTrue(out.contains("[console] [YT-Box] §aChecking for Update...\n[console] [YT-Box] §aNo Update Available!"), out);
		assertFalse(out.contains("[to Alex]"), out);
	}

	@Test
	void zephyrionIsGreetedWithTheVersion() throws Exception {
		// Only the join greeting is checked here.
		String out = Console.run(Console.folder(), "join Zephyrion", "stop");
		assertTrue(told(out, "Zephyrion", "§2Hi Zephyrion!") && told(out, "Zephyrion", "Vorhandene Version: 1.4"), out);
	}
}
