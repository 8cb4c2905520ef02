// Stand-in for the Bukkit server API (not the real library): an event, handed to the listeners of its type.
package org.bukkit.event;

public abstract class Event {
	
	/**
	 * The kinds of event this plug-in listens to.
	 */
	public enum Type {
		BLOCK_PLACE, BLOCK_BREAK, FURNACE_BURN, PLAYER_INTERACT, PLAYER_COMMAND_PREPROCESS
	}
	
	public enum Priority {
		Normal
	}
	
	private final Type type;
	
	protected Event(Type type){
		this.type = type;
	}// Event(Type)
	
	public Type getType(){
		return this.type;
	}
}// Event
