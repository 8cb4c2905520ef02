// Stand-in for the Bukkit server API (not the real library): a material with a data value.
package org.bukkit.material;

import org.bukkit.Material;

/**
 * Equal, and hashed, by type and data, so it works as a map key. Data -1 stands for any data.
 */
public class MaterialData {
	private final Material type;
	private byte data;
	
	public MaterialData(Material type, byte data){
		this.type = type;
		this.data = data;
	}// MaterialData(Material, byte)
	
	public Material getItemType(){
		return this.type;
	}
	
	public int getItemTypeId(){
		return this.type.getId();
	}
	
	public byte getData(){
		return this.data;
	}
	
	public void setData(byte data){
		this.data = data;
	}
	
	@Override
	public boolean equals(Object other){
		return other instanceof MaterialData && ((MaterialData) other).type == type && ((MaterialData) other).data == data;
	}
	
	@Override
	public int hashCode(){
		return type.getId() * 256 + data;
	}
	
	@Override
	public String toString(){
		return type + "(" + data + ")";
	}
}// MaterialData
