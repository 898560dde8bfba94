// Stand-in for a Minecraft server: starts the plug-in that plugin.yml names, then reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
	public final Map<String, Command> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final World world = new World();
	/**
	 * Returns the server itself; Bukkit's getPluginManager gives a separate PluginManager object.
	 */
	public Server getPluginManager() {
		return this;
	}
	/**
	 * The plug-in argument is ignored here; Bukkit's PluginManager ties each listener to its
	 * plug-in.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	// The console is an op.
	public boolean isOp() {
		return true;
	}
	public boolean hasPermission(String node) {
		return true;
	}
	public void sendMessage(String message) {
		System.out.println(message);
	}
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Server server = new Server();
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
		for (String name : commands.keySet()) {
			server.commands.put(name, new Command(name, commands.get(name).get("usage")));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.server = server;
		plugin.dataFolder = new File(args.length > 0 ? args[0] : "plugins", (String) description.get("name"));
		plugin.onEnable();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			CommandSender sender = server;
			if (words.length > 1 && words[1].startsWith("/")) {
				sender = (Player) server.world.entities.get(words[0]);
				words = Arrays.copyOfRange(words, 1, words.length);
			}
			if (words[0].startsWith("/")) {
				String label = words[0].substring(1);
				Command command = server.commands.get(label);
				if (command == null) {
					System.out.println("Unknown command: " + label);
				} else {
					command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
				}
			} else if (words[0].equals("mob")) {
				new LivingEntity(words[1], server.world, location(words));
			} else if (words[0].equals("player")) {
				new Player(words[1], server.world, location(words), Arrays.asList(words).subList(5, words.length));
			} else if (words[0].equals("fall")) {
				LivingEntity entity = server.world.entities.get(words[1]);
				double damage = Double.parseDouble(words[2]);
				EntityDamageEvent event = new EntityDamageEvent(entity, EntityDamageEvent.DamageCause.FALL, damage);
				for (Listener listener : server.listeners) {
					// Calls every @EventHandler method with the damage event whatever its
					// parameter type; Bukkit calls only handlers for that event type, in priority
					// order.
					for (Method method : listener.getClass().getMethods()) {
						if (method.isAnnotationPresent(EventHandler.class)) {
							method.invoke(listener, event);
						}
					}
				}
				if (!event.isCancelled()) {
					entity.damage(damage);
				}
				for (LivingEntity each : server.world.entities.values()) {
					System.out.println(each);
				}
			}
		}
	}
	private static Location location(String[] words) {
		return new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
	}
}
