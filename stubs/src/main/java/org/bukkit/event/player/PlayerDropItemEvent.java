package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

// Stand-in for the Bukkit server API.
public class PlayerDropItemEvent extends Event {

	private Item drop;
	
	/**
	 * Takes an ItemStack and wraps it, where Bukkit's constructor takes the dropped Item.
	 */
	public PlayerDropItemEvent(Player player, ItemStack item){
		super(player);
		drop = new Item(item);
	}
	
	public Item getItemDrop(){ return drop; }
	
}
