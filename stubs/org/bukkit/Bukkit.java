// Stand-in for the Bukkit API's Bukkit: it reaches the stand-in server's players.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {

	static Server server;

	public static void broadcast(String message, String permission){
		for(Player player : server.players.values()){
			if(permission == null || player.hasPermission(permission)) player.sendMessage(message);
		}
	}

	public static void broadcastMessage(String message){
		broadcast(message, null);
	}
}
