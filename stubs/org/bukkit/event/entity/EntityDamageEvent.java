// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Holds damage data and a cancel flag; unlike Bukkit's class, it is neither an Event nor
 * Cancellable.
 */
public class EntityDamageEvent {
	public enum DamageCause {
		FALL
	}
	private final Entity entity;
	private final DamageCause cause;
	private final double damage;
	private boolean cancelled;
	public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
		this.entity = entity;
		this.cause = cause;
		this.damage = damage;
	}
	public Entity getEntity() {
		return entity;
	}
	public DamageCause getCause() {
		return cause;
	}
	public double getDamage() {
		return damage;
	}
	public boolean isCancelled() {
		return cancelled;
	}
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
