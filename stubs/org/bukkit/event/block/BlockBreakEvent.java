// Stand-in for the Bukkit server API (not the real library): a block was broken.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockBreakEvent extends BlockEvent {
	
	public BlockBreakEvent(Block block){
		super(Type.BLOCK_BREAK, block);
	}// BlockBreakEvent(Block)
}// BlockBreakEvent
