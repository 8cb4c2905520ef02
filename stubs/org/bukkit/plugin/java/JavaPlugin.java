// Stand-in for the Bukkit server API (not the real library): the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;

/**
 * The server creates the main class named in plugin.yml, hands it itself and its data folder,
 * then enables it.
 */
public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	
	public final void initialize(Server server, File dataFolder){
		this.server = server;
		this.dataFolder = dataFolder;
	}
	
	public Server getServer(){
		return this.server;
	}
	
	public File getDataFolder(){
		return this.dataFolder;
	}
	
	public abstract void onEnable();
}// JavaPlugin
