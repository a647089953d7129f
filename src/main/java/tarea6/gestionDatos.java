/*
 * Keeps an in-memory list of products mirrored in a binary file. The list is loaded once when the
 * object is built, and the whole file is rewritten after every insert, change or delete. Each
 * record is four modified-UTF strings in the fixed order code, name, quantity, description, and
 * the constructor reads them back in that same order. Lookups by code ignore letter case and
 * search only the list.
 */
package tarea6;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class gestionDatos {
    /**
     * This is a relative path, so the file is resolved against the process working directory.
     */
    private static String fichero = "productos.dat";
    
    private ArrayList<productos> datos = new ArrayList<>();
    
    /**
     * Fills datos from the file. A new or empty file gives an empty list, because the first read
     * already hits end of file. Records read before any exception stay in the list.
     */
    public gestionDatos(){
        DataInputStream lectura = null;
        try{
            File datosFichero = new File(fichero);
            if(!datosFichero.exists()){
                datosFichero.createNewFile();
            }       
            lectura = new DataInputStream(new FileInputStream(datosFichero));
            productos aux = new productos();
            // La lectura termina cuando readUTF alcanza el final del fichero y lanza una excepción
            aux.setCodigo(lectura.readUTF());
            while(aux.getCodigo()!=null){
                aux.setNombre(lectura.readUTF());
                aux.setCantidad(lectura.readUTF());
                aux.setDescripción(lectura.readUTF());
                // A record is added only after all four of its fields were read, so a truncated
                // final record is not kept.
                datos.add(aux);
                aux = new productos();
                aux.setCodigo(lectura.readUTF());
            }
            lectura.close();     
        }catch(Exception e){
            e.getMessage();
        }
        finally {
            try{
                if(lectura!=null){
                    lectura.close();
                }
            }catch(IOException e){
            }
        }
    }
    
    /**
     * Opening a FileOutputStream without append truncates the file, so every save writes out the
     * complete list.
     */
    public void guardar()throws IOException{
        DataOutputStream volcado = null;
        try{
            File datosFichero = new File(fichero);
            volcado = new DataOutputStream(new FileOutputStream(datosFichero));
            for(int i=0;i<datos.size();i++){
                volcado.writeUTF(datos.get(i).getCodigo());
                volcado.writeUTF(datos.get(i).getNombre());
                volcado.writeUTF(datos.get(i).getCantidad());
                volcado.writeUTF(datos.get(i).getDescripción());
            }
            volcado.close();
        }catch (Exception ex){
           throw ex;
        } 
        finally {
            if(volcado!=null){
                volcado.close();
            }
        }
    }
    
    /**
     * Empty fields are checked before the quantity format, so blank input reports missing data
     * even when the quantity is also invalid. The quantity must parse as an int: "12" and "-3"
     * pass, while "12.5" fails.
     */
    public String insertar(String codigo, String nombre, String cantidad, String descripción) throws IOException{
        boolean pasa=false;
        String resultado;
        try{
            Integer.parseInt(cantidad);
            pasa=true;
        }catch (NumberFormatException ex) {
            pasa=false;
        }
         if(!codigo.isEmpty()&&!nombre.isEmpty()&&!cantidad.isEmpty()&&!descripción.isEmpty()){
            if(pasa){
                productos aux = new productos();
                aux.setCodigo(codigo);
                aux.setNombre(nombre);
                aux.setCantidad(cantidad);
                aux.setDescripción(descripción);
                datos.add(aux);
                // If saving throws, the IOException propagates after the product has already been
                // added to the list.
                guardar();
                resultado="Producto almacenado correctamente." + System.lineSeparator();
                resultado+="Presione en actualizar para verlo";
            }else{
                resultado="Formato de cantidad no correcto";
            }
         }else{
            resultado="Rellene todos los datos por favor";
        }
        return resultado;
    }
    
    
    public String listado (){
        String texto="";
        for(int i=0;i<datos.size();i++){
            texto+="codigo: "+datos.get(i).getCodigo() + "\n";
            texto+="nombre: "+datos.get(i).getNombre()+  "\n";
            texto+="cantidad: "+datos.get(i).getCantidad() + "\n";
            // The extra line separator leaves a blank line between products.
            texto+="descripcion: "+datos.get(i).getDescripción() + "\n" +System.lineSeparator();
        }
        if(texto.isEmpty()){
            return "No hay productos registrados";
        }else{
            return texto;
        }
        
    }
    
    /**
     * Returns the index of the first code match, or -1 when none matches. The quantity is stored
     * without a format check, and the file is rewritten even when nothing matched.
     */
    public int modificar(String codigo, String nombre, String cantidad, String descripcion)throws IOException{
        int modificado=-1;
        for(int i=0;i<datos.size();i++){
            if(datos.get(i).getCodigo().equalsIgnoreCase(codigo)){
                modificado=i;
                break;
            }
        }
        if(modificado>=0){
            datos.get(modificado).setNombre(nombre);
            datos.get(modificado).setCantidad(cantidad);
            datos.get(modificado).setDescripción(descripcion);
        }
        guardar();
        return modificado;
    }
    public productos borrar(String codigo)throws IOException{
        // Removing through the iterator keeps the loop free of ConcurrentModificationException.
        // The method returns the removed product, or null if no code matched.
        Iterator<productos> it = datos.iterator();
        productos br=null;
        while(it.hasNext()){
            productos actual=it.next();
            if(actual.getCodigo().equalsIgnoreCase(codigo)){
                it.remove();
                br=actual;
                break;
            }
        }
        guardar();
        return br;
    }
    
    /**
     * Only the first matching product is formatted and returned.
     */
    public String buscar(String codigo){
        String texto="";
        for(int i=0;i<datos.size();i++){
            if(datos.get(i).getCodigo().equalsIgnoreCase(codigo)){
                texto+="codigo: "+datos.get(i).getCodigo() + "\n";
                texto+="nombre: "+datos.get(i).getNombre()+  "\n";
                texto+="cantidad: "+datos.get(i).getCantidad() + "\n";
                texto+="descripcion: "+datos.get(i).getDescripción() + "\n";
                return texto;
            }
        }
        return "Producto no encontrado.";
    }
    /**
     * The loop does not stop at a match, so with repeated codes the last match wins. When nothing
     * matches, all four slots stay null.
     */
    public String[] buscar2(String codigo){
        String[] dat = new String[4];
        for(int i=0;i<datos.size();i++){
            if(datos.get(i).getCodigo().equalsIgnoreCase(codigo)){
                dat[0]=datos.get(i).getCodigo();
                dat[1]=datos.get(i).getNombre();
                dat[2]=datos.get(i).getCantidad();
                dat[3]=datos.get(i).getDescripción();
            }
        }
        return dat;
    }
}
