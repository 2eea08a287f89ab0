// Stand-in for the Permissions plugin: a player holds a node when permissions.properties in the
// plugin's data folder lists it for that name (Steve=gamemode.change,gamemode.change.player).
package com.nijikokun.bukkit.Permissions;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.Properties;

import org.bukkit.plugin.java.JavaPlugin;

import com.nijiko.permissions.PermissionHandler;

public class Permissions extends JavaPlugin {

	/** Reads the grants file on every check; without the file nobody holds a node. */
	public PermissionHandler getHandler() {
		return (player, node) -> {
			Properties grants = new Properties();
			try (Reader in = new FileReader(getDataFolder() + "/permissions.properties")) {
				grants.load(in);
			} catch (IOException e) {
				return false;
			}
			return Arrays.asList(grants.getProperty(player.getName(), "").split(",")).contains(node);
		};
	}
}
