/*
 * Holds a resource identifier for the badge content description string.
 */
package unnamed;

public abstract class BadgeStringIds {
   public static int mtrl_badge_content_description=0x7f100000;
}
