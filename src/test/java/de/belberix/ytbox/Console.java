package de.belberix.ytbox;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/** Runs the console, stubserver.StubServer, as the README starts it, and returns what it prints. */
class Console {

	/** A new server folder under the working directory. */
	static File folder() throws Exception {
		return Files.createTempDirectory(Paths.get("").toAbsolutePath(), "server").toFile();
	}

	static String run(File folder, String... lines) throws Exception {
		return run(new ArrayList<String>(), folder, lines);
	}

	/** A line "await TEXT" is not sent: the run waits until the output holds TEXT. */
	static String run(List<String> javaOptions, File folder, String... lines) throws Exception {
		List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path")));
		command.addAll(javaOptions);
		command.add("stubserver.StubServer");
		Process process = new ProcessBuilder(command).directory(folder).redirectError(new File(folder, "stderr.txt")).start();
		StringBuffer out = new StringBuffer();
		Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).lines()
				.forEach(line -> out.append(line).append('\n')));
		reader.start();
		try (Writer in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
			for (String line : lines) {
				for (int i = 0; line.startsWith("await ") && out.indexOf(line.substring(6)) < 0 && i < 200; i++) {
					Thread.sleep(50);
				}
				in.write(line.startsWith("await ") ? "" : line + "\n");
				in.flush();
			}
		}
		assertTrue(process.waitFor(60, TimeUnit.SECONDS), "the console did not stop");
		reader.join();
		return out.toString();
	}

	/** Whether NAME got a message that holds the text. */
	static boolean told(String out, String name, String text) {
		return Pattern.compile("^\\[to " + name + "\\] .*" + Pattern.quote(text), Pattern.MULTILINE).matcher(out).find();
	}
}
