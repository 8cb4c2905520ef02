// Stand-in for the Bukkit server API (not the real library): a furnace smelts the input into the result.
package org.bukkit.inventory;

import org.bukkit.material.MaterialData;

public class FurnaceRecipe implements Recipe {
	private final ItemStack result;
	private final MaterialData input;
	
	public FurnaceRecipe(ItemStack result, MaterialData input){
		this.result = result;
		this.input = input;
	}// FurnaceRecipe(ItemStack, MaterialData)
	
	public MaterialData getInput(){
		return this.input;
	}
	
	public ItemStack getResult(){
		return this.result;
	}
}// FurnaceRecipe
