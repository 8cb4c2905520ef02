// Stand-in for the Bukkit server API (not the real library): the player; messages go to standard output.
package org.bukkit.entity;

public class Player {
	private final String name;
	private final boolean op;
	
	public Player(String name, boolean op){
		this.name = name;
		this.op = op;
	}// Player(String, boolean)
	
	public String getName(){
		return this.name;
	}
	
	public boolean isOp(){
		return this.op;
	}
	
	public void sendMessage(String message){
		System.out.println(message);
	}
}// Player
