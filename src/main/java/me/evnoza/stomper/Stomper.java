/*
 * Sets the plug-in up on enable: copies the default config if none exists, registers the player
 * listener and binds the stomper command's executor.
 */
package me.evnoza.stomper;

import me.evnoza.stomper.commands.CommandHandler;
import me.evnoza.stomper.events.PlayerListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Stomper extends JavaPlugin{
	@Override
	public void onEnable(){
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
		getCommand("stomper").setExecutor(new CommandHandler(this));
	}
}
