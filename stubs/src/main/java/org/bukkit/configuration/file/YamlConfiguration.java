package org.bukkit.configuration.file;

import java.io.Reader;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the Bukkit server API.
public class YamlConfiguration extends ConfigurationSection {

	public YamlConfiguration(Map<?, ?> map){
		super(map);
	}
	
	public static YamlConfiguration loadConfiguration(Reader reader){
		// Empty YAML yields a null map, unlike Bukkit's empty configuration.
		return new YamlConfiguration((Map<?, ?>) new Yaml().load(reader));
	}
	
}
