/*
 * Handles clicks in this plugin's menus so their items can't be taken. A clicked icon either
 * transfers the player to a server or opens the inventory it names. A click elsewhere in the view
 * reopens the same menu. Transfers may wait out a configured delay, tracked in the shared porting
 * list.
 */
package hu.evledex.compassjoin;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryListener implements Listener {

	@EventHandler
	public void onInventoryClick(InventoryClickEvent evt){ 
		Inv inv = CompassJoin.findInv(evt.getInventory());
		if(inv != null){
			// Raw slots count the menu first, so clicks in the player's own inventory below give
			// numbers of rows*9 or more, match no icon and go to the else branch.
			final Icon icon = inv.getIcon(evt.getRawSlot());
			if(icon != null){
				evt.setCancelled(true);
				evt.getWhoClicked().closeInventory();
				if(icon.isServer())
					sending((Player) evt.getWhoClicked(), icon.getRoute());
				else
					evt.getWhoClicked().openInventory(CompassJoin.findInv(icon.getRoute()).getInv());
			} else {
				evt.setCancelled(true);
				evt.getWhoClicked().closeInventory();
				evt.getWhoClicked().openInventory(evt.getInventory());
			}
		}
	}
	
	private void sending(final Player p, final String server){
		if(CompassJoin.config.getBoolean("teleport-delay.enabled")){
			// Being in porting marks the transfer as pending. For example, an interval of 3
			// schedules the task 60 ticks later.
			CompassJoin.porting.add(p);
			if(CompassJoin.config.getBoolean("teleport-delay.messages.enabled"))
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', CompassJoin.config.getString("teleport-delay.messages.delay").replace("%time%", CompassJoin.config.getString("teleport-delay.interval"))));
			// interval is given in seconds, the scheduler counts ticks
			Bukkit.getScheduler().scheduleSyncDelayedTask(CompassJoin.plugin, new Runnable(){
				@Override
				public void run() {
					// The membership check lets the quit handler cancel a pending transfer by
					// removing the player first.
					if(CompassJoin.porting.contains(p)){
						CompassJoin.porting.remove(p);
						if(p.isOnline())
							CompassJoin.sendPlayer(p, server);
					}
				}
			}, 20*CompassJoin.config.getInt("teleport-delay.interval"));
		} else
			CompassJoin.sendPlayer(p, server);
	}
	
}
