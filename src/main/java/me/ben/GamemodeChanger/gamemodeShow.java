/*
 * Tells a player sender the game mode of themselves or of a named online player, answering the g
 * command. Console senders are refused with a log warning before the argument is used. Showing
 * one's own mode needs no permission. Looking up another player needs gamemode.change.player,
 * checked through the inherited static hasPermission.
 */
package me.ben.GamemodeChanger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gamemodeShow extends GamemodeChanger implements CommandExecutor {
	
	 @Override
	  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
		      String[] args) {
		if(cmd.getName().equalsIgnoreCase("g")){
			String check = " ";
			Player playerCheck = null;
			if (sender instanceof Player){
				playerCheck = (Player) sender;
			}
			if (args.length < 1){
				check = " ";
			}else{
				check = args[0];
			}			
			if(playerCheck == null){
				log.warning("This command can only be run by a player");
				return true;
			}
				if(check == " "){
					// Any mode other than SURVIVAL is reported as Creative Mode.
					if(((Player)sender).getGameMode().equals(GameMode.SURVIVAL)){
						sender.sendMessage(ChatColor.DARK_PURPLE+"Your current gamemode: "+ChatColor.GOLD+"Survial Mode");
					}else{
						sender.sendMessage(ChatColor.DARK_PURPLE+"Your current gamemode: "+ChatColor.GOLD+"Creative Mode");
					}
				return true;
				}
				if(check != " "){
					Player player = sender.getServer().getPlayer(check);
					if(player != null){
						if(hasPermission((Player)sender, "gamemode.change.player")){
							if(player.getGameMode().equals(GameMode.SURVIVAL)){
								sender.sendMessage(ChatColor.DARK_PURPLE+check+"'s current gamemode: "+ChatColor.GOLD+"Survial Mode");
							}else{
								sender.sendMessage(ChatColor.DARK_PURPLE+check+"'s current gamemode: "+ChatColor.GOLD+"Creative Mode");
							}
						}else{
							sender.sendMessage(ChatColor.RED + "Insufficient Permissions For This Command");
						}
					}else if(hasPermission((Player)sender, "gamemode.change.player")){
							sender.sendMessage(ChatColor.RED + check+" is not Online");						
							}else{
								sender.sendMessage(ChatColor.RED + "Insufficient Permissions For This Command");
							}
					// Every named-target branch ends here, so each of them reports the command as
					// handled.
					return true;
				}
				}
			return false;
		 
	 }

}
