package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

// Stand-in for the Bukkit server API.
public class ItemStack {

	private Material type;
	private int amount;
	private ItemMeta meta = new ItemMeta();
	
	public ItemStack(Material type, int amount){
		this.type = type;
		this.amount = amount;
	}
	
	public Material getType(){ return type; }
	
	// a copy, stored back by setItemMeta
	public ItemMeta getItemMeta(){ return meta.clone(); }
	
	/**
	 * Returns nothing here, unlike Bukkit, which returns whether the meta could be applied.
	 */
	public void setItemMeta(ItemMeta meta){ this.meta = meta.clone(); }
	
	@Override
	public boolean equals(Object o){
		return o instanceof ItemStack && type == ((ItemStack) o).type && amount == ((ItemStack) o).amount && meta.equals(((ItemStack) o).meta);
	}
	
	@Override
	public String toString(){ return type + (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName()); }
	
}
