// Stand-in for the Bukkit server API (not the real library): a workbench recipe in any layout.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.material.MaterialData;

public class ShapelessRecipe implements Recipe {
	private final ItemStack result;
	private final List<MaterialData> ingredients = new ArrayList<MaterialData>();
	
	public ShapelessRecipe(ItemStack result){
		this.result = result;
	}// ShapelessRecipe(ItemStack)
	
	/**
	 * Adds the ingredient count times.
	 */
	public void addIngredient(int count, MaterialData ingredient){
		// No limit here; Bukkit throws past nine ingredients.
		for (int i = 0; i < count; i ++){
			this.ingredients.add(ingredient);
		}
	}
	
	public List<MaterialData> getIngredientList(){
		return this.ingredients;
	}
	
	public ItemStack getResult(){
		return this.result;
	}
}// ShapelessRecipe
