package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

// Stand-in for the Bukkit server API.
public class PlayerQuitEvent extends Event {

	public PlayerQuitEvent(Player player){
		super(player);
	}
	
}
