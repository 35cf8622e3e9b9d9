/*
 * Plugin entry point that stores itself as the shared instance on load. On enable it reads the
 * settings, makes sure the language files exist, loads the messages, registers the command and
 * listeners, starts metrics and launches the update check in the background. The order matters,
 * because Messages reads the language that Config has just loaded. On disable it removes arena
 * players through ArenaManager and interrupts the update thread if it is still checking.
 */
package de.belberix.ytbox;

import de.belberix.ytbox.Messages.MessageFiles;
import de.belberix.ytbox.Messages.Messages;
import de.belberix.ytbox.commands.YTBoxCommand;
import de.belberix.ytbox.listener.BlockListener;
import de.belberix.ytbox.listener.DamageListener;
import de.belberix.ytbox.listener.InteractListener;
import de.belberix.ytbox.listener.JoinListener;
import de.belberix.ytbox.listener.LeaveListener;
import de.belberix.ytbox.listener.SignCreateListener;
import de.belberix.ytbox.listener.TeleportEvent;
import de.belberix.ytbox.util.ArenaManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	protected String system = "[" + this.getDescription().getPrefix() + "] ";
	protected String version  = "Version: "+ this.getDescription().getVersion();
	public boolean updateAvalible = false;
	private UpdateThread updateThread;
	
	private static Main instance;
	
	public static Main getInstance() {
		return instance;
	}
	
	public void onLoad(){
		// Set in onLoad, which runs before onEnable, so Config and Messages can reach the plugin
		// through getInstance.
		instance = this;
	}
		  
	public void onDisable() {
		
		ArenaManager.removeAllPlayer();
				
		// updateThread is null when onEnable never reached its last line.
		if(updateThread != null){
			if(updateThread.isRunning()){
				updateThread.terminat();
			}
		}
		
		System.out.println(system + "Plugin gestoppt");
		System.out.println(system + version);
		System.out.println(system + "Plugin by ExampleAuthor");
	}
	
	public void onEnable() {
		Config.loadConfig();

		MessageFiles.createLanguages();
		Messages.loadMessages(Config.getLanguage());		
		
		loadCommands();
		loadListener();
		
		enableMetrics();
		
		System.out.println(system + "Plugin gestartet!");
		System.out.println(system + version);
		System.out.println(system + "Plugin by ExampleAuthor");
		
		updateThread = new UpdateThread();
	}
	
	private void loadCommands(){
		// getCommand returns null unless ytbox is declared in plugin.yml.
		getCommand("ytbox").setExecutor(new YTBoxCommand());
	}
	
	private void loadListener(){
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new BlockListener(), this);
		pm.registerEvents(new SignCreateListener(), this);
		pm.registerEvents(new InteractListener(), this);
		pm.registerEvents(new DamageListener(), this);
		pm.registerEvents(new LeaveListener(), this);
		pm.registerEvents(new TeleportEvent(), this);
		pm.registerEvents(new JoinListener(), this);

	}
	
	private void enableMetrics(){
		try {
			
			// Any exception from creating or starting Metrics is caught and only logged, so the
			// plugin still enables.
			Metrics metrics = new Metrics(this);
			metrics.start();
			
		} catch (Exception ex) {
			Bukkit.getConsoleSender().sendMessage(system + "§cMetrics are enabled, but couldn't send data!");
		}
	}
}
