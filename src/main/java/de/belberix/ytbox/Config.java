/*
 * Holds the plugin settings read from config.yml in static fields, so any class can read them
 * without a plugin reference. loadConfig must run once the plugin instance exists, since it goes
 * through Main.getInstance(); until then every field except checkUpdate is null. Messages later
 * reads the language from here and may overwrite it through setLanguage.
 */
package de.belberix.ytbox;

import org.bukkit.ChatColor;

public class Config {
	
	private static String Language;
	private static Integer ScreenTime;
	
	private static String SignStateNoYoutuber;
	private static String SignStateNoPlayer;
	private static String SignStateWait;
	
	private static boolean checkUpdate = false;
	
	public static void loadConfig(){
		// saveDefaultConfig writes the bundled config.yml only when no file exists yet, so an
		// edited file is kept.
		Main.getInstance().getConfig().options().copyDefaults(true);
		Main.getInstance().saveDefaultConfig();
		
		Language = Main.getInstance().getConfig().getString("Language");
		
		// getInt yields 0 when the key is in neither the file nor the bundled defaults; the value
		// is then boxed into an Integer.
		setScreenTime(Main.getInstance().getConfig().getInt("Arena.ScreenTime"));
		
		setSignStateNoYoutuber(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Stats.NoYoutuber")));
		setSignStateNoPlayer(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Stats.NoPlayer")));
		setSignStateWait(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("Stats.Waiting")));
		
		setCheckUpdate(Main.getInstance().getConfig().getBoolean("UpdateMessage"));
	}
	

	public static String getLanguage() {
		return Language;
	}

	public static void setLanguage(String language) {
		Language = language;
	}

	public static Integer getScreenTime() {
		return ScreenTime;
	}

	public static void setScreenTime(Integer screenTime) {
		ScreenTime = screenTime;
	}
	
	
	public static String getSignStateNoYoutuber() {
		return SignStateNoYoutuber;
	}

	public static void setSignStateNoYoutuber(String signStateNoYoutuber) {
		SignStateNoYoutuber = signStateNoYoutuber;
	}

	public static String getSignStateNoPlayer() {
		return SignStateNoPlayer;
	}

	public static void setSignStateNoPlayer(String signStateNoPlayer) {
		SignStateNoPlayer = signStateNoPlayer;
	}

	public static String getSignStateWait() {
		return SignStateWait;
	}

	public static void setSignStateWait(String signStateWait) {
		SignStateWait = signStateWait;
	}


	public static boolean isCheckUpdate() {
		return checkUpdate;
	}


	public static void setCheckUpdate(boolean checkUpdate) {
		Config.checkUpdate = checkUpdate;
	}

}
