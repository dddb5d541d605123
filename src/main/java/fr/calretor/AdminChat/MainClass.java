/*
 * Runs a Bukkit plugin that relays player-typed text through three commands, tickets, a and b,
 * each with a colour-coded prefix read from the plugin config. onEnable makes sure the three
 * prefix keys exist, because onCommand reads and rewrites those prefixes on every call. Each
 * command joins its arguments, turns & into the § colour marker and substitutes %name%,
 * %servername%, %bukkitversion% and %version% before sending.
 */
package fr.calretor.AdminChat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin implements Listener {

	public void onEnable(){
		getServer().getPluginManager().registerEvents(this, this);
		FileConfiguration config = this.getConfig();
		config.options().copyDefaults(true);
		// A missing key is stored as an empty string, so the prefix lookups in onCommand get a
		// string to call replaceAll on.
		if(getConfig().getString("Tickets") == null){
			getConfig().set("Tickets", "");
		}
		if(getConfig().getString("Broadcast") == null){
			getConfig().set("Broadcast", "");
		}
		if(getConfig().getString("AdminChannel") == null){
			getConfig().set("AdminChannel", "");
		}
		
		saveConfig();
	}

	public void onDisable(){

	}

	/**
	 * Always returns true, including for non-players and refused permissions, so Bukkit never
	 * prints the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Every command here is player-only
		if(!(sender instanceof Player)) return true;
		Player player = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("tickets") && sender instanceof Player){
			String message = "";
			// Each argument is followed by one space, so ["hi","all"] becomes "hi all " with a
			// trailing space, and no arguments gives "".
			for(int i = 0; i < args.length; i++){
				message += args[i] + " ";
			}
			// Only colour codes are translated in the tickets body; the placeholders are expanded
			// in the prefix alone.
			message = message.replaceAll("&", "§");
			String prefix = getConfig().getString("Tickets");
			prefix = prefix.replaceAll("&", "§");
			prefix = prefix.replaceAll("%name%", player.getName());
			prefix = prefix.replaceAll("%servername%", getServer().getServerName());
			prefix = prefix.replaceAll("%bukkitversion%", getServer().getBukkitVersion());
			prefix = prefix.replaceAll("%version%", getServer().getVersion());
			// Delivered only to holders of adminchat.chat, while the sender needs no permission.
			Bukkit.broadcast(prefix + " " + message, "adminchat.chat");
			player.sendMessage("§aSuccess !");
		}

		if(cmd.getName().equalsIgnoreCase("a") && sender instanceof Player){
			if(!player.hasPermission("adminchat.chat")) return true;
			String message = "";
			for(int i = 0; i < args.length; i++){
				message += args[i] + " ";
			}
			message = message.replaceAll("&", "§");
			// Placeholders are expanded in the body too, so typing %name% shows the sender's own
			// name.
			message = message.replaceAll("%name%", player.getName());
			message = message.replaceAll("%servername%", getServer().getServerName());
			message = message.replaceAll("%bukkitversion%", getServer().getBukkitVersion());
			message = message.replaceAll("%version%", getServer().getVersion());
			String prefix = getConfig().getString("AdminChannel");
			prefix = prefix.replaceAll("&", "§");
			prefix = prefix.replaceAll("%name%", player.getName());
			prefix = prefix.replaceAll("%servername%", getServer().getServerName());
			prefix = prefix.replaceAll("%bukkitversion%", getServer().getBukkitVersion());
			prefix = prefix.replaceAll("%version%", getServer().getVersion());
			Bukkit.broadcast(prefix + " " + message, "adminchat.chat");
		}

		if(cmd.getName().equalsIgnoreCase("b") && sender instanceof Player){
			if(!player.hasPermission("adminchat.broadcast")) return true;
			String message = "";
			for(int i = 0; i < args.length; i++){
				message += args[i] + " ";
			}
			message = message.replaceAll("&", "§");
			message = message.replaceAll("%name%", player.getName());
			message = message.replaceAll("%servername%", getServer().getServerName());
			message = message.replaceAll("%bukkitversion%", getServer().getBukkitVersion());
			message = message.replaceAll("%version%", getServer().getVersion());
			String prefix = getConfig().getString("Broadcast");
			prefix = prefix.replaceAll("&", "§");
			prefix = prefix.replaceAll("%name%", player.getName());
			prefix = prefix.replaceAll("%servername%", getServer().getServerName());
			prefix = prefix.replaceAll("%bukkitversion%", getServer().getBukkitVersion());
			prefix = prefix.replaceAll("%version%", getServer().getVersion());
			// The arguments are checked only after both strings are built; with none, nothing is
			// broadcast and only the sender sees the usage hint.
			if(args.length > 0){
				// Unlike the other two commands, this goes to every player, not just permission
				// holders.
				Bukkit.broadcastMessage(prefix + " " + message);
			} else {
				player.sendMessage("§d[AdminChat] §cNot Enought Arguments. Must be : §b/b <message>");
			}
		}
		return true;
	}

}
