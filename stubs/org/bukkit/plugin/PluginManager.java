// Stand-in for the Bukkit server API (not the real library): keeps the listeners and hands them events.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.event.inventory.InventoryListener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final HashMap<Event.Type, List<Listener>> listeners = new HashMap<Event.Type, List<Listener>>();
	
	/**
	 * Keeps the listener under the type, in the order registered; every priority is handled alike.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, JavaPlugin plugin){
		listeners.computeIfAbsent(type, key -> new ArrayList<Listener>()).add(listener);
	}
	
	/**
	 * Hands the event to each listener registered under its type.
	 */
	public void callEvent(Event event){
		// A listener that throws stops the rest here; Bukkit logs the error and goes on to the
		// next.
		for (Listener listener : listeners.getOrDefault(event.getType(), new ArrayList<Listener>())){
			switch (event.getType()){
				case BLOCK_PLACE: ((BlockListener) listener).onBlockPlace((BlockPlaceEvent) event);
					break;
				case BLOCK_BREAK: ((BlockListener) listener).onBlockBreak((BlockBreakEvent) event);
					break;
				case FURNACE_BURN: ((InventoryListener) listener).onFurnaceBurn((FurnaceBurnEvent) event);
					break;
				case PLAYER_INTERACT: ((PlayerListener) listener).onPlayerInteract((PlayerInteractEvent) event);
					break;
				case PLAYER_COMMAND_PREPROCESS: ((PlayerListener) listener).onPlayerCommandPreprocess((PlayerCommandPreprocessEvent) event);
					break;
			}
		}
	}
}// PluginManager
