package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.inventory.Inventory;

// Stand-in for the Bukkit server API.
public class Bukkit {

	static Server server;
	
	public static Server getServer(){ return server; }
	
	public static Logger getLogger(){ return Logger.getLogger("Server"); }
	
	public static Server getPluginManager(){ return server; }
	
	public static Server getScheduler(){ return server; }
	
	/**
	 * The holder is dropped and size is unchecked, unlike Bukkit.
	 */
	public static Inventory createInventory(Object holder, int size, String title){
		return new Inventory(size, title);
	}
	
}
