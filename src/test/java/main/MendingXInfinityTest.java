/*
 * Runs the plugin end to end through the stub Server.main, passing a command line as text and
 * comparing all printed output; after a player command, the last line shows the player's level and
 * both hand items.
 */
package main;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class MendingXInfinityTest {
    /**
     * Server.main places the data folder beside target/classes under the plugin.yml name.
     */
    static final Path CONFIG = Path.of("target/MendingXInfinity/config.yml");

    @Before
    public void removeConfig() throws Exception {
        // Deleted so an edited config never carries into the next test.
        Files.deleteIfExists(CONFIG);
    }

    static String type(String line) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Server.main(("target/classes " + line).split(" "));
        System.setOut(console);
        return out.toString();
    }

    @Test
    public void enableKeepsAnExistingConfig() throws Exception {
        type("/MendingXInfinity");
        String defaults = Files.readString(Path.of("target/classes/config.yml"));
        assertEquals(defaults, Files.readString(CONFIG));
        // At the default cost of 30 a level-10 player is refused, so ending at 0 proves the second
        // enable kept this file.
        Files.writeString(CONFIG, defaults.replace("level_cost: 30", "level_cost: 10"));
        assertEquals("Done.\n0 BOW+MENDING BOW\n", type("10 BOW BOW+MENDING /mendingxinfinity confirm"));
    }

    @Test
    public void withoutConfirm() throws Exception {
        assertEquals("Only players can use this.\n", type("/MendingXInfinity confirm"));
        assertEquals(6, type("30 AIR AIR /MendingXInfinity").split("\n").length);
        assertEquals("30 AIR AIR\n", type("30 AIR AIR /MendingXInfinity go"));
    }

    @Test
    public void confirmMovesMendingBeforeInfinity() throws Exception {
        // Off-hand holding both: Mending moves first, 35 levels drop to 5; with Mending already in
        // the main hand, Infinity moves.
        assertEquals("Done.\n5 BOW+MENDING BOW+ARROW_INFINITE\n", type("35 BOW BOW+MENDING+ARROW_INFINITE /MendingXInfinity confirm"));
        assertEquals("Done.\n0 BOW+MENDING+ARROW_INFINITE BOW\n", type("30 BOW+MENDING BOW+ARROW_INFINITE /MendingXInfinity confirm"));
    }

    static void refused(String message, String player) throws Exception {
        // A refusal must leave level and items untouched, so the state line repeats the input.
        assertEquals(message + "\n" + player + "\n", type(player + " /MendingXInfinity confirm"));
    }

    @Test
    public void confirmRefusals() throws Exception {
        refused("You need 30 levels.", "29 BOW BOW+MENDING");
        refused("Hold a bow in each hand.", "30 AIR BOW+MENDING");
        refused("Hold a bow in each hand.", "30 BOW AIR+MENDING");
        refused("The main-hand bow has it.", "30 BOW+MENDING BOW+MENDING");
        // With nothing to move, confirm prints the same as the bare command.
        assertEquals(type("30 BOW BOW /MendingXInfinity"), type("30 BOW BOW /MendingXInfinity confirm"));
    }

    @Test
    public void tabOffersConfirmFirst() throws Exception {
        assertEquals("[confirm]\n[]\n", type("tab /MendingXInfinity c") + type("tab /MendingXInfinity confirm c"));
    }
}
