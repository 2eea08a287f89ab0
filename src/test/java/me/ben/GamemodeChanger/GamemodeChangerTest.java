package me.ben.GamemodeChanger;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.bukkit.ChatColor.DARK_PURPLE;
import static org.bukkit.ChatColor.GOLD;
import static org.bukkit.ChatColor.RED;
import static org.bukkit.GameMode.CREATIVE;
import static org.bukkit.GameMode.SURVIVAL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.nijikokun.bukkit.Permissions.Permissions;

/** Runs the stand-in server with the plugin as built, typing console and player lines. */
class GamemodeChangerTest {

	/**
	 * The refusal text with its red colour code, counted in the output to tell how many commands
	 * were refused.
	 */
	private static final String REFUSED = RED + "Insufficient Permissions For This Command";

	/**
	 * Each test gets a fresh folder, so grants written by one test never reach another.
	 */
	@TempDir
	File pluginFolder;
	/**
	 * Holds everything printed since start, so later calls to type return the whole history and
	 * not just the new lines.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void resetHandler() {
		// The static handler would otherwise keep the Permissions handler from the grants test and
		// leak it into later tests.
		GamemodeChanger.permissionHandler = null;
	}

	@AfterEach
	void stop() {
		// Runs each plugin's onDisable and detaches the handler from the shared "Minecraft"
		// logger. In the first test this is a second stop, after that test's output was already
		// checked.
		server.stop();
	}

	private String start(boolean withPermissions, String... lines) throws Exception {
		// The code source is the folder or jar that holds the compiled plugin, which is where the
		// server looks for plugin.yml.
		URL plugin = GamemodeChanger.class.getProtectionDomain().getCodeSource().getLocation();
		URL permissions = Permissions.class.getProtectionDomain().getCodeSource().getLocation();
		// Autoflush keeps the buffer current after each line, and UTF-8 keeps the section-sign
		// colour codes intact.
		PrintStream out = new PrintStream(printed, true, UTF_8);
		// The server loads every plugin before enabling any, so this plugin can find Permissions
		// while it is enabled even though Permissions comes second.
		server = withPermissions ? new Server(pluginFolder, out, plugin, permissions) : new Server(pluginFolder, out, plugin);
		return type(lines);
	}

	private String type(String... lines) {
		for (String line : lines) {
			server.dispatch(line);
		}
		return printed.toString(UTF_8);
	}

	private GameMode mode(String name) {
		return server.getPlayer(name).getGameMode();
	}

	private static int count(String text, String part) {
		// The -1 limit keeps trailing empty pieces, so the piece count minus one is the number of
		// matches: "a,b," split on "," gives 3 pieces, which makes 2. The quote stops "[" in
		// "[Steve]" from being read as a regex.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	@Test
	void enableRegistersTheTenCommandsAndDisableLogs() throws Exception {
		start(false);
		for (String command : List.of("g", "g0", "g1", "gs", "gc", "game0", "game1", "ghelp", "ghelp1", "ghelp2")) {
			int before = printed.size();
			// Only the size growing is checked, so a console warning such as the players-only
			// refusal still counts as output.
			assertTrue(!type(command).contains("Unknown command") && printed.size() > before, command);
		}
		server.stop();
		String out = type();
		// Without Permissions loaded, the fallback notice is logged before the enable line.
		assertTrue(out.startsWith("INFO Permission system not detected, defaulting to OP\n"
				+ "INFO [GamemodeChanger] Version: 1.0 is Enabled\n"));
		assertTrue(out.endsWith("INFO [GamemodeChanger] Version: 1.0 is Disabled\n"));
	}

	@Test
	void showTellsOwnModeAndAnOpAnotherPlayers() throws Exception {
		// The console puts Alex in Creative without any permission check. "Survial" is matched
		// exactly as the plugin prints it.
		String out = start(false, "join Steve", "join Alex", "op Steve", "g1 Alex", "Steve: /g", "Steve: /g Alex");
		assertTrue(out.contains("[Steve] " + DARK_PURPLE + "Your current gamemode: " + GOLD + "Survial Mode"));
		assertTrue(out.contains("[Steve] " + DARK_PURPLE + "Alex's current gamemode: " + GOLD + "Creative Mode"));
	}

	@Test
	void survivalSwitchesSelfAndNamedPlayer() throws Exception {
		start(false, "join Steve", "join Alex", "op Steve", "g1 Steve", "g1 Alex", "Steve: /g0", "Steve: /gs Alex");
		assertEquals(SURVIVAL, mode("Steve"));
		assertEquals(SURVIVAL, mode("Alex"));
		// Both message checks match output from the earlier "/gs Alex", which the buffer still
		// holds. Only the mode check covers /game0.
		String out = type("g1 Steve", "Steve: /game0");
		assertEquals(SURVIVAL, mode("Steve"));
		assertTrue(out.contains("[Steve] " + DARK_PURPLE + "Alex has Survial Mode Active"));
		assertTrue(out.contains("[Alex] " + DARK_PURPLE + "Survival Mode Active"));
	}

	@Test
	void creativeSwitchesSelfAndNamedPlayer() throws Exception {
		start(false, "join Steve", "join Alex", "op Steve", "Steve: /g1", "Steve: /gc Alex");
		assertEquals(CREATIVE, mode("Steve"));
		assertEquals(CREATIVE, mode("Alex"));
		String out = type("g0 Steve", "Steve: /game1");
		assertEquals(CREATIVE, mode("Steve"));
		assertTrue(out.contains("[Steve] " + DARK_PURPLE + "Alex has Creative Mode Active"));
		assertTrue(out.contains("[Alex] " + DARK_PURPLE + "Creative Mode Active"));
	}

	@Test
	void helpShowsPagesToPlayersAndAPlainListToTheConsole() throws Exception {
		// /ghelp and /ghelp1 both show page 1, so there are 2 matches. The console's ghelp and
		// ghelp2 each print the full plain list once, so there are 2 more.
		String out = start(false, "join Steve", "Steve: /ghelp", "Steve: /ghelp1", "Steve: /ghelp2", "ghelp", "ghelp2");
		assertEquals(2, count(out, "[Steve] " + GOLD + "Page 1 of 2"));
		assertEquals(1, count(out, "[Steve] " + GOLD + "Page 2 of 2"));
		assertEquals(2, count(out, "\ngame1 <player>\t\tSets defined user to Creative\n"));
	}

	@Test
	void senderWithoutTheNodeIsRefusedAndNoModeChanges() throws Exception {
		String out = start(false, "join Steve", "join Alex", "g1 Steve",
				"Alex: /g1", "Steve: /g0", "Alex: /gc Steve", "Alex: /gs Steve", "Alex: /g Steve");
		assertEquals(SURVIVAL, mode("Alex"));
		assertEquals(CREATIVE, mode("Steve"));
		assertEquals(5, count(out, REFUSED));
		assertTrue(out.contains("WARNING Alex Insufficient Permissions"));
	}

	@Test
	void offlineNameIsNotOnlineWithTheNodeRefusedWithoutAndNotFoundForTheConsole() throws Exception {
		String out = start(false, "join Steve", "join Alex", "op Steve",
				"Steve: /g1 Nobody", "Steve: /g0 Nobody", "Steve: /g Nobody",
				"Alex: /g1 Nobody", "Alex: /g0 Nobody", "Alex: /g Nobody", "g1 Nobody", "g0 Nobody");
		assertEquals(3, count(out, "[Steve] " + RED + "Nobody is not Online"));
		assertEquals(3, count(out, "[Alex] " + REFUSED));
		assertEquals(2, count(out, "\nNobody could not be found"));
	}

	@Test
	void consoleOwnFormIsRefusedAndNamedFormSwitchesWithoutCheck() throws Exception {
		String out = start(false, "join Alex", "g1", "g0", "g Alex", "g1 Alex");
		// "g Alex" is refused from the console too, which makes three warnings, while "g1 Alex"
		// switches Alex.
		assertEquals(3, count(out, "WARNING This command can only be run by a player"));
		assertEquals(CREATIVE, mode("Alex"));
		assertTrue(out.contains("\nAlex has Creative Mode Active\n"));
		type("gs Alex");
		assertEquals(SURVIVAL, mode("Alex"));
	}

	@Test
	void grantsFileDecidesNotOpStatus() throws Exception {
		File grants = new File(pluginFolder, "Permissions/permissions.properties");
		grants.getParentFile().mkdirs();
		Files.writeString(grants.toPath(), "Alex=gamemode.change\n");
		// Alex is granted only gamemode.change, so /gc works but /g0 Steve is refused. Steve is op
		// but has no grant, so /g1 is refused too, giving two refusals.
		String out = start(true, "join Steve", "join Alex", "op Steve", "Alex: /gc", "Alex: /g0 Steve", "Steve: /g1");
		assertTrue(out.startsWith("INFO Found and will use plugin Permissions v1.0\n"));
		assertEquals(CREATIVE, mode("Alex"));
		assertEquals(SURVIVAL, mode("Steve"));
		assertEquals(2, count(out, REFUSED));
	}
}
