/*
 * Tests gestionDatos against productos.dat in the working directory, deleting that file before
 * each test so every test starts with no stored products. They check validation messages, the
 * listing format, lookup that ignores case, the return values of modify and delete, and that a
 * fresh instance reads back saved changes.
 */
package tarea6;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import org.junit.Before;
import org.junit.Test;

public class gestionDatosTest {
    private gestionDatos gestion;

    @Before
    public void sinFichero(){
        // The file is deleted before construction, so the new instance starts with no data.
        new File("productos.dat").delete();
        gestion = new gestionDatos();
    }

    @Test
    public void insertar() throws Exception {
        assertEquals("Producto almacenado correctamente." + System.lineSeparator() + "Presione en actualizar para verlo",
                gestion.insertar("A1", "Tornillo", "12", "Acero"));
        assertEquals("Tornillo", gestion.buscar2("A1")[1]);
        assertEquals("Rellene todos los datos por favor", gestion.insertar("B2", "", "3", "Madera"));
        // A decimal quantity is rejected, and the next line confirms that nothing was stored.
        assertEquals("Formato de cantidad no correcto", gestion.insertar("C3", "Clavo", "12.5", "Hierro"));
        assertEquals("Producto no encontrado.", gestion.buscar("C3"));
        new File("productos.dat").delete();
        // A directory with the file's name makes saving fail, so insertar must throw.
        new File("productos.dat").mkdir();
        assertThrows(IOException.class, () -> gestion.insertar("D4", "Tuerca", "5", "Latón"));
    }

    @Test
    public void listado() throws Exception {
        assertEquals("No hay productos registrados", gestion.listado());
        gestion.insertar("A1", "Tornillo", "12", "Acero");
        gestion.insertar("B2", "Tabla", "3", "Madera");
        // Each listed record ends with its own \n, followed by a platform line separator.
        String fin = "\n" + System.lineSeparator();
        assertEquals("codigo: A1\nnombre: Tornillo\ncantidad: 12\ndescripcion: Acero" + fin
                + "codigo: B2\nnombre: Tabla\ncantidad: 3\ndescripcion: Madera" + fin, gestion.listado());
    }

    @Test
    public void buscar() throws Exception {
        gestion.insertar("A1", "Tornillo", "12", "Acero");
        // Lowercase a1 finds A1, and a single result carries no trailing line separator.
        assertEquals("codigo: A1\nnombre: Tornillo\ncantidad: 12\ndescripcion: Acero\n", gestion.buscar("a1"));
        assertArrayEquals(new String[]{"A1", "Tornillo", "12", "Acero"}, gestion.buscar2("a1"));
        assertEquals("Producto no encontrado.", gestion.buscar("Z9"));
        assertArrayEquals(new String[4], gestion.buscar2("Z9"));
    }

    @Test
    public void modificar() throws Exception {
        gestion.insertar("A1", "Tornillo", "12", "Acero");
        gestion.insertar("B2", "Tabla", "3", "Madera");
        // Position 1 is the second product inserted; the stored code keeps its original case B2.
        assertEquals(1, gestion.modificar("b2", "Tablón", "5", "Pino"));
        assertArrayEquals(new String[]{"B2", "Tablón", "5", "Pino"}, gestion.buscar2("B2"));
        assertEquals(-1, gestion.modificar("Z9", "x", "1", "y"));
    }

    @Test
    public void borrar() throws Exception {
        gestion.insertar("A1", "Tornillo", "12", "Acero");
        assertEquals("Tornillo", gestion.borrar("a1").getNombre());
        assertEquals("No hay productos registrados", gestion.listado());
        assertNull(gestion.borrar("A1"));
    }

    @Test
    public void conservaDatos() throws Exception {
        gestion.insertar("A1", "Tornillo", "12", "Acero");
        gestion.insertar("B2", "Tabla", "3", "Madera");
        gestion.modificar("A1", "Tuerca", "7", "Latón");
        gestion.borrar("B2");
        // A new instance reloads the file, proving that the modify and the delete were both saved.
        assertEquals("codigo: A1\nnombre: Tuerca\ncantidad: 7\ndescripcion: Latón\n" + System.lineSeparator(),
                new gestionDatos().listado());
    }
}
