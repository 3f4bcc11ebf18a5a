package prinoRa;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Starts the stand-in server as README does, in the tests' working directory, with the plugin from
 * its classes, and runs typed lines, returning what they printed.
 */
final class StandIn {
	static Server server;
	static JavaPlugin plugin;

	interface Step {
		void run() throws Exception;
	}

	/** Starts on an empty plugins folder, or on one holding the given config.yml. */
	static String start(String config, boolean economy) throws Exception {
		// Deepest paths first, since a folder is deleted only once it is empty; this also clears
		// files other plugins wrote.
		if (new File("plugins").exists())
			try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		if (config != null) {
			Files.createDirectories(Path.of("plugins/prinoRa"));
			Files.writeString(Path.of("plugins/prinoRa/config.yml"), config);
		}
		return capture(() -> {
			// Each start builds a new server, dropping the players, ops and balances of the one
			// before.
			server = new Server();
			if (!economy) server.getServicesManager().providers.clear();
			plugin = server.load(StandIn.class.getClassLoader());
		});
	}

	/** In plugins/prinoRa/config.yml, replaces the pattern's first match after the given text. */
	static void editConfig(String after, String pattern, String replacement) throws Exception {
		Path config = Path.of("plugins/prinoRa/config.yml");
		String text = Files.readString(config);
		// A text that does not occur gives −1 here, and substring then throws.
		int at = text.indexOf(after);
		Files.writeString(config, text.substring(0, at) + text.substring(at).replaceFirst(pattern, replacement));
	}

	static String run(String... lines) throws Exception {
		return capture(() -> {
			for (String line : lines)
				server.handle(line);
		});
	}

	static String capture(Step step) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			step.run();
		} finally {
			// Restored even when the step throws, so a failure never leaves later output captured.
			System.setOut(out);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}
}
