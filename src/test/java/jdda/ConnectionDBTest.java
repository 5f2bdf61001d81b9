/*
 * Tests ConnectionDB against a live database, whose connect and query methods report their
 * outcomes through option-pane dialogs. A Swing timer closes those dialogs and captures their
 * text, so each test can assert on the message. Each test connects first. The query tests then
 * expect getValue to hold the column names and getColumn the values of the first matching row.
 */
package jdda;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;
import org.junit.jupiter.api.Test;

// Needs MariaDB on localhost:3306 with jdda.sql loaded, and a display (xvfb-run).
class ConnectionDBTest {
    private final ConnectionDB db = new ConnectionDB();

    // Runs call, closing each dialog it shows; returns the last dialog's message.
    private static String closeDialogs(Runnable call) {
        AtomicReference<String> message = new AtomicReference<>();
        // Timer actions run on the event dispatch thread, not the thread running call, so dialogs
        // are closed even while call is blocked on one.
        Timer timer = new Timer(100, e -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing()) {
                    // Assumes that the dialog's first content component is the JOptionPane.
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    message.set(String.valueOf(pane.getMessage()));
                    w.dispose();
                }
        });
        timer.start();
        try {
            call.run();
        } finally {
            timer.stop();
        }
        // Null when no dialog appeared.
        return message.get();
    }

    private void connect() {
        assertEquals("Conexión Exitosa", closeDialogs(() -> assertNotNull(db.Connection("jdda", "jdda", "jdda"))));
    }

    @Test
    void connects() {
        connect();
    }

    @Test
    void wrongPasswordShowsErrorAndReturnsNull() {
        connect();
        assertTrue(closeDialogs(() -> assertNull(db.Connection("jdda", "jdda", "wrong"))).startsWith("Error: "));
    }

    @Test
    void readsFirstMatchingRow() {
        connect();
        db.basicConsult("Luis", "name", "people");
        assertArrayEquals(new String[] {"id", "name", "city"}, db.getValue());
        assertArrayEquals(new String[] {"3", "Luis", "Quito"}, db.getColumn());
    }

    @Test
    void failedConsultShowsErrorAndKeepsNoValues() {
        connect();
        db.basicConsult("Luis", "name", "people");
        assertTrue(closeDialogs(() -> db.basicConsult("Luis", "name", "nope")).startsWith("Error: "));
        // A failed query clears the row values stored by the previous successful one.
        assertNull(db.getColumn());
        // No row matches "Nadie", so both arrays end up null.
        closeDialogs(() -> db.basicConsult("Nadie", "name", "people"));
        assertNull(db.getValue());
        assertNull(db.getColumn());
    }

    @Test
    void dataWithQuoteIsBoundInQualifiedTable() {
        connect();
        // The row is still found with a quote in the data and a schema-qualified table name.
        db.basicConsult("O'Neil", "name", "jdda.people");
        assertArrayEquals(new String[] {"2", "O'Neil", "Cork"}, db.getColumn());
    }
}
