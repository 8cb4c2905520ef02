// Stand-in for the Bukkit server API (not the real library): block events; each does nothing unless overridden.
package org.bukkit.event.block;

import org.bukkit.event.Listener;

public class BlockListener implements Listener {
	
	public void onBlockPlace(BlockPlaceEvent event){
	}
	
	public void onBlockBreak(BlockBreakEvent event){
	}
}// BlockListener
