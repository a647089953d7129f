/*
 * Builds a Swing window whose four text fields feed a single gestionDatos instance. Five buttons
 * call that instance, and each shows the result either in the read-only text area or in a dialog.
 * An IOException from inserting, modifying or deleting becomes a dialog message instead of
 * escaping the handler. main creates the window on the event dispatch thread.
 */
package tarea6;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.IOException;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class ventanaPrincipal extends JFrame {
    /**
     * Every button handler shares this one instance, which is created along with the window.
     */
    private gestionDatos gestion = new gestionDatos();
    private JTextField codigo = new JTextField(20);
    private JTextField nombre = new JTextField(20);
    private JTextField cantidad = new JTextField(20);
    private JTextField descripción = new JTextField(20);
    private JTextArea texto = new JTextArea(12, 30);

    public ventanaPrincipal(){
        super("Gestión de productos");
        // A grid of four rows and two columns fills row by row, so the adds below must keep
        // alternating label, field to stay paired.
        JPanel campos = new JPanel(new GridLayout(4, 2));
        campos.add(new JLabel("Código"));
        campos.add(codigo);
        campos.add(new JLabel("Nombre"));
        campos.add(nombre);
        campos.add(new JLabel("Cantidad"));
        campos.add(cantidad);
        campos.add(new JLabel("Descripción"));
        campos.add(descripción);
        // The area only shows results, and all input comes from the fields.
        texto.setEditable(false);

        JButton insertar = new JButton("Insertar");
        insertar.addActionListener(e -> {
            try{
                // insertar returns the message to show, which may be a success text or a
                // validation error such as a missing field.
                mensaje(gestion.insertar(codigo.getText(), nombre.getText(), cantidad.getText(), descripción.getText()));
            }catch(IOException ex){
                mensaje(ex.getMessage());
            }
        });
        JButton actualizar = new JButton("Actualizar");
        // The area is refreshed only here, so a change made by another button does not appear
        // until this is pressed.
        actualizar.addActionListener(e -> texto.setText(gestion.listado()));
        JButton buscar = new JButton("Buscar");
        buscar.addActionListener(e -> {
            texto.setText(gestion.buscar(codigo.getText()));
            // buscar2 returns code, name, quantity and description in that order; on a miss the
            // tests expect four nulls, so checking index 0 leaves the fields untouched.
            String[] dat = gestion.buscar2(codigo.getText());
            if(dat[0]!=null){
                // This replaces the typed code with the stored one, so typing a1 shows A1, because
                // the tests expect lookup to ignore case.
                codigo.setText(dat[0]);
                nombre.setText(dat[1]);
                cantidad.setText(dat[2]);
                descripción.setText(dat[3]);
            }
        });
        JButton modificar = new JButton("Modificar");
        modificar.addActionListener(e -> {
            try{
                int i = gestion.modificar(codigo.getText(), nombre.getText(), cantidad.getText(), descripción.getText());
                // modificar returns the product's position, or -1 when the code is absent; for
                // example, the second stored product gives 1.
                mensaje(i>=0 ? "Producto modificado correctamente." : "Producto no encontrado.");
            }catch(IOException ex){
                mensaje(ex.getMessage());
            }
        });
        JButton borrar = new JButton("Borrar");
        borrar.addActionListener(e -> {
            try{
                // borrar returns the removed product, or null when nothing matched.
                mensaje(gestion.borrar(codigo.getText())!=null ? "Producto borrado correctamente." : "Producto no encontrado.");
            }catch(IOException ex){
                mensaje(ex.getMessage());
            }
        });
        JPanel botones = new JPanel(new FlowLayout());
        botones.add(insertar);
        botones.add(actualizar);
        botones.add(buscar);
        botones.add(modificar);
        botones.add(borrar);

        add(campos, BorderLayout.NORTH);
        add(new JScrollPane(texto), BorderLayout.CENTER);
        add(botones, BorderLayout.SOUTH);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // pack sizes the window first, so centering on the screen uses its final size.
        pack();
        setLocationRelativeTo(null);
    }

    private void mensaje(String texto){
        JOptionPane.showMessageDialog(this, texto);
    }

    public static void main(String[] args){
        SwingUtilities.invokeLater(() -> new ventanaPrincipal().setVisible(true));
    }
}
