// Stand-in of a Bukkit server (see README): loads the plug-in that plugin.yml on the classpath names,
// then reads console lines: "op <name>", "join <name>", "<name> /<command> [args]", "<command> [args]" and "stop".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server {

	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> online = new HashMap<>();
	private final Set<String> ops = new HashSet<>();
	private JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			print(message);
		}

		/** The console has every permission, as on a server. */
		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public ConsoleServer(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(System.out);
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				server.handle(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.disable();
	}

	/** Reads plugin.yml, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public void enable() throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand(name));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", (String) description.get("name")), commands);
		plugin.onEnable();
	}

	public void disable() {
		plugin.onDisable();
	}

	/** Carries out one console line. */
	public void handle(String line) {
		String[] words = line.split(" +");
		if (words.length == 2 && words[0].equals("op")) {
			ops.add(words[1].toLowerCase());
			print(words[1] + " is now an operator");
		} else if (words.length == 2 && words[0].equals("join")) {
			join(words[1]);
		} else if (words.length >= 2 && words[1].startsWith("/") && getPlayer(words[0]) != null) {
			execute(getPlayer(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		} else if (commands.containsKey(words[0].toLowerCase())) {
			execute(console, words[0], Arrays.copyOfRange(words, 1, words.length));
		} else {
			print("Usage: op <name> | join <name> | <online name> /<command> [args] | <command> [args] | stop");
		}
	}

	/** Hands a typed command to the plug-in's executor for it. */
	private void execute(CommandSender sender, String label, String[] args) {
		PluginCommand command = commands.get(label.toLowerCase());
		if (command == null) {
			print("Unknown command: " + label);
		} else {
			command.execute(sender, label, args);
		}
	}

	/** Fires the login event, and the join event when the login is allowed. */
	private void join(String name) {
		Player player = new Player(name, this);
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print(name + " login refused: " + login.getKickMessage());
			return;
		}
		online.put(name.toLowerCase(), player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		print(name + " joined");
	}

	public void print(String line) {
		out.println(line);
	}

	public boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	/**
	 * Bukkit fires kick and quit events when a player is kicked; this stub only drops the player
	 * and prints a line.
	 */
	public void kick(Player player, String message) {
		online.remove(player.getName().toLowerCase());
		print(player.getName() + " was kicked: " + message);
	}

	/**
	 * Bukkit's getPlayer also accepts a name prefix of an online player; this stub finds only the
	 * exact name, ignoring case.
	 */
	@Override
	public Player getPlayer(String name) {
		return online.get(name.toLowerCase());
	}

	@Override
	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = getPlayer(name);
		return player != null ? player : new OfflinePlayer(name);
	}

	@Override
	public CommandSender getConsoleSender() {
		return console;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

}
