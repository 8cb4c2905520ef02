// Stand-in for the Bukkit server API (not the real library): a block in the world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
	private final Material type;
	private final Location location;
	
	public Block(Material type, Location location){
		this.type = type;
		this.location = location;
	}// Block(Material, Location)
	
	public Material getType(){
		return this.type;
	}
	
	public Location getLocation(){
		return this.location;
	}
}// Block
