/* Stand-in for an entry of the maker's promotion SDK's "more apps" list; no list arrives. */
package unnamed;

public final class AppInfo {
}
