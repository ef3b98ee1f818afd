package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Stand-in for the Bukkit server API.
public class ConfigurationSection {

	private Map<?, ?> map;
	
	public ConfigurationSection(Map<?, ?> map){
		this.map = map;
	}
	
	// a dotted path; the key 11 is found as "11"
	public Object get(String path){
		Object o = map;
		for(String key : path.split("\\.")){
			Object found = null;
			if(o instanceof Map)
				for(Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
					if(key.equals(String.valueOf(e.getKey())))
						found = e.getValue();
			o = found;
		}
		return o;
	}
	
	public ConfigurationSection getConfigurationSection(String path){
		Object o = get(path);
		return o instanceof Map ? new ConfigurationSection((Map<?, ?>) o) : null;
	}
	
	// in file order, top level only
	public Set<String> getKeys(boolean deep){
		Set<String> keys = new LinkedHashSet<String>();
		for(Object key : map.keySet())
			keys.add(String.valueOf(key));
		return keys;
	}
	
	public String getString(String path){
		Object o = get(path);
		return o == null ? null : o.toString();
	}
	
	public int getInt(String path){
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}
	
	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(get(path));
	}
	
	/**
	 * Every element goes through String.valueOf, nulls and nested maps included, unlike Bukkit,
	 * which keeps only strings and primitive wrappers.
	 */
	public List<String> getStringList(String path){
		List<String> list = new ArrayList<String>();
		Object o = get(path);
		if(o instanceof List)
			for(Object s : (List<?>) o)
				list.add(String.valueOf(s));
		return list;
	}
	
}
