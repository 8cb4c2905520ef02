// Stand-in for the Bukkit server API (not the real library): a block position.
package org.bukkit;

/**
 * Equal, and hashed, by its coordinates, so it works as a map key.
 */
public class Location {
	private final int x;
	private final int y;
	private final int z;
	
	/**
	 * No world, integer coordinates, unlike Bukkit.
	 */
	public Location(int x, int y, int z){
		this.x = x;
		this.y = y;
		this.z = z;
	}// Location(int, int, int)
	
	@Override
	public boolean equals(Object other){
		return other instanceof Location && ((Location) other).x == x && ((Location) other).y == y && ((Location) other).z == z;
	}
	
	@Override
	public int hashCode(){
		return (x * 31 + y) * 31 + z;
	}
	
	@Override
	public String toString(){
		return x + " " + y + " " + z;
	}
}// Location
