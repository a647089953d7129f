/*
 * Holds one product's code, name, quantity and description, all as strings with plain getters and
 * setters; this class does no check on quantity, so any text can be stored there.
 */
package tarea6;

public class productos {
    private String codigo;
    private String nombre;
    private String cantidad;
    private String descripción;

    /**
     * Leaves every field null until its setter is called.
     */
    public productos(){
    }

    public String getCodigo(){
        return codigo;
    }

    public void setCodigo(String codigo){
        this.codigo = codigo;
    }

    public String getNombre(){
        return nombre;
    }

    public void setNombre(String nombre){
        this.nombre = nombre;
    }

    public String getCantidad(){
        return cantidad;
    }

    public void setCantidad(String cantidad){
        this.cantidad = cantidad;
    }

    public String getDescripción(){
        return descripción;
    }

    public void setDescripción(String descripción){
        this.descripción = descripción;
    }
}
