/*
 * Reads the restricted recipes file into main.uncraftableShaped and main.uncraftableUnshaped as
 * nine-slot material arrays, with null in unused slots. The outer loop watches for a SHAPED or
 * UNSHAPED header, and the branch reads the following lines itself. Errors go to main.error with
 * the recipe counter, and the loop carries on with the next line.
 */
package digi.recipeManager.data;

import digi.recipeManager.RecipeManager;

import java.io.BufferedReader;

import org.bukkit.material.MaterialData;

public class LoadUncraftable {
	public LoadUncraftable(RecipeManager main){
		String str = "// Restricted recipes, syntax:" + main.nlc
			+ "// :data value is optional, so is :amount" + main.nlc
			+ "// [ ] means optional" + main.nlc
			+ "// ... means previous syntax can be repeated" + main.nlc
			+ "// leave at least one empty line between recipes" + main.nlc
			+ "// characters case does not matter." + main.nlc
			+ "//" + main.nlc
			+ "// SHAPED" + main.nlc
			+ "// item:data [ + item:data + item:data ]" + main.nlc
			+ "// [ item:data + item:data + item:data ]" + main.nlc
			+ "// [ item:data + item:data + item:data ]" + main.nlc
			+ "//" + main.nlc
			+ "// or" + main.nlc
			+ "//" + main.nlc
			+ "// UNSHAPED" + main.nlc
			+ "// item:data [ + ... ]" + main.nlc
			+ "//" + main.nlc
		;
		BufferedReader fileStream = main.bufferedFile(main.filUncraftable, str);
		
		try {
			
			if (main.cfgDebug){
				main.debug("----------------------------------------------------------------");
				main.debug(main.filUncraftable + " list:");
			}
			
			String line;
			String lineData;
			String[] split;
			MaterialData[] recipeItems;
			MaterialData item;
			int index;
			int lineNum;
			int num = 1;
			
			while ((line = fileStream.readLine()) != null){
				line = main.processLine(line);
				if (line == null) continue;
				
				try{
					
					
					if (line.equals("SHAPED")){
						
						index = 0;
						lineNum = 0;
						
						MaterialData[] recipe = new MaterialData[9];
						
						while (lineNum < 3){
							lineData = fileStream.readLine();
							
							// The empty-line check runs on the raw text before processLine, so a
							// blank line or the end of the file closes the grid after fewer than
							// three rows, and the remaining slots stay null.
							if (lineData == null || lineData.isEmpty()) break; // MUST HAVE EMPTY LINE
							
							lineData = main.processLine(lineData);
							// A non-empty line that processLine discards is skipped without using
							// up a row.
							if (lineData == null) continue;
							
							split = lineData.split("\\+");
							
							int itemCount = Math.min(split.length, 3); // limit to 3 per row
							// Row r fills slots r*3 through r*3+2; items past the third on a row
							// are ignored.
							index = lineNum * 3;
							
							for (int i = 0; i < itemCount; i ++){
								
								item = main.stringToMaterialData(split[i]);
								
								// Type id 0 marks an empty cell, which leaves its slot null but
								// still moves on to the next column.
								if (item.getItemTypeId() != 0){
									recipe[index] = item;
								}
								
								index ++;
							}
							
							lineNum ++;
						}
						
						if (main.cfgDebug){
							main.debug("----------------------------------------------------------------");
							main.debug("  restricted shaped workbench recipe:");
							main.debug("  | " + recipe[0] + " + " + recipe[1] + " + " + recipe[2] + " |");
							main.debug("  | " + recipe[3] + " + " + recipe[4] + " + " + recipe[5] + " |");
							main.debug("  | " + recipe[6] + " + " + recipe[7] + " + " + recipe[8] + " |");
						}
						
						
						main.uncraftableShaped.add(recipe);
						
						
					}else if (line.equals("UNSHAPED")){
						
						if (main.cfgDebug){
							main.debug("----------------------------------------------------------------");
							main.debug("  unshaped workbench restricted recipe:");
						}
						
						lineData = fileStream.readLine();
						lineData = main.processLine(lineData);
						
						
						split = lineData.split("\\+");
						// Always nine slots; a line with fewer items leaves the rest null.
						recipeItems = new MaterialData[9];
						
						index = -1;
						
						
						for (String part : split){
							
							index ++;
							
							// A tenth item logs a message and stops the loop, but the first nine
							// are kept and the recipe is still added.
							if (index >= recipeItems.length){
								main.log(main.filUncraftable + " #" + num + " has over 9 different items !");
								break;
							}
							
							// Parts are trimmed here, unlike the shaped rows, which pass the raw
							// text between '+' signs.
							part = part.trim();
						
							recipeItems[index] = main.stringToMaterialData(part);
							
							if (main.cfgDebug){
								main.debug("  + " + recipeItems[index].toString());
							}
							
						}
						
						
						main.uncraftableUnshaped.add(recipeItems);
					}
					
					
					
				} catch (Exception e){
					main.error(e, main.filUncraftable + " #" + num + " error:");
				}
				
				num ++;
				
			}
			
			
			
			main.log("loaded " + main.uncraftableShaped.size() + " shaped and "
					+ main.uncraftableUnshaped.size() + " unshaped uncraftable recipes.");
			
			fileStream.close();
			
		} catch (Exception e){
			// Failures outside a single recipe, such as reading the file, are reported here, and
			// the close call is then skipped.
			main.error(e, main.filUncraftable + " error:");
		}
	}// LoadUncraftable(RecipeManager)
}// LoadUncraftable
