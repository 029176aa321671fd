/*
 * Has no constructor, so every field starts as 0 or null until it is set one at a time. Field
 * names follow the partido columns.
 */
package app.model;

/**
 * A match whose alarm is restored after a reboot: the partido row's id, phase, teams, flags,
 * time flag, alarm state and local kick-off time ("yyyy-MM-dd HH:mm:ss").
 */
public class MatchRecord {

    public int idPartido;
    public String fase;
    public String equipoLocal;
    public String equipoVisitante;
    public int banderaLocal;
    public int banderaVisitante;
    public String conhora;
    public String estadoAlarma;
    public String fecha;
}
