// Stand-in for the Bukkit server API (not the real library): a workbench recipe laid out in rows of letters.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.material.MaterialData;

public class ShapedRecipe implements Recipe {
	private final ItemStack result;
	private final HashMap<Character, MaterialData> ingredients = new HashMap<Character, MaterialData>();
	private String[] rows;
	
	public ShapedRecipe(ItemStack result){
		this.result = result;
	}// ShapedRecipe(ItemStack)
	
	/**
	 * One to three rows, a letter per grid cell and a space for an empty one.
	 */
	public void shape(String... rows){
		// Unchecked here; Bukkit's shape throws on bad row counts.
		this.rows = rows;
	}
	
	public void setIngredient(char key, MaterialData ingredient){
		this.ingredients.put(key, ingredient);
	}
	
	public String[] getShape(){
		return this.rows;
	}
	
	public HashMap<Character, MaterialData> getIngredientMap(){
		return this.ingredients;
	}
	
	public ItemStack getResult(){
		return this.result;
	}
}// ShapedRecipe
