package digi.recipeManager.data;

import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

/**
 * Immutable furnace recipe entry. cookTime is in seconds, and 0 means instant; the loader already
 * turns any nonzero value below 0.1 into 0.
 */
public class StoreFurnaceRecipe {
	private final MaterialData source;
	private final ItemStack result;
	private final double cookTime;
	
	
	/**
	 * Package-private, so only classes in this package can create entries.
	 */
	StoreFurnaceRecipe(MaterialData source, ItemStack result, double cookTime){
		this.source = source;
		this.result = result;
		this.cookTime = cookTime;
	}// StoreFurnaceRecipe(MaterialData, ItemStack, double)
	
	
	/**
	 * Source material/data for this recipe
	 */
	public MaterialData getSource(){
		return this.source;
	}
	
	/**
	 * Result for this recipe
	 */
	public ItemStack getResult(){
		return this.result;
	}
	
	/**
	 * Cooking time for this recipe
	 */
	public double getCookTime(){
		return this.cookTime;
	}
	
}// StoreFurnaceRecipe
