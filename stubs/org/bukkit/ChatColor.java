// Stand-in for Bukkit's API, for building and running the plug-in without a server.
package org.bukkit;

public enum ChatColor {
	;

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote(altColorChar + "") + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
