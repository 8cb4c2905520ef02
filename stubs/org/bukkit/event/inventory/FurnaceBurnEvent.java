// Stand-in for the Bukkit server API (not the real library): a fuel starts burning in a furnace.
package org.bukkit.event.inventory;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Starts at the burn time in ticks and the burning flag the server gives; listeners may change both.
 */
public class FurnaceBurnEvent extends Event {
	/**
	 * No cancel flag here; Bukkit's event is Cancellable.
	 */
	private final Block furnace;
	private final ItemStack fuel;
	private int burnTime;
	private boolean burning;
	
	public FurnaceBurnEvent(Block furnace, ItemStack fuel, int burnTime, boolean burning){
		super(Type.FURNACE_BURN);
		this.furnace = furnace;
		this.fuel = fuel;
		this.burnTime = burnTime;
		this.burning = burning;
	}// FurnaceBurnEvent(Block, ItemStack, int, boolean)
	
	public Block getFurnace(){
		return this.furnace;
	}
	
	public ItemStack getFuel(){
		return this.fuel;
	}
	
	public int getBurnTime(){
		return this.burnTime;
	}
	
	public void setBurnTime(int burnTime){
		this.burnTime = burnTime;
	}
	
	public boolean isBurning(){
		return this.burning;
	}
	
	public void setBurning(boolean burning){
		this.burning = burning;
	}
}// FurnaceBurnEvent
