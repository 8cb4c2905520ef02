// Stand-in for the Bukkit server API (not the real library): materials with their numeric ids.
package org.bukkit;

import java.util.HashMap;

/**
 * Blocks and items by their real numeric ids, enough for ordinary recipes.
 */
public enum Material {
	/**
	 * Only these materials exist here; other names or ids give null from matchMaterial, where
	 * Bukkit's fuller list would match them.
	 */
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), SAPLING(6), BEDROCK(7), WATER(8),
	STATIONARY_WATER(9), LAVA(10), STATIONARY_LAVA(11), SAND(12), GRAVEL(13), GOLD_ORE(14), IRON_ORE(15),
	COAL_ORE(16), LOG(17), LEAVES(18), SPONGE(19), GLASS(20), LAPIS_ORE(21), LAPIS_BLOCK(22), DISPENSER(23),
	SANDSTONE(24), NOTE_BLOCK(25), WOOL(35), YELLOW_FLOWER(37), RED_ROSE(38), BROWN_MUSHROOM(39),
	RED_MUSHROOM(40), GOLD_BLOCK(41), IRON_BLOCK(42), DOUBLE_STEP(43), STEP(44), BRICK(45), TNT(46),
	BOOKSHELF(47), MOSSY_COBBLESTONE(48), OBSIDIAN(49), TORCH(50), CHEST(54), DIAMOND_ORE(56),
	DIAMOND_BLOCK(57), WORKBENCH(58), FURNACE(61), BURNING_FURNACE(62), LADDER(65), RAILS(66),
	REDSTONE_ORE(73), SNOW(78), ICE(79), SNOW_BLOCK(80), CACTUS(81), CLAY(82), JUKEBOX(84), FENCE(85),
	PUMPKIN(86), NETHERRACK(87), SOUL_SAND(88), GLOWSTONE(89), JACK_O_LANTERN(91),
	IRON_SPADE(256), IRON_PICKAXE(257), IRON_AXE(258), FLINT_AND_STEEL(259), APPLE(260), BOW(261),
	ARROW(262), COAL(263), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), IRON_SWORD(267),
	WOOD_SWORD(268), WOOD_SPADE(269), WOOD_PICKAXE(270), WOOD_AXE(271), STONE_SWORD(272),
	STONE_SPADE(273), STONE_PICKAXE(274), STONE_AXE(275), DIAMOND_SWORD(276), DIAMOND_SPADE(277),
	DIAMOND_PICKAXE(278), DIAMOND_AXE(279), STICK(280), BOWL(281), MUSHROOM_SOUP(282), STRING(287),
	FEATHER(288), SULPHUR(289), SEEDS(295), WHEAT(296), BREAD(297), FLINT(318), PORK(319),
	GRILLED_PORK(320), GOLDEN_APPLE(322), SIGN(323), BUCKET(325), WATER_BUCKET(326), LAVA_BUCKET(327),
	REDSTONE(331), SNOW_BALL(332), LEATHER(334), MILK_BUCKET(335), CLAY_BRICK(336), CLAY_BALL(337),
	SUGAR_CANE(338), PAPER(339), BOOK(340), SLIME_BALL(341), EGG(344), COMPASS(345), GLOWSTONE_DUST(348),
	RAW_FISH(349), COOKED_FISH(350), INK_SACK(351), BONE(352), SUGAR(353);
	
	private static final HashMap<Integer, Material> byId = new HashMap<Integer, Material>();
	private final int id;
	
	static{
		for (Material material : values()){
			byId.put(material.id, material);
		}
	}
	
	Material(int id){
		this.id = id;
	}
	
	public int getId(){
		return this.id;
	}
	
	/**
	 * The material with that id, or null.
	 */
	public static Material getMaterial(int id){
		return byId.get(id);
	}
	
	/**
	 * A numeric id or a name in any case; null when neither matches.
	 */
	public static Material matchMaterial(String name){
		try{
			return getMaterial(Integer.parseInt(name));
		} catch (NumberFormatException e){
			try{
				// Bukkit also turns spaces into underscores and drops other non-word characters
				// before looking up the name; this only upper-cases, so "iron ore" gives null
				// here.
				return valueOf(name.toUpperCase());
			} catch (IllegalArgumentException e2){
				return null;
			}
		}
	}
}// Material
