/*
 * Reads the custom fuels file and records a burn time for each material in main.customFuels. Each
 * line is cleaned by processLine, split on '%' into a material and an optional burn time, and put
 * into the map. A line that throws is reported with its entry number and skipped, so the rest
 * still load, and the map size is logged at the end.
 */
package digi.recipeManager.data;

import digi.recipeManager.RecipeManager;

import java.io.BufferedReader;
import java.util.logging.Level;

import org.bukkit.material.MaterialData;

public class LoadCustomFuels {
	public LoadCustomFuels(RecipeManager main){
		String str = "// Custom furnace fuels, syntax:" + main.nlc
			+ "// :data value is optional" + main.nlc
			+ "// characters case does not matter." + main.nlc
			+ "//" + main.nlc
			+ "// item:data % burntime (1, 5, 60, etc)" + main.nlc
			+ "//" + main.nlc;
		BufferedReader fileStream = main.bufferedFile(main.filCustomFuels, str);
		
		try {
			String line;
			String[] split;
			MaterialData item;
			int burnTime;
			// Counts only lines that survive processLine, so error numbers count entries, not raw
			// file lines.
			int num = 1;
			
			if (main.cfgDebug){
				main.debug("----------------------------------------------------------------");
				main.debug(main.filCustomFuels + " list:");
			}
			
			
			while ((line = fileStream.readLine()) != null){
				line = main.processLine(line);
				if (line == null) continue;
				
				try{
					split = line.split("%");
					// Burn time defaults to 1 and is clamped to at least 1: "coal % 60" gives 60,
					// while "coal % 0" or a line with no '%' gives 1. A non-number throws and is
					// caught below.
					burnTime = 1;
					
					if (split.length > 1 && split[1] != null){
						burnTime = Math.max(Integer.parseInt(split[1].trim()), burnTime);
					}
					
					item = main.stringToMaterialData(split[0].trim());
					
					
					main.customFuels.put(item, burnTime);
					
					if (main.cfgDebug){
						main.debug("  " + item.toString());
					}
				} catch (Exception e){
					if (main.cfgDebug){
						main.debug(main.filCustomFuels + " #" + num + " error:");
						e.printStackTrace();
					}else{
						main.log(Level.WARNING, main.filCustomFuels + " #" + num + " error: " + e.getMessage());
					}
				}
				
				num ++;
			}
			
			main.log("loaded " + main.customFuels.size() + " custom fuels.");
			
			fileStream.close();
			
		} catch (Exception e){
			e.printStackTrace();
		}
	}// LoadCustomFuels(RecipeManager)
}// LoadCustomFuels
