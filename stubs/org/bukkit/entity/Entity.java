// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final World world;
	private final Location location;
	public Entity(World world, Location location) {
		this.world = world;
		this.location = location;
	}
	public Location getLocation() {
		return location;
	}
	public World getWorld() {
		return world;
	}
	/**
	 * Measures from this entity's location per axis; Bukkit grows the entity's bounding box
	 * instead.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<>();
		for (Entity other : world.entities.values()) {
			Location at = other.location;
			if (other != this && Math.abs(at.x - location.x) <= x && Math.abs(at.y - location.y) <= y
					&& Math.abs(at.z - location.z) <= z) {
				nearby.add(other);
			}
		}
		return nearby;
	}
}
