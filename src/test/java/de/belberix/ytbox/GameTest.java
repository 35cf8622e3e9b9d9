/*
 * Plays whole games on the console and checks the printed messages, positions, levels, inventories
 * and sign and skull blocks. Each test runs one fixed setup, then its own lines, then stop. The
 * tests cover entering the box, the queue and its countdown, leaving by command, sign or quitting,
 * protection inside the arena, and what a stop gives back.
 */
package de.belberix.ytbox;

import static de.belberix.ytbox.Console.told;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class GameTest {

	/**
	 * Starts with a space so it can follow a name in a join line.
	 */
	private static final String PLAYER = " ytbox.game.join.player ytbox.cmd.use ytbox.game.leave";
	/**
	 * Type and first line of the a1 sign's block output, lines joined by "|"; tests append the
	 * remaining lines.
	 */
	private static final String SIGN = "SIGN_POST §8[§cYT§fBox§8]|";

	/** Arena a1 spawns at 10 64 10, its sign stands at 0 64 3 under a skull, a leave sign at 2 64 3. */
	private static String play(String... lines) throws Exception {
		// Alex, as op, creates a1 where he stands, so its spawn is 10 64 10. Yui alone may join as
		// the youtuber, and Pia and Max as players. The assertions find players outside the box at
		// 0 64 0.
		List<String> all = new ArrayList<>(Arrays.asList("join Alex op", "Alex goto 10 64 10", "Alex /ytbox create a1", "Alex sign 0 64 3 [ytbox]|a1",
				"Alex place 0 65 3 SKULL", "Alex sign 2 64 3 [ytbox]|leave", "join Yui ytbox.game.join.youtube" + PLAYER, "join Pia" + PLAYER,
				"join Max" + PLAYER));
		all.addAll(Arrays.asList(lines));
		all.add("stop");
		return Console.run(Console.folder(), all.toArray(new String[0]));
	}

	@Test
	void aYoutuberEntersAnEmptyBox() throws Exception {
		// Pia clicks before any youtuber is in, and Ned has no permissions. Yui carries 5 dirt, so
		// her emptied inventory on entry shows.
		String out = play("Pia click 0 64 3", "Pia info", "join Ned", "Ned click 0 64 3", "Yui give DIRT 5", "Yui click 0 64 3", "Yui info",
				"block 0 64 3", "block 0 65 3");
		assertTrue(told(out, "Pia", "There is no youtuber in this box yet!") && out.contains("Pia at 0 64 0,"), out);
		assertTrue(told(out, "Ned", "You do not have permission to do that!"), out);
		assertTrue(told(out, "Yui", "You are in the box, players can come now!"), out);
		assertTrue(out.contains("Yui at 10 64 10, level 0, exp 0.0, inventory [], armour []"), out);
		// The sign then names Yui, and the skull above becomes a player skull owned by her.
		assertTrue(out.contains(SIGN + "Yui|§3|=---=||§aJoin now!\nSKULL PLAYER Yui\n"), out);
	}

	@Test
	void playersQueueAndTheCountdownLetsThemInTurn() throws Exception {
		// Pia enters at once from an empty queue while Max queues. The ticks add up to 1, 101, 201
		// and then 402, at 20 ticks a second.
		String out = play("Yui click 0 64 3", "Pia give APPLE 2", "Pia click 0 64 3", "Max click 0 64 3", "Max click 0 64 3", "tick 1", "Pia info",
				"block 0 64 3", "tick 100", "Pia info", "tick 100", "Pia info", "Max info", "tick 201", "Max info", "block 0 64 3");
		assertTrue(told(out, "Max", "You joined the queue!") && told(out, "Max", "You are already in the queue!"), out);
		// One tick in, Pia's level shows the 10 seconds left with a full bar. Her apples are held
		// back, and the sign shows the same count.
		assertTrue(out.contains("Pia at 10 64 10, level 10, exp 1.0, inventory []") && out.contains(SIGN + "Yui|10|§6Waiting..."), out);
		// 100 more ticks are 5 seconds, so level and bar are halved.
		assertTrue(out.contains("Pia at 10 64 10, level 5, exp 0.5"), out);
		// Only some seconds are announced: 10 and 1 are, 6 is not.
		assertTrue(told(out, "Pia", "§710 seconds left!") && told(out, "Yui", "§71 seconds left!") && !told(out, "Pia", "§76 seconds left!"), out);
		// At 201 ticks her 10 seconds are over, and she is back with her 2 apples.
		assertTrue(told(out, "Pia", "Your time is over!") && out.contains("Pia at 0 64 0, level 0, exp 0.0, inventory [2 APPLE]"), out);
		// Max moves up from the queue. When his time ends 201 ticks later, Yui is told the queue
		// is empty.
		assertTrue(out.contains("Max at 10 64 10,") && told(out, "Yui", "Nobody is waiting in the queue."), out);
		assertTrue(out.contains("Max at 0 64 0, level 0, exp 0.0, inventory [], armour []\n" + SIGN + "Yui|§3|=---=||§aJoin now!"), out);
	}

	@Test
	void playersLeaveByCommandOrSign() throws Exception {
		// Max leaves the queue by command, Pia the box by the alias l, and Max the box by the
		// leave sign. Pia, already out, then tries twice more.
		String out = play("Yui click 0 64 3", "Pia click 0 64 3", "Max click 0 64 3", "Max /ytbox leave", "Max info", "Pia /ytbox l", "Pia info",
				"Max click 0 64 3", "Max click 2 64 3", "Max info", "Pia /ytbox leave", "Pia click 2 64 3");
		assertTrue(told(out, "Max", "You left the queue.") && out.contains("Max at 0 64 0,"), out);
		assertTrue(out.contains("Pia at 0 64 0, level 0, exp 0.0"), out);
		// Max's leaving sends him one line and then Yui one naming him.
		assertTrue(out.contains("[to Max] §8[§cYT-Box§8]§7 §7The player left the box.\n[to Yui] §8[§cYT-Box§8]§7 §eMax §7left the box."), out);
		// Both of Pia's late tries, by command and by sign, get the same answer.
		assertEquals(2, out.split("\\[to Pia\\] .*You are not in a queue!", -1).length - 1, out);
	}

	@Test
	void theYoutuberLeavesAndEveryoneGetsTheirThingsBack() throws Exception {
		String out = play("Yui give DIRT 5", "Yui click 0 64 3", "Pia give APPLE 1", "Pia click 0 64 3", "Max click 0 64 3", "Yui click 2 64 3",
				"Yui info", "Pia info", "block 0 64 3", "block 0 65 3");
		assertTrue(told(out, "Max", "The youtuber left the box!") && told(out, "Pia", "The youtuber left the box!"), out);
		assertTrue(out.contains("Yui at 0 64 0, level 0, exp 0.0, inventory [5 DIRT]"), out);
		assertTrue(out.contains("Pia at 0 64 0, level 0, exp 0.0, inventory [1 APPLE]"), out);
		// The sign falls back to the arena name and no youtuber, and the skull to a skeleton.
		assertTrue(out.contains(SIGN + "a1|§3|=---=||§cNo Youtuber\nSKULL SKELETON"), out);
	}

	@Test
	void playersInABoxOrItsQueueAreProtected() throws Exception {
		String out = play("Yui click 0 64 3", "Pia click 0 64 3", "Max click 0 64 3", "Max break 0 64 3", "Max place 5 64 5 STONE", "Max goto 5 64 5",
				"Max hurt", "Pia hurt", "join Bob", "Bob place 5 64 5 STONE", "Bob break 5 64 5", "Bob goto 5 64 5", "Bob hurt", "Bob info");
		// Exactly five cancellations, running straight into Bob's info line.
		assertEquals(5, out.split("\ncancelled", -1).length - 1, out);
		assertTrue(out.contains("cancelled\ncancelled\ncancelled\ncancelled\ncancelled\nBob at 5 64 5,"), out);
	}

	@Test
	void quittingFreesThePlace() throws Exception {
		String out = play("Yui click 0 64 3", "Pia click 0 64 3", "Max click 0 64 3", "Max quit", "Pia quit", "join Pia" + PLAYER, "Pia click 0 64 3");
		// With Max gone, Pia's quit finds an empty queue, and he is never let in.
		assertTrue(told(out, "Yui", "Nobody is waiting in the queue.") && !told(out, "Max", "came into the box."), out);
		// Her rejoin puts her straight into the box a second time.
		assertEquals(2, out.split("\\[to Pia\\] .*You are in the box, take your photo!", -1).length - 1, out);
	}

	@Test
	void stoppingGivesThePlayersInsideTheirThingsBack() throws Exception {
		String out = play("Yui click 0 64 3", "Pia click 0 64 3", "tick 20");
		assertTrue(told(out, "Yui", "§4§lPlugin wurde neugeladen!") && told(out, "Pia", "§4§lPlugin wurde neugeladen!"), out);
		// The stop notice is the last output.
		assertTrue(out.endsWith(stopLines()), out);
	}

	static String stopLines() {
		return "[YT-Box] Plugin gestoppt\n[YT-Box] Version: 1.4\n[YT-Box] Plugin by ExampleAuthor\n";
	}
}
