/*
 * Ties the compass item to player actions. It is placed in a configured slot on join, and dropping
 * it is blocked unless can-throw is set. Right-clicking with it opens the main menu. Quitting
 * drops any pending delayed transfer.
 */
package hu.evledex.compassjoin;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent evt){
		if(CompassJoin.config.getBoolean("compass-item.give-on-join.enabled"))
			evt.getPlayer().getInventory().setItem(CompassJoin.config.getInt("compass-item.give-on-join.slot"), CompassJoin.compass);
	}
	
	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent evt){
		// ItemStack equality compares amount, type and meta, so only an unchanged single compass
		// counts here.
		if(evt.getItemDrop().getItemStack().equals(CompassJoin.compass) && !CompassJoin.config.getBoolean("compass-item.can-throw"))
			evt.setCancelled(true);
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent evt){
		if(evt.getAction() == Action.RIGHT_CLICK_AIR || evt.getAction() == Action.RIGHT_CLICK_BLOCK)
			if(evt.getItem() != null){
				boolean openMain = false;
				// In same-material mode, any item of the compass's material opens the menu;
				// otherwise only an item equal to the configured compass does.
				if(CompassJoin.config.getBoolean("compass-item.open-with-same-material"))
					openMain = evt.getItem().getType().equals(CompassJoin.compass.getType());
				else
					openMain = evt.getItem().equals(CompassJoin.compass);
				if(openMain){
					// Cancelling stops the right-click from also doing the item's normal use.
					evt.setCancelled(true);
					// A player waiting on a delayed transfer gets the decline message instead of
					// the menu, so no second transfer can start during the countdown.
					if(!CompassJoin.porting.contains(evt.getPlayer()))
						CompassJoin.openMain(evt.getPlayer());
					else
						if(CompassJoin.config.getBoolean("teleport-delay.messages.enabled"))
							evt.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', CompassJoin.config.getString("teleport-delay.messages.decline")));
				}
			}
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent evt){
		// Removing the player here makes the scheduled task find them absent and skip the
		// transfer.
		if(CompassJoin.porting.contains(evt.getPlayer()))
			CompassJoin.porting.remove(evt.getPlayer());
	}
	
}
