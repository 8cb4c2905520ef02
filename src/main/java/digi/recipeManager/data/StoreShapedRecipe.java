/*
 * Holds one custom shaped recipe as built by LoadCustomRecipes: a nine-slot ingredient grid
 * indexed row*3+column, the result, and a matching nine-slot array of items returned after
 * crafting. Getters hand out the stored arrays themselves.
 */
package digi.recipeManager.data;

import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

public class StoreShapedRecipe {
	private final MaterialData[] recipeItems;
	private final ItemStack[] returnItems;
	private final ItemStack result;
	/**
	 * Computed once in the constructor and true if any return slot is non-null; a null returnItems
	 * array would throw there.
	 */
	private boolean hasReturnItems;
	
	StoreShapedRecipe(MaterialData[] recipeItems, ItemStack result, ItemStack[] returnItems){
		this.recipeItems = recipeItems;
		this.returnItems = returnItems;
		this.result = result;
		
		this.hasReturnItems = false;
		
		for (ItemStack item : returnItems){
			if (item != null){
				this.hasReturnItems = true;
				break;
			}
		}
	}// StoreShapedRecipe(MaterialData[], ItemStack, ItemStack[])
	
	
	public boolean hasReturnItems(){
		return this.hasReturnItems;
	}
	
	/**
	 * the recipe
	 */
	public MaterialData[] getRecipe(){
		return this.recipeItems;
	}
	
	/**
	 * the recipe result
	 */
	public ItemStack getResult(){
		return this.result;
	}
	
	/**
	 * An array describing what items will remain (for return) after crafting
	 */
	public ItemStack[] getReturnItems(){
		return this.returnItems;
	}
	
	
}// StoreShapedRecipe
