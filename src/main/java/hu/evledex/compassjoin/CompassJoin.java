/*
 * Reads config.yml, builds the menu inventories and the compass item from it, and sets up the
 * BungeeCord channel and the two listeners on enable. The listeners share the static state set
 * here: config, the list of built menus, the compass item and the porting list of players awaiting
 * a delayed transfer. onEnable has to read the config before load and the compass build use it. It
 * also registers the outgoing channel, which sendPlayer relies on.
 */
package hu.evledex.compassjoin;

import com.google.common.base.Charsets;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class CompassJoin extends JavaPlugin {

	public static CompassJoin plugin;
	public static YamlConfiguration config;
	public static ArrayList<Inv> inventories;
	
	/**
	 * Storing the instance statically lets static helpers such as sendPlayer, and scheduler tasks,
	 * pass the plugin to Bukkit.
	 */
	public CompassJoin(){
		plugin = this;
	}
	
	// players waiting for a delayed server transfer
	public static ArrayList<Player> porting = new ArrayList<Player>();
	private static String mainInv;
	
	public static ItemStack compass;
	
	@Override
	public void onEnable(){
		// Writes the bundled config.yml into the data folder when none exists, so the read below
		// finds a file on first start.
		saveDefaultConfig();
		try {
			// Reading through a UTF-8 reader keeps non-ASCII titles and lore intact whatever the
			// platform's default charset is.
			config = YamlConfiguration.loadConfiguration(new InputStreamReader(new FileInputStream(new File(getDataFolder(), "config.yml")), Charsets.UTF_8));
		} catch (Exception e){
			Bukkit.getLogger().warning("Config read error!");
			e.printStackTrace();
		}
		// This key must match one under "inventories", since openMain looks it up by name.
		mainInv = config.getString("main-inventory");
		load();
		compass = new ItemStack(Material.getMaterial(config.getString("compass-item.material")), 1);
		ItemMeta im = compass.getItemMeta();
		im.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("compass-item.name")));
		im.setLore(colorizeLore(config.getStringList("compass-item.lore")));
		compass.setItemMeta(im);
		// Without this registration, the plugin message sent by sendPlayer on "BungeeCord" cannot
		// be sent.
		getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);
		Bukkit.getPluginManager().registerEvents(new InventoryListener(), this);
	}
	
	/**
	 * Each key under "inventories" becomes one Inv; for example, inventories.main with rows: 3 and
	 * a section "13" gives a 27-slot menu named "main" with an icon at slot 13.
	 */
	private void load(){
		inventories = new ArrayList<Inv>();
		ConfigurationSection invs = config.getConfigurationSection("inventories");
		for(String key : invs.getKeys(false)){
			ArrayList<Icon> icons = new ArrayList<Icon>();
			for(String slot : invs.getConfigurationSection(key).getKeys(false)){
				// only numeric keys are icon slots; others (title, rows) are skipped
				try {
					icons.add(loadIcon(Integer.parseInt(slot), invs.getConfigurationSection(key + "." + slot)));
				} catch (NumberFormatException e) {
				}
			}
			inventories.add(new Inv(ChatColor.translateAlternateColorCodes('&', invs.getString(key + ".title")), key, icons, invs.getInt(key + ".rows")));
		}
	}
	
	private Icon loadIcon(int slot, ConfigurationSection cs){
		// An icon with a "server" key routes to that server; otherwise its route is the name of
		// another inventory, read from "inventory".
		boolean isServer = cs.getString("server") != null;
		String route = isServer ? cs.getString("server") : cs.getString("inventory");
		return new Icon(ChatColor.translateAlternateColorCodes('&', cs.getString("title")), Material.getMaterial(cs.getString("material")), colorizeLore(cs.getStringList("lore")), isServer, route, slot);
	}
	
	private ArrayList<String> colorizeLore(List<String> lore){
		ArrayList<String> colorized = new ArrayList<String>();
		for(String s : lore)
			colorized.add(ChatColor.translateAlternateColorCodes('&', s));
		return colorized;
	}
	
	/**
	 * Linear search by config key; returns null when no menu has that name.
	 */
	public static Inv findInv(String name){
		for(Inv i : inventories)
			if(name.equals(i.getName()))
				return i;
		return null;
	}
	
	/**
	 * Matches by Bukkit Inventory equality, which lets the click listener tell this plugin's menus
	 * from any other inventory.
	 */
	public static Inv findInv(Inventory inv){
		for(Inv i : inventories)
			if(inv.equals(i.getInv()))
				return i;
		return null;
	}
	
	public static void openMain(Player p){
		p.openInventory(findInv(mainInv).getInv());
	}
	
	// asks the BungeeCord proxy to move the player to the given server
	public static void sendPlayer(final Player player, String server){
	    // The payload is two UTF strings, "Connect" and the server name, sent through the player's
	    // connection for the proxy to act on.
	    ByteArrayOutputStream b = new ByteArrayOutputStream();
	    DataOutputStream out = new DataOutputStream(b);
	    try {
	    	out.writeUTF("Connect");
	        out.writeUTF(server);
	    } catch (IOException e) {
	        Bukkit.getLogger().info("You'll never see me!");
	    }
	    player.sendPluginMessage(plugin, "BungeeCord", b.toByteArray());
	}
	
}
