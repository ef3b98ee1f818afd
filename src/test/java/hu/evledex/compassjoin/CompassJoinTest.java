/*
 * Drives the CompassJoin plug-in through the stub server, one console-style action string at a
 * time. Each test calls start, which loads the bundled config.yml with optional text replacements,
 * clears the plug-in's static porting state and enables a new plug-in on a new Server. It then
 * feeds actions through play and checks the cancellation results, the open menu's title and what
 * each player received. Calling start again inside a test discards the earlier server and its
 * players.
 */
package hu.evledex.compassjoin;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompassJoinTest {

	/**
	 * OPEN right-clicks slot 0, where the join compass lands under the default slot setting; DELAY
	 * is the head of the config's delay block, completed with false or true to make an edit.
	 */
	private static final String JOIN = "join Steve", OPEN = "use Steve 0 RIGHT_CLICK_AIR", DELAY = "delay:\n  enabled: ";
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Server server;
	
	// Enables the plug-in on a new stand-in server; with edits (text, replacement, ...), on the
	// bundled config so edited.
	private File start(String... edits) throws Exception {
		File config = new File(tmp.newFolder(), "config.yml");
		String yml = new String(Files.readAllBytes(new File("src/main/resources/config.yml").toPath()), "UTF-8");
		// Edits come in pairs, and text missing from the bundled file is left unchanged without
		// error, so an edit must match exactly, indentation included; an odd count throws
		// ArrayIndexOutOfBoundsException.
		for(int i = 0; i < edits.length; i += 2)
			yml = yml.replace(edits[i], edits[i + 1]);
		// With no edits the folder stays empty, so the plug-in must create config.yml itself, as
		// the first test checks.
		if(edits.length > 0)
			Files.write(config.toPath(), yml.getBytes("UTF-8"));
		// This state is static and outlives each server; clearing it stops a transfer pending from
		// an earlier start from leaking in.
		CompassJoin.porting.clear();
		// The constructor installs itself as Bukkit's server, so it must run before enable.
		server = new Server();
		new CompassJoin().enable(config.getParentFile());
		return config;
	}
	
	// true when the last action's event was cancelled
	private boolean play(String... lines) throws Exception {
		boolean cancelled = false;
		for(String line : lines)
			cancelled = server.play(line);
		return cancelled;
	}
	
	private Player steve(){
		return server.player("Steve");
	}
	
	private String openTitle(){
		return steve().open == null ? null : steve().open.getTitle();
	}
	
	@Test
	public void startWritesBundledConfigOnceAndReadsItAsUtf8() throws Exception {
		assertTrue(start().exists());
		start("&8Servers", "Főmenü");
		play(JOIN, OPEN);
		assertEquals("Főmenü", openTitle());
	}
	
	@Test
	public void joinGivesCompassInSlotWhenEnabled() throws Exception {
		start("slot: 0", "slot: 4");
		// Stone put in slot 4 first shows that joining overwrites whatever holds the configured
		// slot.
		play("give Steve 4 STONE", JOIN);
		assertEquals(CompassJoin.compass, steve().getInventory().getItem(4));
		// This is a new server, so Steve joins with an empty inventory and slot 0 stays empty.
		start("enabled: true\n    slot", "enabled: false\n    slot");
		play(JOIN);
		assertNull(steve().getInventory().getItem(0));
	}
	
	@Test
	public void compassDropIsCancelledUnlessCanThrow() throws Exception {
		start();
		assertTrue(play(JOIN, "drop Steve 0"));
		assertFalse(play("give Steve 1 STONE", "drop Steve 1"));
		start("can-throw: false", "can-throw: true");
		assertFalse(play(JOIN, "drop Steve 0"));
	}
	
	@Test
	public void rightClickWithCompassOpensMainMenu() throws Exception {
		start();
		assertFalse(play(JOIN, "use Steve 0 LEFT_CLICK_AIR"));
		// A plain compass is not equal to the plug-in's compass, so it opens nothing until
		// same-material is true.
		assertFalse(play("give Steve 1 COMPASS", "use Steve 1 RIGHT_CLICK_AIR"));
		assertNull(openTitle());
		assertTrue(play("use Steve 0 RIGHT_CLICK_BLOCK"));
		assertEquals("§8Servers", openTitle());
		start("same-material: false", "same-material: true");
		assertFalse(play("give Steve 2 STONE", "use Steve 2 RIGHT_CLICK_AIR"));
		assertTrue(play("give Steve 1 COMPASS", "use Steve 1 RIGHT_CLICK_AIR"));
	}
	
	@Test
	public void inventoryIconOpensThatMenu() throws Exception {
		start();
		assertTrue(play(JOIN, OPEN, "click Steve 15"));
		assertEquals("§8Minigames", openTitle());
	}
	
	@Test
	public void serverIconSendsPlayerAndWinsOverInventory() throws Exception {
		start("server: survival", "server: survival\n      inventory: games");
		assertTrue(play(JOIN, OPEN, "click Steve 11"));
		assertNull(openTitle());
		assertEquals(Arrays.asList("BungeeCord: Connect survival"), steve().received);
	}
	
	@Test
	public void delayedTransferWaitsRefusesMenuDropsQuittersAndCanBeSilent() throws Exception {
		start(DELAY + "false", DELAY + "true");
		play(JOIN, OPEN, "click Steve 11", "join Alex", "use Alex 0 RIGHT_CLICK_AIR", "click Alex 11");
		assertTrue(play(OPEN));
		assertNull(openTitle());
		// Alex quits before his transfer falls due, and rejoining does not restore it; 59 ticks is
		// one short of 3 seconds at 20 ticks a second.
		play("quit Alex", "join Alex", "wait 59");
		assertEquals(Arrays.asList("§aYou will be sent in 3 seconds.", "§cYou are already being sent."), steve().received);
		play("wait 1");
		assertEquals("BungeeCord: Connect survival", steve().received.get(2));
		assertEquals(1, server.player("Alex").received.size());
		// messages.enabled false silences both messages
		start(DELAY + "false", DELAY + "true", "enabled: true\n    delay", "enabled: false\n    delay");
		play(JOIN, OPEN, "click Steve 11", OPEN, "wait 60");
		assertEquals(Arrays.asList("BungeeCord: Connect survival"), steve().received);
	}
	
	@Test
	public void menuClicksAreCancelledAndReopenOthersPass() throws Exception {
		start();
		assertFalse(play(JOIN, "click Steve 0"));
		assertTrue(play(OPEN, "click Steve 0"));
		assertEquals("§8Servers", openTitle());
	}
	
}
