package org.bukkit.inventory;

// Stand-in for the Bukkit server API.
public class Inventory {

	private String title;
	private ItemStack[] items;
	
	/**
	 * Bukkit's Inventory is an interface; this stub is a plain slot array.
	 */
	public Inventory(int size, String title){
		this.title = title;
		items = new ItemStack[size];
	}
	
	public String getTitle(){ return title; }
	
	public ItemStack getItem(int slot){ return items[slot]; }
	
	public void setItem(int slot, ItemStack item){ items[slot] = item; }
	
	@Override
	public String toString(){
		StringBuilder s = new StringBuilder(title);
		for(int i = 0; i < items.length; i++)
			if(items[i] != null)
				s.append(" | ").append(i).append(' ').append(items[i]);
		return s.toString();
	}
	
}
