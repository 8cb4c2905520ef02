/*
 * Main class of the plug-in: on enable it reads config.txt, has five loader classes fill its
 * public collections from text files in the data folder, then registers block, furnace-burn and
 * player listeners that read those collections. loadSettings puts the two settings back to their
 * defaults before parsing, so it also serves a reload. It runs the loaders only after config.txt,
 * so the debug setting already applies to their output. bufferedFile, processLine and the
 * string-to-item parsers are public helpers for reading the data files: a line loses its //
 * comment and is upper-cased before it is split. All logging goes through the server logger with a
 * plug-in prefix.
 */
package digi.recipeManager;

import digi.recipeManager.data.LoadCustomFuels;
import digi.recipeManager.data.LoadCustomRecipes;
import digi.recipeManager.data.LoadUnburnable;
import digi.recipeManager.data.LoadUncraftable;
import digi.recipeManager.data.LoadUnsmeltable;
import digi.recipeManager.data.StoreFurnaceRecipe;
import digi.recipeManager.data.StoreShapedRecipe;
import digi.recipeManager.events.BlockEvents;
import digi.recipeManager.events.InventoryEvents;
import digi.recipeManager.events.PlayerEvents;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in: holds the settings and everything the loaders read from the data folder, which the
 * listeners show to players and apply to furnaces.
 */
public class RecipeManager extends JavaPlugin {
	/**
	 * Set first in onEnable; log and every method that logs read it, so nothing may log before
	 * onEnable runs.
	 */
	public Server sv;
	/**
	 * Platform line separator, used to build the default file text that bufferedFile writes.
	 */
	public final String nlc = System.getProperty("line.separator");
	
	public final String filCustomRecipes = "customRecipes.txt";
	public final String filCustomFuels = "customFuels.txt";
	public final String filUncraftable = "uncraftable.txt";
	public final String filUnburnable = "unburnable.txt";
	public final String filUnsmeltable = "unsmeltable.txt";
	
	public boolean cfgDebug = false;
	public boolean cfgPrintFeatures = true;
	
	public final List<StoreShapedRecipe> customShapedRecipes = new ArrayList<StoreShapedRecipe>();
	/**
	 * Each array holds the result at index 0 followed by the ingredients, as the unshaped test
	 * reads it.
	 */
	public final List<ItemStack[]> customUnshapedRecipes = new ArrayList<ItemStack[]>();
	public final HashMap<MaterialData, StoreFurnaceRecipe> customFurnaceRecipes = new HashMap<MaterialData, StoreFurnaceRecipe>();
	public final HashMap<MaterialData, Double> furnaceRecipeTimes = new HashMap<MaterialData, Double>();
	/**
	 * Burn time in seconds by material and data; a value of 8 gives a furnace burn time of 160
	 * ticks, twenty per second.
	 */
	public final HashMap<MaterialData, Integer> customFuels = new HashMap<MaterialData, Integer>();
	public final List<MaterialData[]> uncraftableShaped = new ArrayList<MaterialData[]>();
	public final List<MaterialData[]> uncraftableUnshaped = new ArrayList<MaterialData[]>();
	public final List<MaterialData> unburnable = new ArrayList<MaterialData>();
	public final List<MaterialData> unsmeltable = new ArrayList<MaterialData>();
	/**
	 * Furnace positions mapped to a time value; placing a furnace or a fuel burn there puts 0.0,
	 * and breaking it removes the entry.
	 */
	public final HashMap<Location, Double> burningFurnacesList = new HashMap<Location, Double>();
	
	@Override
	public void onEnable(){
		sv = getServer();
		
		// Settings and lists are loaded before any listener is registered, so no event sees them
		// empty.
		loadSettings();
		
		PluginManager pm = sv.getPluginManager();
		// One instance handles both block events and another both player events.
		BlockEvents blockEvents = new BlockEvents(this);
		PlayerEvents playerEvents = new PlayerEvents(this);
		
		pm.registerEvent(Event.Type.BLOCK_PLACE, blockEvents, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.BLOCK_BREAK, blockEvents, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.FURNACE_BURN, new InventoryEvents(this), Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_INTERACT, playerEvents, Event.Priority.Normal, this);
		pm.registerEvent(Event.Type.PLAYER_COMMAND_PREPROCESS, playerEvents, Event.Priority.Normal, this);
		
		log("enabled.");
	}// onEnable()
	
	/**
	 * Reads config.txt, then runs the five loaders. The lists are not cleared here.
	 */
	public void loadSettings(){
		// Back to defaults first, so a reload whose config.txt omits a setting returns it to its
		// default rather than keeping the old value.
		cfgDebug = false;
		cfgPrintFeatures = true;
		
		// Written only when config.txt is missing.
		String str = "// Recipe Manager settings, syntax: setting = true or false" + nlc
			+ "debug = false" + nlc
			+ "print-features = true" + nlc;
		// May be null when the file cannot be created or opened; readLine then throws inside the
		// try, the failure is logged as a config.txt error, and the loaders below still run.
		BufferedReader fileStream = bufferedFile("config.txt", str);
		
		try {
			String line;
			String[] split;
			
			while ((line = fileStream.readLine()) != null){
				// Lines come back upper-cased, which is why keys and values are compared in upper
				// case: "debug = true" becomes "DEBUG = TRUE", splits into "DEBUG " and " TRUE",
				// and sets cfgDebug.
				line = processLine(line);
				if (line == null) continue;
				
				split = line.split("=");
				
				// Any value but TRUE, such as yes or 1, sets the setting false; a line with a
				// second = splits into three parts and falls to the warning.
				if (split.length == 2 && split[0].trim().equals("DEBUG")){
					cfgDebug = split[1].trim().equals("TRUE");
				}else if (split.length == 2 && split[0].trim().equals("PRINT-FEATURES")){
					cfgPrintFeatures = split[1].trim().equals("TRUE");
				}else{
					log(Level.WARNING, "config.txt: unknown line: " + line);
				}
			}
			
			fileStream.close();
			
		} catch (Exception e){
			error(e, "config.txt error:");
		}
		
		// Each loader is created and not kept; they run after the settings are read, so cfgDebug
		// already applies to them.
		new LoadCustomRecipes(this);
		new LoadCustomFuels(this);
		new LoadUncraftable(this);
		new LoadUnburnable(this);
		new LoadUnsmeltable(this);
	}// loadSettings()
	
	/**
	 * The file in the data folder, made with the header when missing; null when it can't be read.
	 */
	public BufferedReader bufferedFile(String name, String header){
		File file = new File(getDataFolder(), name);
		
		try {
			// An existing file is never overwritten, so user edits survive; only a missing one
			// gets the header.
			if (!file.exists()){
				// The folder may not exist on first start, and FileWriter fails without it.
				getDataFolder().mkdirs();
				FileWriter writer = new FileWriter(file);
				writer.write(header);
				writer.close();
			}
			
			// The caller owns the reader and must close it.
			return new BufferedReader(new FileReader(file));
			
		} catch (Exception e){
			error(e, name + " could not be read:");
			return null;
		}
	}// bufferedFile(String, String)
	
	/**
	 * Drops a "//" comment and trims; null when nothing is left, else upper case. A null line
	 * throws.
	 */
	public String processLine(String line){
		// Everything after the first // goes, so "wood + stone // comment" leaves "wood + stone ";
		// a // can never be part of a value.
		int comment = line.indexOf("//");
		
		if (comment >= 0){
			line = line.substring(0, comment);
		}
		
		line = line.trim();
		
		// Upper case lets keywords and material names match whatever case the file uses.
		return (line.isEmpty() ? null : line.toUpperCase());
	}// processLine(String)
	
	/**
	 * "item[:data]", item a material name or id; no data gives -1, any data.
	 */
	public MaterialData stringToMaterialData(String string){
		// "coal:1" gives COAL with data 1, and "280" gives STICK, found by id, with data -1; a
		// third part is ignored. A data part that is not a number in byte range throws
		// NumberFormatException.
		String[] split = string.trim().split(":");
		
		return new MaterialData(stringToMaterial(split[0]), (split.length > 1 ? Byte.parseByte(split[1].trim()) : -1));
	}// stringToMaterialData(String)
	
	/**
	 * "item[:data[:amount]]"; data is defaultData and amount 1 when not given.
	 */
	public ItemStack stringToItemStack(String string, byte defaultData){
		String[] split = string.trim().split(":");
		// "diamond:0:2" gives data 0 and amount 2; "torch" gives defaultData and amount 1. Bad
		// numbers throw NumberFormatException to the caller.
		byte data = (split.length > 1 ? Byte.parseByte(split[1].trim()) : defaultData);
		int amount = (split.length > 2 ? Integer.parseInt(split[2].trim()) : 1);
		
		return new ItemStack(stringToMaterial(split[0]), amount, data);
	}// stringToItemStack(String, byte)
	
	/**
	 * "item[:data[:amount]]" with any data when none is given.
	 */
	public ItemStack stringToItemStack(String string){
		// Data -1 means any data matches.
		return stringToItemStack(string, (byte) -1);
	}// stringToItemStack(String)
	
	private Material stringToMaterial(String item){
		// Accepts a numeric id or a name; an unknown one becomes an IllegalArgumentException whose
		// message, such as "unknown item: FOO", the tests find in the log.
		Material material = Material.matchMaterial(item.trim());
		
		if (material == null){
			throw new IllegalArgumentException("unknown item: " + item.trim());
		}
		
		return material;
	}// stringToMaterial(String)
	
	public void log(String text){
		log(Level.INFO, text);
	}// log(String)
	
	public void log(Level level, String text){
		// Everything shares the server logger, so the prefix tells this plug-in's lines apart.
		sv.getLogger().log(level, "[RecipeManager] " + text);
	}// log(Level, String)
	
	/**
	 * Does not check cfgDebug itself, so a caller that wants debug-only output must test it first.
	 */
	public void debug(String text){
		log("[debug] " + text);
	}// debug(String)
	
	/**
	 * Logs the text with the exception's message, and its stack trace when debugging.
	 */
	public void error(Exception e, String text){
		// An exception without a message logs the word null after the text.
		log(Level.SEVERE, text + " " + e.getMessage());
		
		if (cfgDebug){
			e.printStackTrace();
		}
	}// error(Exception, String)
}// RecipeManager
