// Stand-in for the Bukkit server API (not the real library): a recipe the server can be given.
package org.bukkit.inventory;

public interface Recipe {
}// Recipe
