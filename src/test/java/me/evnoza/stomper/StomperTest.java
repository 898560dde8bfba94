/*
 * Drives the plug-in through the stubbed Server.main: each test uses a fresh temporary plugins
 * folder, may rewrite one config line, types console lines and compares the captured output. Lines
 * are commands (optionally after a player's name), "player" and "mob" lines that place entities,
 * and "fall" lines that fire a fall-damage event and then print every entity's health.
 */
package me.evnoza.stomper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StomperTest {
	/**
	 * Places steve at 0 64 0 holding the stomper.stomp node, and a zombie one block away on x.
	 */
	static final String STEVE = "player steve 0 64 0 stomper.stomp", ZOMBIE = "mob zombie 1 64 0";
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	// Starts the server stand-in, sets a line of config.yml once enabled, types the lines.
	String run(String setting, String... lines) {
		Path config = plugins.getRoot().toPath().resolve("Stomper/config.yml");
		// Server.main first reads the console only after onEnable has saved the default config, so
		// the edit lands on that file; returning -1 then moves the sequence on to the typed lines.
		InputStream edit = new InputStream() {
			public int read() throws IOException {
				String text = new String(Files.readAllBytes(config));
				// (?m) lets ^ match at each line start, so the whole line of the named key is
				// replaced.
				Files.write(config, text.replaceAll("(?m)^" + setting.split(":")[0] + ":.*", setting).getBytes());
				return -1;
			}
		};
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setIn(new SequenceInputStream(edit, new ByteArrayInputStream(String.join("\n", lines).getBytes())));
		try {
			System.setOut(new PrintStream(out, true, "UTF-8"));
			Server.main(new String[] {plugins.getRoot().getPath()});
			System.setOut(console);
			// Drops colour codes (the section sign plus one character that ChatColor prints), so
			// expectations are plain text.
			return out.toString("UTF-8").replaceAll("\u00a7.", "");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void enable() throws IOException {
		run("");
		assertTrue(new String(Files.readAllBytes(plugins.getRoot().toPath().resolve("Stomper/config.yml"))).contains("Range: 3"));
	}

	@Test
	public void noArgument() {
		assertEquals("Not Enough Arguments\nHelp: /stomper help\n", run("", "/stomper"));
	}

	@Test
	public void help() {
		assertTrue(run("", "/stomper help").matches("-- Stomper --\n-- Created by .*\n-- http.*\n"));
	}

	@Test
	public void reload() {
		assertTrue(run("MobsCanBeStomped: false", STEVE, ZOMBIE, "fall steve 8", "/stomper reload", "fall steve 8")
				.matches("(?s).*zombie health 12.0\nStomper Reloaded.*zombie health 12.0\n"));
	}

	@Test
	public void invalidArguments() {
		String usage = "Invalid Arguments\nHelp: /stomper help\n/stomper [help|reload]\n";
		assertEquals(usage + usage, run("", "/stomper x", "/stomper help me"));
	}

	@Test
	public void stomp() {
		// Steve falls 8 beside the zombie and keeps 20 health, while the effect and six stone
		// sounds are printed.
		assertTrue(run("", STEVE, ZOMBIE, "fall steve 8")
				.matches("effect STEP_SOUND at 0.0 64.0 0.0\n(sound DIG_STONE .*\n){6}steve health 20.0\nzombie.*\n"));
	}

	@Test
	public void permissions() {
		// al holds no node, op is op and hal holds only stomper.help; al and hal get a refusal and
		// the usage line, op gets the help text.
		assertTrue(run("", "player al 0 0 0", "player op 0 0 0 op", "player hal 0 0 0 stomper.help",
				"al /stomper", "op /stomper help", "hal /stomper reload")
				.matches("to al: You .*\nto al: /stomper .*\nto op: -- Stomper(?s).*to hal: You .*\nto hal: /stomper .*\n"));
	}

	@Test
	public void threshold() {
		assertTrue(run("FallDamage: 2", "/stomper reload", STEVE, "fall steve 3", "fall steve 4")
				.matches("Stomper Reloaded\nsteve health 17.0\neffect(?s).*steve health 15.0\n"));
	}

	@Test
	public void targets() {
		// tom and sam lose health, sam less; bob, holding stomper.stomp.bypass, and far, nine
		// blocks off on z, keep 20.
		assertTrue(run("", STEVE, "player tom 1 64 0", "player sam 0 64 1 sneak",
				"player bob 1 64 1 stomper.stomp.bypass", "mob far 0 64 9", "fall steve 7")
				.endsWith("steve health 20.0\ntom health 13.0\nsam health 17.0\nbob health 20.0\nfar health 20.0\n"));
	}

	@Test
	public void mustHitTarget() {
		assertTrue(run("MustHitTarget: true\nFallDamage: 2", "/stomper reload", STEVE, "fall steve 8").endsWith("steve health 12.0\n"));
	}

	@Test
	public void noStompPermission() {
		// Without stomper.stomp, steve takes the full 8 and the zombie keeps 20.
		assertEquals("steve health 12.0\nzombie health 20.0\n", run("", "player steve 0 64 0", ZOMBIE, "fall steve 8"));
	}
}
