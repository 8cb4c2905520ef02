/*
 * Reads the unsmeltable file, one material per line, into main.unsmeltable. Each line is cleaned
 * by processLine and converted with stringToMaterialData. A line that throws is reported by its
 * entry number and skipped, with a stack trace in debug mode or a warning otherwise. The
 * collection size is logged once the file has been read.
 */
package digi.recipeManager.data;

import digi.recipeManager.RecipeManager;

import java.io.BufferedReader;
import java.util.logging.Level;

import org.bukkit.material.MaterialData;

public class LoadUnsmeltable {
	public LoadUnsmeltable(RecipeManager main){
		String str = "// Restricted smeltable items (sand, iron_ore, etc), syntax:" + main.nlc
			+ "// :data value is optional" + main.nlc
			+ "// characters case does not matter." + main.nlc
			+ "//" + main.nlc
			+ "// item:data" + main.nlc;
		BufferedReader fileStream = main.bufferedFile(main.filUnsmeltable, str);
		
		try {
			String line;
			MaterialData item;
			int num = 1;
			
			if (main.cfgDebug){
				main.debug("----------------------------------------------------------------");
				main.debug(main.filUnsmeltable + " list:");
			}
			
			while ((line = fileStream.readLine()) != null){
				line = main.processLine(line);
				if (line == null) continue;
				
				try{
					
					
					item = main.stringToMaterialData(line);
					
					
					main.unsmeltable.add(item);
					
					if (main.cfgDebug){
						main.debug("  " + item.toString());
					}
					
				} catch (Exception e){
					if (main.cfgDebug){
						main.debug(main.filUnsmeltable + " #" + num + " error:");
						e.printStackTrace();
					}else{
						main.log(Level.WARNING, main.filUnsmeltable + " #" + num + " error: " + e.getMessage());
					}
				}
				
				num ++;
			}
			
			main.log("loaded " + main.unsmeltable.size() + " unsmeltable materials.");
			
			
			
			fileStream.close();
			
		} catch (Exception e){
			// Failures while reading the file land here; they are printed rather than logged, and
			// close is skipped.
			e.printStackTrace();
		}
	}// LoadUnsmeltable(RecipeManager)
}// LoadUnsmeltable
