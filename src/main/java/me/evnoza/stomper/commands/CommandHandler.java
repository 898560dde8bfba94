/*
 * Handles the /stomper command. With no argument it points the sender to help, "help" prints a
 * short banner, and "reload" rereads the plugin config and pushes the new values into the
 * listener's static settings. Each branch first checks op status or a permission node. Any other
 * argument count, or an unknown single word, gets an error reply.
 */
package me.evnoza.stomper.commands;

import me.evnoza.stomper.Stomper;
import me.evnoza.stomper.events.PlayerListener;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandHandler implements CommandExecutor{
    /**
     * Kept only so the reload branch can call reloadConfig on the running plugin.
     */
    private Stomper plugin;
	private String NoPerm = "You do not have permission to perform this action";
    public CommandHandler(Stomper plugin){
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
        if (cmd.getName().equalsIgnoreCase("stomper")){
            // Only zero or one argument is handled; a single argument that is neither help nor
            // reload has no return inside case 1 and falls through into default.
            switch(args.length){
                //CMD: stomper
            	case 0:
            	   // Ops pass every check regardless of permission nodes, and the bare command
            	   // reuses the help node.
            	   if(!sender.isOp() && !sender.hasPermission("stomper.help")){
               		sender.sendMessage(ChatColor.DARK_RED + NoPerm);
               		return false;
              		}
            	sender.sendMessage(ChatColor.DARK_RED + "Not Enough Arguments");
                sender.sendMessage(ChatColor.DARK_RED + "Help: /stomper help");
                		return true;
                // CMD: stomper {argument)
                case 1:
                	// CMD: stomper help
                    if(args[0].equalsIgnoreCase("help")){
                        if(!sender.isOp() && !sender.hasPermission("stomper.help")){
                    		sender.sendMessage(ChatColor.DARK_RED + NoPerm);
                    		return false;
                    		}
                    		sender.sendMessage(ChatColor.DARK_GRAY + "-- " + ChatColor.GOLD + "Stomper" + ChatColor.DARK_GRAY + " --");
                    		sender.sendMessage(ChatColor.DARK_GRAY + "-- " + ChatColor.GOLD + "Created by BlockSmith" + ChatColor.DARK_GRAY + " --");
                    		sender.sendMessage(ChatColor.DARK_GRAY + "-- " + ChatColor.GOLD + "http://plugins.example/stomper/" + ChatColor.DARK_GRAY + " --");
                    		return true;
                	// CMD: stomper reload
                    }else if(args[0].equalsIgnoreCase("reload")){
                		if(!sender.isOp() && !sender.hasPermission("stomper.reload")){
                    		sender.sendMessage(ChatColor.DARK_RED + NoPerm);
                    		return false;
                    		}
                		// Order matters: ConfigReload reads its values back from
                		// plugin.getConfig(), so calling it before reloadConfig would leave the
                		// listener with the old settings.
                		plugin.reloadConfig();
                		PlayerListener.ConfigReload();
                		sender.sendMessage(ChatColor.GOLD + "Stomper Reloaded");
                		return true;
                	}
                default:
                	sender.sendMessage(ChatColor.DARK_RED + "Invalid Arguments");
                	sender.sendMessage(ChatColor.DARK_RED + "Help: /stomper help");
                    return false;
            }
        }
        // Reached only when the command name is not stomper.
        return false;
    }
}
