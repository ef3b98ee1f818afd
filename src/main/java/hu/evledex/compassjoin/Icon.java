/*
 * Holds one menu entry: the item it shows, built once in the constructor from name, material and
 * lore. It also holds the slot the item occupies and its route, which is a server name or an
 * inventory key.
 */
package hu.evledex.compassjoin;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Icon {

	private String name;
	private Material material;
	private ArrayList<String> lore;
	private boolean isServer;
	private String route;
	private ItemStack item;
	int slot;
	
	public Icon(String name, Material material, ArrayList<String> lore, boolean isServer, String route, int slot){
		this.name = name;
		this.lore = lore;
		this.isServer = isServer;
		this.route = route;
		this.slot = slot;
		this.material = material;
		build();
	}
	
	public int getSlot(){ return slot; }
	
	public ItemStack getItem(){ return item; }
	
	public boolean isServer(){ return isServer; }
	
	public String getRoute(){ return route; }
	
	/**
	 * The item is built once; the getters expose this same ItemStack to every menu build.
	 */
	private void build(){
		item = new ItemStack(material, 1);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(name);
		im.setLore(lore);
		item.setItemMeta(im);
	}
	
}
