package jdda;

// Example of a calling program. Arguments: db user password data field table
public class Example {
    public static void main(String[] args) {
        ConnectionDB db = new ConnectionDB();
        // Connection returns null on failure.
        if (db.Connection(args[0], args[1], args[2]) == null) {
            System.out.println("No connection to " + args[0]);
            System.exit(1);
        }
        db.basicConsult(args[3], args[4], args[5]);
        if (db.getValue() == null) {
            System.out.println("No row read from " + args[5]);
            System.exit(1);
        }
        // getValue holds the column names and getColumn the row's values, so a row prints as
        // "name: Luis".
        for (int i = 0; i < db.getValue().length; i++)
            System.out.println(db.getValue()[i] + ": " + db.getColumn()[i]);
        // The dialogs keep Swing's thread alive, so the program ends here.
        System.exit(0);
    }
}
