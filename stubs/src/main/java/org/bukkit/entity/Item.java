package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

// Stand-in for the Bukkit server API.
public class Item {

	private ItemStack stack;
	
	public Item(ItemStack stack){
		this.stack = stack;
	}
	
	public ItemStack getItemStack(){ return stack; }
	
}
