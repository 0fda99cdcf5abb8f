/*
 * Holds one jansi entry's id, looked up by spinner position.
 */
package app.model;

public class JansiItem {
    public String jansiId = "";

    public JansiItem(String id, String name) {
        this.jansiId = id;
    }
}
