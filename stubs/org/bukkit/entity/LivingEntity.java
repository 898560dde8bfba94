// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class LivingEntity extends Entity {
	public final String name;
	private double health = 20;
	public LivingEntity(String name, World world, Location location) {
		super(world, location);
		this.name = name;
		world.entities.put(name, this);
	}
	/**
	 * Health can go below zero here, unlike Bukkit.
	 */
	public void damage(double amount) {
		health -= amount;
	}
	public String toString() {
		return name + " health " + health;
	}
}
