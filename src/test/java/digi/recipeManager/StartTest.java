/*
 * Checks a first start on an empty data folder: every data file and config.txt is created with its
 * header, the loaders report zero entries, and placing a furnace reaches the block listener.
 */
package digi.recipeManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockPlaceEvent;
import org.junit.Test;

public class StartTest extends PluginTestBase {
	
	@Test
	public void emptyFolderGetsTheFilesAndListenersAreRegistered() throws Exception{
		start();
		File folder = new File(plugins.getRoot(), "RecipeManager");
		
		assertTrue(Files.readString(new File(folder, "customRecipes.txt").toPath()).startsWith("// Custom workbench and furnace recipes"));
		assertTrue(Files.readString(new File(folder, "customFuels.txt").toPath()).startsWith("// Custom furnace fuels"));
		assertTrue(Files.readString(new File(folder, "uncraftable.txt").toPath()).startsWith("// Restricted recipes"));
		assertTrue(Files.readString(new File(folder, "unburnable.txt").toPath()).startsWith("// Restricted furnace fuels"));
		assertTrue(Files.readString(new File(folder, "unsmeltable.txt").toPath()).startsWith("// Restricted smeltable items"));
		String config = Files.readString(new File(folder, "config.txt").toPath());
		// The default config holds both settings at their defaults.
		assertTrue(config.contains("debug = false") && config.contains("print-features = true"));
		assertTrue(logged().contains("loaded 0 shaped, 0 unshaped and 0 furnace recipes."));
		assertTrue(logged().contains("loaded 0 custom fuels."));
		
		// A tracked 0.0 entry shows the block-place listener was registered.
		sv.getPluginManager().callEvent(new BlockPlaceEvent(new Block(Material.FURNACE, new Location(1, 2, 3))));
		assertEquals((Double) 0.0, main.burningFurnacesList.get(new Location(1, 2, 3)));
	}
}
