// Stand-in for the Bukkit API's CommandSender: it prints and keeps what it receives.
package org.bukkit.command;

import java.util.*;

public class CommandSender {

	public List<String> received = new ArrayList<>();
	String name;
	String[] permissions;

	public CommandSender(String name, String... permissions){
		this.name = name;
		this.permissions = permissions;
	}

	public String getName(){
		return name;
	}

	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
		received.add(message);
	}

	public boolean hasPermission(String permission){
		return Arrays.asList(permissions).contains(permission);
	}
}
