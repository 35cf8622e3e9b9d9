/*
 * Loads every player-facing text from the chosen YAML language file into static fields, turning &
 * into § color marks, and hands them out through getters. A few getters fill %player% or %sec%
 * placeholders on each call. Config must be loaded first, since the file name comes from Config's
 * language, and every getter returns null until loadMessages has run. sendMessage puts the loaded
 * prefix in front of a text for one player.
 */
package de.belberix.ytbox.Messages;

import de.belberix.ytbox.Config;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Messages{
	
	private static String prefix;
	private static String signPrefix;
	private static String noPermissions;
	private static String onlyPlayer;
	private static String wrongArguments;
	private static String notEnoughArgs;
	
	private static String setupCreateArena;
	private static String setupDeleteArena;
	private static String setupAlreadyExist;
	private static String setupNotExist;
	
	private static String setupSignCreate;
	private static String setupSignDelete;
	
	private static String gameYouNotInQuerry;
	private static String gameYouAlreadyInQuerry;
	
	private static String gameYoutuberJoinArena;
	private static String gameYoutuberLeaveArena;
	
	private static String gamePlayerYouJoinArena;
	private static String gamePlayerPlayerJoinArena;
	
	private static String gamePlayerYouLeaveArena;
	private static String gamePlayerPlayerLeaveArena;
	
	private static String gameYouJoinQuerry;
	private static String gameYouLeaveQuerry;
	
	private static String gameQuerryIsEmpty;
	private static String gameNoYoutuber;
	
	private static String gameTimeLeft;
	
	private static String gameTimeOver;
	
	/**
	 * Must run after Config.loadConfig and after MessageFiles.createLanguages, as Main.onEnable
	 * does; calling it again rereads the file and replaces every text.
	 */
	public static void loadMessages(String language){
		
		// The check uses Config's language, not the argument; if that file is missing, the
		// language falls back to en_English and createLanguages writes the bundled English file
		// back if it was deleted.
		if(!MessageFiles.existLanguge(Config.getLanguage())){
			// Error
			System.err.println("[YT-BoxRevolution] Error! You take a wrong file in the Config for the Messages! Now it takes the default Messages!");
			Config.setLanguage("en_English");
			MessageFiles.createLanguages();
		}
		
		// The argument is overwritten here, so the file read always follows Config's language,
		// including the fallback above.
		language = Config.getLanguage();
		// This is the same folder that MessageFiles.existLanguge looks in, relative to the
		// server's working directory.
		File file = new File("plugins/YT-BoxRevolution/lang", language + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Each key must be in the file, or getString returns null and replace throws
		// NullPointerException. replace swaps every ampersand, not only color codes, so "Tom &
		// Jerry" would become "Tom § Jerry".
		prefix = cfg.getString("Messages.prefix").replace("&", "§");
		signPrefix = cfg.getString("Messages.signPrefix").replace("&", "§");
		noPermissions = cfg.getString("Messages.noPermissions").replace("&", "§");
		onlyPlayer = cfg.getString("Messages.onlyPlayer").replace("&", "§");
		wrongArguments = cfg.getString("Messages.wrongArguments").replace("&", "§");
		notEnoughArgs = cfg.getString("Messages.notEnoughArguments").replace("&", "§");
		
		setupCreateArena = cfg.getString("Setup.CreateArena").replace("&", "§");
		setupDeleteArena = cfg.getString("Setup.DeleteArena").replace("&", "§");
		setupAlreadyExist = cfg.getString("Setup.AlreadyExist").replace("&", "§");
		setupNotExist = cfg.getString("Setup.NotExist").replace("&", "§");
		
		setupSignCreate = cfg.getString("Setup.SignCreate").replace("&", "§");
		setupSignDelete = cfg.getString("Setup.SignDelete").replace("&", "§");
		
		gameYouNotInQuerry = cfg.getString("Game.YouNotInQuerry").replace("&", "§");
		gameYouAlreadyInQuerry = cfg.getString("Game.YouAlreadyInQuerry").replace("&", "§");
		
		gameYouJoinQuerry = cfg.getString("Game.YouJoinQuerry").replace("&", "§");
		gameYouLeaveQuerry = cfg.getString("Game.YouLeaveQuerry").replace("&", "§");
		
		gamePlayerYouJoinArena = cfg.getString("Game.PlayerYouJoinArena").replace("&", "§");
		gamePlayerYouLeaveArena = cfg.getString("Game.PlayerYouLeaveArena").replace("&", "§");
		
		gameYoutuberJoinArena = cfg.getString("Game.YoutuberJoinArena").replace("&", "§");
		gameYoutuberLeaveArena = cfg.getString("Game.YoutuberLeaveArena").replace("&", "§");
		
		gamePlayerPlayerJoinArena = cfg.getString("Game.PlayerPlayerJoinArena").replace("&", "§");
		gamePlayerPlayerLeaveArena = cfg.getString("Game.PlayerPlayerLeaveArena").replace("&", "§");
			
		gameQuerryIsEmpty = cfg.getString("Game.QuerryIsEmpty").replace("&", "§");
		gameNoYoutuber = cfg.getString("Game.NoYoutuber").replace("&", "§");

		gameTimeLeft = cfg.getString("Game.TimeLeft").replace("&", "§");
		
		gameTimeOver = cfg.getString("Game.TimeOver").replace("&", "§");
	}
	
	public static void sendMessage(Player player, String msg){
		
		// The lang files hold German umlauts as they are, so msg and player names stay unchanged.
		// The prefix is joined to msg with one space.
		player.sendMessage(prefix + " " + msg);
	}

	public static String getPrefix() {
		return prefix;
	}
	
	public static String getSignPrefix() {
		return signPrefix;
	}
	
	public static String getNoPermissions() {
		return noPermissions;
	}

	public static String getOnlyPlayer() {
		return onlyPlayer;
	}
	
	public static String getWrongArguments() {
		return wrongArguments;
	}

	public static String getNotEnoughArgs() {
		return notEnoughArgs;
	}

	public static String getSetupCreateArena() {
		return setupCreateArena;
	}

	public static String getSetupDeleteArena() {
		return setupDeleteArena;
	}

	public static String getSetupAlreadyExist() {
		return setupAlreadyExist;
	}

	public static String getSetupNotExist() {
		return setupNotExist;
	}

	public static String getSetupSignCreate() {
		return setupSignCreate;
	}
	
	public static String getGameYoutuberJoinArena(){
		return gameYoutuberJoinArena;
	}
	
	public static String getGameYoutubeLeaveArena(){
		return gameYoutuberLeaveArena;
	}

	public static String getGamePlayerYouJoinArena() {
		return gamePlayerYouJoinArena;
	}
	
	public static String getGamePlayerPlayerJoinArena(Player player){
		// %player% is replaced on each call, so one loaded text serves every player; for a player
		// named Alex, "%player% joined" becomes "Alex joined".
		return gamePlayerPlayerJoinArena.replace("%player%", player.getName());
	}

	public static String getGamePlayerYouLeaveArena() {
		return gamePlayerYouLeaveArena;
	}
	
	public static String getGamePlayerPlayerLeaveArena(Player player){
		// This uses the same per-call %player% fill as the join text.
		return gamePlayerPlayerLeaveArena.replace("%player%", player.getName());
	}

	public static String getGameYouJoinQuerry() {
		return gameYouJoinQuerry;
	}

	public static String getGameYouLeaveQuerry() {
		return gameYouLeaveQuerry;
	}

	public static String getGameQuerryIsEmpty() {
		return gameQuerryIsEmpty;
	}

	public static String getGameNoYoutuber() {
		return gameNoYoutuber;
	}
	
	public static String getGameTimeLeft(Integer sec){
		// sec is appended to an empty string, so 5 gives "5" and a null Integer gives "null".
		return gameTimeLeft.replace("%sec%", sec + "");
	}
	
	public static  String getGameTimeOver(){
		return gameTimeOver;
	}

	public static  String getGameYouNotInQuerry(){
		return gameYouNotInQuerry;
	}

	public static  String getGameYouAlreadyInQuerry(){
		return gameYouAlreadyInQuerry;
	}

	public static String getSetupSignDelete() {
		return setupSignDelete;
	}
}
