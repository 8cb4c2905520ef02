// Stand-in for the Bukkit server API (not the real library): how a player interacted.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}// Action
