// Stand-in for the Bukkit server API (not the real library): an amount of one material and data value.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

/**
 * Equality is identity here, while Bukkit's ItemStack overrides equals.
 */
public class ItemStack {
	private final Material type;
	private final int amount;
	private final Byte data;
	
	public ItemStack(Material type, int amount, byte data){
		this.type = type;
		this.amount = amount;
		this.data = data;
	}// ItemStack(Material, int, byte)
	
	/**
	 * A stack of a material that has no data class, so getData() is null, as the host gives it.
	 */
	public ItemStack(Material type, int amount){
		this.type = type;
		this.amount = amount;
		this.data = null;
	}// ItemStack(Material, int)
	
	public Material getType(){
		return this.type;
	}
	
	public int getTypeId(){
		return this.type.getId();
	}
	
	public int getAmount(){
		return this.amount;
	}
	
	/**
	 * A new MaterialData of this stack's type and data each time, null with no data class.
	 */
	public MaterialData getData(){
		return (this.data == null ? null : new MaterialData(this.type, this.data));
	}
	
	@Override
	public String toString(){
		return "ItemStack{" + type + "(" + data + ") x " + amount + "}";
	}
}// ItemStack
