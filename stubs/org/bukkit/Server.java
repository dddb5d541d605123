// Stand-in for the Bukkit API's Server, and the server that runs the plug-in.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	Map<String, Player> players = new LinkedHashMap<>();
	Map<String, Map<String, Object>> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	JavaPlugin plugin;

	public Server(File plugins) throws Exception {
		plugin = (JavaPlugin) Class.forName("" + description.get("main")).getConstructor().newInstance();
		plugin.server = this;
		plugin.config = new FileConfiguration(new File(plugins, description.get("name") + "/config.yml"));
		Bukkit.server = this;
		plugin.onEnable();
	}

	public Server getPluginManager(){
		return this;
	}

	/**
	 * The listener is ignored here, so no events reach the plug-in, unlike Bukkit, which registers
	 * its handlers.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){
	}

	public String getServerName(){
		return "Stand-in";
	}

	public String getBukkitVersion(){
		return "1.0";
	}

	/**
	 * Both versions are fixed at 1.0 here, while Bukkit reports the running server's versions.
	 */
	public String getVersion(){
		return "1.0";
	}

	// name or name=permission,permission
	public Player join(String player){
		String[] parts = player.split("[=,]");
		players.put(parts[0], new Player(parts[0], Arrays.copyOfRange(parts, 1, parts.length)));
		return players.get(parts[0]);
	}

	// Runs "<command> <words>", typed after a slash.
	public void dispatch(CommandSender sender, String line){
		String[] words = line.split(" +");
		if(description.get("commands").containsKey(words[0])){
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		} else {
			sender.sendMessage("Unknown command");
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for(String player : args) server.join(player);
		Scanner input = new Scanner(System.in);
		while(input.hasNextLine()){
			String[] line = input.nextLine().split(" */", 2);
			if(line.length > 1) server.dispatch(line[0].isEmpty() ? new CommandSender("CONSOLE") : server.players.get(line[0]), line[1]);
		}
		server.plugin.onDisable();
	}
}
