package jdda;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JOptionPane;

public class ConnectionDB {
    private Connection con;
    private Statement st;
    private ResultSet rs;
    private ResultSetMetaData rsmd;
    public String value[];
    private String column[];
    
    // Getters y Setters
    public String[] getValue() { return value; }
    public void setValue(String[] value) { this.value = value; }
    public String[] getColumn() { return column; }
    public void setColumn(String[] column) { this.column = column; }
    
    //Constructor de la clase "ConnectionDB"
    public ConnectionDB() {}
    
    // Método para conectar a la base de datos 
    public Connection Connection(String db, String user, String pass) {
        
        try {
            // Connecting again closes the previous connection and its statement.
            if (con != null)
                con.close();
            con = DriverManager.getConnection("jdbc:mysql://localhost:3306/" + db, user, pass);
            st = con.createStatement();
            JOptionPane.showMessageDialog(null, "Conexión Exitosa");
        }
        
        catch(SQLException esql){
            con = null;
            JOptionPane.showMessageDialog(null, "Error: "+esql.getMessage());
        }
        // null when the connection failed.
        return con;
    }
     
    
    /** Método para hacer una consulta a la base de datos*/
    public void basicConsult(String data, String field, String table){
        int index = 1;
        // Table and field are quoted identifiers; only the data value is bound as a parameter.
        // Closing ps after the try also closes its result set.
        try (PreparedStatement ps = con.prepareStatement("Select * from " + quoteIdentifier(table)
                    + " where " + quoteIdentifier(field) + " = ?")) {
            ps.setString(1, data);
            rs = ps.executeQuery();
            // Only the first matching row is read.
            rs.next();
            // Para tomar columnas
            rsmd = rs.getMetaData();
            int col = rsmd.getColumnCount();
            // Despite the names, value ends up holding the column names and column the row's
            // values, in the same order.
            value = new String[col];
            setColumn(new String[col]);
            // JDBC columns are numbered from 1, hence index starts at 1 while i starts at 0.
            for (int i = 0; i < value.length; i++){
                rsmd = rs.getMetaData();
                value[i] = rsmd.getColumnName(index);
                index++;
            }
            setValue(value);
            // Para trabajar con las filas
            for (int j = 0; j < value.length; j++)
                column[j] = rs.getString(value[j]);
            setColumn(column);
        }

        catch (SQLException ex) {
            // No matching row or a failed query leaves no values, from this query or an earlier one.
            setValue(null);
            setColumn(null);
            JOptionPane.showMessageDialog(null, "Error: "+ex.getMessage());
        }
    }

    private static String quoteIdentifier(String name) {
        StringBuilder sb = new StringBuilder();
        // Each dot-separated part is quoted on its own, so "db.t`x" becomes `db`.`t``x`; the -1
        // limit keeps empty parts, so "a." gives `a`.``.
        for (String part : name.split("\\.", -1)) {
            if (sb.length() > 0)
                sb.append('.');
            // Doubling a backtick keeps it inside the quoted name instead of closing it.
            sb.append('`').append(part.replace("`", "``")).append('`');
        }
        return sb.toString();
    }
}
