/*
 * Turns a permitted player's fall damage into a stomp that passes the damage on to nearby mobs and
 * players. The constructor reads the settings from the plugin config into static fields, and
 * ConfigReload refreshes them in place. ConfigReload needs the plugin stored by the constructor,
 * so a listener must be built first. OnFall cancels the faller's damage when it exceeds the
 * threshold or when a target is hit, then damages entities around the player. Afterwards it either
 * restores the fall damage or charges the faller a fixed FallDamage.
 */
package me.evnoza.stomper.events;

import me.evnoza.stomper.Stomper;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class PlayerListener implements Listener{
	/**
	 * Static so the static ConfigReload can update them; every instance shares one set of values.
	 */
	private static int Range;
	private static int FallForStomp;
	private static int FallDamage;
	private static Stomper plugin;
	private static boolean MustHitTarget;
	private static boolean MobsCanBeStomped;
	private static boolean PlayersCanBeStomped;
	private static boolean ShiftingReducesDamage;
	private static boolean StompParticals;
	private static boolean StompSound;
	private static double ShiftReduction;
	public PlayerListener(Stomper plugin) {
		PlayerListener.plugin = plugin;
		Range = plugin.getConfig().getInt("Range");
		FallForStomp = plugin.getConfig().getInt("FallForStomp");
		FallDamage = plugin.getConfig().getInt("FallDamage");
		MustHitTarget = plugin.getConfig().getBoolean("MustHitTarget");
		MobsCanBeStomped = plugin.getConfig().getBoolean("MobsCanBeStomped");
		PlayersCanBeStomped = plugin.getConfig().getBoolean("PlayersCanBeStomped");
		ShiftingReducesDamage = plugin.getConfig().getBoolean("ShiftingReducesDamage");
		StompParticals = plugin.getConfig().getBoolean("StompParticals");
		StompSound = plugin.getConfig().getBoolean("StompSound");
		ShiftReduction = plugin.getConfig().getDouble("ShiftReduction");
	}
	@EventHandler
	public void OnFall(EntityDamageEvent event){
		Entity ent = event.getEntity();
                //Checking if affected entity is a player
		if (ent instanceof Player){
			Player player = (Player) ent;
			if (player.hasPermission("stomper.stomp") && event.getCause() == EntityDamageEvent.DamageCause.FALL){ //player has perms to stomp
				Boolean targethit = false;
				// The test is strict: with FallForStomp 4, a fall of exactly 4 damage is not
				// cancelled here, though hitting a target below still cancels it.
				if (event.getDamage() > FallForStomp){                   //Checks if fall damage is large enough to stomp
					event.setCancelled(true);
					if(StompParticals){                                  //Particals
						Location loc = player.getLocation();
						player.getWorld().playEffect(loc, Effect.STEP_SOUND, 1, 5); 
					}
					if(StompSound){                                      //Stompy noise
						Location loc = player.getLocation();
						player.getWorld().playSound(loc, Sound.DIG_STONE, 5, -5);
						player.getWorld().playSound(loc, Sound.DIG_STONE, 5, -3);
						player.getWorld().playSound(loc, Sound.DIG_STONE, 5, -1);
						player.getWorld().playSound(loc, Sound.DIG_STONE, 5, 1);
						player.getWorld().playSound(loc, Sound.DIG_STONE, 5, 3);
						player.getWorld().playSound(loc, Sound.DIG_STONE, 5, 5);
					}
					
				}
				// Runs even below the threshold, so any fall of a permitted player can damage
				// nearby entities. Each Range value is half the width of the search box on that
				// axis.
				for (Entity nearby : player.getNearbyEntities(Range, Range, Range)) {
					if(MobsCanBeStomped && nearby instanceof LivingEntity && (nearby instanceof Player == false)){ //Can mobs be damaged
						LivingEntity mob = (LivingEntity) nearby;
						mob.damage(event.getDamage());
						event.setCancelled(true);
						targethit = true;
					}
					if(PlayersCanBeStomped && nearby instanceof Player){ //Can players be damaged
						Player targetplayer = (Player) nearby;
						// Players holding the bypass node take no damage and do not count as a
						// hit.
						if (!targetplayer.hasPermission("stomper.stomp.bypass")){
							if(targetplayer.isSneaking()){ //Target is sneaking
								if(ShiftingReducesDamage){ //If shift reduces damage
									// The product is truncated: 7 damage with ShiftReduction 0.5
									// gives 3.5, which the cast turns into 3.
									int Damage = (int) (event.getDamage()*ShiftReduction);
									targetplayer.damage(Damage);
								}
							} else {
								targetplayer.damage(event.getDamage());
							}
							event.setCancelled(true);
							targethit = true;
						}
					}
				}
				// With MustHitTarget set and nothing hit, the player takes the normal fall damage
				// even if the threshold check cancelled it. Otherwise a fall above the threshold
				// costs the faller FallDamage in place of the real damage.
				if(MustHitTarget && targethit == false){
					event.setCancelled(false); //Restoring fall damage if no target was hit
				} else if(FallDamage > 0 && event.getDamage() > FallForStomp){ //Applies fall damage if Fall Damage is >0
					player.damage(FallDamage);
				}
				return;
			}
		}
	}
        //Refreshes Configuration settings for /stomper reload
	public static void ConfigReload(){
		Range = plugin.getConfig().getInt("Range");
		FallForStomp = plugin.getConfig().getInt("FallForStomp");
		FallDamage = plugin.getConfig().getInt("FallDamage");
		MustHitTarget = plugin.getConfig().getBoolean("MustHitTarget");
		MobsCanBeStomped = plugin.getConfig().getBoolean("MobsCanBeStomped");
		PlayersCanBeStomped = plugin.getConfig().getBoolean("PlayersCanBeStomped");
		ShiftingReducesDamage = plugin.getConfig().getBoolean("ShiftingReducesDamage");
		StompParticals = plugin.getConfig().getBoolean("StompParticals");
		StompSound = plugin.getConfig().getBoolean("StompSound");
		ShiftReduction = plugin.getConfig().getDouble("ShiftReduction");
	}


}
