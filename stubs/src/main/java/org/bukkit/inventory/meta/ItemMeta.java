package org.bukkit.inventory.meta;

import java.util.Arrays;
import java.util.List;

// Stand-in for the Bukkit server API.
public class ItemMeta {

	private String name;
	private List<String> lore;
	
	public String getDisplayName(){ return name; }
	
	public void setDisplayName(String name){ this.name = name; }
	
	/**
	 * Keeps the caller's list itself, unlike Bukkit, which stores its own copy.
	 */
	public void setLore(List<String> lore){ this.lore = lore; }
	
	@Override
	public ItemMeta clone(){
		ItemMeta m = new ItemMeta();
		m.name = name;
		m.lore = lore;
		return m;
	}
	
	@Override
	public boolean equals(Object o){
		return o instanceof ItemMeta && Arrays.asList(name, lore).equals(Arrays.asList(((ItemMeta) o).name, ((ItemMeta) o).lore));
	}
	
}
