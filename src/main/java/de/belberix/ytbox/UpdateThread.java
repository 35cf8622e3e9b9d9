package de.belberix.ytbox;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.bukkit.Bukkit;

/**
 * Starts itself on construction, sends one HTTP request, then ends.
 */
public class UpdateThread extends Thread {
	
	/**
	 * True only while run() is executing.
	 */
	private boolean run = false;

	public UpdateThread() {
		start();
	}
	
	public void terminat(){
		// Only sets the thread's interrupt flag.
		interrupt();
	}
	
	public boolean isRunning(){
		return run;
	}
	
	@Override
	public void run() {
		run = true;
		final int rsID = 15113;
		int localVersion = getVersionNumber(Main.getInstance().getDescription().getVersion());
		
		URL checkURL = null;
		try {
			checkURL = new URL("http://www.spigotmc.org/api/general.php");
			HttpURLConnection con = (HttpURLConnection) checkURL.openConnection();
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			// Form-encoded POST body; the resource id selects which plugin's version is returned.
			con.getOutputStream().write(("key=YOUR_SPIGOT_API_KEY&resource="+ rsID).getBytes("UTF-8"));
			// Only the first line of the response is read and treated as the version string.
			String content = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();
			
			int onlineVersion = getVersionNumber(content);
						
		    Bukkit.getConsoleSender().sendMessage(Main.getInstance().system + "§aChecking for Update...");
			
		    // Both sides are dot-stripped integers, so the comparison is purely numeric.
		    if(onlineVersion > localVersion){
		    	System.out.println(Main.getInstance().system + "Online Version: " + onlineVersion);
		    	System.out.println(Main.getInstance().system + "Local Version: " + localVersion);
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
		}
		
		// Reached after a normal finish or a caught IOException. A NumberFormatException from
		// getVersionNumber skips it.
		run = false;
		terminat();
	}

	// "1.2.3" -> 123
	private int getVersionNumber(String ver){
		// Any character other than a digit or dot throws NumberFormatException, e.g. "1.0-b2". A
		// null argument throws NullPointerException.
		return Integer.parseInt(ver.replace(".", ""));
	}
}
