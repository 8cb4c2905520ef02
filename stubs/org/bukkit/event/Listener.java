// Stand-in for the Bukkit server API (not the real library): what registerEvent takes.
package org.bukkit.event;

public interface Listener {
}// Listener
