// Stand-in for the Bukkit server API (not the real library): chat colours.
package org.bukkit;

/**
 * Prints as its colour code, the section sign and one hex digit.
 */
public enum ChatColor {
	DARK_GREEN('2'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'),
	YELLOW('e'), WHITE('f');
	
	private final char code;
	
	ChatColor(char code){
		this.code = code;
	}
	
	@Override
	public String toString(){
		return "\u00A7" + this.code;
	}
}// ChatColor
