// Stand-in for the Bukkit server API (not the real library): a player typed a command in chat.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * A listener that handles the command cancels it; the server answers an uncancelled one itself.
 */
public class PlayerCommandPreprocessEvent extends Event {
	private final Player player;
	private final String message;
	private boolean cancelled;
	
	public PlayerCommandPreprocessEvent(Player player, String message){
		super(Type.PLAYER_COMMAND_PREPROCESS);
		this.player = player;
		this.message = message;
	}// PlayerCommandPreprocessEvent(Player, String)
	
	public Player getPlayer(){
		return this.player;
	}
	
	public String getMessage(){
		return this.message;
	}
	
	public boolean isCancelled(){
		return this.cancelled;
	}
	
	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}// PlayerCommandPreprocessEvent
