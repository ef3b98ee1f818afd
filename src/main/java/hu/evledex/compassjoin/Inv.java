/*
 * Represents a named menu. It creates a Bukkit inventory of rows*9 slots with the given title and
 * places each icon's item at its slot. getIcon maps a clicked slot back to its icon.
 */
package hu.evledex.compassjoin;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;

public class Inv {

	private String title;
	private String name;
	private ArrayList<Icon> icons;
	private int rows;
	private Inventory inv;
	
	public Inv(String title, String name, ArrayList<Icon> icons, int rows){
		this.title = title;
		this.name = name;
		this.icons = icons;
		this.rows = rows;
		build();
	}
	
	private void build(){
		inv = Bukkit.createInventory(null, rows*9, title);
		for(Icon i : icons)
			inv.setItem(i.getSlot(), i.getItem());
	}
	
	public String getName(){ return name; }
	
	public Inventory getInv(){ return inv; }
	
	/**
	 * Returns the first icon with that slot, or null for an empty slot.
	 */
	public Icon getIcon(int slot){
		for(Icon i : icons)
			if(i.getSlot() == slot)
				return i;
		return null;
	}
	
}
