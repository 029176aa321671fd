/*
 * Three public fields copied from the constructor and writable afterwards; the icon is kept as an
 * int.
 */
package app.model;

/**
 * Plain holder for a referee's name, country and icon. Nothing is checked on construction.
 */
public class Referee {

    public String name;
    public String country;
    public int icon;

    public Referee(String name, String country, int icon){
        this.name = name;
        this.country = country;
        this.icon = icon;
    }
}
