// Stand-in for a Minecraft server: a console that loads the plug-in named in plugin.yml, then plays
// the server's part for one action a line read from standard input (see README.md).
package stubserver;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StubServer implements Server, PluginManager, ConsoleCommandSender {

	private static final String USAGE = "usage: join NAME [op] [PERMISSION ...] | NAME|console /LABEL ARGS... | NAME goto|place|break|click X Y Z [MATERIAL]"
			+ " | NAME sign X Y Z LINE0|LINE1|LINE2|LINE3 | NAME hurt|info|quit | NAME give MATERIAL AMOUNT | block X Y Z | tick N | stop";

	private final StubWorld world = new StubWorld();
	private final StubScheduler scheduler = new StubScheduler();
	private final Map<String, StubPlayer> players = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		StubServer server = new StubServer();
		Bukkit.setServer(server);
		PluginDescriptionFile description = new PluginDescriptionFile(StubServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		server.plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		server.plugin.onLoad();
		server.plugin.setEnabled(true);

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.run(line.trim().split(" +"));
			} catch (RuntimeException e) {
				System.out.println(USAGE);
			}
		}
		server.plugin.setEnabled(false);
		server.scheduler.cancelTasks(server.plugin);
		System.exit(0);
	}

	private void run(String[] a) {
		if (a[0].equals("join")) {
			StubPlayer player = new StubPlayer(this, a[1], new Location(world, 0, 64, 0));
			for (String permission : Arrays.copyOfRange(a, 2, a.length)) {
				player.grant(permission);
			}
			players.put(a[1], player);
			// Only PlayerJoinEvent is fired here; a server fires its login events before it.
			callEvent(new PlayerJoinEvent(player));
		} else if (a[0].equals("block")) {
			System.out.println(block(a).describe());
		} else if (a[0].equals("tick")) {
			scheduler.tick(Integer.parseInt(a[1]));
		} else if (a[1].startsWith("/")) {
			command(a[0].equals("console") ? this : player(a[0]), a[1].substring(1), Arrays.copyOfRange(a, 2, a.length));
		} else {
			act(player(a[0]), a);
		}
	}

	/** One action of a player: a[0] is the name, a[1] the action. */
	private void act(StubPlayer player, String[] a) {
		switch (a[1]) {
		case "goto":
			if (!player.teleport(block(a).getLocation())) System.out.println("cancelled");
			break;
		case "sign":
			StubBlock sign = block(a);
			sign.set(Material.SIGN_POST);
			String[] lines = Arrays.copyOf(String.join(" ", Arrays.copyOfRange(a, 5, a.length)).split("\\|", -1), 4);
			for (int i = 0; i < 4; i++) lines[i] = lines[i] == null ? "" : lines[i];
			SignChangeEvent change = new SignChangeEvent(sign, player, lines);
			if (call(change)) sign.setLines(change.getLines());
			break;
		case "place":
			StubBlock placed = block(a);
			// The block keeps its old type while listeners run; on a server getBlock already shows
			// the placed type, and cancelling reverts it.
			if (call(new BlockPlaceEvent(placed, player))) placed.set(Material.valueOf(a[5]));
			break;
		case "break":
			StubBlock broken = block(a);
			if (call(new BlockBreakEvent(broken, player))) broken.set(Material.AIR);
			break;
		case "click":
			call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(a)));
			break;
		case "hurt":
			// The event carries no cause or amount, and no damage is dealt either way; cancelling
			// only prints "cancelled".
			call(new EntityDamageEvent(player));
			break;
		case "give":
			player.give(new ItemStack(Material.valueOf(a[2]), Integer.parseInt(a[3])));
			break;
		case "info":
			System.out.println(player.describe());
			break;
		case "quit":
			callEvent(new PlayerQuitEvent(player));
			players.remove(a[0]);
			break;
		default:
			throw new IllegalArgumentException(a[1]);
		}
	}

	/** Fires the event; true when no listener cancelled it, else prints "cancelled". */
	private boolean call(Event event) {
		callEvent(event);
		if (((Cancellable) event).isCancelled()) {
			System.out.println("cancelled");
			return false;
		}
		return true;
	}

	private void command(CommandSender sender, String label, String[] args) {
		// Only names listed under commands in plugin.yml are found, after lower-casing; Bukkit
		// also matches aliases and a plugin-prefixed label.
		PluginCommand command = plugin.getCommand(label.toLowerCase());
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		try {
			// The returned boolean is ignored here; Bukkit checks the command's permission first
			// and sends its usage message when onCommand returns false.
			command.getExecutor().onCommand(sender, command, label, args);
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}

	/** The block at a[1..3] for "block", at a[2..4] for a player's action. */
	private StubBlock block(String[] a) {
		int i = a[0].equals("block") ? 1 : 2;
		return world.getBlockAt(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
	}

	private StubPlayer player(String name) {
		if (!players.containsKey(name)) throw new IllegalArgumentException(name);
		return players.get(name);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods, inherited ones included, are scanned here; Bukkit also registers
		// non-public handlers declared on the listener's class.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Handler(listener, method, plugin));
			}
		}
	}

	/** Runs the handlers of enabled plug-ins that take this event, by priority. */
	@Override
	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values()) {
			for (Handler handler : handlers) {
				if (handler.method.getAnnotation(EventHandler.class).priority() == priority && handler.plugin.isEnabled()
						&& handler.method.getParameterTypes()[0].isInstance(event)) {
					try {
						handler.method.invoke(handler.listener, event);
					} catch (ReflectiveOperationException e) {
						System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.plugin.getName());
						(e.getCause() == null ? e : e.getCause()).printStackTrace();
					}
				}
			}
		}
	}

	@Override public PluginManager getPluginManager() { return this; }
	@Override public BukkitScheduler getScheduler() { return scheduler; }
	@Override public ConsoleCommandSender getConsoleSender() { return this; }
	@Override public World getWorld(String name) { return world.getName().equals(name) ? world : null; }

	@Override public void sendMessage(String message) { System.out.println("[console] " + message); }
	@Override public String getName() { return "CONSOLE"; }
	@Override public boolean hasPermission(String name) { return true; }
	@Override public boolean isOp() { return true; }

	private static class Handler {
		final Listener listener;
		final Method method;
		final Plugin plugin;

		Handler(Listener listener, Method method, Plugin plugin) {
			this.listener = listener;
			this.method = method;
			this.plugin = plugin;
		}
	}
}
