// Stand-in for the Bukkit server (the host program, not rebuilt): loads plugin jars or class
// folders, registers the commands their plugin.yml declares, and runs console lines (README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Logger log = Logger.getLogger("Minecraft");
	private final PrintStream out;

	private final Handler handler = new Handler() {
		public void publish(LogRecord record) {
			out.println(record.getLevel() + " " + record.getMessage());
		}
		public void flush() {
		}
		public void close() {
		}
	};

	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println(message);
		}
		public String getName() {
			return "CONSOLE";
		}
		public Server getServer() {
			return Server.this;
		}
	};

	public static void main(String[] args) throws Exception {
		URL[] jars = new URL[args.length];
		for (int i = 0; i < args.length; i++) {
			jars[i] = new File(args[i]).toURI().toURL();
		}
		new Server(new File("plugins"), System.out, jars).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Loads every plugin through one class loader, then enables them all. */
	@SuppressWarnings("unchecked")
	public Server(File pluginFolder, PrintStream out, URL... jars) throws Exception {
		this.out = out;
		log.setUseParentHandlers(false);
		log.addHandler(handler);
		ClassLoader loader = new URLClassLoader(jars, getClass().getClassLoader());
		for (URL jar : jars) {
			Map<String, Object> yml;
			try (URLClassLoader own = new URLClassLoader(new URL[] {jar}, null);
					InputStream in = own.getResourceAsStream("plugin.yml")) {
				yml = new Yaml().load(in);
			}
			String name = (String) yml.get("name");
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
			plugin.init(this, new PluginDescriptionFile(name, String.valueOf(yml.get("version"))), new File(pluginFolder, name));
			plugins.put(name, plugin);
			for (String command : ((Map<String, ?>) yml.getOrDefault("commands", Map.of())).keySet()) {
				commands.put(command, new PluginCommand(command));
			}
		}
		for (JavaPlugin plugin : plugins.values()) {
			plugin.onEnable();
		}
	}

	/** Runs console lines until "stop" or the end of the input, then stops. */
	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			dispatch(line);
		}
		stop();
	}

	/** One console line: "join NAME", "op NAME", "NAME: /COMMAND ARGS" or "COMMAND ARGS". */
	public void dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], this, out));
		} else if (words[0].equals("op")) {
			players.get(words[1]).setOp(true);
		} else if (words[0].endsWith(":")) {
			Player player = players.get(words[0].substring(0, words[0].length() - 1));
			command(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		} else {
			command(console, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void command(CommandSender sender, String label, String[] args) {
		// The lookup is case-sensitive in this stub, unlike Bukkit, which lowercases command
		// labels.
		PluginCommand command = commands.get(label);
		if (command == null) {
			// This text differs from Bukkit's own unknown-command reply. The first test looks only
			// for "Unknown command".
			out.println("Unknown command: " + label);
		} else {
			command.execute(sender, label, args);
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins.values()) {
			plugin.onDisable();
		}
		log.removeHandler(handler);
	}

	public PluginManager getPluginManager() {
		return plugins::get;
	}

	/** The online player of that name, or null. */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
}
