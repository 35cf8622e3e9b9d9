/*
 * Keeps two static maps: arena names to live Arena objects, and players to the arena they are
 * tracked in. addPlayer creates an Arena on first use and makes the joiner the youtuber when there
 * is none and they hold that permission; otherwise it admits or queues them. removePlayer forgets
 * the player, and the Arena then restores them. The listeners and the command use isInArena to
 * read the player map.
 */
package de.belberix.ytbox.util;

import de.belberix.ytbox.Messages.Messages;
import de.belberix.ytbox.enums.BoxStats;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class ArenaManager {

	private static HashMap<String, Arena> arenas = new HashMap<>();
	private static HashMap<Player, String> playerArenas= new HashMap<>();
	
	public static void createArena(String arena) {
		arenas.put(arena, new Arena(arena));
	}
	public static void deleteArena(String arena) {
		arenas.remove(arena);
	}
	public static boolean existArena(String arena) {
		return arenas.containsKey(arena);
	}
	
	public static void addPlayer(Player player, String arena) {
		// A player can be tracked in only one arena at a time.
		if(isInArena(player)) {
			Messages.sendMessage(player, Messages.getGameYouAlreadyInQuerry());
			return;
		}else {
			if(!existArena(arena)) {
				createArena(arena);
			}
			if(getArenaState(arena) == BoxStats.NoYoutuber ) {
				if(player.hasPermission(Permissions.youtuberJoin)) {
					arenas.get(arena).addYoutuber(player);
					// The player is recorded only after the Arena has teleported them, because
					// TeleportEvent cancels teleports of recorded players.
					playerArenas.put(player, arena);
				}else {
					Messages.sendMessage(player, Messages.getGameNoYoutuber());
				}
			}else {
				arenas.get(arena).addQuerry(player);
				playerArenas.put(player, arena);
			}
		}
	}
		
	public static void deleteDatas(Player player) {
		playerArenas.remove(player);
	}
	public static void createDatas(Player player, String arena) {
		playerArenas.put(player, arena);
	}
	public static void removePlayer(Player player) {
		if(!isInArena(player)) {
			Messages.sendMessage(player, Messages.getGameYouNotInQuerry());
			return;
		}else {
			String arena = getArenaName(player);
			// The entry is removed before the Arena's restore teleport, for the same reason.
			playerArenas.remove(player);
			arenas.get(arena).removePlayer(player);
		}
	}
	
	public static boolean isInArena(Player player) {
		return playerArenas.containsKey(player);
	}
	public static BoxStats getArenaState(String arena) {
		return arenas.get(arena).getState();
	}
	public static String getArenaName(Player player) {
		return playerArenas.get(player);
	}
	
	public static void removeAllPlayer() {
		try {
			for(Arena arena : arenas.values()) {
				arena.removeAllPlayer();
			}
		} catch (Exception e) {
		}
	}
}
