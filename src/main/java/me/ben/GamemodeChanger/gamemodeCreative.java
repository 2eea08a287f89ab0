/*
 * Handles game1, g1 and gc, switching the sender or a named online player to Creative mode. With
 * no argument the sender must be a player holding gamemode.change. With a name argument the target
 * is looked up through the server; a console sender skips the permission check, while a player
 * sender needs gamemode.change.player. Results are reported to the sender, the target and the
 * inherited logger.
 */
package me.ben.GamemodeChanger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gamemodeCreative extends GamemodeChanger implements CommandExecutor {
	
	 @Override
	  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
		      String[] args) {
		 
		 
		 
		 if((cmd.getName().equalsIgnoreCase("game1"))||(cmd.getName().equalsIgnoreCase("g1")) || (cmd.getName().equalsIgnoreCase("gc"))){
			// A single space marks "no argument"; the == and != tests below compare references
			// against this same interned literal, not contents, and args[0] is a different object.
			String check = " ";
			String infoSender = sender.getName();
			Player playerCheck = null;
			if (sender instanceof Player){
				playerCheck = (Player) sender;
			}
			if (args.length < 1){
				check = " ";
			}else{
				check = args[0];
			}			
			if(check == " "){
				// A console sender has no player to switch, so only a warning is logged and
				// nothing is sent back to it.
				if(playerCheck == null){
					log.warning("This command can only be run by a player");
					return true;
				}
				if(hasPermission((Player)sender, "gamemode.change")){
				((Player)sender).setGameMode(GameMode.CREATIVE);
				sender.sendMessage(ChatColor.DARK_PURPLE+"Creative Mode Active");
				log.info("[GameModeCmd] " + infoSender + ": /" + cmd.getName() + " " + check);
				return true;
				}else{
					sender.sendMessage(ChatColor.RED + "Insufficient Permissions For This Command");
					log.info("[GameModeCmd] " + infoSender + ": /" + cmd.getName() + " " + check);
					log.warning(infoSender + " Insufficient Permissions");
					return true;
				}
			}
			if(check != " "){
				Player player = sender.getServer().getPlayer(check);
				if(player != null){
					// A console sender switches the target with no permission check and no log
					// line.
					if(playerCheck == null){
						player.setGameMode(GameMode.CREATIVE);
						player.sendMessage(ChatColor.DARK_PURPLE+"Creative Mode Active");
						sender.sendMessage(check + " has Creative Mode Active");
						return true;
					}
					if(hasPermission((Player)sender, "gamemode.change.player")){
						player.setGameMode(GameMode.CREATIVE);
						sender.sendMessage(ChatColor.DARK_PURPLE+ check+" has Creative Mode Active");
						player.sendMessage(ChatColor.DARK_PURPLE+ "Creative Mode Active");
						log.info("[GameModeCmd] " + infoSender + ": /" + cmd.getName() + " " + check);
						return true;
					}else{
						sender.sendMessage(ChatColor.RED + "Insufficient Permissions For This Command");
						log.info("[GameModeCmd] " + infoSender + ": /" + cmd.getName() + " " + check);
						log.warning(infoSender + " Insufficient Permissions");
					}
				}else if(playerCheck == null){
						// A console sender gets a plain not-found message. A player is told the
						// name is offline only with gamemode.change.player, so an unpermitted
						// player sees the same permission error whether or not the name is online.
						sender.sendMessage(check + " could not be found");
						return true;
						}else{
							if(hasPermission((Player)sender, "gamemode.change.player")){
							sender.sendMessage(ChatColor.RED + check+" is not Online");
							log.info("[GameModeCmd] " + infoSender + ": /" + cmd.getName() + " " + check);
							}else{
								sender.sendMessage(ChatColor.RED + "Insufficient Permissions For This Command");
								log.info("[GameModeCmd] " + infoSender + ": /" + cmd.getName() + " " + check);
								log.warning(infoSender + " Insufficient Permissions");
							}
						}
						// Every named-target path that has not returned ends here, including a
						// refused target, so each of them reports the command as handled.
						return true;
			}
			}
		// Returning false makes the server show the command's usage text; only names other than
		// game1, g1 and gc reach here.
		return false;
		 }

}
