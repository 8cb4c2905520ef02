/*
 * Shows players what the plugin's recipe and fuel settings change, reading the collections held on
 * the shared plugin instance. A right-click on a workbench or furnace sends a one-time count
 * summary per player. Typed /recipes and /n commands are intercepted: /recipes with a list name
 * prints the first page and stores the player's position and list kind in playerPage, and /n
 * advances that stored position and calls the matching printer again. Operators can also empty the
 * plugin's collections and reload settings. Two formatters render items as type:data, with data -1
 * shown as *.
 */
package digi.recipeManager.events;

import digi.recipeManager.RecipeManager;
import digi.recipeManager.data.StoreFurnaceRecipe;
import digi.recipeManager.data.StoreShapedRecipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

public class PlayerEvents extends PlayerListener {

	/**
	 * Static, so constructing another PlayerEvents rebinds it for all instances.
	 */
	private static RecipeManager main;
	
	/**
	 * Names of players already shown the workbench summary; nothing in this class removes a name,
	 * so each player sees it at most once per listener.
	 */
	private final List<String> notifiedWorkbench = new ArrayList<String>();
	private final List<String> notifiedFurnace = new ArrayList<String>();
	/**
	 * Per player, a two-element array: index 0 is the list position and index 1 the list kind (0
	 * workbench, 1 furnace recipes, 2 fuels, 3 uncraftable, 4 unburnable, 5 unsmeltable), as set
	 * by the /recipes branches.
	 */
	private final HashMap<String, Integer[]> playerPage = new HashMap<String, Integer[]>();
	
	public PlayerEvents(RecipeManager instance){
		main = instance;
	}
	
	@Override
	public void onPlayerInteract( PlayerInteractEvent event ){
		
		// Summaries are sent only while the plugin's cfgPrintFeatures flag is on.
		if( !main.cfgPrintFeatures ) return;
		
		if( event.getAction() == Action.RIGHT_CLICK_BLOCK ){
			
			Material blockType = event.getClickedBlock().getType();
			 
			//only workbenches and furnaces are of interest
			if ( blockType != Material.WORKBENCH 
					&& blockType != Material.FURNACE 
					&& blockType != Material.BURNING_FURNACE ) return;
				
			Player player = event.getPlayer();
			String name = player.getName();
			
			ChatColor colorPos = ChatColor.GREEN;
			ChatColor colorNeg = ChatColor.RED;
			ChatColor colorText = ChatColor.WHITE;
			ChatColor colorCmd = ChatColor.BLUE;
			
			if( blockType == Material.WORKBENCH ){
				
				if( notifiedWorkbench.contains( name ) ) return;
				
				// The name is recorded before the counts are checked, so a player whose first
				// click finds no changes gets no summary on later clicks either.
				notifiedWorkbench.add( name );
				
				// Shaped and unshaped lists are added together; for example 2 shaped and 1
				// unshaped custom recipe give "3 new recipes".
				int newRecipes = main.customShapedRecipes.size() + main.customUnshapedRecipes.size();
				int bannedRecipes = main.uncraftableShaped.size() + main.uncraftableUnshaped.size();
							
				String summary = null;
				
				// summary starts null and each part adds a ", " separator only when an earlier
				// part exists, so 3 new and 1 restricted give "3 new recipes, 1 restricted
				// recipe"; the plural s is dropped only for a count of exactly 1.
				if ( newRecipes > 0 ){
					summary = ( summary != null ? summary + ", " : "" ) 
							+ colorPos + newRecipes 
							+ colorText + " new recipe" + ( newRecipes == 1 ? "": "s" );
				}
				if ( bannedRecipes > 0){
					summary = ( summary != null ? summary + ", " : "" )
							+ colorNeg + bannedRecipes
							+ colorText + " restricted recipe" + colorText + (bannedRecipes == 1 ? "" : "s" );
				}
				
				// When every count is zero, summary stays null and nothing is sent.
				if( summary != null ){
					player.sendMessage( colorText + "Workbench changes: " + summary );
					player.sendMessage( colorText + "Type " + colorCmd + "/recipes" + colorText + " in chat to see them.");
				}
			}
			else{
				if( notifiedFurnace.contains( name ) ) return;
				
				notifiedFurnace.add( name );
				
				// Four counts feed the furnace summary in fixed order: new recipes, new fuels,
				// restricted recipes, restricted fuels.
				int newRecipes = main.customFurnaceRecipes.size();
				int newFuels = main.customFuels.size();
				int bannedRecipes = main.unsmeltable.size();
				int bannedFuels = main.unburnable.size();
				
				String summary = null;
				
				if( newRecipes > 0 ) {
					summary = ( summary != null ? summary + ", " : "" ) 
							+ colorPos + newRecipes 
							+ colorText + " new recipe" + ( newRecipes == 1 ? "" : "s" );
				}
				if( newFuels > 0 ) {
					summary = ( summary != null ? summary + ", " : "" ) 
							+ colorPos + newFuels 
							+ colorText + " new fuel" + ( newFuels == 1 ? "" : "s" );
				}
				if ( bannedRecipes > 0 ){
					summary = ( summary != null ? summary + ", " : "" ) 
							+ colorNeg + bannedRecipes 
							+ colorText + " restricted recipe" + ( bannedRecipes == 1 ? "" : "s" );
				}
				if ( bannedFuels > 0 ){
					summary = ( summary != null ? summary + ", " : "" )
							+ colorNeg + bannedFuels
							+ colorText + " restricted fuel" + ( bannedFuels == 1 ? "" : "s" );
				}
				
				if( summary != null ){
					player.sendMessage( colorText + "Furnace changes: " + summary );
					player.sendMessage( colorText + "Type " + colorCmd + "/recipes" + colorText + " in chat to see them.");
				}
			}
		}
	}
	
	@Override
	public void onPlayerCommandPreprocess( PlayerCommandPreprocessEvent event ){
		
		String msg = event.getMessage();
		
		// Every typed command passes through here; anything not matched below is left uncancelled
		// for the server to handle.
		if ( msg == null || msg.isEmpty() ) return;
		
		// Lowercased before splitting, so /RECIPES Furnace matches; a doubled space adds an empty
		// word, which makes three words and skips every branch.
		String[] arg = msg.toLowerCase().split(" ");
		Player player = event.getPlayer();
		boolean viewHelp = false;
		
		boolean typedRecipes = arg[0].equals("/recipes");
		
		//the player just typed /recipes - display usage
		if ( arg.length == 1 && typedRecipes ){
			
			viewHelp = true;
		}
		else if ( arg.length == 1 && arg[0].equals( "/n" ) ){
			String playerName = player.getName();
			
			if ( playerPage.containsKey(playerName) ){
				
				//increment position based on list type (workbench recipes are shown one at a time)
				Integer[] data = playerPage.get(playerName);
					
				// Workbench and uncraftable recipes show one per page, so their position steps by 1.
				// Every other list shows 8 entries per page and steps by 8. For example, a furnace
				// list at 0 shows entries 8 to 15 after /n.
				switch ( data[1] ){
				
					case 1: data[0] += 8;
							printFurnaceRecipes( player, data[0] );
						break;
						
					// Workbench positions step by one recipe; the printer reports the end once the
					// position passes both shaped and unshaped counts.
					case 0: data[0] += 1;
						printWorkbenchRecipes( player, data[0] );
					break;
					
					case 2: data[0] += 8;
						printFuels( player, data[0] );
					break;
					
					case 3: data[0] += 1;
						printUncraftable( player, data[0] );
					break;
					
					case 4: data[0] += 8;
						printUnburnable( player, data[0] );
					break;
				
					case 5: data[0] += 8;
						printUnsmeltable( player, data[0] );
					break;
					
					default:
						player.sendMessage( ChatColor.RED 
								+ "Invalid list method! " 
								+ ChatColor.WHITE + "Type " 
								+ ChatColor.BLUE + "/recipes" + ChatColor.WHITE
								+ " and start viewing a list to use this command." );
				}
				
				playerPage.put( playerName, data );
			}
			else {
				player.sendMessage( ChatColor.WHITE + "No list active, type " 
					+ ChatColor.BLUE + "/recipes"
					+ ChatColor.WHITE + " and start viewing a list to use this command." );
			}
			
			// Cancelled whether or not a list was active, so the server does not process /n as a
			// command itself.
			event.setCancelled(true);
			return;
		}
		else if( arg.length == 2 && typedRecipes ){
			
			if( arg[1].equals( "reload" ) ){
				 
				// Only operators may reload; others get a refusal, and the command is cancelled
				// either way.
				if( player.isOp() ){
					main.log( "re-loading all settings..." );
					
					//clear all lists
					main.unburnable.clear();
					main.unsmeltable.clear();
					
					main.uncraftableShaped.clear();
					main.uncraftableUnshaped.clear();
					
					main.customFuels.clear();
					
					main.customFurnaceRecipes.clear();
					main.customShapedRecipes.clear();
					main.customUnshapedRecipes.clear();
					
					main.loadSettings();
					
					main.log("done.");
					
					player.sendMessage( ChatColor.GREEN + "All Recipe Manager's settings have been reloaded. "
										+ ChatColor.WHITE + "(removed recipes still persist until server restart)" );
				}
				else{
					player.sendMessage( ChatColor.RED + "This command is available only to server operators." );
				}
				
				event.setCancelled(true);
				return;
			}
			else if( arg[1].equals( "workbench" ) ){
				
				// Each list command prints from position 0, then overwrites any earlier playerPage
				// entry with that position and the kind code that /n switches on.
				printWorkbenchRecipes( player, 0 );
				
				Integer[] data = { 0, 0 }; 
				playerPage.put( player.getName(), data );
				
				event.setCancelled(true);
				return;
			}
			else if( arg[1].equals( "furnace" ) ){
				
				printFurnaceRecipes( player, 0 );
				
				Integer[] data = { 0, 1 };
				playerPage.put( player.getName(), data );
				
				event.setCancelled(true);
				return;
				
			}
			else if( arg[1].equals( "fuels" ) ){
				
				printFuels( player, 0 );
				
				Integer[] data = { 0, 2 };
				playerPage.put( player.getName(), data );
				
				event.setCancelled(true);
				return;
			}
			else if( arg[1].equals( "uncraftable" ) ){
				printUncraftable( player, 0 );
				
				Integer[] data = { 0, 3 };
				playerPage.put( player.getName(), data );
				
				event.setCancelled(true);
				return;
			}
			else if( arg[1].equals( "unburnable" ) ){
				printUnburnable( player, 0 );
				
				Integer[] data = { 0, 4 };
				playerPage.put( player.getName(), data );
				
				event.setCancelled(true);
				return;
			}
			else if( arg[1].equals( "unsmeltable" ) ){
				printUnsmeltable( player, 0 );
				
				Integer[] data = { 0, 5 };
				playerPage.put( player.getName(), data );
				
				event.setCancelled(true);
				return;
			}
			else viewHelp = true;
		}
		
		// Reached for /recipes alone or /recipes with an unrecognised second word; three or more
		// words set neither, and the event stays uncancelled.
		if( viewHelp ){

			player.sendMessage( ChatColor.DARK_GREEN + "Recipe manager /recipe arguments:" );
			
			// The reload line is listed only for operators, matching the check in the reload
			// branch.
			if( player.isOp() ){
				player.sendMessage( ChatColor.GRAY + "/recipes " + ChatColor.AQUA + "reload"
						+ ChatColor.WHITE + " - reload all settings, "
						+ "this won't remove recipes tough, only a server restart will" );
			}
			
			player.sendMessage( ChatColor.GRAY + "/recipes " + ChatColor.BLUE + "workbench"
									+ ChatColor.WHITE + " - view custom workbench recipes list" );
			
			player.sendMessage( ChatColor.GRAY + "/recipes " + ChatColor.BLUE + "furnace"
					+ ChatColor.WHITE + " - view custom furnace recipes list" );
			
			player.sendMessage( ChatColor.GRAY + "/recipes " + ChatColor.BLUE + "fuels"
					+ ChatColor.WHITE + " - view custom furnace fuels list" );
			
			player.sendMessage( ChatColor.GRAY + "/recipes " + ChatColor.BLUE + "uncraftable"
					+ ChatColor.WHITE + " - view restricted workbench recipes" );
			
			player.sendMessage( ChatColor.GRAY + "/recipes " + ChatColor.BLUE + "unburnable"
					+ ChatColor.WHITE + " - view restricted furnace fuels" );
			
			player.sendMessage( ChatColor.GRAY + "/recipes " + ChatColor.BLUE + "unsmeltable"
					+ ChatColor.WHITE + " - view restricted furnace recipes" );
			
			player.sendMessage( "" );
			
			event.setCancelled(true);
		}
		
	}
	
	// * * * workbench recipes * * *
	
	public void printWorkbenchRecipes( Player player, int id ){
		
		// Positions run over shaped recipes first, then unshaped: with 3 shaped and 2 unshaped,
		// ids 0 to 2 are shaped, ids 3 and 4 map to unshaped entries 0 and 1, and id 5 prints the
		// end message.
		int shapedRecipes = main.customShapedRecipes.size();
		int unshapedRecipes = main.customUnshapedRecipes.size();
		
		if( id >= shapedRecipes + unshapedRecipes ){
			player.sendMessage( ChatColor.WHITE + "No more new workbench recipes, type " 
								+ ChatColor.BLUE + "/recipes" 
								+ ChatColor.WHITE + " to see other recipes." );
		}
		else if ( id >= shapedRecipes ){
			
			ChatColor colorPlus = ChatColor.DARK_GRAY;
			ChatColor colorItem = ChatColor.YELLOW;
			ChatColor colorResult = ChatColor.GREEN;
			
			player.sendMessage( "" );
			player.sendMessage( "" );
			player.sendMessage( ChatColor.GOLD + "        Workbench unshaped recipe" );
			player.sendMessage( "" );
			
			// An unshaped entry keeps its result at index 0 and its ingredients from index 1, so
			// the array needs ten slots unless an empty or type-0 slot ends the loop first.
			ItemStack[] recipe = main.customUnshapedRecipes.get( id - shapedRecipes );
			
			String ingredients = null;
			for ( int i = 1; i <= 9; i++ ){
				ItemStack recipeItem = recipe[i];
				if( recipeItem == null || recipeItem.getTypeId() == 0 ) break;
				ingredients =  ( ingredients == null ? "" : ingredients + colorPlus + " + " )
						+ colorItem + formatItemStack( recipeItem );
			}
			
			player.sendMessage( ingredients );
			player.sendMessage( colorResult + " Results: " + colorItem + formatItemStack( recipe[0] ) );
			player.sendMessage( "" );
		}
		else{
			ChatColor colorPlus = ChatColor.DARK_GRAY;
			ChatColor colorAir = ChatColor.GRAY;
			ChatColor colorItem = ChatColor.YELLOW;
			ChatColor colorResult = ChatColor.GREEN;
			
			player.sendMessage( "" );
			player.sendMessage( "" );
			player.sendMessage( ChatColor.GOLD + "        Workbench shaped recipe" );
			player.sendMessage( "" );
			
			// A shaped recipe holds nine slots read row by row; null or type-0 slots print as AIR.
			StoreShapedRecipe recipe = main.customShapedRecipes.get(id);
			MaterialData[] recipeItems = recipe.getRecipe();
			ItemStack recipeResult = recipe.getResult();
			
			//print recipe line by line
			String[] item = new String[9];
			for( int i = 0; i < 9; i++ )
			{
				MaterialData recipeItem = recipeItems[i];
				
				if( recipeItem == null || recipeItem.getItemTypeId() == 0 ){
					item[i] = colorAir + "AIR";
				}
				else {
					item[i] = colorItem + formatMaterialData( recipeItem ); 
				}
				
				// After every third slot one row is sent, each cell right-aligned in 12
				// characters; the colour prefix is part of the padded string.
				if ( i == 2 || i == 5 || i == 8 ){
					player.sendMessage( "  " + String.format("%12s", item[i-2]) + colorPlus + " + " + String.format("%12s", item[i-1]) + colorPlus + " + " + String.format("%12s", item[i]) );
				}
			}
			
			player.sendMessage( colorResult + " Results: " + colorItem + formatItemStack( recipeResult ) );
			player.sendMessage("");
		}
		// This hint is sent on every call, including after the end message.
		player.sendMessage( ChatColor.WHITE + "Type " + ChatColor.BLUE + "/n" + ChatColor.WHITE + " to view the next recipe." );
	}
	
	/**
	 * Shows up to eight furnace recipes starting at position id, after copying the map's values
	 * into a list so they can be read by index; paging across /n calls assumes the map returns its
	 * values in the same order each time. With 20 recipes and id 16, entries 16 to 19 are shown,
	 * and no /n hint follows since 24 is not below 20.
	 */
	public void printFurnaceRecipes( Player player, int id ){
		
		int recipesNum = main.customFurnaceRecipes.size();
		
		if( id < recipesNum ){
			
			List<StoreFurnaceRecipe> recipes = new ArrayList<StoreFurnaceRecipe>();
			
			for( StoreFurnaceRecipe recipe : main.customFurnaceRecipes.values() ){
				recipes.add(recipe);
			}
			
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage(ChatColor.GOLD + "        Furnace recipes");
			player.sendMessage("");
			
			for( int i = id; i < (id + 8) && i < recipesNum ; i++ )
			{	
				StoreFurnaceRecipe recipe = recipes.get(i);
				// A cook time of exactly 0 prints as instantly; any other value is shown with one
				// decimal, for example 7.5 seconds.
				Double cookTime = recipe.getCookTime();
				
				player.sendMessage(ChatColor.YELLOW + formatMaterialData( recipe.getSource() ) 
						+ ChatColor.WHITE + " burns "
						+ ChatColor.GOLD 
							+ (cookTime == 0 ? "instantly" 
								: String.format("%.1f", cookTime) 
									+ ChatColor.WHITE + " seconds" ) 
						+ " creating "
						+ ChatColor.GREEN + formatItemStack(recipe.getResult()) );
			}
			
			if((id + 8) < recipesNum) {
			player.sendMessage( ChatColor.WHITE + "Type " + ChatColor.BLUE + "/n" + ChatColor.WHITE + " to view the next recipes." );
			}
		}
		else{
			player.sendMessage( ChatColor.WHITE + "No more new furnace recipes, type " 
								+ ChatColor.BLUE + "/recipes" 
								+ ChatColor.WHITE + " to see other recipes." );
		}
	}
	
	/**
	 * Pages fuels eight at a time the same way, listing the map's keys; the seconds shown are the
	 * stored value that InventoryEvents multiplies by 20 when a matching fuel burns.
	 */
	private void printFuels( Player player, int id ){
		
		int fuels = main.customFuels.size();
		
		if( id < fuels ){
			
			List<MaterialData> items = new ArrayList<MaterialData>();
			
			for( MaterialData item : main.customFuels.keySet() ){
				items.add(item);
			}
			
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage( ChatColor.GOLD + "        Furnace fuels" );
			player.sendMessage("");
			
			for ( int i = id; i < (id + 8) && i < fuels; i++ )
			{
				MaterialData item = items.get( i );
				int burnTime = main.customFuels.get( item );
				
				player.sendMessage( ChatColor.YELLOW + formatMaterialData( item ) 
						+ ChatColor.WHITE + " fuels for "
						+ ChatColor.GOLD + burnTime + ChatColor.WHITE 
						+ " seconds" );
			}
			
			if((id + 8) < fuels){
				player.sendMessage( ChatColor.WHITE + "Type " + ChatColor.BLUE + "/n" + ChatColor.WHITE + " to view the next recipes." );
				}
		}
		else{
			player.sendMessage( ChatColor.WHITE + "No more new furnace fuels, type " 
								+ ChatColor.BLUE + "/recipes" 
								+ ChatColor.WHITE + " to see other recipes." );
		}
	}
	
	/**
	 * Splits the index like printWorkbenchRecipes, shaped restrictions first and then unshaped
	 * ones at id minus the shaped count; restricted entries carry no result, only ingredient
	 * slots.
	 */
	private void printUncraftable( Player player, int id ){
		
		int shapedRecipes = main.uncraftableShaped.size();
		int unshapedRecipes = main.uncraftableUnshaped.size();
		
		if( id >= shapedRecipes + unshapedRecipes ){
			player.sendMessage( ChatColor.WHITE + "No more restricted workbench recipes, type " 
						+ ChatColor.BLUE + "/recipes" 
						+ ChatColor.WHITE + " to see other recipes." );
		}
		else if ( id >= shapedRecipes ){
		
			ChatColor colorPlus = ChatColor.DARK_GRAY;
			ChatColor colorItem = ChatColor.YELLOW;

			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage( ChatColor.GOLD + "        Restricted workbench unshaped recipe" );
			player.sendMessage("");
			
			MaterialData[] recipe = main.uncraftableUnshaped.get(id - shapedRecipes);
			
			String ingredients = null;
			// Slots 0 to 8 hold the items, printed up to the first null or type-0 entry.
			for ( int i = 0; i < 9; i++ ){
				MaterialData recipeItem = recipe[i];
				if (recipeItem == null || recipeItem.getItemTypeId() == 0) break;
				ingredients =  ( ingredients == null ? "" : ingredients + colorPlus + " + " )
						+ colorItem + formatMaterialData( recipeItem );
			}
			
			player.sendMessage( ingredients );
			player.sendMessage( "" );
		}
		else{
			ChatColor colorPlus = ChatColor.DARK_GRAY;
			ChatColor colorAir = ChatColor.GRAY;
			ChatColor colorItem = ChatColor.YELLOW;
			
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage( ChatColor.GOLD + "        Restricted workbench shaped recipe" );
			player.sendMessage("");
			
			// Shaped restrictions print as three rows of three like custom shaped recipes, so each
			// array must have at least nine slots.
			MaterialData[] recipe = main.uncraftableShaped.get(id);

			String[] item = new String[9];
			for( int i = 0; i < 9; i++ )
			{
				MaterialData recipeItem = recipe[i];
				
				if( recipeItem == null || recipeItem.getItemTypeId() == 0 ) {
					item[i] = colorAir + "AIR";
				}
				else {
					item[i] = colorItem + formatMaterialData( recipeItem ); 
				}
				
				if ( i == 2 || i == 5 || i == 8 ){
					player.sendMessage( "  " + String.format("%12s", item[i-2]) + colorPlus + " + " + String.format("%12s", item[i-1]) + colorPlus + " + " + String.format("%12s", item[i]) );
				}
			}

			player.sendMessage("");
		}
		player.sendMessage( ChatColor.WHITE + "Type " + ChatColor.BLUE + "/n" + ChatColor.WHITE + " to view the next recipe." );
	}

	/**
	 * Lists banned smelting sources eight per page by index into unsmeltable.
	 */
	private void printUnsmeltable( Player player, int id ){
	
		int bannedNum = main.unsmeltable.size();
	
		if( id < bannedNum )
		{

			player.sendMessage("");
			player.sendMessage("");
			// The page number is id / 8 and starts at 0: id 0 is page 0, and id 8 after one /n is
			// page 1.
			player.sendMessage(ChatColor.GOLD + "        Restricted furnace recipes (page " + ( id / 8 ) + ")" );
			player.sendMessage("");
			
			for( int i = id; i < (id + 8) && i < bannedNum ; i++ )
			{
				MaterialData item = main.unsmeltable.get(i);
				
				player.sendMessage(ChatColor.YELLOW + formatMaterialData(item) 
							+ ChatColor.WHITE + " can not be smelted.");
			}
			
			// The /n hint appears only while entries remain past this page.
			if((id + 8) < bannedNum) {
			player.sendMessage( ChatColor.WHITE + "Type " + ChatColor.BLUE + "/n" + ChatColor.WHITE + " to view the next recipes." );
			}
			
		}
		else{
			player.sendMessage( ChatColor.WHITE + "No more restricted furnace recipes, type " 
								+ ChatColor.BLUE + "/recipes" 
								+ ChatColor.WHITE + " to see other recipes." );
		}
	}

	/**
	 * Same paging as printUnsmeltable, reading the unburnable list; the page label again starts at
	 * 0.
	 */
	private void printUnburnable( Player player, int id ){
		int bannedNum = main.unburnable.size();
		
		if( id < bannedNum ){
			
			player.sendMessage("");
			player.sendMessage("");
			player.sendMessage(ChatColor.GOLD + "        Restricted furnace fuels (page " + ( id / 8 ) + ")" );
			player.sendMessage("");
			
			for( int i = id; i < (id + 8) && i < bannedNum ; i++ )
			{
				MaterialData item = main.unburnable.get(i);
				
				player.sendMessage(ChatColor.YELLOW + formatMaterialData(item) 
							+ ChatColor.WHITE + " can not be used "
							+ "as fuel.");
			}
			
			if((id + 8) < bannedNum){
				player.sendMessage( ChatColor.WHITE + "Type " + ChatColor.BLUE + "/n" + ChatColor.WHITE + " to view the next recipes." );
			}
		}
		else{
			player.sendMessage( ChatColor.WHITE + "No more restricted furnace fuels, type " 
								+ ChatColor.BLUE + "/recipes" 
								+ ChatColor.WHITE + " to see other recipes." );
		}
	}
	
	/**
	 * Renders type:data xamount, where data -1 marks any data value and prints as *; a stack of 2
	 * COAL with data -1 reads COAL:* x2, and a null stack prints NULL.
	 */
	public String formatItemStack( ItemStack item ){
		
		if ( item == null ) return "NULL";
		
		byte data = item.getData().getData();
		return item.getType() + ":" + (data == -1 ? "*" : data) + " x" + item.getAmount();
	}
	
	/**
	 * Same format without an amount, for example WOOL:3 for data 3, or WOOL:* for -1.
	 */
	public String formatMaterialData( MaterialData item ){
		
		if ( item == null ) return "NULL";
		
		byte data = item.getData();
		return item.getItemType() + ":" + ( data == -1 ? "*" : data );
		
	}
}
