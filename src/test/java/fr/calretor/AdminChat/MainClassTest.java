/*
 * Runs the plug-in end to end: each test first writes a config with Tickets and Broadcast
 * prefixes, builds a Server that enables the plug-in, and joins a player holding both adminchat
 * permissions and one holding none. Tests then dispatch commands and compare what the two senders
 * received.
 */
package fr.calretor.AdminChat;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class MainClassTest {

	File config = new File("target/AdminChat/config.yml");
	Server server;
	Player mod, steve;

	@Before
	public void start() throws Exception {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "Tickets: '&c%name%'\nBroadcast: '&d%version%'\n".getBytes());
		server = new Server(new File("target"));
		mod = server.join("Mod=adminchat.chat,adminchat.broadcast");
		steve = server.join("Steve");
	}

	@Test
	public void startKeepsSetKeysAndStoresMissingOneEmpty() throws Exception {
		// Enabling rewrote the file, keeping both set keys in order and adding AdminChannel as an
		// empty string.
		assertEquals("[Tickets: '&c%name%', Broadcast: '&d%version%', AdminChannel: '']", Files.readAllLines(config.toPath()).toString());
	}

	String received(){
		return mod.received + "" + steve.received;
	}

	@Test
	public void ticketReachesChatHoldersWithPlaceholdersInPrefixOnly(){
		server.dispatch(steve, "tickets &ehelp %name%");
		assertEquals("[§cSteve §ehelp %name% ][§aSuccess !]", received());
	}

	@Test
	public void staffChatReachesHoldersAndComesFromHoldersOnly(){
		server.dispatch(steve, "a hi");
		server.dispatch(mod, "a &ehi %name%");
		// Steve lacks adminchat.chat, so his message reaches nobody; the empty AdminChannel prefix
		// leaves only a leading space.
		assertEquals("[ §ehi Mod ][]", received());
	}

	@Test
	public void broadcastReachesAllAndNeedsPermissionAndWords(){
		server.dispatch(steve, "b hi");
		server.dispatch(mod, "b &ehi %name%");
		server.dispatch(mod, "b");
		// The Broadcast prefix gets 1.0 from Server.getVersion.
		assertEquals("[§d1.0 §ehi Mod , §d[AdminChat] §cNot Enought Arguments. Must be : §b/b <message>][§d1.0 §ehi Mod ]", received());
	}

	@Test
	public void consoleCommandSendsNothing(){
		server.dispatch(new CommandSender("CONSOLE"), "tickets help");
		assertEquals("[][]", received());
	}
}
