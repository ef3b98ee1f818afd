package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for the Bukkit server API: the server, its plugin manager, scheduler and messenger.
public class Server {

	private List<Listener> listeners = new ArrayList<Listener>();
	private Set<String> channels = new HashSet<String>();
	private Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	private Map<String, Player> players = new HashMap<String, Player>();
	private long tick;
	
	public Server(){
		Bukkit.server = this;
	}
	
	public Server getMessenger(){ return this; }
	
	public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel){ channels.add(channel); }
	
	public boolean isOutgoingChannelRegistered(JavaPlugin plugin, String channel){ return channels.contains(channel); }
	
	public void registerEvents(Listener listener, JavaPlugin plugin){ listeners.add(listener); }
	
	/**
	 * Tasks are keyed by the Runnable, so scheduling one again replaces its pending run, and no id
	 * is returned, unlike Bukkit, which schedules each call and returns an id.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay){
		tasks.put(task, tick + delay);
	}
	
	// runs the tasks that fall due
	public void tick(long ticks){
		tick += ticks;
		for(Runnable task : new ArrayList<Runnable>(tasks.keySet()))
			if(tasks.get(task) <= tick){
				tasks.remove(task);
				task.run();
			}
	}
	
	// true when the event was cancelled
	public boolean call(Event event) throws Exception {
		// Handlers run in registration order with no EventPriority or ignoreCancelled handling,
		// unlike Bukkit, which orders them by priority.
		for(Listener l : listeners)
			for(Method m : l.getClass().getMethods())
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					m.invoke(l, event);
		System.out.println(event.isCancelled() ? "cancelled" : "not cancelled");
		return event.isCancelled();
	}
	
	public Player player(String name){
		if(!players.containsKey(name))
			players.put(name, new Player(name));
		return players.get(name);
	}
	
	// plays one player action as typed at the console; true when its event was cancelled
	public boolean play(String line) throws Exception {
		String[] a = (line.trim() + " 0 0 0").split("\\s+");
		Player p = player(a[1]);
		int slot = Integer.parseInt(a[2]);
		if(a[0].equals("give"))
			p.getInventory().setItem(slot, new ItemStack(Material.valueOf(a[3]), 1));
		if(a[0].equals("wait"))
			tick(Long.parseLong(a[1]));
		if(a[0].equals("use"))
			return call(new PlayerInteractEvent(p, Action.valueOf(a[3]), p.getInventory().getItem(slot)));
		if(a[0].equals("drop"))
			return call(new PlayerDropItemEvent(p, p.getInventory().getItem(slot)));
		if(a[0].equals("click"))
			return call(new InventoryClickEvent(p, slot));
		if(a[0].equals("join")){
			p.online = true;
			call(new PlayerJoinEvent(p));
			System.out.println(p.getInventory());
		}
		if(a[0].equals("quit")){
			call(new PlayerQuitEvent(p));
			p.online = false;
		}
		return false;
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for(File jar : new File("plugins").listFiles())
			if(jar.getName().endsWith(".jar")){
				URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()});
				YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(loader.getResourceAsStream("plugin.yml"), "UTF-8"));
				((JavaPlugin) loader.loadClass(yml.getString("main")).newInstance()).enable(new File("plugins", yml.getString("name")));
				System.out.println("Enabled " + yml.getString("name"));
			}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null; ){
			System.out.println("> " + line);
			try {
				server.play(line);
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
		}
	}
	
}
