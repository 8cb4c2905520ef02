/*
 * Tests data-file loading end to end: each test writes file text into the data folder, starts the
 * plug-in, then checks the recipes registered on the server, the collections kept on the plug-in
 * and the log. Data -1 means any data throughout, as written when an entry gives none.
 */
package digi.recipeManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.material.MaterialData;
import org.junit.Test;

import digi.recipeManager.data.StoreShapedRecipe;

public class DataFilesTest extends PluginTestBase {
	
	/**
	 * The int is cast, so -1 gives the any-data byte.
	 */
	private static MaterialData md(Material type, int data){
		return new MaterialData(type, (byte) data);
	}
	
	@Test
	public void shapedRecipeReachesTheServerAndIsKept() throws Exception{
		// The blank line adds no row and the comment is dropped. Letters go to distinct materials
		// in order of first use, wood a, stone b, stick c, and air becomes a space, giving {"aba",
		// " c"}; >bucket attaches a return item to the stick.
		start("customRecipes.txt", "SHAPED\nwood + stone + wood // comment\n\nair + stick>bucket\n= diamond:0:2\n");
		
		ShapedRecipe recipe = (ShapedRecipe) sv.getRecipes().get(0);
		assertArrayEquals(new String[]{ "aba", " c" }, recipe.getShape());
		assertEquals(md(Material.WOOD, -1), recipe.getIngredientMap().get('a'));
		assertEquals(md(Material.STONE, -1), recipe.getIngredientMap().get('b'));
		assertEquals(md(Material.STICK, -1), recipe.getIngredientMap().get('c'));
		assertEquals(3, recipe.getIngredientMap().size());
		assertEquals(Material.DIAMOND, recipe.getResult().getType());
		assertEquals(2, recipe.getResult().getAmount());
		
		StoreShapedRecipe kept = main.customShapedRecipes.get(0);
		// The kept grid is row-major, three per row: the first line fills 0 to 2, air leaves 3
		// null and stick is 4, where its return item also sits.
		assertEquals(md(Material.WOOD, -1), kept.getRecipe()[2]);
		assertNull(kept.getRecipe()[3]);
		assertEquals(md(Material.STICK, -1), kept.getRecipe()[4]);
		assertEquals(Material.BUCKET, kept.getReturnItems()[4].getType());
		assertTrue(kept.hasReturnItems());
	}
	
	@Test
	public void unshapedRecipeReachesTheServerAndMoreThanNineItemsAreRefused() throws Exception{
		// coal:0:2 counts as two COAL:0 ingredients and 280 is STICK by id; the second recipe asks
		// for 5 + 5 = 10 items, so it is refused, neither registered nor kept.
		start("customRecipes.txt", "UNSHAPED\ncoal:0:2 + 280\n= torch:0:4\nUNSHAPED\ncoal:0:5 + stick:0:5\n= torch\n");
		
		assertEquals(1, sv.getRecipes().size());
		ShapelessRecipe recipe = (ShapelessRecipe) sv.getRecipes().get(0);
		assertEquals(Arrays.asList(md(Material.COAL, 0), md(Material.COAL, 0), md(Material.STICK, -1)), recipe.getIngredientList());
		assertEquals(4, recipe.getResult().getAmount());
		// The kept array holds the result first, then the ingredients.
		ItemStack[] kept = main.customUnshapedRecipes.get(0);
		assertEquals(Material.TORCH, kept[0].getType());
		assertEquals(Material.COAL, kept[1].getType());
		assertEquals(1, main.customUnshapedRecipes.size());
		assertTrue(logged().contains("SEVERE [RecipeManager] customRecipes.txt recipe #2 has more than 9 items !"));
	}
	
	@Test
	public void furnaceRecipesKeepTheirCookTime() throws Exception{
		// instant and 0 both mean no cook time; 0.05 is under 0.1, so it is also stored as 0 and
		// is the one entry that logs a warning, while all four recipes still register.
		start("customRecipes.txt", "FURNACE\nsand % 2.5\n= glass\nFURNACE\niron_ore % instant\n= iron_ingot\n"
				+ "FURNACE\ncoal_ore % 0\n= coal\nFURNACE\ngold_ore:0 % 0.05\n= gold_ingot:0:2\n");
		
		FurnaceRecipe recipe = (FurnaceRecipe) sv.getRecipes().get(0);
		assertEquals(md(Material.SAND, -1), recipe.getInput());
		assertEquals(Material.GLASS, recipe.getResult().getType());
		assertEquals(4, sv.getRecipes().size());
		assertEquals(2.5, main.customFurnaceRecipes.get(md(Material.SAND, -1)).getCookTime(), 0);
		assertEquals(0, main.customFurnaceRecipes.get(md(Material.IRON_ORE, -1)).getCookTime(), 0);
		assertEquals(0, main.customFurnaceRecipes.get(md(Material.COAL_ORE, -1)).getCookTime(), 0);
		assertEquals(0, main.customFurnaceRecipes.get(md(Material.GOLD_ORE, 0)).getCookTime(), 0);
		assertEquals((Double) 2.5, main.furnaceRecipeTimes.get(md(Material.SAND, -1)));
		assertEquals(1, log.stream().filter(line -> line.contains("cooktime lower than 0.1")).count());
	}
	
	@Test
	public void customFuelsAreLoadedWithTheirBurnTime() throws Exception{
		// stick has no % part and wood has % 0, and both end up at 1 second; coal:1 is kept apart
		// from plain coal, whose data is -1.
		start("customFuels.txt", "coal % 8\ncoal:1 % 30\nstick\nwood % 0\n");
		
		assertEquals((Integer) 8, main.customFuels.get(md(Material.COAL, -1)));
		assertEquals((Integer) 30, main.customFuels.get(md(Material.COAL, 1)));
		assertEquals((Integer) 1, main.customFuels.get(md(Material.STICK, -1)));
		assertEquals((Integer) 1, main.customFuels.get(md(Material.WOOD, -1)));
	}
	
	@Test
	public void restrictedListsAreLoaded() throws Exception{
		// The blank line ends the shaped entry. Its grid is row-major, three per row, so wood
		// fills 0 and 1, 2 stays null and stick lands at 3; the unshaped entry is padded with
		// nulls to nine slots.
		start("uncraftable.txt", "SHAPED\nwood + wood\nstick\n\nUNSHAPED\nstick + coal:1\n",
				"unburnable.txt", "torch\nbucket\n",
				"unsmeltable.txt", "sand\niron_ore:0\n");
		
		MaterialData[] shaped = main.uncraftableShaped.get(0);
		assertEquals(md(Material.WOOD, -1), shaped[1]);
		assertNull(shaped[2]);
		assertEquals(md(Material.STICK, -1), shaped[3]);
		assertEquals(1, main.uncraftableShaped.size());
		assertArrayEquals(new MaterialData[]{ md(Material.STICK, -1), md(Material.COAL, 1), null, null, null, null, null, null, null },
				main.uncraftableUnshaped.get(0));
		assertEquals(Arrays.asList(md(Material.TORCH, -1), md(Material.BUCKET, -1)), main.unburnable);
		assertEquals(Arrays.asList(md(Material.SAND, -1), md(Material.IRON_ORE, 0)), main.unsmeltable);
	}
	
	@Test
	public void settingsAreReadAtStartAndOnReload() throws Exception{
		// With debug on, the fuels loader lists what it read; later a reload reads the emptied
		// config and puts both settings back to their defaults.
		start("config.txt", "debug = true\nprint-features = false\n", "customFuels.txt", "coal\n");
		
		assertTrue(main.cfgDebug);
		assertFalse(main.cfgPrintFeatures);
		assertTrue(logged().contains("[RecipeManager] [debug] customFuels.txt list:"));
		assertTrue(logged().contains("[RecipeManager] [debug]   COAL(-1)"));
		
		// Only a comment remains, so no setting line is read and the reset in loadSettings
		// decides.
		write("config.txt", "// defaults\n");
		new TestPlayer("op", true).type(sv, "/recipes reload");
		assertFalse(main.cfgDebug);
		assertTrue(main.cfgPrintFeatures);
	}
	
	@Test(timeout = 10000)
	public void badEntriesAreReportedWithTheirNumberAndSkipped() throws Exception{
		// The result line glass, lacking =, is counted as its own entry, #3, so log % abc is #4
		// and the closing SHAPED with no result is #6; fuels are numbered by line.
		start("customRecipes.txt", "SHAPED\ndirt + foo\n= stone\n"
				+ "FURNACE\nsand % 2\nglass\n"
				+ "FURNACE\nlog % abc\n= coal:1\n"
				+ "UNSHAPED\ncoal + stick\n= torch\n"
				+ "SHAPED\ndirt\n",
				"customFuels.txt", "coal % xyz\nstick % 5\nnothing\n");
		
		List<String> errors = log.stream().filter(line -> line.startsWith("SEVERE") || line.startsWith("WARNING")).toList();
		assertEquals(6, errors.size());
		assertTrue(errors.get(0).contains("customRecipes.txt recipe #1 error: unknown item: FOO"));
		assertTrue(errors.get(1).contains("customRecipes.txt recipe #3 error:"));
		assertTrue(errors.get(2).contains("customRecipes.txt recipe #4 error: For input string: \"ABC\""));
		assertTrue(errors.get(3).contains("customRecipes.txt recipe #6 error:"));
		assertTrue(errors.get(4).contains("customFuels.txt #1 error: For input string: \"XYZ\""));
		assertTrue(errors.get(5).contains("customFuels.txt #3 error: unknown item: NOTHING"));
		assertEquals(1, main.customUnshapedRecipes.size());
		// Only the coal + stick recipe reaches the server; sand, whose result lacked =, does not.
		assertEquals(1, sv.getRecipes().size());
		assertEquals(1, main.customFuels.size());
		// unsmeltable.txt was not written, so it is created with only its header and yields
		// nothing.
		assertTrue(logged().contains("loaded 0 unsmeltable materials."));
	}
}
