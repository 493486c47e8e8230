/*
 * Compares two byte arrays for sorting, so a shorter array ranks first whatever its content.
 */
package unnamed;

import java.util.Comparator;

// Orders byte arrays by length first, then by their signed bytes.
public final class ByteArrayComparator implements Comparator
{
    @Override
    public final int compare(Object object, Object object2)
    {
        byte[] first = (byte[]) object;
        byte[] second = (byte[]) object2;
        if (first.length != second.length)
        {
            return first.length - second.length;
        }
        for (int i = 0; i < first.length; i++)
        {
            byte b1 = first[i];
            byte b2 = second[i];
            if (b1 != b2)
            {
                // Bytes compare as signed values, so comparing {-1} with {1} gives -2 and the
                // array holding 0x80 (-128) sorts before the one holding 0x01.
                return b1 - b2;
            }
        }
        return 0;
    }
}
