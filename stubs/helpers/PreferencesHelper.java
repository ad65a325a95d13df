// Stand-in for the Play Core review client's binder-death notice to the connection's owner
// (PreferencesHelper.verify). The client never registers an owner (it holds null), so it does nothing.
package helpers;

public class PreferencesHelper {
    public static void verify(Object owner) {
    }
}
