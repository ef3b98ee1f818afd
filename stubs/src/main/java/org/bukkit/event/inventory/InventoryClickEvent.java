package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

// Stand-in for the Bukkit server API.
public class InventoryClickEvent extends Event {

	private Inventory top;
	private int rawSlot;
	
	// raw slots: the open inventory, then the player's own below it
	public InventoryClickEvent(Player player, int rawSlot){
		super(player);
		top = player.open != null ? player.open : player.getInventory();
		this.rawSlot = rawSlot;
	}
	
	public Inventory getInventory(){ return top; }
	
	public int getRawSlot(){ return rawSlot; }
	
	public Player getWhoClicked(){ return getPlayer(); }
	
}
