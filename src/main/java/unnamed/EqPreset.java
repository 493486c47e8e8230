package unnamed;

/**
 * One preset of the list: a built-in one (kind = its number, from 1) or a user preset (kind 0,
 * id = its row).
 */
public final class EqPreset {
    public int id;
    public String name;
    public int[] bands;
    /**
     * The bands array has as many entries as the band count the list was loaded for.
     */
    public int kind;

    public EqPreset(int id, String name, int[] bands, int kind) {
        this.id = id;
        this.name = name;
        this.bands = bands;
        this.kind = kind;
    }

    public String getName() {
        return name;
    }
}
