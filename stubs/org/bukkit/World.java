// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.LivingEntity;

public class World {
	public final Map<String, LivingEntity> entities = new LinkedHashMap<>();
	/**
	 * Only prints the effect and location; data and radius are ignored.
	 */
	public void playEffect(Location location, Effect effect, int data, int radius) {
		System.out.println("effect " + effect + " at " + location);
	}
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("sound " + sound + " pitch " + pitch + " at " + location);
	}
}
