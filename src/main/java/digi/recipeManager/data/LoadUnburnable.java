/*
 * Reads the unburnable file, one material per line, into main.unburnable. Each line is cleaned by
 * processLine and converted with stringToMaterialData. A line that throws is reported by its entry
 * number and skipped, with a stack trace in debug mode or a warning otherwise. The collection size
 * is logged after the whole file is read.
 */
package digi.recipeManager.data;

import digi.recipeManager.RecipeManager;

import java.io.BufferedReader;
import java.util.logging.Level;

import org.bukkit.material.MaterialData;

public class LoadUnburnable {
	public LoadUnburnable(RecipeManager main){
		String str = "// Restricted furnace fuels (coal, lava_bucket, etc), syntax:" + main.nlc
			+ "// :data value is optional" + main.nlc
			+ "//" + main.nlc
			+ "// item:data" + main.nlc;
		BufferedReader fileStream = main.bufferedFile(main.filUnburnable, str);
		
		try {
			String line;
			MaterialData item;
			int num = 1;
			
			if (main.cfgDebug){
				main.debug("----------------------------------------------------------------");
				main.debug(main.filUnburnable + " list:");
			}
			
			while ((line = fileStream.readLine()) != null){
				line = main.processLine(line);
				// Lines that processLine turns into null are skipped before the counter advances,
				// so they get no number.
				if (line == null) continue;
				
				try{
					
					item = main.stringToMaterialData(line);
					
					
					main.unburnable.add(item);
					
					if (main.cfgDebug){
						main.debug("  " + item.toString());
					}
					
				} catch (Exception e){
					if (main.cfgDebug){
						main.debug(main.filUnburnable + " #" + num + " error:");
						e.printStackTrace();
					}else{
						main.log(Level.WARNING, main.filUnburnable + " #" + num + " error: " + e.getMessage());
					}
				}
				
				num ++;
			}
			
			main.log("loaded " + main.unburnable.size() + " unburnable materials.");
			
			
			
			fileStream.close();
			
		} catch (Exception e){
			e.printStackTrace();
		}
	}// LoadUnburnable(RecipeManager)
}// LoadUnburnable
