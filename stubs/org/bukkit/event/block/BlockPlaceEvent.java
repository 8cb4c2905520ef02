// Stand-in for the Bukkit server API (not the real library): a block was placed.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockPlaceEvent extends BlockEvent {
	
	public BlockPlaceEvent(Block block){
		super(Type.BLOCK_PLACE, block);
	}// BlockPlaceEvent(Block)
}// BlockPlaceEvent
