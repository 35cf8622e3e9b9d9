/*
 * Checks arena setup on the console: creating and deleting arenas, the help and its permission
 * filter, turning written signs into arena and leave signs, and arenas and signs surviving a
 * restart. Each test uses a fresh server folder, and the last one runs the console twice in the
 * same folder.
 */
package de.belberix.ytbox;

import static de.belberix.ytbox.Console.run;
import static de.belberix.ytbox.Console.told;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class SetupTest {

	@Test
	void createsAndDeletesArenas() throws Exception {
		// Alex, as op, creates a1 twice and once with no name, then deletes it twice. Bob may use
		// the command but not create.
		String out = run(Console.folder(), "join Alex op", "Alex /ytbox create a1", "Alex /ytbox create a1", "Alex /ytbox create",
				"Alex /ytbox delete a1", "Alex /ytbox delete a1", "join Bob ytbox.cmd.use", "Bob /ytbox create b1", "stop");
		assertTrue(told(out, "Alex", "The arena was created at your position!"), out);
		assertTrue(told(out, "Alex", "This arena already exists!"), out);
		assertTrue(told(out, "Alex", "Please name the arena!"), out);
		assertTrue(told(out, "Alex", "The arena was deleted!"), out);
		assertTrue(told(out, "Alex", "This arena does not exist!"), out);
		assertTrue(told(out, "Bob", "You do not have permission to do that!"), out);
	}

	@Test
	void theHelpAndItsPermissions() throws Exception {
		String out = run(Console.folder(), "join Bob ytbox.cmd.use", "Bob /ytbox", "Bob /ytbox what", "join Carl", "Carl /ytbox",
				"console /ytbox", "stop");
		// The help lists only what the sender may use: Bob sees Leave but not Create.
		assertTrue(told(out, "Bob", "/ytbox Leave") && !told(out, "Bob", "/ytbox Create"), out);
		assertTrue(told(out, "Bob", "Unknown command! Type /ytbox for help."), out);
		assertTrue(told(out, "Carl", "You do not have permission to do that!"), out);
		assertTrue(out.contains("[console] §8[§cYT-Box§8]§7 §cOnly players can use this command!"), out);
	}

	@Test
	void arenaAndLeaveSigns() throws Exception {
		// Signs written "[ytbox]" with an arena name or "leave" become arena or leave signs. An
		// unknown arena, a sender without permission and plain text are each tried once, and then
		// signs are broken.
		String out = run(Console.folder(), "join Alex op", "Alex /ytbox create a1", "join Bob", "Alex sign 0 64 3 [ytbox]|a1", "block 0 64 3",
				"Alex sign 1 64 3 [ytbox]|nope", "Bob sign 2 64 3 [ytbox]|a1", "Alex sign 3 64 3 hello|world", "block 3 64 3",
				"Alex sign 4 64 3 [ytbox]|leave", "block 4 64 3", "Bob break 0 64 3", "Alex break 4 64 3", "Alex break 0 64 3", "stop");
		assertTrue(out.contains("SIGN_POST §8[§cYT§fBox§8]|a1|§3|=---=||§cNo Youtuber\n"), out);
		assertTrue(told(out, "Alex", "The arena sign was created!"), out);
		// A sign for an unknown arena is refused and its change cancelled.
		assertTrue(out.contains("[to Alex] §8[§cYT-Box§8]§7 §cThis arena does not exist!\ncancelled\n"), out);
		// Bob's sign is refused too. A sign with other text stays as written, with its empty lines
		// kept.
		assertTrue(out.contains("[to Bob] §8[§cYT-Box§8]§7 §cYou do not have permission to do that!\ncancelled\nSIGN_POST hello|world||\n"), out);
		assertTrue(out.contains("SIGN_POST §8[§cYT§fBox§8]||§2§m============|Leave\n"), out);
		// Alex breaks the leave sign with no message, so the next line after Bob's refused break
		// is Alex's for the arena sign.
		assertTrue(out.contains("[to Bob] §8[§cYT-Box§8]§7 §cYou do not have permission to do that!\ncancelled\n[to Alex]"), out);
		// The cancellations are the unknown arena, Bob's sign and Bob's break. Only the arena
		// sign's break reports a removal.
		assertEquals(3, out.split("cancelled", -1).length - 1, out);
		assertEquals(1, out.split("The arena sign was removed!", -1).length - 1, out);
	}

	@Test
	void arenasAndSignsOutliveARestart() throws Exception {
		File folder = Console.folder();
		run(folder, "join Alex op", "Alex /ytbox create a1", "Alex sign 0 64 3 [ytbox]|a1", "stop");
		// The console keeps no world: the old sign's block is placed again, as plain text.
		String out = run(folder, "join Alex op", "Alex sign 0 64 3 old", "Alex break 0 64 3", "Alex sign 0 64 5 [ytbox]|a1", "stop");
		// The second run reads the file. The block at 0 64 3 is still a1's sign, so breaking it
		// removes the sign, and a1 can then take a new one.
		assertTrue(told(out, "Alex", "The arena sign was removed!"), out);
		assertTrue(told(out, "Alex", "The arena sign was created!"), out);
		assertFalse(out.contains("cancelled"), out);
	}
}
