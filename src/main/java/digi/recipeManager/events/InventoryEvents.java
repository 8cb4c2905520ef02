package digi.recipeManager.events;

import digi.recipeManager.RecipeManager;

import org.bukkit.Location;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.event.inventory.InventoryListener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

public class InventoryEvents extends InventoryListener{

	private static RecipeManager main;
	
	public InventoryEvents( RecipeManager instance ){
		main = instance;
	}
	
	@Override
	public void onFurnaceBurn( FurnaceBurnEvent event ){
		
		// A furnace missing from the map is added here at 0.0, so tracking also covers furnaces
		// never seen placed.
		Location furnaceLoc = event.getFurnace().getLocation();
		
		//check if furnace is tracked
		if( !main.burningFurnacesList.containsKey( furnaceLoc ) ){
			//this furnace just started - add to tracking
			main.burningFurnacesList.put(furnaceLoc, 0.0);
		}
		
		ItemStack item = event.getFuel();
		
		if( item == null ) return;
	
		//if item has certain custom burn time in this furnace
		MaterialData itemMat = item.getData();
		
		//a material with no data class has null data: look it up as data 0, then any data
		if( itemMat == null ) itemMat = new MaterialData( item.getType(), (byte) 0 );
		int burnTime = 0;
		
		if ( main.customFuels.containsKey(itemMat) ){
			
			//allow fuel with fixed durability
			burnTime = main.customFuels.get(itemMat);
			
		}
		else{
			
			//retry with the wildcard data value (-1)
			itemMat.setData( (byte) -1 );
			
			if (main.customFuels.containsKey(itemMat)) {
			
				burnTime = main.customFuels.get(itemMat);
				
			}
		}
		
		if( burnTime > 0){
			
			// Fuel times are stored in seconds and set here in ticks, 20 per second: a stored 8
			// gives 160.
			event.setBurnTime(20 * burnTime);
			event.setBurning(true);
			
		}
	}
}
