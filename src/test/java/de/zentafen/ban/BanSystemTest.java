/*
 * Each test starts a fresh ConsoleServer that enables the plug-in, empties BannedPlayers and has
 * Admin op'd and online. It then types commands through run and checks both the printed text and
 * the table rows read back with MYSQL.getResult. The buffer out collects everything the server
 * prints, and run clears it first so each call returns only what its own lines produced. The table
 * persists between tests, so start must clear it.
 */
package de.zentafen.ban;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zentafen.ban.mysql.MYSQL;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.ConsoleServer;

/**
 * Runs the plug-in in the stand-in server against the local MariaDB, as an admin would use it.
 */
class BanSystemTest {

	/**
	 * Every PrintStream the tests create writes here, including the one for a server re-enabled
	 * inside a test body.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ConsoleServer server;

	@BeforeEach
	void start() throws Exception {
		// Autoflush is on, so each printed line reaches out before run reads it.
		server = new ConsoleServer(new PrintStream(out, true, StandardCharsets.UTF_8));
		server.enable();
		// This needs the connection that enable opens, so it must follow enable.
		MYSQL.update("DELETE FROM BannedPlayers");
		// "Admin /command" lines only reach a player sender when Admin is online, and the
		// permission checks pass only for operators.
		run("op Admin", "join Admin");
	}

	@AfterEach
	void stop() {
		server.disable();
	}

	/** Types the console lines and gives what they printed. */
	private String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	/** The rows of BannedPlayers as "name|UUID|end|reason". */
	private List<String> rows() throws Exception {
		List<String> rows = new ArrayList<>();
		ResultSet rs = MYSQL.getResult("SELECT * FROM BannedPlayers");
		while (rs.next()) {
			// Ende is read as a long, so a permanent ban shows as -1.
			rows.add(rs.getString("Spielername") + "|" + rs.getString("UUID") + "|" + rs.getLong("Ende") + "|" + rs.getString("Grund"));
		}
		return rows;
	}

	/** Hands MYSQL the same connection, keeping each statement it creates. */
	private List<Statement> keepStatements() {
		List<Statement> statements = new ArrayList<>();
		Connection real = MYSQL.con;
		// The proxy forwards each Connection call to the real one and records any Statement it
		// returns, so a test can check how many were made and whether they were closed.
		MYSQL.con = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class }, (proxy, method, args) -> {
			Object result = method.invoke(real, args);
			if (result instanceof Statement) {
				statements.add((Statement) result);
			}
			return result;
		});
		return statements;
	}

	private long end() throws Exception {
		// Takes the third field of the first row, so call it only when exactly one ban exists. The
		// field is compared against currentTimeMillis, so it is in milliseconds.
		return Long.parseLong(rows().get(0).split("\\|")[2]);
	}

	@Test
	void enableWritesTheFilesAndCreatesTheTableDisableCloses() throws Exception {
		// The table is dropped while the connection is still open; after disable, MYSQL.update
		// would have none.
		MYSQL.update("DROP TABLE BannedPlayers");
		server.disable();
		File folder = new File("plugins/BanSystem");
		new File(folder, "config.yml").delete();
		new File(folder, "mysql.yml").delete();
		// Clears what the first enable printed, so the assertion sees only the second enable.
		out.reset();
		server = new ConsoleServer(new PrintStream(out, true, StandardCharsets.UTF_8));
		server.enable();
		assertTrue(out.toString(StandardCharsets.UTF_8).contains("§2Das BanSystem wurde aktiviert!"));
		String config = Files.readString(new File(folder, "config.yml").toPath());
		assertTrue(config.startsWith("# ---------> BanSystem for Bungee and Spigot <---------"));
		assertTrue(config.contains("Domain: 'deinteamspeak.net '") && config.contains("BanLinie4:"));
		assertTrue(Files.readString(new File(folder, "mysql.yml").toPath()).contains("database: BanSystem"));
		assertEquals(List.of(), rows());
		server.disable();
		// Disabling must close the shared connection.
		assertTrue(MYSQL.con.isClosed());
	}

	@Test
	void banStoresPermanentBanAndKicksTheOnlinePlayer() throws Exception {
		run("join Bob");
		// Wrapped after Bob joins, so only statements made during /ban are counted.
		List<Statement> statements = keepStatements();
		String said = run("Admin /ban Bob Hacking im Spiel");
		assertTrue(said.contains("Bob was kicked: §2Du wurdest vom Netzwerk gebannt!"));
		assertTrue(said.contains("[Admin] §8[§6BanSystem§8] §eDu hast den Spieler §cBob§e gebannt!"));
		// Four statements were made for the ban, and each must already be closed once the command
		// returns.
		assertEquals(4, statements.size());
		for (Statement statement : statements) {
			assertTrue(statement.isClosed());
		}
		String uuid = Bukkit.getOfflinePlayer("Bob").getUniqueId().toString();
		// Each reason word is followed by a space, so "Hacking im Spiel" is stored with a trailing
		// space.
		assertEquals(List.of("Bob|" + uuid + "|-1|Hacking im Spiel "), rows());
		assertTrue(run("Admin /ban").contains("/ban <Spieler> <Grund> §7angeben!"));
		// A line with no player name runs as the console, which has every permission.
		assertTrue(run("ban Carl Spam").contains("§8[§6BanSystem§8] §eDu hast den Spieler §cCarl§e gebannt!"));
	}

	@Test
	void tempbanStoresEndFromValueAndUnit() throws Exception {
		long before = System.currentTimeMillis();
		String said = run("Admin /tempban Bob 2 h Spam");
		assertTrue(said.contains("§7--> §eDauer: §c2Stunde(n)"));
		long end = end();
		// 2 h is 2 × 3600 s × 1000 = 7,200,000 ms, and the bounds bracket the moment the row was
		// written.
		assertTrue(end >= before + 7200000 && end <= System.currentTimeMillis() + 7200000);
	}

	@Test
	void tempbanRefusalsAndUpperCaseUnit() throws Exception {
		assertTrue(run("Admin /tempban Bob x h Spam").contains("§7<§cWert> §7muss eine Zahl sein!"));
		assertTrue(run("Admin /tempban Bob 2 y Spam").contains("§cDiese <Einheit> gibt es nicht!"));
		// Only three arguments, so the usage text is shown and nothing is stored.
		assertTrue(run("Admin /tempban Bob 2 h").contains("§7--> §eEinheiten: §c<Sekunden s, Minuten m, Stunden h"));
		assertEquals(List.of(), rows());
		long before = System.currentTimeMillis();
		// The upper-case "M" passes because the command lowercases it for the membership test and
		// getUnit ignores case. 2 × 60 s gives 120,000 ms.
		assertTrue(run("Admin /tempban Bob 2 M Spam").contains("§7--> §eDauer: §c2Minute(n)"));
		long end = end();
		assertTrue(end >= before + 120000 && end <= System.currentTimeMillis() + 120000);
	}

	@Test
	void secondBanOfABannedPlayerRefused() throws Exception {
		run("Admin /ban Bob Hacking");
		assertTrue(run("Admin /ban Bob Spam").contains("§cDer Spieler ist bereits gebannt!"));
		assertTrue(run("Admin /tempban Bob 1 d Spam").contains("§cDer Spieler ist bereits gebannt!"));
		assertEquals(1, rows().size());
		// The first, permanent ban is kept unchanged.
		assertTrue(rows().get(0).endsWith("|-1|Hacking "));
	}

	@Test
	void unbanDeletesTheBan() throws Exception {
		run("Admin /ban Bob Hacking");
		assertTrue(run("Admin /unban Bob").contains("§eDu hast den Spieler §cBob§e §2entbannt!"));
		assertEquals(List.of(), rows());
		assertTrue(run("Admin /unban Bob").contains("§cDer Spieler ist nicht gebannt!"));
		assertTrue(run("Admin /unban").contains("§6/unban <Spieler> §7eingeben!"));
	}

	@Test
	void checkListShowsEveryBanWithItsReason() {
		assertTrue(run("Admin /check list").contains("§7Es gibt keine gebannten Spieler !"));
		run("Admin /ban Bob Hacking", "Admin /tempban Carl 1 d Spam");
		String said = run("Admin /check list");
		assertTrue(said.contains("§eBob| §e Grund: §cHacking "));
		assertTrue(said.contains("§eCarl| §e Grund: §cSpam "));
	}

	@Test
	void checkPlayerShowsBanStateReasonAndRemainingTime() {
		assertTrue(run("Admin /check Bob").contains("§eGebannt: §c§4Nein"));
		run("Admin /ban Bob Hacking");
		String said = run("Admin /check Bob");
		assertTrue(said.contains("§eGebannt: §c§aJA"));
		assertTrue(said.contains("§eGrund: §cHacking "));
		assertTrue(said.contains("§eVerbleibende Zeit: §c§4Permanent"));
	}

	@Test
	void remainingTimeOfATimedBanCarriesFullMinutes() {
		run("Admin /tempban Bob 61 s Spam");
		// Read right after the ban, just under 61 s remain, for example 60.9 s. That shows as 1
		// minute and 0 seconds, so 60 whole seconds carry into the minute field.
		assertTrue(run("Admin /check Bob").contains("§e 0 §bWoche(n) 0 §bTag(e) 0 §bStunde(n)1 §bMinute(n) 0 §bSekunde(n)"));
	}

	@Test
	void banhelpShowsEveryCommand() {
		String said = run("Admin /banhelp");
		// Each message is printed on its own line, so the command sends 13 messages.
		assertEquals(13, said.lines().count());
		assertTrue(said.contains("§7>> §c/tempban <Spieler> <Wert> <Einheit> <Grund>"));
		assertTrue(said.contains("§7>> §c/check <Spieler> §7oder §c/check list"));
	}

	@Test
	void playerWithoutPermissionIsRefused() throws Exception {
		String said = run("join Bob", "Bob /ban Carl x", "Bob /tempban Carl 1 d x", "Bob /unban Carl", "Bob /check list", "Bob /banhelp");
		// Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
		// number of refusals: 5, one per command.
		assertEquals(5, said.split("§8\\[§cBanSystem§8\\] §cDazu hast du keine Rechte!", -1).length - 1);
		assertEquals(List.of(), rows());
	}

	@Test
	void bannedPlayersLoginRefusedWithBanScreen() throws Exception {
		run("Admin /ban Bob Hacking");
		String said = run("join Bob");
		// The refusal is the first printed line. The ban screen then continues in the kick
		// message, with the reason and remaining time.
		assertTrue(said.startsWith("Bob login refused: §2Du wurdest vom Netzwerk gebannt!"));
		assertTrue(said.contains("§cGrund: §eHacking "));
		assertTrue(said.contains("§cVerbleibende Zeit: §e§4Permanent"));
		assertTrue(said.contains("§7Bei Fehler bitte auf dem Teamspeak melden : §9deinteamspeak.net "));
		assertEquals(1, rows().size());
	}

	@Test
	void expiredBanIsClearedOnJoin() throws Exception {
		run("Admin /tempban Bob 1 s Spam");
		// Sleeps 1100 ms, past the 1 s ban, so its end lies in the past when Bob joins.
		Thread.sleep(1100);
		// Exactly one line is printed: the login is let through and nothing else is said.
		assertEquals("Bob joined\n", run("join Bob"));
		assertEquals(List.of(), rows());
	}

}
