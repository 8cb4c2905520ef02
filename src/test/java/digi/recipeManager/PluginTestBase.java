package digi.recipeManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the plug-in the way the stand-in server's start does, on data files a test writes, and
 * keeps what it logs and what each player is sent.
 */
public abstract class PluginTestBase {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	
	/**
	 * Each test gets a new Server, but getLogger always gives the one logger named "Minecraft", so
	 * the handler is removed after every test.
	 */
	protected final Server sv = new Server();
	protected final List<String> log = new ArrayList<String>();
	protected RecipeManager main;
	
	private final Handler handler = new Handler(){
		public void publish(LogRecord record){
			// Kept as "LEVEL message", as tests match "SEVERE [RecipeManager] ...".
			log.add(record.getLevel() + " " + record.getMessage());
		}
		public void flush(){
		}
		public void close(){
		}
	};
	
	/**
	 * Writes each file name then text pair into the data folder, then loads and enables the plug-in.
	 */
	protected void start(String... files) throws Exception{
		sv.getLogger().addHandler(handler);
		write(files);
		main = (RecipeManager) sv.loadPlugin(plugins.getRoot());
	}
	
	protected void write(String... files) throws Exception{
		// loadPlugin makes the data folder from the name in plugin.yml; tests write here, so that
		// name has to be RecipeManager.
		File folder = new File(plugins.getRoot(), "RecipeManager");
		folder.mkdirs();
		
		// Names and texts come in pairs; an odd count throws.
		for (int i = 0; i < files.length; i += 2){
			Files.writeString(new File(folder, files[i]).toPath(), files[i + 1]);
		}
	}
	
	protected String logged(){
		return String.join("\n", log);
	}
	
	@After
	public void removeHandler(){
		sv.getLogger().removeHandler(handler);
	}
	
	/**
	 * A player whose messages are kept, joined by new lines, in sent.
	 */
	protected static class TestPlayer extends Player {
		public final StringBuilder sent = new StringBuilder();
		
		public TestPlayer(String name, boolean op){
			super(name, op);
		}
		
		@Override
		public void sendMessage(String message){
			sent.append(message).append('\n');
		}
		
		/**
		 * What was sent since the last call, with the colour codes taken out.
		 */
		public String said(){
			// Removes the section sign and the character after it, as ChatColor prints them.
			String text = sent.toString().replaceAll("\u00A7.", "");
			sent.setLength(0);
			return text;
		}
		
		/**
		 * Types the command in chat and gives what was sent back.
		 */
		public String type(Server sv, String command){
			said();
			sv.getPluginManager().callEvent(new PlayerCommandPreprocessEvent(this, command));
			return said();
		}
	}
}
