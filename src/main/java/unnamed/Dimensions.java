/*
 * Holds a mutable width and height as floats, defaulting to 1 by 1, and prints them in a form such
 * as 1.0x1.0.
 */
package unnamed;

public final class Dimensions
{
    public float width;
    public float height;

    public Dimensions()
    {
        this(1, 1);
    }

    public Dimensions(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString()
    {
        return width + "x" + height;
    }
}
