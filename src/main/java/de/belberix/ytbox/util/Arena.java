/*
 * Holds one arena's live session: one youtuber, at most one player in the box, and a waiting
 * queue. Joining saves the player's armour, inventory and location in the maps, empties the
 * inventory and teleports them to the box; leaving restores all three. A repeating one-second task
 * counts down each visit and updates the sign, the head and both exp bars. At zero it ends the
 * visit and pulls in the next queued player. Because TeleportEvent cancels teleports of tracked
 * players, the join and leave methods teleport while ArenaManager does not list the player.
 */
package de.belberix.ytbox.util;

import de.belberix.ytbox.Config;
import de.belberix.ytbox.Main;
import de.belberix.ytbox.Messages.Messages;
import de.belberix.ytbox.enums.BoxStats;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.block.Skull;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Arena {
	
	private String arena;
	/**
	 * The state sets the sign's status line and decides whether ArenaManager makes a joiner the
	 * youtuber or queues them.
	 */
	private BoxStats state = BoxStats.NoYoutuber;
	private ArrayList<Player> querry = new ArrayList<>();
	private HashMap<Player, Location> playerLoc = new HashMap<>();
	private HashMap<Player, ItemStack[]> playerArmor = new HashMap<>();
	private HashMap<Player, ItemStack[]> playerInv = new HashMap<>();
	private Player youtuber;
	/**
	 * The player currently in the box; null when the box is free, which addQuerry checks to admit
	 * a joiner at once.
	 */
	private Player inArena;
	/**
	 * Holds the Bukkit task id only while isRunning is true; stopSceduler uses it to cancel the
	 * task.
	 */
	private Integer sceduler;
	/**
	 * Countdown length in seconds; the constructor replaces it with Config.getScreenTime().
	 */
	private Integer fotoTime = 10;
	private Location boxLocation;
	private Location sign;
	private boolean isRunning = false;
	
	public Arena(String arena) {
		this.arena = arena;
		// The spawn and sign locations are looked up once, when the arena object is built.
		this.boxLocation = SetupUtil.getSpawnLocation(this.arena);
		this.sign = SignUtil.getSign(arena);
		this.fotoTime = Config.getScreenTime();
	}
	
	public void addYoutuber(Player youtuber) {
		this.youtuber = youtuber;
		// Contents are saved before the inventory is cleared so that removeYoutuber can put them
		// back.
		this.playerArmor.put(youtuber, youtuber.getInventory().getArmorContents());
		this.playerInv.put(youtuber, youtuber.getInventory().getContents());
		this.playerLoc.put(youtuber, youtuber.getLocation());
		
		youtuber.getInventory().clear();
		youtuber.getInventory().setArmorContents(null);
		youtuber.updateInventory();
		// ArenaManager records the youtuber only after this call returns, so TeleportEvent does
		// not cancel this teleport.
		youtuber.teleport(this.boxLocation);
		Messages.sendMessage(this.youtuber, Messages.getGameYoutuberJoinArena());
		this.state = BoxStats.NoPlayer;
		updateSign(null);
	}
	
	public void removeInGamePlayer() {
		stopSceduler();
		sendGameMessage(Messages.getGamePlayerYouLeaveArena());
		sendGameMessage(Messages.getGamePlayerPlayerLeaveArena(inArena));
		// The player is dropped from ArenaManager's map before the teleport back, because
		// TeleportEvent would cancel it otherwise.
		ArenaManager.deleteDatas(inArena);
		inArena.getInventory().setArmorContents(this.playerArmor.get(inArena));
		inArena.getInventory().setContents(this.playerInv.get(inArena));
		inArena.updateInventory();
		inArena.teleport(this.playerLoc.get(inArena));
		this.playerArmor.remove(inArena);
		this.playerInv.remove(inArena);
		this.playerLoc.remove(inArena);
		// Level and exp served as the countdown display, so they are zeroed rather than restored.
		inArena.setLevel(0);
		inArena.setExp(0);
		inArena = null;
		this.isRunning = false;
		// To promote the first queued player, their map entry is removed so the box teleport goes
		// through, then re-added so they count as in the arena again. Example: a queue [A, B]
		// becomes [B], with A in the box and a fresh countdown.
		if(this.querry.size() >= 1) {
			ArenaManager.deleteDatas(this.querry.get(0));
			addInGamePlayer(this.querry.get(0));
			ArenaManager.createDatas(this.querry.get(0), this.arena);
			this.querry.remove(0);
		}else {
			this.state = BoxStats.NoPlayer;
			Messages.sendMessage(this.youtuber, Messages.getGameQuerryIsEmpty());
		}
		updateSign(null);
	}
	/**
	 * Admits a player to the box: saves and clears their armour, items and location, teleports
	 * them to the box and starts the countdown. Callers must keep the player out of ArenaManager's
	 * map until this returns.
	 */
	public void addInGamePlayer(Player player) {
		this.inArena = player;
		Messages.sendMessage(this.inArena, Messages.getGamePlayerPlayerJoinArena(this.inArena));
		Messages.sendMessage(this.inArena, Messages.getGamePlayerYouJoinArena());
		this.playerArmor.put(this.inArena, this.inArena.getInventory().getArmorContents());
		this.playerInv.put(this.inArena, this.inArena.getInventory().getContents());
		this.playerLoc.put(this.inArena, this.inArena.getLocation());
		this.inArena.getInventory().clear();
		this.inArena.getInventory().setArmorContents(null);
		this.inArena.updateInventory();
		this.inArena.teleport(this.boxLocation);
		this.state = BoxStats.WithPlayer;
		startPhotoSceduler();
	}
	
	/**
	 * Routes by role, comparing identities: the box player and the youtuber get their full
	 * restore, while anyone else is only removed from the queue.
	 */
	public void removePlayer(Player player) {
		if(this.inArena == player) {
			removeInGamePlayer();
		}else if(player == this.youtuber) {
			removeYoutuber();
		}else {
			this.querry.remove(player);
			ArenaManager.deleteDatas(player);
			Messages.sendMessage(player, Messages.getGameYouLeaveQuerry());
		}
	}
	public void removeYoutuber() {
		sendQuerryMessage(Messages.getGameYoutubeLeaveArena());
		// Emptying the queue also drops each queued player from ArenaManager's map, so they can
		// join again later.
		for(Player player : this.querry) {
			ArenaManager.deleteDatas(player);
		}
		this.querry = new ArrayList<>();
		stopSceduler();
		ArenaManager.deleteDatas(this.youtuber);
		this.youtuber.getInventory().setArmorContents(this.playerArmor.get(this.youtuber));
		this.youtuber.getInventory().setContents(this.playerInv.get(this.youtuber));
		this.youtuber.updateInventory();
		this.youtuber.teleport(this.playerLoc.get(this.youtuber));
		this.playerArmor.remove(this.youtuber);
		this.playerInv.remove(this.youtuber);
		this.playerLoc.remove(this.youtuber);
		Messages.sendMessage(this.youtuber, Messages.getGameYoutubeLeaveArena());
		this.youtuber.setLevel(0);
		this.youtuber.setExp(0);
		this.youtuber = null;
		// The box player, if any, is restored as in removeInGamePlayer, but nobody is promoted
		// because the queue has just been emptied.
		if(this.inArena != null) {
			Messages.sendMessage(this.inArena, Messages.getGameYoutubeLeaveArena());
			ArenaManager.deleteDatas(this.inArena);
			this.inArena.getInventory().setArmorContents(this.playerArmor.get(this.inArena));
			this.inArena.getInventory().setContents(this.playerInv.get(this.inArena));
			this.inArena.updateInventory();
			this.inArena.teleport(this.playerLoc.get(this.inArena));
			this.inArena.setLevel(0);
			this.inArena.setExp(0);
			this.playerArmor.remove(this.inArena);
			this.playerInv.remove(this.inArena);
			this.playerLoc.remove(this.inArena);
			this.inArena = null;
		}
		this.state = BoxStats.NoYoutuber;
		updateSign(null);
	}
	
	public void addQuerry(Player player) {
		Messages.sendMessage(player, Messages.getGameYouJoinQuerry());
		// A free box admits the joiner at once; otherwise they wait at the end of the queue.
		if(this.inArena == null) {
			addInGamePlayer(player);
		}else {
			this.querry.add(player);
		}
	}
	public void sendQuerryMessage(String msg) {
		for(Player player : this.querry) {
			Messages.sendMessage(player, msg);
		}
	}
	
	public void sendGameMessage(String msg) {
		if(this.youtuber != null) {Messages.sendMessage(this.youtuber, msg);}
		if(this.inArena != null) {Messages.sendMessage(this.inArena, msg);}
	}
	
	public void startPhotoSceduler() {
		this.isRunning = true;
		this.sceduler = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			
			// Starts one above fotoTime because run() decrements first. With fotoTime 10 and no
			// delay, the first run shows 10 and the visit ends on the eleventh run, ten seconds
			// later at 20 ticks per run.
			Integer seconds = fotoTime + 1;
			
			@Override
			public void run() {
				this.seconds--;
				updateSign(this.seconds);
				updateExpBar(inArena, this.seconds, fotoTime);
				updateExpBar(youtuber, this.seconds, fotoTime);
				// && binds tighter than ||, so this announces at 10 and at 5 down to 1.
				if(this.seconds == 10 || this.seconds <= 5 && this.seconds >= 1) {
					sendGameMessage(Messages.getGameTimeLeft(this.seconds));
				}
				if(this.seconds == 0) {
					sendGameMessage(Messages.getGameTimeOver());
					// removeInGamePlayer cancels this task and may start a new one for the next
					// queued player.
					removeInGamePlayer();
				}
				
				
			}
		}, 0, 20);
	}
	public void stopSceduler() {
		// The isRunning guard makes a second call, or a call before any task started, do nothing.
		if(this.isRunning) {
			Bukkit.getScheduler().cancelTask(this.sceduler);
			this.sceduler = null;
			this.isRunning = false;
		}
	}
	
	public void updateSign(Integer seconds) {
		try {
			// If the stored block is not a sign, the cast throws and the empty catch skips the
			// whole update, including the head.
			Sign signBlock = (Sign) this.sign.getBlock().getState();
			signBlock.setLine(0, Messages.getSignPrefix());
			// Line two shows the youtuber's name while there is one, else the arena name; line
			// three shows the remaining seconds, or a fixed idle line when seconds is null.
			signBlock.setLine(1, (this.youtuber != null ? this.youtuber.getName() : this.arena));
			signBlock.setLine(2, (seconds == null ? "§3|=---=|" : seconds + ""));
			signBlock.setLine(3, this.state.getSignState());
			signBlock.update();
			
			// A skull on top of the sign shows a skeleton with no youtuber and the youtuber's head
			// otherwise.
			if(this.sign.getBlock().getRelative(BlockFace.UP).getType().equals(Material.SKULL)) {
				Skull skull = (Skull) this.sign.getBlock().getRelative(BlockFace.UP).getState();
				if(youtuber == null) {
					skull.setSkullType(SkullType.SKELETON);	
				}else {
					skull.setSkullType(SkullType.PLAYER);
					skull.setOwner((youtuber != null ? this.youtuber.getName() : "Steve"));
				}
				skull.update();
			}	
		}catch (Exception e) {
		}
	}
	
	public void setState(BoxStats state) {this.state = state;}
	public BoxStats getState() {return this.state;}
	
	/**
	 * Restores the youtuber's and the box player's saved items and locations, then resets this
	 * arena to the no-youtuber state.
	 */
	public void removeAllPlayer() {
		stopSceduler();
		if(this.youtuber != null) {
			this.youtuber.getInventory().setArmorContents(this.playerArmor.get(this.youtuber));
			this.youtuber.getInventory().setContents(this.playerInv.get(this.youtuber));
			this.youtuber.updateInventory();
			this.youtuber.teleport(this.playerLoc.get(this.youtuber));
		}
		if(this.inArena != null) {
			this.inArena.getInventory().setArmorContents(this.playerArmor.get(inArena));
			this.inArena.getInventory().setContents(this.playerInv.get(inArena));
			this.inArena.updateInventory();
			this.inArena.teleport(this.playerLoc.get(inArena));
		}
		
		sendGameMessage("§4§lPlugin wurde neugeladen!");
		
		this.youtuber = null;
		this.inArena = null;
		this.state = BoxStats.NoYoutuber;
		updateSign(null);
	}
	
	public void updateExpBar(Player player, Integer level, Integer maxLevel) {

		// Exp fills in proportion to the time left: with maxLevel 10 and level 7, xpPerLevel is
		// 0.1 and exp is 1 - 0.1 * 3 = 0.7.
		float xpPerLevel = 1.0f / maxLevel;
		
		player.setExp(1.0f - (xpPerLevel * (maxLevel - level)));
		player.setLevel(level);
		
	}
}
