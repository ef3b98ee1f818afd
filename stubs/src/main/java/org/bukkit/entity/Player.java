package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for the Bukkit server API.
public class Player {

	private String name;
	private Inventory inventory;
	// null when nothing is open
	public Inventory open;
	public boolean online = true;
	// messages and plugin messages
	public final List<String> received = new ArrayList<String>();
	
	public Player(String name){
		this.name = name;
		inventory = new Inventory(36, name + "'s inventory");
	}
	
	public Inventory getInventory(){ return inventory; }
	
	public boolean isOnline(){ return online; }
	
	/**
	 * Fires no open or close events and returns no view, unlike Bukkit.
	 */
	public void openInventory(Inventory inv){
		open = inv;
		System.out.println(name + " opens " + inv);
	}
	
	/**
	 * Fires no InventoryCloseEvent, unlike Bukkit.
	 */
	public void closeInventory(){
		if(open != null)
			System.out.println(name + " closes " + open.getTitle());
		open = null;
	}
	
	public void sendMessage(String message){
		received.add(message);
		System.out.println(name + " reads: " + message);
	}
	
	// as the proxy reads it: the channel, then each UTF string
	public void sendPluginMessage(JavaPlugin plugin, String channel, byte[] data){
		if(!Bukkit.getServer().isOutgoingChannelRegistered(plugin, channel))
			throw new IllegalArgumentException("Channel not registered: " + channel);
		String s = channel + ":";
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		try {
			while(in.available() > 0)
				s += " " + in.readUTF();
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
		received.add(s);
		System.out.println(name + " -> " + s);
	}
	
}
