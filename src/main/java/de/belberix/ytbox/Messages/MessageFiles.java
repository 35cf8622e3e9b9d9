/*
 * Writes the bundled English and German language files into the lang folder when they are absent,
 * and tells whether a named language file exists; Messages uses both to pick its file and to fall
 * back.
 */
package de.belberix.ytbox.Messages;

import de.belberix.ytbox.Main;

import java.io.File;

public class MessageFiles {
	
	private static final String path = "lang/";
	
	public static void loadLanguage(String language){

	}
	
	public static void createLanguages(){
		if(!existLanguge("en_English")){
			Main.getInstance().saveResource(path + "en_English.yml", false);
		}
		if(!existLanguge("de_Deutsch")){
			Main.getInstance().saveResource(path + "de_Deutsch.yml", false);
		}
	}
	
	public static boolean existLanguge(String language){	
		File file = new File("plugins/YT-BoxRevolution/"+ path, language + ".yml");	
		return file.exists();
	}

}
