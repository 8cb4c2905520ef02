/*
 * Tests what players see and what furnaces get by firing events at the plug-in through the
 * server's plugin manager: chat commands for help, paged lists and reload, right-clicks for the
 * one-time change summary, and block place, break and furnace burn events. TestPlayer collects
 * what it is sent with colour codes removed, so each check compares plain text.
 */
package digi.recipeManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.FurnaceBurnEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class PlayerJobsTest extends PluginTestBase {
	private final TestPlayer op = new TestPlayer("Op", true);
	private final TestPlayer guest = new TestPlayer("Guest", false);
	
	/**
	 * said() is called first to drop earlier messages, so only this click's output is returned.
	 */
	private String click(TestPlayer player, Material block){
		player.said();
		sv.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, new Block(block, new Location(0, 0, 0))));
		return player.said();
	}
	
	private FurnaceBurnEvent burn(Material fuel, int data, Location furnace){
		// The event starts at 100 ticks and not burning, so a changed value shows the plug-in
		// acted.
		FurnaceBurnEvent event = new FurnaceBurnEvent(new Block(Material.FURNACE, furnace), new ItemStack(fuel, 1, (byte) data), 100, false);
		sv.getPluginManager().callEvent(event);
		return event;
	}
	
	private static int count(String text, String part){
		// The -1 limit keeps trailing empty parts, so a match at the very end still counts: "a+b+"
		// split on "+" gives three parts, two matches. Pattern.quote makes * and + literal.
		return text.split(Pattern.quote(part), -1).length - 1;
	}
	
	@Test
	public void recipesShowsTheHelpWithReloadForOperators() throws Exception{
		start();
		
		// Operators see the reload line; a guest, even typing /Recipes in another case, gets the
		// help without it, and an unknown argument also gets the help.
		assertTrue(op.type(sv, "/recipes").contains("/recipes reload - reload all settings"));
		String help = guest.type(sv, "/Recipes");
		assertTrue(help.contains("Recipe manager /recipe arguments:") && help.contains("/recipes unsmeltable"));
		assertFalse(help.contains("reload"));
		assertTrue(guest.type(sv, "/recipes something-else").contains("/recipes workbench - view"));
		
		// A command other than /recipes is left uncancelled and answered with nothing.
		PlayerCommandPreprocessEvent other = new PlayerCommandPreprocessEvent(guest, "/help recipes");
		sv.getPluginManager().callEvent(other);
		assertFalse(other.isCancelled());
		assertEquals("", guest.said());
	}
	
	@Test
	public void workbenchAndUncraftableShowOneRecipeAtATime() throws Exception{
		start("customRecipes.txt", "SHAPED\nstone\n= diamond\nSHAPED\ndirt + dirt\n= gravel\nUNSHAPED\ncoal + stick\n= torch:0:4\n",
				"uncraftable.txt", "SHAPED\nwood\n\nUNSHAPED\nglass\n\nUNSHAPED\n" + "sand + ".repeat(8) + "dirt\n");
		
		// /n before any list was opened has nothing to page.
		assertTrue(guest.type(sv, "/n").contains("No list active"));
		assertTrue(guest.type(sv, "/recipes workbench").contains("STONE:*"));
		// * marks any data; the dirt + dirt recipe shows DIRT:* twice on its page.
		assertEquals(2, count(guest.type(sv, "/n"), "DIRT:*"));
		String unshaped = guest.type(sv, "/n");
		assertTrue(unshaped.contains("COAL:* x1 + STICK:* x1") && unshaped.contains("Results: TORCH:0 x4"));
		assertTrue(guest.type(sv, "/n").contains("No more new workbench recipes"));
		
		assertTrue(guest.type(sv, "/recipes uncraftable").contains("WOOD:*"));
		// Restricted entries print one per page, the nine-item one on a single line joined with +.
		assertTrue(guest.type(sv, "/n").contains("\nGLASS:*\n"));
		assertTrue(guest.type(sv, "/n").contains("\n" + "SAND:* + ".repeat(8) + "DIRT:*\n"));
		assertTrue(guest.type(sv, "/n").contains("No more restricted workbench recipes"));
	}
	
	@Test
	public void furnaceFuelsAndRestrictedListsShowEightAtATime() throws Exception{
		String furnace = "";
		String fuels = "";
		String items = "";
		
		// Nine of each, one more than a page holds, so each list needs one /n for its last entry
		// and a second for the end message.
		for (String item : new String[]{ "stone", "grass", "dirt", "cobblestone", "wood", "sand", "gravel", "log", "glass" }){
			furnace += "FURNACE\n" + item + " % 1\n= coal\n";
			fuels += item + " % 2\n";
			items += item + "\n";
		}
		start("customRecipes.txt", furnace, "customFuels.txt", fuels, "unburnable.txt", items, "unsmeltable.txt", items);
		
		// Cook time 1 prints as 1.0 seconds, while fuel time 2 prints as 2 seconds.
		String[][] lists = { { "furnace", " burns 1.0 seconds creating COAL", "No more new furnace recipes" },
				{ "fuels", " fuels for 2 seconds", "No more new furnace fuels" },
				{ "unburnable", " can not be used as fuel.", "No more restricted furnace fuels" },
				{ "unsmeltable", " can not be smelted.", "No more restricted furnace recipes" } };
		
		for (String[] list : lists){
			String page = guest.type(sv, "/recipes " + list[0]);
			assertEquals(list[0], 8, count(page, list[1]));
			assertTrue(page.contains("Type /n to view the next recipes."));
			assertEquals(list[0], 1, count(guest.type(sv, "/n"), list[1]));
			assertTrue(guest.type(sv, "/n").contains(list[2]));
		}
	}
	
	@Test
	public void reloadPicksUpEditedFilesForOperatorsOnly() throws Exception{
		// The file is changed after start, so only a reload can show gravel.
		start("unsmeltable.txt", "sand\n");
		write("unsmeltable.txt", "gravel\n");
		
		// The guest is refused, and the old list is still served until an operator reloads.
		assertTrue(guest.type(sv, "/recipes reload").contains("available only to server operators"));
		assertTrue(guest.type(sv, "/recipes unsmeltable").contains("SAND:*"));
		assertTrue(op.type(sv, "/recipes reload").contains("All Recipe Manager's settings have been reloaded."));
		String list = op.type(sv, "/recipes unsmeltable");
		assertTrue(list.contains("GRAVEL:*") && !list.contains("SAND"));
	}
	
	@Test
	public void rightClickTellsEachPlayerOnce() throws Exception{
		start("customRecipes.txt", "SHAPED\nstone\n= diamond\nFURNACE\nsand % 1\n= glass\n",
				"customFuels.txt", "coal\nstick\n", "uncraftable.txt", "UNSHAPED\ndirt\n", "unburnable.txt", "torch\n");
		
		// The summary counts the shaped recipe and the restricted unshaped one; a second click by
		// the same player gets nothing.
		assertEquals("Workbench changes: 1 new recipe, 1 restricted recipe\nType /recipes in chat to see them.\n", click(guest, Material.WORKBENCH));
		assertEquals("", click(guest, Material.WORKBENCH));
		// Furnace and burning furnace share one summary: after the burning one, a plain furnace
		// stays silent for this guest, while the operator, not yet told, still gets it.
		assertEquals("Furnace changes: 1 new recipe, 2 new fuels, 1 restricted fuel\nType /recipes in chat to see them.\n", click(guest, Material.BURNING_FURNACE));
		assertEquals("", click(guest, Material.FURNACE));
		assertTrue(click(op, Material.FURNACE).startsWith("Furnace changes: "));
	}
	
	@Test
	public void noSummaryWhenNothingChangedOrPrintFeaturesIsOff() throws Exception{
		start("customFuels.txt", "coal\n");
		
		// There are no workbench changes, so no summary is sent.
		assertEquals("", click(guest, Material.WORKBENCH));
		// The guest never clicked a furnace, so the empty answer below comes from the setting, not
		// from having been told.
		write("config.txt", "print-features = false\n");
		op.type(sv, "/recipes reload");
		assertEquals("", click(guest, Material.FURNACE));
	}
	
	@Test
	public void listedFuelsBurnTwentyTicksASecond() throws Exception{
		start("customFuels.txt", "coal % 8\ncoal:1 % 30\n");
		Location furnace = new Location(1, 2, 3);
		
		// Coal with data 0 has no exact entry and uses the any-data coal entry: 8 seconds times 20
		// is 160 ticks, and burning is set.
		FurnaceBurnEvent anyData = burn(Material.COAL, 0, furnace);
		assertEquals(160, anyData.getBurnTime());
		assertTrue(anyData.isBurning());
		// coal:1 has its own entry: 30 times 20 is 600.
		assertEquals(600, burn(Material.COAL, 1, furnace).getBurnTime());
		// An unlisted fuel leaves the event as it was.
		FurnaceBurnEvent unlisted = burn(Material.STICK, 0, furnace);
		assertEquals(100, unlisted.getBurnTime());
		assertFalse(unlisted.isBurning());
		
		// A fuel whose material has no data class has null data.
		FurnaceBurnEvent noData = new FurnaceBurnEvent(new Block(Material.FURNACE, furnace), new ItemStack(Material.COAL, 1), 100, false);
		sv.getPluginManager().callEvent(noData);
		assertEquals(160, noData.getBurnTime());
	}
	
	@Test
	public void furnacesAreTrackedFromPlacingOrBurningUntilBroken() throws Exception{
		start();
		Location placed = new Location(1, 2, 3);
		Location burning = new Location(4, 5, 6);
		
		// A stale value at that spot is reset to 0.0 by placing a furnace there.
		main.burningFurnacesList.put(placed, 5.0);
		sv.getPluginManager().callEvent(new BlockPlaceEvent(new Block(Material.FURNACE, placed)));
		assertEquals((Double) 0.0, main.burningFurnacesList.get(placed));
		sv.getPluginManager().callEvent(new BlockPlaceEvent(new Block(Material.WORKBENCH, burning)));
		assertFalse(main.burningFurnacesList.containsKey(burning));
		// A burning furnace block counts too: breaking it removes the entry.
		sv.getPluginManager().callEvent(new BlockBreakEvent(new Block(Material.BURNING_FURNACE, placed)));
		assertFalse(main.burningFurnacesList.containsKey(placed));
		
		// Burning even an unlisted fuel starts tracking that furnace at 0.0.
		burn(Material.STICK, 0, burning);
		assertEquals((Double) 0.0, main.burningFurnacesList.get(burning));
	}
}
