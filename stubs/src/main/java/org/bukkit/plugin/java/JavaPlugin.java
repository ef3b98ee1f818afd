package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;

// Stand-in for the Bukkit server API.
public abstract class JavaPlugin {

	private File dataFolder;
	
	public void onEnable(){
	}
	
	public final void enable(File dataFolder){
		this.dataFolder = dataFolder;
		onEnable();
	}
	
	public Server getServer(){ return Bukkit.getServer(); }
	
	public File getDataFolder(){ return dataFolder; }
	
	// copies the config.yml inside the plugin's jar, unless the data folder has one
	public void saveDefaultConfig(){
		File config = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		try {
			if(!config.exists())
				Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
	
}
