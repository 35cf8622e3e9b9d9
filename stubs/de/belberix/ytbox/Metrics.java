// Stand-in for the plug-in statistics client that Main starts: the statistics service it reported
// to can't be reached, so this one collects and sends nothing.
package de.belberix.ytbox;

import org.bukkit.plugin.Plugin;

public class Metrics {

	public Metrics(Plugin plugin) {
	}

	public void start() {
	}
}
