/*
 * Parses the custom recipes file into workbench and furnace recipes. Each one is registered with
 * the server through main.sv.addRecipe and also kept in main's shaped, unshaped or furnace
 * collection. The outer loop only looks for a SHAPED, UNSHAPED or FURNACE header, and each branch
 * pulls its ingredient and result lines straight from the same reader, so those lines are never
 * seen as headers. An exception inside a recipe is reported with the counter and parsing resumes
 * at the next line read, which can fall inside the failed recipe if it threw before all its lines
 * were consumed.
 */
package digi.recipeManager.data;

import digi.recipeManager.RecipeManager;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.material.MaterialData;

public class LoadCustomRecipes {
	public LoadCustomRecipes(RecipeManager main){
		String str = "// Custom workbench and furnace recipes, syntaxes:" + main.nlc
			+ "// :data value is optional, so is :amount" + main.nlc
			+ "// [ ] means optional" + main.nlc
			+ "// ... means previous syntax can be repeated" + main.nlc
			+ "// characters case does not matter." + main.nlc
			+ "//" + main.nlc
			+ "// SHAPED" + main.nlc
			+ "// item:data [ + item:data + item:data ]" + main.nlc
			+ "// [ item:data + item:data + item:data ]" + main.nlc
			+ "// [ item:data + item:data + item:data ]" + main.nlc
			+ "// = result_item:data:amount" + main.nlc
			+ "//" + main.nlc
			+ "// UNSHAPED" + main.nlc
			+ "// item:data:amount [ + ... ]" + main.nlc
			+ "// = result_item:data:amount" + main.nlc
			+ "//" + main.nlc
			+ "// FURNACE" + main.nlc
			+ "// item:data % time in seconds (1, 0.3, 60, etc; lower than 0.1, 0 or INSTANT is... well instant)" + main.nlc
			+ "// = result_item:data:amount" + main.nlc
			+ "//" + main.nlc
		;
		BufferedReader fileStream = main.bufferedFile(main.filCustomRecipes, str);
		
		try {
			String line;
			String nextLine;
			String[] split;
			String lineData;
			String recipeCharsStr;
			int lineNum;
			int index;
			int itemTotalCount;
			int indexAdd;
			int itemAmount;
			int charIndex;
			int num = 1;
			
			if (main.cfgDebug){
				main.debug("----------------------------------------------------------------");
				main.debug(main.filCustomRecipes + " list:");
			}
			
			
			while ((line = fileStream.readLine()) != null){
				line = main.processLine(line);
				if (line == null) continue;
				
				try{
					if (line.equals("SHAPED")){
						if (main.cfgDebug){
							main.debug("------------------------------------------------");
							main.debug("  Shaped workbench recipe:");
						}
						
						nextLine = null;
						// Letters are handed out from 'a' upward, one per distinct material, so
						// the first three distinct materials become a, b and c.
						charIndex = 'a';
						lineNum = 0;
						
						// Maps each distinct non-empty material to its shape letter, so a material
						// reused anywhere in the grid shares one letter.
						HashMap<MaterialData, Character> recipeChars = new HashMap<MaterialData, Character>();
						List<String> recipeStr = new ArrayList<String>();
						// Both grids are indexed row*3+column, so the middle cell of the second
						// row is slot 4; empty cells stay null.
						MaterialData[] recipeData = new MaterialData[9];
						ItemStack[] recipeItemReturn = new ItemStack[9];
						MaterialData identifier;
						
						
						// Reads up to three rows. Lines that processLine discards do not use up a
						// row, and a line starting with '=' ends the grid early and is kept as the
						// result line.
						while (lineNum < 3){
							lineData = fileStream.readLine();
							lineData = main.processLine(lineData);
							if (lineData == null) continue;
							
							if (lineData.charAt(0) == '='){ // MUST BE '='
								nextLine = lineData;
								break;
							}
							
							split = lineData.split("\\+");
							
							// Items past the third on a row are ignored, and a row with fewer
							// items gives a shorter shape string.
							itemTotalCount = Math.min(split.length, 3); // limit to 3 items per line
							recipeCharsStr = "";
							indexAdd = lineNum * 3;
							index = 0;
							
							while (index < itemTotalCount){
								// Text after '>' names an item stored in recipeItemReturn at the
								// same slot; the part before it is the ingredient.
								String[] itemStr = split[index].split(">");
								
								identifier = main.stringToMaterialData(itemStr[0]);
								// Type id 0 counts as an empty cell: it becomes a space in the
								// shape and gets no letter, no grid entry and no return item.
								boolean isAir = (identifier.getItemTypeId() == 0);
								
								Character chars;
								
								if (isAir){
									chars = ' ';
								}else{
									
									if (recipeChars.containsKey(identifier) == false){
										
										// Example: a row of stone, an item of type id 0, then
										// stone gives the shape row "a a", with stone mapped to
										// 'a' only once.
										chars = (char) charIndex;
										charIndex ++;
										recipeChars.put(identifier, chars);
										
									}else{
										chars = recipeChars.get(identifier);
									}
									
									recipeData[indexAdd + index] = identifier;
								}
								
								recipeCharsStr += chars;
								
								if (!isAir && itemStr.length >= 2){ //  not air + has something to return
									recipeItemReturn[indexAdd + index] = main.stringToItemStack(itemStr[1], (byte) 0);
								}
								
								index ++;
							}// while < itemTotalCount
							
							recipeStr.add(recipeCharsStr);
							
							if (main.cfgDebug){
								main.debug("    |" + recipeStr.get(lineNum) + "|");
							}
							
							lineNum ++;
						}// while lineNum(1,2,3)
						
						// After a full three-row grid the '=' line has not been read yet, so it is
						// read here.
						if (nextLine == null){
							lineData = fileStream.readLine();
							lineData = main.processLine(lineData);
							nextLine = lineData;
						}
						
						
						// RESULT
						ItemStack recipeResult = main.stringToItemStack(nextLine.split("=")[1], (byte) 0);
						
						
						
						// ADD RECIPE!
						ShapedRecipe recipe = new ShapedRecipe(recipeResult);
						// Copies the one to three collected rows for shape(); each letter used
						// there gets its material in the loop below.
						String[] recipeShape = new String[recipeStr.size()];
						
						index = 0;
						
						for (String recipeLine : recipeStr){
							recipeShape[index ++] = recipeLine;
						}
						
						recipe.shape(recipeShape);
						
						
						
						
						
						for (MaterialData item : recipeChars.keySet()){
							
							Character chars = recipeChars.get(item);
							
							if (main.cfgDebug){
								main.debug("  " + chars.toString() + " = " + item.toString());
							}
							
							recipe.setIngredient(chars, item);
						}
						
						
						if (recipeResult == null){
							main.log(Level.SEVERE, "recipe result is NULL ???");
						}
						
						if (main.cfgDebug){
							main.debug("    results -> " + recipeResult.toString());
						}
						
						
						// The server registration and the stored copy share the same result, but
						// only the stored copy keeps the grid and the per-slot return items.
						main.sv.addRecipe(recipe);
						main.customShapedRecipes.add(new StoreShapedRecipe(recipeData, recipeResult, recipeItemReturn));
						
						
						
						
						
					}else if (line.equals("UNSHAPED")){
						if (main.cfgDebug){
							main.debug("------------------------------------------------");
							main.debug("  Unshaped workbench recipe:");
						}
						
						
						// Slot 0 holds the result and slots 1 onward hold the ingredients in file
						// order; this is the layout stored in customUnshapedRecipes.
						ItemStack[] recipeData = new ItemStack[10];
						
						
						// Unshaped and furnace recipes expect the ingredient line and then the '='
						// result line as the next two physical lines.
						lineData = fileStream.readLine();
						lineData = main.processLine(lineData);
						split = lineData.split("\\+");
						
						
						lineData = fileStream.readLine();
						lineData = main.processLine(lineData);
						lineData = lineData.split("=")[1];
						
						
						
						ItemStack recipeResult = main.stringToItemStack(lineData, (byte) 0);
						
						ShapelessRecipe recipe = new ShapelessRecipe(recipeResult);
						
						
						recipeData[0] = recipeResult;
						
						index = 1;
						itemTotalCount = 0;
						
						
						
						
						// ADD RECIPE!
						ItemStack item;
						for (String itemStr : split){
							item = main.stringToItemStack(itemStr);
							
							recipeData[index ++] = item;
							itemAmount = item.getAmount();
							// Sums stack amounts, not entries: "plank:0:4 + stick:0:6" counts 10
							// and is rejected below, even though it has only two entries.
							itemTotalCount += itemAmount;
							recipe.addIngredient(itemAmount, item.getData());
							
							if (main.cfgDebug){
								main.debug("  + " + item.toString());
							}
						}
						
						// Only a total of 9 or fewer is registered and stored; otherwise the built
						// recipe is dropped after logging.
						if (itemTotalCount <= 9){
							
							if (main.cfgDebug){
								main.debug("  results => " + recipeResult.toString());
							}
							
							
							main.sv.addRecipe(recipe);
							main.customUnshapedRecipes.add(recipeData);
							
						}else{
							main.log(Level.SEVERE, main.filCustomRecipes + " recipe #" + num + " has more than 9 items !");
						}
						
						
						
						
						
					}else if (line.equals("FURNACE")){
						if (main.cfgDebug){
							main.debug("------------------------------------------------");
							main.debug("  Furnace recipe:");
						}
						
						
						
						lineData = fileStream.readLine();
						lineData = main.processLine(lineData);
						// The text left of '%' is the source material and the text right of it is
						// the cook time in seconds. The result comes from the text after '=' on
						// the following line.
						split = lineData.split("%");
						
						
						lineData = fileStream.readLine();
						lineData = main.processLine(lineData);
						lineData = lineData.split("=")[1];
						
						MaterialData recipeSource = main.stringToMaterialData(split[0]); // ex. 14 = golden ore
						Double time;
						String timeStr = split[1].trim().toUpperCase();
						
						if (timeStr.equals("INSTANT")){ // also equals 0
							time = 0d;
						}else{
							time = Double.parseDouble(timeStr); // ex. 60secs
							
							// Any nonzero time below 0.1, negatives included, becomes 0: "0.05"
							// and "-2" both end up instant with a warning, while "0.3" stays 0.3.
							if (time != 0d && time < 0.1d){
								time = 0d;
								main.log(Level.WARNING, "furnace recipe has cooktime lower than 0.1, set to INSTANT");
							}
						}
						
						ItemStack recipeResult = main.stringToItemStack(lineData, (byte) 0); // ex. 266:4:2 = 2 gold ingots
						
						if (main.cfgDebug){
							main.debug(recipeSource.toString() + " burns " + time + " seconds and results " + recipeResult.toString());
						}
						
						
						
						FurnaceRecipe recipe = new FurnaceRecipe(recipeResult, recipeSource);
						
						main.sv.addRecipe(recipe);
						// Both maps are keyed by source material; one holds the full recipe and
						// the other only its time in seconds.
						main.customFurnaceRecipes.put(recipeSource, new StoreFurnaceRecipe(recipeSource, recipeResult, time));
						main.furnaceRecipeTimes.put(recipeSource, time);
						
						
						
						
						
					}else if (line.equals("ALCHEMY")){
						
					}
					
					
					
				} catch (Exception e){
					main.error(e, main.filCustomRecipes + " recipe #" + num + " error:");
				}

				// Advances once per line handled by the outer loop, so lines consumed inside a
				// branch are not counted, and #num follows recipe order when there are no stray
				// lines.
				num ++;
			}
			
			main.log("loaded " + main.customShapedRecipes.size() + " shaped, "
					+ main.customUnshapedRecipes.size() + " unshaped and "
					+ main.customFurnaceRecipes.size() + " furnace recipes.");
			
			fileStream.close();
			
		} catch (Exception e){
			e.printStackTrace();
		}
		
	}// LoadCustomRecipes(RecipeManager)
}// LoadCustomRecipes
