// Stand-in for the Bukkit server API (not the real library, and no Minecraft server): keeps the
// recipes it is given, loads the plug-in and plays one player's actions from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final List<Recipe> recipes = new ArrayList<Recipe>();
	private final PluginManager pluginManager = new PluginManager();
	
	/**
	 * Recipes are only kept in a list; nothing crafts or smelts with them, unlike Bukkit.
	 */
	public boolean addRecipe(Recipe recipe){
		return recipes.add(recipe);
	}
	
	public List<Recipe> getRecipes(){
		return this.recipes;
	}
	
	public PluginManager getPluginManager(){
		return this.pluginManager;
	}
	
	/**
	 * The server log; its console handler writes to standard error.
	 */
	public Logger getLogger(){
		return Logger.getLogger("Minecraft");
	}
	
	/**
	 * Reads name and main from plugin.yml on the class path, creates the main class with its data
	 * folder pluginsFolder/name and enables it.
	 */
	public JavaPlugin loadPlugin(File pluginsFolder) throws Exception{
		String name = null;
		String main = null;
		BufferedReader reader = new BufferedReader(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"), "UTF-8"));
		String line;
		
		// Unlike Bukkit's plugin loader, plugin.yml is read line by line for name and main only,
		// without a YAML parser or a jar.
		while ((line = reader.readLine()) != null){
			String[] split = line.split(":", 2);
			
			if (split[0].trim().equals("name")) name = split[1].trim();
			if (split[0].trim().equals("main")) main = split[1].trim();
		}
		reader.close();
		
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.initialize(this, new File(pluginsFolder, name));
		plugin.onEnable();
		return plugin;
	}
	
	/**
	 * Hands one action line to the plug-in as the player's event: "/command ...", "click
	 * workbench|furnace", "place|break BLOCK X Y Z" or "burn ITEM[:DATA] X Y Z" (no DATA: no data class).
	 */
	private void perform(Player player, String line){
		String[] arg = line.split(" +");
		
		if (line.startsWith("/")){
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
			pluginManager.callEvent(event);
			
			if (!event.isCancelled()) player.sendMessage("Unknown command. Type \"help\" for help.");
		}else if (arg.length == 2 && arg[0].equals("click") && (arg[1].equals("workbench") || arg[1].equals("furnace"))){
			Block block = new Block(Material.matchMaterial(arg[1]), new Location(0, 0, 0));
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
		}else if (arg.length == 5 && arg[0].matches("place|break|burn")){
			Location location = new Location(Integer.parseInt(arg[2]), Integer.parseInt(arg[3]), Integer.parseInt(arg[4]));
			String[] item = arg[1].split(":");
			Material type = Material.matchMaterial(item[0]);
			
			if (type == null) throw new IllegalArgumentException("unknown item " + item[0]);
			
			if (arg[0].equals("place")){
				pluginManager.callEvent(new BlockPlaceEvent(new Block(type, location)));
			}else if (arg[0].equals("break")){
				pluginManager.callEvent(new BlockBreakEvent(new Block(type, location)));
			}else{
				// This stand-in knows no fuel of its own: a fuel starts at 0 ticks, not burning.
				ItemStack fuel = (item.length > 1 ? new ItemStack(type, 1, Byte.parseByte(item[1])) : new ItemStack(type, 1));
				FurnaceBurnEvent event = new FurnaceBurnEvent(new Block(Material.FURNACE, location), fuel, 0, false);
				pluginManager.callEvent(event);
				System.out.println("burn time " + event.getBurnTime() + ", burning " + event.isBurning());
			}
		}else{
			throw new IllegalArgumentException("unknown action");
		}
	}
	
	/**
	 * Loads the plug-in into plugins/ under the working directory, then plays the actions of the
	 * player named by the first argument, an operator when the second is "op".
	 */
	public static void main(String[] args) throws Exception{
		System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s: %5$s%6$s%n");
		Server server = new Server();
		server.loadPlugin(new File("plugins"));
		
		Player player = new Player((args.length > 0 ? args[0] : "Player"), (args.length > 1 && args[1].equals("op")));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		
		while ((line = input.readLine()) != null){
			if (line.trim().isEmpty()) continue;
			
			try{
				server.perform(player, line.trim());
			} catch (Exception e){
				server.getLogger().warning(line.trim() + ": " + e.getMessage());
			}
		}
	}
}// Server
