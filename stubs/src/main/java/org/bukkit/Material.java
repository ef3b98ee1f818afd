package org.bukkit;

// Stand-in for the Bukkit server API.
public enum Material {
	COMPASS, STONE, GRASS_BLOCK, CHEST, DIAMOND_SWORD;
	
	public static Material getMaterial(String name){
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
