// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
	private final boolean op, sneaking;
	private final List<String> permissions;
	// The flags are the permission nodes held, with "op" and "sneak".
	public Player(String name, World world, Location location, List<String> flags) {
		super(name, world, location);
		op = flags.contains("op");
		sneaking = flags.contains("sneak");
		permissions = flags;
	}
	public boolean isSneaking() {
		return sneaking;
	}
	public boolean isOp() {
		return op;
	}
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}
	public void sendMessage(String message) {
		System.out.println("to " + name + ": " + message);
	}
}
