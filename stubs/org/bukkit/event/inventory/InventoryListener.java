// Stand-in for the Bukkit server API (not the real library): inventory events; each does nothing unless overridden.
package org.bukkit.event.inventory;

import org.bukkit.event.Listener;

public class InventoryListener implements Listener {
	
	public void onFurnaceBurn(FurnaceBurnEvent event){
	}
}// InventoryListener
