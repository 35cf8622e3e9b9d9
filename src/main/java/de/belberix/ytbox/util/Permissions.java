package de.belberix.ytbox.util;

/**
 * Permission node strings checked by the command, the listeners and ArenaManager. Renaming a node
 * here changes what server permission setups must grant.
 */
public class Permissions {
	
	/*
	 * The Youtuber join Permission.
	 */
	public final static String youtuberJoin = "ytbox.game.join.youtube";
	/*
	 * The Player join Permission.
	 */
	public final static String playerJoin = "ytbox.game.join.player";
	/*
	 * The Player leave Permission.
	 */
	public final static String playerLeave = "ytbox.game.leave";
	/*
	 * The setup arena Permission.
	 */
	public final static String setupArena = "ytbox.setup.cmd";
	/*
	 * The setup Sign Permission.
	 */
	public final static String setupSign = "ytbox.setup.sign";
	/*
	 * The use cmd Permission.
	 */
	public static final String cmdUse = "ytbox.cmd.use";
	/*
	 * The Update Admin Message Permission.
	 */
	public static final String UpdateAdminMessage = "ytbox.game.update.admin";
}
