// Stand-in for the Bukkit server API (not the real library): player events; each does nothing unless overridden.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
	
	public void onPlayerInteract(PlayerInteractEvent event){
	}
	
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event){
	}
}// PlayerListener
