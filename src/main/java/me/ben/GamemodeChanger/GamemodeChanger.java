/*
 * Registers the game-mode chat commands and holds the permission lookup they share. onEnable first
 * calls setupPermissions, which stores the Permissions plugin's handler in a static field. It then
 * binds each command name to an executor. The executors extend this class and call the static
 * hasPermission, so they all see that one handler. With no Permissions plugin the handler stays
 * null and checks fall back to operator status.
 */
package me.ben.GamemodeChanger;

import com.nijiko.permissions.PermissionHandler;
import com.nijikokun.bukkit.Permissions.Permissions;

import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class GamemodeChanger extends JavaPlugin {

	public static GamemodeChanger plugin;
	Logger log = Logger.getLogger("Minecraft");
	
	/**
	 * Static so that every executor object, each a separate subclass instance, reads the handler
	 * found by the single onEnable call; null means the operator fallback.
	 */
	public static PermissionHandler permissionHandler;

	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		log.info("["+ pdfFile.getName() + "]"
				+ " Version: " + pdfFile.getVersion()
				+ " is Disabled");
	}

	public void onEnable() {
		// Runs before any executor is bound, so hasPermission already sees the handler when the
		// first command arrives.
		setupPermissions();
		PluginDescriptionFile pdfFile = this.getDescription();
		
		
		// Several names share an executor class, and each executor checks cmd.getName() against
		// its own list of names, so a name bound here must also appear in that class's check or
		// the command returns false.
		getCommand("g").setExecutor(new gamemodeShow());
		getCommand("g0").setExecutor(new gamemodeSurvival());
		getCommand("g1").setExecutor(new gamemodeCreative());
		getCommand("gs").setExecutor(new gamemodeSurvival());
		getCommand("gc").setExecutor(new gamemodeCreative());
		
		getCommand("game0").setExecutor(new gamemodeSurvival());
		getCommand("game1").setExecutor(new gamemodeCreative());
		
		getCommand("ghelp").setExecutor(new gamemodeHelp());
		getCommand("ghelp1").setExecutor(new gamemodeHelp());
		getCommand("ghelp2").setExecutor(new gamemodeHelp());
		
		
		log.info("[" + pdfFile.getName() + "]" + " Version: "
				+ pdfFile.getVersion() + " is Enabled");
	}
	private void setupPermissions() {

	      // A handler kept in the static field is reused, so a repeat enable does not look it up
	      // again.
	      if (permissionHandler != null) {

	          return;

	      }

	      

	      Plugin permissionsPlugin = this.getServer().getPluginManager().getPlugin("Permissions");

	      

	      if (permissionsPlugin == null) {

	          log.info("Permission system not detected, defaulting to OP");

	          return;

	      }
	      
	      permissionHandler = ((Permissions) permissionsPlugin).getHandler();
	      
	      log.info("Found and will use plugin "+permissionsPlugin.getDescription().getFullName());

	  }

	// Falls back to OP status when no permission plugin is present
	static boolean hasPermission(Player player, String node) {
		if (permissionHandler == null) {
			return player.isOp();
		}
		return permissionHandler.has(player, node);
	}
}
