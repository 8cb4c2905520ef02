// Stand-in for the Bukkit server API (not the real library): an event about one block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public abstract class BlockEvent extends Event {
	private final Block block;
	
	protected BlockEvent(Type type, Block block){
		super(type);
		this.block = block;
	}// BlockEvent(Type, Block)
	
	public Block getBlock(){
		return this.block;
	}
}// BlockEvent
