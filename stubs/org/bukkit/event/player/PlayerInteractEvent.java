// Stand-in for the Bukkit server API (not the real library): a player clicked a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends Event {
	private final Player player;
	private final Action action;
	private final Block clickedBlock;
	
	public PlayerInteractEvent(Player player, Action action, Block clickedBlock){
		super(Type.PLAYER_INTERACT);
		this.player = player;
		this.action = action;
		this.clickedBlock = clickedBlock;
	}// PlayerInteractEvent(Player, Action, Block)
	
	public Player getPlayer(){
		return this.player;
	}
	
	public Action getAction(){
		return this.action;
	}
	
	public Block getClickedBlock(){
		return this.clickedBlock;
	}
}// PlayerInteractEvent
