/*
 * Keeps the plugin's shared furnace-tracking map in step with the world: placing a furnace, lit or
 * unlit, adds its location with a value of 0.0, and breaking one removes that location's entry.
 */
package digi.recipeManager.events;

import digi.recipeManager.RecipeManager;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockEvents extends BlockListener{

	/**
	 * Static, so each new BlockEvents rebinds it and every instance uses whichever plugin was
	 * passed last.
	 */
	private static RecipeManager main;
	
	public BlockEvents( RecipeManager instance){
		main = instance;
	}
	
	@Override
	public void onBlockPlace (BlockPlaceEvent event)
	{
		Block block = event.getBlock();
		Material blockType = block.getType();
		
		if( blockType == Material.FURNACE || blockType == Material.BURNING_FURNACE )
		{
			main.burningFurnacesList.put( block.getLocation(), 0.0 );
		}
	}
	
	@Override
	public void onBlockBreak ( BlockBreakEvent event )
	{
		Block block = event.getBlock();
		Material blockType = block.getType();
		
		if( blockType == Material.FURNACE || blockType == Material.BURNING_FURNACE )
		{
			main.burningFurnacesList.remove( block.getLocation() );
		}
	}
	
}
