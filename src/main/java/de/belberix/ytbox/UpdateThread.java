/*
 * Checks once in the background whether a newer plugin version is published. The constructor
 * starts the thread, and run posts the resource id to the Spigot API, reads one line as the online
 * version and compares it with the local version from plugin.yml. When the online number is
 * higher, it logs notices and sets Main's updateAvalible flag. run is true only while the check is
 * going, which Main.onDisable reads before interrupting.
 */
package de.belberix.ytbox;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.bukkit.Bukkit;

public class UpdateThread extends Thread {
	
	private boolean run = false;

	public UpdateThread() {
		// Because the thread starts in the constructor, new UpdateThread() alone begins the check,
		// as Main.onEnable relies on.
		start();
	}
	
	public void terminat(){
		interrupt();
	}
	
	public boolean isRunning(){
		return run;
	}
	
	@Override
	public void run() {
		run = true;
		final int rsID = 15113;
		long localVersion = getVersionNumber(Main.getInstance().getDescription().getVersion());
		
		URL checkURL = null;
		HttpURLConnection con = null;
		try {
			checkURL = new URL("http://www.spigotmc.org/api/general.php");
			con = (HttpURLConnection) checkURL.openConnection();
			// setDoOutput must be set before getOutputStream, or HttpURLConnection refuses to send
			// the POST body.
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			try (OutputStream out = con.getOutputStream()) {
				out.write(("key=YOUR_SPIGOT_API_KEY&resource="+ rsID).getBytes("UTF-8"));
			}
			String content;
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
				// Only the first line of the response is read; it is taken as the online version
				// string.
				content = reader.readLine();
			}
			
			long onlineVersion = getVersionNumber(content);
						
		    Bukkit.getConsoleSender().sendMessage(Main.getInstance().system + "§aChecking for Update...");
			
		    // Both sides are numbers with three digits a part, so 1.10 is above 1.9.1.
		    if(onlineVersion > localVersion){
		    	System.out.println(Main.getInstance().system + "Online Version: " + content);
		    	System.out.println(Main.getInstance().system + "Local Version: " + Main.getInstance().getDescription().getVersion());
		    	Main.getInstance().updateAvalible = true;
		    	
		    	Bukkit.getConsoleSender().sendMessage(Main.getInstance().system + "§6A Update for the Plugin YT-Box is available!");
		    	Bukkit.getConsoleSender().sendMessage(Main.getInstance().system + "§2You can find the Update here:");
		    	Bukkit.getConsoleSender().sendMessage(Main.getInstance().system + "§3https://www.spigotmc.org/resources/yt-boxrevolution-free-1-8.15113/");
		    }else{
		    	Bukkit.getConsoleSender().sendMessage(Main.getInstance().system + "§aNo Update Available!");
		    }
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if(con != null){
				con.disconnect();
			}
		}
		
		run = false;
		terminat();
	}

	// "1.2.3" -> 1002003000000: up to six parts of three digits each
	private long getVersionNumber(String ver){
		// Each step shifts the number three decimal places left and adds the next part, counting
		// missing parts as 0, so "1.2.3" gives 1,002,003,000,000,000; parts past the sixth are
		// ignored.
		String[] parts = ver.split("\\.");
		long number = 0;
		for(int i = 0; i < 6; i++){
			number = number * 1000 + (i < parts.length ? Integer.parseInt(parts[i]) : 0);
		}
		return number;
	}
}
