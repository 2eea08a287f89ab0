/*
 * Prints fixed help text for the ghelp, ghelp1 and ghelp2 commands, ignoring any arguments. A
 * console sender gets the same plain list of name-taking commands whichever page it asks for. A
 * player gets a coloured page: ghelp and ghelp1 show page 1, the forms acting on the sender, and
 * ghelp2 shows page 2, the forms taking a player name. The text is hand-written, so it must be
 * edited whenever commands are added or renamed in onEnable.
 */
package me.ben.GamemodeChanger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class gamemodeHelp extends GamemodeChanger implements CommandExecutor {
	
	 @Override
	  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
		      String[] args) {
		
		
		// The page is chosen by the command name, not by an argument, so ghelp and ghelp1 both
		// give page 1.
		if((cmd.getName().equalsIgnoreCase("ghelp1")) || (cmd.getName().equalsIgnoreCase("ghelp"))){
			
			Player playerCheck = null;
			if (sender instanceof Player){
				playerCheck = (Player) sender;
			}
			// The console list leaves out g, which gamemodeShow rejects for console senders after
			// logging a warning.
			if(playerCheck == null){
				sender.sendMessage("g0 <player>"+"\t\tSets defined user to Survival");
				sender.sendMessage("g1 <player>"+"\t\tSets defined user to Creative");
				sender.sendMessage("gs <player>"+"\t\tSets defined user to Survival");
				sender.sendMessage("gc <player>"+"\t\tSets defined user to Creative");
				sender.sendMessage("game0 <player>"+"\t\tSets defined user to Survival");
				sender.sendMessage("game1 <player>"+"\t\tSets defined user to Creative");
				return true;
			}else{
			sender.sendMessage(ChatColor.GOLD+ "GameModeChanger Help:");
			sender.sendMessage(ChatColor.GOLD+ "Page 1 of 2");
			// ghelp<page> refers to typing ghelp1 or ghelp2, each a separately registered command.
			sender.sendMessage(ChatColor.GREEN+"ghelp<page>"+ ChatColor.GRAY+"\t:Brings up help to specific page");
			sender.sendMessage(ChatColor.GREEN+"g"+ ChatColor.GRAY+"\t:Shows current users Gamemode");
			sender.sendMessage(ChatColor.GREEN+"g0"+ ChatColor.GRAY+"\t:Sets current user to Survival");
			sender.sendMessage(ChatColor.GREEN+"gs"+ ChatColor.GRAY+"\t:Sets current user to Survival");
			sender.sendMessage(ChatColor.GREEN+"game0"+ ChatColor.GRAY+"\t:Sets current user to Survival");
			sender.sendMessage(ChatColor.GREEN+"g1"+ ChatColor.GRAY+"\t:Sets current user to Creative");
			sender.sendMessage(ChatColor.GREEN+"gc"+ ChatColor.GRAY+"\t:Sets current user to Creative");
			sender.sendMessage(ChatColor.GREEN+"game1"+ ChatColor.GRAY+"\t:Sets current user to Creative");
			return true;
			}
		}
		// The console branch here repeats page 1's console list line for line, so the two must be
		// edited together.
		if(cmd.getName().equalsIgnoreCase("ghelp2")){
			
			
			Player playerCheck = null;
			if (sender instanceof Player){
				playerCheck = (Player) sender;
			}
			if(playerCheck == null){
				sender.sendMessage("g0 <player>"+"\t\tSets defined user to Survival");
				sender.sendMessage("g1 <player>"+"\t\tSets defined user to Creative");
				sender.sendMessage("gs <player>"+"\t\tSets defined user to Survival");
				sender.sendMessage("gc <player>"+"\t\tSets defined user to Creative");
				sender.sendMessage("game0 <player>"+"\t\tSets defined user to Survival");
				sender.sendMessage("game1 <player>"+"\t\tSets defined user to Creative");
				return true;
			}else{
			sender.sendMessage(ChatColor.GOLD+ "GameModeChanger Help:");
			sender.sendMessage(ChatColor.GOLD+ "Page 2 of 2");
			// These forms take a player name, which the executors gate behind
			// gamemode.change.player when the sender is a player.
			sender.sendMessage(ChatColor.GREEN+"g <Player>"+ ChatColor.GRAY+"\t:Shows defined users Gamemode");
			sender.sendMessage(ChatColor.GREEN+"g0 <Player>"+ ChatColor.GRAY+"\t:Sets defined user to Survival");
			sender.sendMessage(ChatColor.GREEN+"gs <Player>"+ ChatColor.GRAY+"\t:Sets defined user to Survival");
			sender.sendMessage(ChatColor.GREEN+"game0 <Player>"+ ChatColor.GRAY+"\t:Sets defined user to Survival");
			sender.sendMessage(ChatColor.GREEN+"g1 <Player>"+ ChatColor.GRAY+"\t:Sets defined user to Creative");
			sender.sendMessage(ChatColor.GREEN+"gc <Player>"+ ChatColor.GRAY+"\t:Sets defined user to Creative");
			sender.sendMessage(ChatColor.GREEN+"game1 <Player>"+ ChatColor.GRAY+"\t:Sets defined user to Creative");
			return true;
			}
		}
		


		// Returning false makes the server show usage; only a name bound to this class in onEnable
		// but missing from both checks would reach here.
		return false;
		
	 }
}
