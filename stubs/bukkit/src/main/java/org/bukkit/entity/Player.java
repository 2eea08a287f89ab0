// Stand-in for Bukkit's Player: an online player of the stand-in server, whose messages are printed
// with its name in front.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final Server server;
	private final PrintStream out;
	private boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, Server server, PrintStream out) {
		this.name = name;
		this.server = server;
		this.out = out;
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}
}
