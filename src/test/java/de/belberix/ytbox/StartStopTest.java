/*
 * Starts and stops the console to check the plug-in's start and stop banners and the files it
 * writes into its folder. It also checks the help and which language file the Language setting
 * picks.
 */
package de.belberix.ytbox;

import static de.belberix.ytbox.Console.run;
import static de.belberix.ytbox.Console.told;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartStopTest {

	@Test
	void startsWritesItsFilesAnswersTheHelpAndStops() throws Exception {
		File folder = Console.folder();
		String out = run(folder, "join Alex op", "Alex /ytbox", "stop");
		assertTrue(out.contains("[YT-Box] Plugin gestartet!\n[YT-Box] Version: 1.4"), out);
		for (String file : new String[] {"config.yml", "lang/en_English.yml", "lang/de_Deutsch.yml"}) {
			// All three files must exist after one start, in the plug-in's folder inside the
			// server folder.
			assertTrue(new File(folder, "plugins/YT-BoxRevolution/" + file).isFile(), file);
		}
		assertTrue(told(out, "Alex", "Commands ===>") && told(out, "Alex", "/ytbox Delete [Name]"), out);
		// The stop banner comes after the help, so the command was answered before stop.
		assertTrue(out.indexOf("[YT-Box] Plugin gestoppt") > out.indexOf("Delete [Name]"), out);
	}

	@Test
	void aMissingLanguageFallsBackToEnglishAndGermanGetsItsUmlauts() throws Exception {
		File folder = Console.folder();
		new File(folder, "plugins/YT-BoxRevolution").mkdirs();
		// A config holding only an unknown language, whose replies must still be English.
		Files.write(new File(folder, "plugins/YT-BoxRevolution/config.yml").toPath(), "Language: xx_Missing\n".getBytes());
		String out = run(folder, "join Alex op", "Alex /ytbox what", "stop");
		assertTrue(told(out, "Alex", "Unknown command! Type /ytbox for help."), out);

		// The same folder again, now set to German; the deleted message must keep its ö.
		Files.write(new File(folder, "plugins/YT-BoxRevolution/config.yml").toPath(), "Language: de_Deutsch\n".getBytes());
		out = run(folder, "join Alex op", "Alex /ytbox create a1", "Alex /ytbox delete a1", "stop");
		assertTrue(told(out, "Alex", "Die Arena wurde gelöscht!"), out);
		assertFalse(out.contains("wrong file"), out);
	}
}
